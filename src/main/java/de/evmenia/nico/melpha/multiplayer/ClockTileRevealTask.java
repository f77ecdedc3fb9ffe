/*
 * Gives the clear button of the row held in rowHolder[0] the ic_clear background and starts the
 * hometoclear animation on it. The row is read when run executes, not when the task is created.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.animation.AnimationUtils;

import de.evmenia.nico.melpha.R;

class ClockTileRevealTask implements Runnable {

    final BlueTileClickListener listener;

    ClockTileRevealTask(BlueTileClickListener listener) {
        this.listener = listener;
    }

        @Override
        public void run() {
            listener.multiplayer.getClearButton(listener.rowHolder[0]).setBackgroundResource(R.drawable.ic_clear);
            listener.multiplayer.getClearButton(listener.rowHolder[0]).startAnimation(AnimationUtils.loadAnimation(listener.multiplayer, R.anim.hometoclear));
        }
    }
