/*
 * Dialog click handler that applies a restored level. It stores the level as highest and as last
 * played, toasts success, opens the level selection and finishes the restore screen. An exception
 * at any step shows the failure toast instead.
 */
package de.evmenia.nico.melpha.activity;

import android.content.DialogInterface;

import de.evmenia.nico.melpha.singleplayer.NewLevelSelectActivity;

import app.settings.ActivityLauncher;
import app.settings.GamePreferences;

class RestoreConfirmListener implements DialogInterface.OnClickListener {

    final RestoreCodeClickListener listener;
    final int level;

    RestoreConfirmListener(RestoreCodeClickListener listener, int level) {
        this.listener = listener;
        this.level = level;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            GamePreferences.setHighestLevel(level, listener.activity);
            // Level 161 is stored as last played 160; any lower level, such as 40, is stored
            // unchanged.
            int lastPlayedLevel = level == 161 ? level - 1 : level;
            GamePreferences.setLastPlayedLevel(lastPlayedLevel, listener.activity);
            listener.activity.runOnUiThread(new RestoreSuccessToast(this));
            ActivityLauncher.launchActivity(listener.activity, NewLevelSelectActivity.class);
            listener.activity.finish();
        } catch (Exception ex) {
            listener.activity.runOnUiThread(new RestoreFailureToast(this));
        }
    }
}
