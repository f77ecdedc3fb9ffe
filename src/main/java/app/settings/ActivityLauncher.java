/*
 * Starts screens by building explicit intents from the given activity; both solved-screen
 * launchers start for a result with request code 27, and the other two start without expecting
 * one.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;

import de.evmenia.nico.melpha.classicmode.CodeSolvedActivity;

import app.game.IntentExtra;

public abstract class ActivityLauncher
{
    public static void launchClassicSolved(final Activity activity, final String[][] intentExtras) {
        final Intent intent = new Intent(activity,
                CodeSolvedActivity.class);
        for (String[] extra : intentExtras) {
            // Each inner array is read as key then value; items after the second are ignored and a
            // shorter array throws.
            intent.putExtra(extra[0], extra[1]);
        }
        activity.startActivityForResult(intent, 27);
    }

    public static void launchSinglePlayerSolved(final Activity activity) {
        final Intent intent = new Intent(activity,
                de.evmenia.nico.melpha.singleplayer.CodeSolvedActivity.class);
        activity.startActivityForResult(intent, 27);
        // Must follow startActivityForResult directly so the fade animations replace the default
        // transition.
        activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    public static void launchActivity(final Activity activity, final Class activityClass)
    {
        final Intent intent = new Intent(activity,
                activityClass);
        activity.startActivity(intent);
    }

    public static void launchActivityWithExtra(final Activity activity, final IntentExtra extra, final Class activityClass)
    {
        final Intent intent = new Intent(activity,
                activityClass);
        // Only one extra is attached, and its value goes in as a Serializable.
        intent.putExtra(extra.getKey(), extra.getValue());
        activity.startActivity(intent);
    }
}
