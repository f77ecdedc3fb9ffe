package progress;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import de.evmenia.nico.melpha.R;

import app.settings.GamePreferences;

/**
 * Sets the level progress as a whole: restoring it from a transfer code, or resetting it.
 */
public abstract class ProgressStore
{
    /**
     * Asks whether the progress up to the given level should replace this device's progress;
     * only the positive button runs onConfirm.
     */
    public static void confirmRestore(Activity activity, int level, DialogInterface.OnClickListener onConfirm)
    {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.restore_confirm_title)
                .setMessage(activity.getString(R.string.restore_confirm_message, level))
                .setPositiveButton(R.string.restore_confirm_yes, onConfirm)
                .setNegativeButton(R.string.restore_confirm_no, null)
                .show();
    }

    /**
     * Removes every progress key, so each reads its default again (level 1, no bonus level
     * solved); the settings and firststart stay.
     */
    public static void resetProgress(Activity activity)
    {
        activity.getSharedPreferences(GamePreferences.SHARED_PREF_ID, Context.MODE_PRIVATE).edit()
                .remove("highestlevel")
                .remove("lastplayedlevel")
                .remove("bonuslevel")
                .remove("inarow")
                .remove("inarow2")
                .remove("levelversuch")
                .remove("lvl31played")
                .apply();
        Toast.makeText(activity, R.string.progress_reset_done, Toast.LENGTH_SHORT).show();
    }
}
