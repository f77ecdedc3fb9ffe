/*
 * Sets the clear button of the row in listener.rowHolder[0] to ic_clear and plays hometoclear on
 * it, using the BlueCellClickListener's activity as the context for loading the animation.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.animation.AnimationUtils;

import de.evmenia.nico.melpha.R;

class ClearTileRunnable implements Runnable {
    final BlueCellClickListener listener;

    ClearTileRunnable(BlueCellClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.multiplayerActivity.getClearButton(listener.rowHolder[0]).setBackgroundResource(R.drawable.ic_clear);
        listener.multiplayerActivity.getClearButton(listener.rowHolder[0]).startAnimation(AnimationUtils.loadAnimation(listener.multiplayerActivity, R.anim.hometoclear));
    }
}
