/*
 * Runs on the activity's handler 200 ms after the first purple tap. It puts the ic_clear
 * background on the clear button of the row in rowIndex[0] and plays hometoclear on it.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.animation.AnimationUtils;

import de.evmenia.nico.melpha.R;

class PurpleTileRevealTask implements Runnable {

    final PurpleTileClickListener listener;

    PurpleTileRevealTask(PurpleTileClickListener listener) {
        this.listener = listener;
    }

        @Override
        public void run() {
            // The row is read at run time, so it follows any change made during the delay.
            listener.game.getClearButton(listener.rowIndex[0]).setBackgroundResource(R.drawable.ic_clear);
            listener.game.getClearButton(listener.rowIndex[0]).startAnimation(AnimationUtils.loadAnimation(listener.game, R.anim.hometoclear));
        }
    }
