/*
 * Handles a tap on the blue colour. It writes "blau" into the static pegColors list at the cursor
 * slot and paints that peg. It then moves the cursor to a "weiss" slot of the current row and
 * highlights it with the white circle drawable. The cursor and the row are kept in one-element
 * arrays, with four slots per row numbered from 1, so row r covers slots 4r-3 to 4r. The first tap
 * also starts a TurnTimer and swaps the clear button through a ClearTileRunnable, and a row the
 * activity reports as filled shows both check buttons.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

import app.settings.UiUtils;

class BlueCellClickListener implements View.OnClickListener {
    final MultiplayerActivity multiplayerActivity;
    final TextView timerText;
    final int[] rowHolder;
    /**
     * One-element box for the cursor slot; onClick moves it, so anyone holding the same array sees
     * the new slot.
     */
    final int[] positionHolder;
    final ImageView checkButton1;
    final ImageView checkButton2;

    BlueCellClickListener(MultiplayerActivity activity, TextView timerText, int[] rowHolder, int[] positionHolder, ImageView checkButton1, ImageView checkButton2) {
        this.multiplayerActivity = activity;
        this.timerText = timerText;
        this.rowHolder = rowHolder;
        this.positionHolder = positionHolder;
        this.checkButton1 = checkButton1;
        this.checkButton2 = checkButton2;
    }

    @Override
    public void onClick(View v) {
        // Once codeNotCracked is set, a tap ends the game and places no peg.
        if (this.multiplayerActivity.codeNotCracked) {
            this.multiplayerActivity.finishGame();
            return;
        }
        // Only the first tap starts the timer and animates the clear button; clearing firstClick
        // keeps later taps from starting a second timer.
        if (this.multiplayerActivity.firstClick) {
            // 300000 ms with 1000 ms ticks gives a five-minute turn with one tick per second.
            TurnTimer turnTimer = new TurnTimer(this, 300000L, 1000L);
            turnTimer.start();

            multiplayerActivity.getClearButton(rowHolder[0]).startAnimation(AnimationUtils.loadAnimation(multiplayerActivity, R.anim.hometoclearout));
            // The clear button plays its out animation now; 200 ms later the runnable sets its
            // icon and plays the in animation.
            multiplayerActivity.handler.postDelayed(new ClearTileRunnable(this), 200L);
            this.multiplayerActivity.firstClick = false;
        }

        MultiplayerActivity.pegColors.set(positionHolder[0], "blau");
        multiplayerActivity.getPegButton(positionHolder[0]).setBackgroundResource(UiUtils.getPegDrawable(3, multiplayerActivity.colorBlindMode));

        positionHolder[0] = positionHolder[0] + 1;

        // Move the cursor forward to the next empty slot of this row
        if ((positionHolder[0] + 3) / 4 == rowHolder[0]) {
            // The test (p + 3) / 4 == row holds only for the row's four slots: for row 2, slots 5
            // to 8 give 2 and slot 9 gives 3. Each nested level checks one more slot and stops at
            // the first "weiss" one. For example, in row 2 with the peg placed in 6, slot 7 filled
            // and slot 8 "weiss", the cursor stops on 8; with 8 filled as well, it ends at 9.
            if (MultiplayerActivity.pegColors.get(positionHolder[0]) == "weiss") {
                multiplayerActivity.getPegButton(positionHolder[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
            } else {
                positionHolder[0] = positionHolder[0] + 1;
                if ((positionHolder[0] + 3) / 4 == rowHolder[0]) {
                    if (MultiplayerActivity.pegColors.get(positionHolder[0]) == "weiss") {
                        multiplayerActivity.getPegButton(positionHolder[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                    } else {
                        positionHolder[0] = positionHolder[0] + 1;
                        if ((positionHolder[0] + 3) / 4 == rowHolder[0]) {
                            if (MultiplayerActivity.pegColors.get(positionHolder[0]) == "weiss") {
                                multiplayerActivity.getPegButton(positionHolder[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                            } else {
                                positionHolder[0] = positionHolder[0] + 1;
                                if ((positionHolder[0] + 3) / 4 == rowHolder[0]) {
                                    if (MultiplayerActivity.pegColors.get(positionHolder[0]) == "weiss") {
                                        multiplayerActivity.getPegButton(positionHolder[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                                    } else {
                                        positionHolder[0] = positionHolder[0] + 1;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // A full row shows both check buttons and leaves the cursor where the forward search
        // stopped.
        if (this.multiplayerActivity.isRowFilled(this.rowHolder[0])) {
            // In a filled row the forward search highlighted nothing, and returning here skips the
            // backward search too.
            this.checkButton1.setVisibility(View.VISIBLE);
            this.checkButton2.setVisibility(View.VISIBLE);
            return;
        }

        // Row still has gaps: move the cursor back to an empty slot
        if ((positionHolder[0] + 3) / 4 == rowHolder[0]) {
            // A cursor still in the row on a "weiss" slot is already highlighted, so it stays
            // there.
            if (MultiplayerActivity.pegColors.get(positionHolder[0]) == "weiss") {
                return;
            }
            // This runs the same backward search as the branch below; the guards keep each
            // looked-up index at 1 or more.
            if (positionHolder[0] > 4 && MultiplayerActivity.pegColors.get(positionHolder[0] - 4) == "weiss") {
                positionHolder[0] = positionHolder[0] - 4;
                multiplayerActivity.getPegButton(positionHolder[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
            }
            if (positionHolder[0] > 3 && MultiplayerActivity.pegColors.get(positionHolder[0] - 3) == "weiss") {
                positionHolder[0] = positionHolder[0] - 3;
                multiplayerActivity.getPegButton(positionHolder[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
            }
            if (positionHolder[0] > 2 && MultiplayerActivity.pegColors.get(positionHolder[0] - 2) == "weiss") {
                positionHolder[0] = positionHolder[0] - 2;
                multiplayerActivity.getPegButton(positionHolder[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
            }
        } else {
            // Past the row end, offsets 4, 3 and 2 are tried in turn, each from the cursor as
            // moved so far. In row 2 the cursor is 9: slot 5 "weiss" gives 5; slot 5 filled and 6
            // "weiss" give 6; slots 5 and 6 filled and 7 "weiss" give 7. No offset of 1 is tried,
            // because the slot behind such a cursor is either the one just set or one the forward
            // search found filled.
            if (positionHolder[0] > 4 && MultiplayerActivity.pegColors.get(positionHolder[0] - 4) == "weiss") {
                positionHolder[0] = positionHolder[0] - 4;
                multiplayerActivity.getPegButton(positionHolder[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
            }
            if (positionHolder[0] > 3 && MultiplayerActivity.pegColors.get(positionHolder[0] - 3) == "weiss") {
                positionHolder[0] = positionHolder[0] - 3;
                multiplayerActivity.getPegButton(positionHolder[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
            }
            if (positionHolder[0] > 2 && MultiplayerActivity.pegColors.get(positionHolder[0] - 2) == "weiss") {
                positionHolder[0] = positionHolder[0] - 2;
                multiplayerActivity.getPegButton(positionHolder[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
            }
        }
    }
}
