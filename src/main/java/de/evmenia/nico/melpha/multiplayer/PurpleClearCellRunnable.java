/*
 * Sets the clear button of the row in the listener's rowIndex[0] to the ic_clear icon and plays
 * the hometoclear animation on it. The row is read when the runnable runs, not when it is built.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.animation.AnimationUtils;

import de.evmenia.nico.melpha.R;

class PurpleClearCellRunnable implements Runnable {
    final PurpleCellClickListener listener;

    PurpleClearCellRunnable(PurpleCellClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.getClearButton(listener.rowIndex[0]).setBackgroundResource(R.drawable.ic_clear);
        listener.activity.getClearButton(listener.rowIndex[0]).startAnimation(AnimationUtils.loadAnimation(listener.activity, R.anim.hometoclear));
    }
}
