/*
 * Handles a tap on the check icon of the restore screen. When the icon is fully opaque, the
 * entered code is base64-decoded, parsed as an integer and reduced by 33. A level from 1 to 161 is
 * passed to ProgressStore.confirmRestore together with a RestoreConfirmListener. Every other
 * outcome ends in the incorrect-code toast.
 */
package de.evmenia.nico.melpha.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import de.evmenia.nico.melpha.R;

import progress.ProgressStore;

import app.settings.UiUtils;

/**
 * Click listener zum Prüfen des Level-Codes
 */
class RestoreCodeClickListener implements View.OnClickListener {

    final RestoreLevelActivity activity;
    final ImageView checkIcon;
    final EditText codeInput;

    RestoreCodeClickListener(RestoreLevelActivity activity, ImageView checkIcon, EditText codeInput) {
        this.activity = activity;
        this.checkIcon = checkIcon;
        this.codeInput = codeInput;
    }


    @Override
    public void onClick(View v) {

        // Alpha 1.0 is the readiness signal set by the activity's text watcher, and only when
        // exactly four characters are entered.
        if (checkIcon.getAlpha() == 1.0f) {
            try {
                int restoreLevel = Integer.parseInt(
                        UiUtils.base64Decode(codeInput.getText().toString())
                ) - 33;

                // Out-of-range values are thrown so that the same catch handles them along with
                // decode and parse failures. For example, a decoded "50" gives level 17 and
                // passes, while "200" gives 167 and is rejected.
                if (restoreLevel < 1 || restoreLevel > 161) {
                    throw new Exception();
                } else {

                    ProgressStore.confirmRestore(activity, restoreLevel, new RestoreConfirmListener(this, restoreLevel));

                }
            } catch (Exception ex) {
                activity.runOnUiThread(new InvalidCodeToast(this));
            }

        } else {
            Toast.makeText(activity, activity.getString(R.string.incorrect_code_entered), Toast.LENGTH_SHORT).show();
        }
    }
}
