/*
 * Second half of the clear-button swap that GreenCellClickListener's first tap schedules 200 ms
 * later. It sets the current row's clear button to ic_clear and plays the hometoclear animation on
 * it, reading the activity and row through the listener.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.animation.AnimationUtils;

import de.evmenia.nico.melpha.R;

class GreenClearCellRunnable implements Runnable {
    private final GreenCellClickListener greenCellListener;

    GreenClearCellRunnable(GreenCellClickListener greenCellListener) {
        this.greenCellListener = greenCellListener;
    }

    @Override
    public void run() {
        greenCellListener.activity.getClearButton(greenCellListener.rowIndex[0]).setBackgroundResource(R.drawable.ic_clear);
        greenCellListener.activity.getClearButton(greenCellListener.rowIndex[0]).startAnimation(AnimationUtils.loadAnimation(greenCellListener.activity, R.anim.hometoclear));
    }
}
