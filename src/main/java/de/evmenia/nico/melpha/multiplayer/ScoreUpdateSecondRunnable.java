/*
 * Replays the scoreaktualisieren animation on the winner text of the WinnerRevealRunnable it
 * holds. WinnerRevealRunnable posts it 1300 ms after naming player one, which includes ties.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.animation.AnimationUtils;

import de.evmenia.nico.melpha.R;

class ScoreUpdateSecondRunnable implements Runnable {
    final WinnerRevealRunnable winnerReveal;

    ScoreUpdateSecondRunnable(WinnerRevealRunnable winnerReveal) {
        this.winnerReveal = winnerReveal;
    }

    @Override
    public void run() {
        // The Context is reached through the winner reveal's listener and its activity.
        this.winnerReveal.winnerText.startAnimation(AnimationUtils.loadAnimation(this.winnerReveal.listener.activity, R.anim.scoreaktualisieren));
    }
}
