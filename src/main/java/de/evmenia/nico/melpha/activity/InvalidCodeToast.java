/*
 * Runnable that shows the short incorrect-code toast on the restore screen, reaching the activity
 * through the click listener that posts it.
 */
package de.evmenia.nico.melpha.activity;

import android.widget.Toast;

import de.evmenia.nico.melpha.R;

class InvalidCodeToast implements Runnable {

    final RestoreCodeClickListener listener;

    InvalidCodeToast(RestoreCodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Toast.makeText(listener.activity, listener.activity.getString(R.string.incorrect_code_entered), Toast.LENGTH_SHORT).show();
    }
}
