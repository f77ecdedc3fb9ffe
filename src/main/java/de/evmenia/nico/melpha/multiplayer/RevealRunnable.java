/*
 * Closes out one submitted row and opens the next. run() records the four current guess pegs in
 * guessHistory, hides the row's clear button, calls evaluateRow on rowCounter[0] and then
 * increments that counter in place. Unless codeCracked is set, the new counter value picks one
 * line-view and fields-layout pair to show, so pairs open from 5 down to 1 as the counter rises.
 * Reaching 5 also starts a five-minute RevealTimer. When step is 3, the colour and check buttons
 * are first made clickable again.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

class RevealRunnable implements Runnable {
    final MultiplayerActivity multiplayer;
    /**
     * Only the value 3 has an effect; any other value skips the button reset.
     */
    final int step;
    final ImageView checkButton;
    final ImageView blueButton;
    final ImageView greenButton;
    final ImageView yellowButton;
    final ImageView purpleButton;
    final ImageView redButton;
    /**
     * rowCounter[0] names the row just filled; the clear button and evaluateRow use it before the
     * increment, so both act on that row, not the next.
     */
    final int[] rowCounter;
    final TextView timerText;
    /**
     * Pair N of lineViewN and fieldsLayoutN is shown when rowCounter[0] becomes 6 − N; for
     * example, pair 2 opens at 4.
     */
    final TextView lineView1;
    final RelativeLayout fieldsLayout1;
    final TextView lineView2;
    final RelativeLayout fieldsLayout2;
    final TextView lineView3;
    final RelativeLayout fieldsLayout3;
    final TextView lineView4;
    final RelativeLayout fieldsLayout4;
    final TextView lineView5;
    final RelativeLayout fieldsLayout5;

    RevealRunnable(MultiplayerActivity activity, int step,
                   ImageView checkButton, ImageView blueButton, ImageView greenButton,
                   ImageView yellowButton, ImageView purpleButton, ImageView redButton,
                   int[] rowCounter, TextView timerText,
                   TextView lineView1, RelativeLayout layout1,
                   TextView lineView2, RelativeLayout layout2,
                   TextView lineView3, RelativeLayout layout3,
                   TextView lineView4, RelativeLayout layout4,
                   TextView lineView5, RelativeLayout layout5) {
        this.multiplayer = activity;
        this.step = step;
        this.checkButton = checkButton;
        this.blueButton = blueButton;
        this.greenButton = greenButton;
        this.yellowButton = yellowButton;
        this.purpleButton = purpleButton;
        this.redButton = redButton;
        this.rowCounter = rowCounter;
        this.timerText = timerText;
        this.lineView1 = lineView1;
        this.fieldsLayout1 = layout1;
        this.lineView2 = lineView2;
        this.fieldsLayout2 = layout2;
        this.lineView3 = lineView3;
        this.fieldsLayout3 = layout3;
        this.lineView4 = lineView4;
        this.fieldsLayout4 = layout4;
        this.lineView5 = lineView5;
        this.fieldsLayout5 = layout5;
    }

    @Override
    public void run() {
        // Only step 3 turns the colour buttons and the check button back on and hides the check
        // button.
        if (step == 3) {
            blueButton.setClickable(true);
            greenButton.setClickable(true);
            yellowButton.setClickable(true);
            purpleButton.setClickable(true);
            redButton.setClickable(true);
            checkButton.setClickable(true);

            checkButton.setVisibility(View.GONE);
            checkButton.clearAnimation();
        }

        // Four entries are added per run, in peg order 1 to 4, so guessHistory grows by whole
        // rows.
        multiplayer.guessHistory.add(multiplayer.guessPeg1);
        multiplayer.guessHistory.add(multiplayer.guessPeg2);
        multiplayer.guessHistory.add(multiplayer.guessPeg3);
        multiplayer.guessHistory.add(multiplayer.guessPeg4);

        multiplayer.getClearButton(rowCounter[0]).setVisibility(View.GONE);
        multiplayer.evaluateRow(rowCounter[0]);
        rowCounter[0]++;

        // Each if tests the same updated value, so at most one pair opens per run, and values
        // above 5 or below 1 open none.
        if (!multiplayer.codeCracked) {
            if (rowCounter[0] == 5) {
                // The timer runs 300000 ms with 1000 ms ticks, and RevealTimer's tick code
                // measures elapsed time against the same 300 seconds; it is stored in
                // multiplayer.roundTimer, and firstClick is cleared here too.
                multiplayer.roundTimer = new RevealTimer(this, 300000L, 1000L);
                multiplayer.roundTimer.start();

                multiplayer.firstClick = false;
                lineView1.setVisibility(View.VISIBLE);
                fieldsLayout1.setVisibility(View.VISIBLE);
                lineView1.startAnimation(
                        AnimationUtils.loadAnimation(multiplayer, R.anim.einblendenline)
                );
                fieldsLayout1.startAnimation(
                        AnimationUtils.loadAnimation(multiplayer, R.anim.einblendenfelder)
                );
            }
            if (rowCounter[0] == 4) {
                lineView2.setVisibility(View.VISIBLE);
                fieldsLayout2.setVisibility(View.VISIBLE);
                // Pairs 2 and 4 use the einblendenline2 line animation and pairs 1 and 3 use
                // einblendenline; all four fields layouts use einblendenfelder.
                lineView2.startAnimation(
                        AnimationUtils.loadAnimation(multiplayer, R.anim.einblendenline2)
                );
                fieldsLayout2.startAnimation(
                        AnimationUtils.loadAnimation(multiplayer, R.anim.einblendenfelder)
                );
            }
            if (rowCounter[0] == 3) {
                lineView3.setVisibility(View.VISIBLE);
                fieldsLayout3.setVisibility(View.VISIBLE);
                lineView3.startAnimation(
                        AnimationUtils.loadAnimation(multiplayer, R.anim.einblendenline)
                );
                fieldsLayout3.startAnimation(
                        AnimationUtils.loadAnimation(multiplayer, R.anim.einblendenfelder)
                );
            }
            if (rowCounter[0] == 2) {
                lineView4.setVisibility(View.VISIBLE);
                lineView4.startAnimation(
                        AnimationUtils.loadAnimation(multiplayer, R.anim.einblendenline2)
                );
                fieldsLayout4.setVisibility(View.VISIBLE);
                fieldsLayout4.startAnimation(
                        AnimationUtils.loadAnimation(multiplayer, R.anim.einblendenfelder)
                );
            }
            // The last pair is shown without any animation, unlike pairs 1 to 4.
            if (rowCounter[0] == 1) {
                lineView5.setVisibility(View.VISIBLE);
                fieldsLayout5.setVisibility(View.VISIBLE);
            }
        }
    }
}
