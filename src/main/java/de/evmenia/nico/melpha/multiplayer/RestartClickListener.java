/*
 * Handles a tap by calling setupMenu on the multiplayer field of the ResultDialogListener2 it
 * holds.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;

class RestartClickListener implements View.OnClickListener {
    final ResultDialogListener2 listener;

    RestartClickListener(ResultDialogListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        this.listener.multiplayer.setupMenu();
    }
}
