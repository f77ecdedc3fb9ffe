/*
 * Shows the winner line on the screen built by ResultDialogListener. It compares the two score
 * texts as integers, writes the winning player's name with the haswon string, and posts one of two
 * score-update runnables on winnerText 1300 ms later. It relies on both score views already
 * holding whole numbers when it runs at 7300 ms.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

class WinnerRevealRunnable implements Runnable {
    final TextView winnerText;
    final TextView scoreSelf;
    final TextView scoreOpponent;
    final ResultDialogListener listener;

    WinnerRevealRunnable(ResultDialogListener listener, TextView scoreSelf, TextView scoreOpponent, TextView winnerText) {
        this.listener = listener;
        this.scoreSelf = scoreSelf;
        this.scoreOpponent = scoreOpponent;
        this.winnerText = winnerText;
    }

    @Override
    public void run() {
        final int gameMode = this.listener.activity.difficulty;
        this.winnerText.setVisibility(View.VISIBLE);
        // The comparison is numeric: with scores 3 and 5, playerTwoName wins; with 4 and 4, the
        // tie falls to the else branch and names playerOneName. A non-integer score text throws
        // NumberFormatException.
        if (Integer.parseInt(this.scoreSelf.getText().toString()) < Integer.parseInt(this.scoreOpponent.getText().toString())) {
            this.winnerText.setText(this.listener.activity.playerTwoName + " " + listener.activity.getString(R.string.haswon));
            // Both branches post the same scoreaktualisieren animation after 1300 ms; only the
            // runnable class differs.
            this.listener.activity.handler.postDelayed(new ScoreUpdateRunnable(this), 1300L);
        } else {
            this.winnerText.setText(this.listener.activity.playerOneName + " " + listener.activity.getString(R.string.haswon));
            this.listener.activity.handler.postDelayed(new ScoreUpdateSecondRunnable(this), 1300L);
        }
    }
}
