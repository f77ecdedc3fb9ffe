package dialogs;

import android.content.Context;
import android.widget.Toast;

import de.evmenia.nico.melpha.R;

/**
 * Tells the player that a level stays locked until the levels before it are solved.
 */
public abstract class LevelLockNotifier
{
    public static void notifyLevelLocked(Context context, int level)
    {
        Toast.makeText(context, context.getString(R.string.level_locked, level), Toast.LENGTH_SHORT).show();
    }
}
