/*
 * Handles a tap on the result screen's tvrevanche view by calling setupMenu on the activity held
 * by its ResultDialogListener.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;

class RematchClickListener implements View.OnClickListener {
    final ResultDialogListener listener;

    RematchClickListener(ResultDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        this.listener.activity.setupMenu();
    }
}
