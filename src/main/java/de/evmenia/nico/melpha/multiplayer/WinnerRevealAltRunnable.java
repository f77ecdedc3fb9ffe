/*
 * Shows the winner line. It compares the two score texts as integers, writes the winning player's
 * name with the haswon string, and posts one of two score-update runnables on winnerText 1300 ms
 * later. All player names, strings and the handler are reached through the multiplayer field of
 * the ResultDialogListener2 it holds.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

class WinnerRevealAltRunnable implements Runnable {
    final TextView winnerText;
    final TextView scoreSelf;
    final TextView scoreOpponent;
    final ResultDialogListener2 listener;

    WinnerRevealAltRunnable(ResultDialogListener2 listener, TextView scoreSelf, TextView scoreOpponent, TextView winnerText) {
        this.listener = listener;
        this.scoreSelf = scoreSelf;
        this.scoreOpponent = scoreOpponent;
        this.winnerText = winnerText;
    }

    @Override
    public void run() {
        final int gameMode = this.listener.multiplayer.difficulty;
        this.winnerText.setVisibility(View.VISIBLE);
        // The comparison is numeric, not textual. With scores 3 and 5, playerTwoName wins; with 4
        // and 4, the tie falls to the else branch and names playerOneName. A non-integer score
        // text throws NumberFormatException.
        if (Integer.parseInt(this.scoreSelf.getText().toString()) < Integer.parseInt(this.scoreOpponent.getText().toString())) {
            this.winnerText.setText(this.listener.multiplayer.playerTwoName + " " + listener.multiplayer.getString(R.string.haswon));
            // Both branches post the same scoreaktualisieren animation on winnerText after 1300
            // ms; they differ only in which runnable class carries it.
            this.listener.multiplayer.handler.postDelayed(new ScoreUpdateAltRunnable(this), 1300L);
        } else {
            this.winnerText.setText(this.listener.multiplayer.playerOneName + " " + listener.multiplayer.getString(R.string.haswon));
            this.listener.multiplayer.handler.postDelayed(new ScoreUpdateAltSecondRunnable(this), 1300L);
        }
    }
}
