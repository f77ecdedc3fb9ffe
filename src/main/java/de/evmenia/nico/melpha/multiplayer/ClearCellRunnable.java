/*
 * Finishes the first-tap clear-button change for YellowTileClickListener: posted 200 ms after
 * hometoclearout starts, it sets the current row's clear button to ic_clear and plays hometoclear
 * on it.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.animation.AnimationUtils;

import de.evmenia.nico.melpha.R;

class ClearCellRunnable implements Runnable {
    final YellowTileClickListener listener;

    ClearCellRunnable(YellowTileClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.multiplayer.getClearButton(listener.rowHolder[0]).setBackgroundResource(
                R.drawable.ic_clear
        );
        listener.multiplayer.getClearButton(listener.rowHolder[0]).startAnimation(
                AnimationUtils.loadAnimation(listener.multiplayer, R.anim.hometoclear)
        );
    }
}
