/*
 * Click handler that ends an activity by reaching it through the result dialog listener it is
 * given when constructed.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;

/**
 * Closes the activity owned by the result dialog listener.
 */
class MainMenuClickListener implements View.OnClickListener {

    private final ResultDialogListener resultDialogListener;

    MainMenuClickListener(ResultDialogListener resultDialogListener){
        this.resultDialogListener = resultDialogListener;
    }

    @Override
    public void onClick(View v) {
        // The activity is read from the listener at each tap, not kept here.
        resultDialogListener.activity.finish();
    }
}
