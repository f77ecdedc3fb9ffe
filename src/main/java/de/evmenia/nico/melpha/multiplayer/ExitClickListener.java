/*
 * Finishes the activity held in the given ResultDialogListener2's multiplayer field when the bound
 * view is clicked.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final ResultDialogListener2 listener;

    ExitClickListener(ResultDialogListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        this.listener.multiplayer.finish();
    }
}
