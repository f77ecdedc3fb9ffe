package de.evmenia.nico.melpha.multiplayer;

import android.view.animation.AnimationUtils;

import de.evmenia.nico.melpha.R;

/**
 * Delayed task for the blue cell listener that restores the clear icon on the current row and
 * animates it in.
 */
class ClearTileRunnable implements Runnable {
    final BlueCellClickListener listener;

    ClearTileRunnable(BlueCellClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // rowHolder is read when the task runs, not when it is posted, so it uses the current row
        // at that moment.
        listener.multiplayer.getClearButton(listener.rowHolder[0]).setBackgroundResource(
                R.drawable.ic_clear
        );
        listener.multiplayer.getClearButton(listener.rowHolder[0]).startAnimation(
                AnimationUtils.loadAnimation(listener.multiplayer, R.anim.hometoclear)
        );
    }
}
