package de.evmenia.nico.melpha.multiplayer;

import android.view.animation.AnimationUtils;

import de.evmenia.nico.melpha.R;

/**
 * Runs 200 ms after the first tap. It replaces the clear button's image and plays the incoming
 * animation after the outgoing one.
 */
class GreenClearCellRunnable implements Runnable {
    private final GreenCellClickListener greenTileListener;

    GreenClearCellRunnable(GreenCellClickListener greenTileListener) {
        this.greenTileListener = greenTileListener;
    }

    @Override
    public void run() {
        // The row is read when the runnable runs, not when it was posted.
        greenTileListener.activity.getClearButton(greenTileListener.rowIndex[0]).setBackgroundResource(R.drawable.ic_clear);
        greenTileListener.activity.getClearButton(greenTileListener.rowIndex[0]).startAnimation(AnimationUtils.loadAnimation(greenTileListener.activity, R.anim.hometoclear));
    }
}
