/*
 * Replays the scoreaktualisieren animation on the winner text of the WinnerRevealAltRunnable it
 * holds. WinnerRevealAltRunnable posts it 1300 ms after naming player one, which includes ties.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.animation.AnimationUtils;

import de.evmenia.nico.melpha.R;

class ScoreUpdateAltSecondRunnable implements Runnable {
    final WinnerRevealAltRunnable winnerReveal;

    ScoreUpdateAltSecondRunnable(WinnerRevealAltRunnable winnerReveal) {
        this.winnerReveal = winnerReveal;
    }

    @Override
    public void run() {
        // The Context comes from the winner reveal's listener and its multiplayer field.
        this.winnerReveal.winnerText.startAnimation(AnimationUtils.loadAnimation(this.winnerReveal.listener.multiplayer, R.anim.scoreaktualisieren));
    }
}
