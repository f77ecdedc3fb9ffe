package de.evmenia.nico.melpha.multiplayer;

import android.view.View;

/**
 * Closes the activity owned by the result dialog listener.
 */
class ExitClickListener implements View.OnClickListener {

    private final ResultDialogListener resultDialogListener;

    ExitClickListener(ResultDialogListener resultDialogListener){
        this.resultDialogListener = resultDialogListener;
    }

    @Override
    public void onClick(View v) {
        resultDialogListener.activity.finish();
    }
}
