/*
 * Runnable posted to the UI thread when applying a restored level throws. It shows the same
 * incorrect-code toast as the invalid-input path, reaching the activity through the confirm
 * listener.
 */
package de.evmenia.nico.melpha.activity;

import android.widget.Toast;

import de.evmenia.nico.melpha.R;

class RestoreFailureToast implements Runnable {

    final RestoreConfirmListener confirm;

    RestoreFailureToast(RestoreConfirmListener confirm) {
        this.confirm = confirm;
    }

    @Override
    public void run() {
        Toast.makeText(confirm.listener.activity, confirm.listener.activity.getString(R.string.incorrect_code_entered), Toast.LENGTH_SHORT).show();
    }
}
