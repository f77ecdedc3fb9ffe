/*
 * Runnable posted to the UI thread after a restored level was stored. It shows the restore-success
 * toast, reaching the activity through the confirm listener.
 */
package de.evmenia.nico.melpha.activity;

import android.widget.Toast;

import de.evmenia.nico.melpha.R;

class RestoreSuccessToast implements Runnable {

    final RestoreConfirmListener confirm;

    RestoreSuccessToast(RestoreConfirmListener confirm) {
        this.confirm = confirm;
    }

    @Override
    public void run() {
        Toast.makeText(confirm.listener.activity, confirm.listener.activity.getString(R.string.restore_success), Toast.LENGTH_SHORT).show();
    }
}
