/*
 * Handles a tap on the red colour tile. The first tap starts RedCountdownTimer and, through
 * RedTileRevealTask, swaps the current row's clear button. Each tap stores "rot" in the static
 * pegColors list at pegCounter[0], then moves the counter forward over filled slots to the next
 * "weiss" slot of the row in rowIndex[0]. If the forward scan finds no free slot, the counter
 * steps back to an earlier "weiss" slot. While codeNotCracked is set, the tap calls finishGame
 * instead.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

import app.settings.UiUtils;

/**
 * Click handler for the red tile. It writes "rot" into the current peg slot, moves the counter to
 * the next open slot and shows the check buttons once the row is filled.
 */
class RedTileClickListener implements View.OnClickListener {

    /**
     * Gives access to the peg and clear buttons, the shared flags, the colour-blind mode and the
     * handler.
     */
    final MultiplayerActivity game;
    final TextView timerText;
    /**
     * Element 0 holds the row being entered. Slot s lies in row (s + 3) / 4, so row 1 is slots 1
     * to 4.
     */
    final int[] rowIndex;
    /**
     * Element 0 holds the pegColors index of the slot that the next tap fills.
     */
    final int[] pegCounter;
    final ImageView checkButton1;
    final ImageView checkButton2;

    RedTileClickListener(MultiplayerActivity game, TextView timerText,
                         int[] rowIndex, int[] pegCounter,
                         ImageView checkButton1, ImageView checkButton2) {
        this.game = game;
        this.timerText = timerText;
        this.rowIndex = rowIndex;
        this.pegCounter = pegCounter;
        this.checkButton1 = checkButton1;
        this.checkButton2 = checkButton2;
    }

        @Override
        public void onClick(View v) {
            // A peg is placed only while codeNotCracked is false.
            if (!game.codeNotCracked) {
                // Startet Timer
                if (game.firstClick) {
                    // 300000 ms at 1000 ms per tick matches the 300 seconds counted in
                    // RedCountdownTimer.
                    new RedCountdownTimer(this, 300000, 1000).start();
                    game.getClearButton(rowIndex[0]).startAnimation(AnimationUtils.loadAnimation(game, R.anim.hometoclearout));
                    // Runs 200 ms after the out-animation starts, setting ic_clear on the same
                    // row's clear button and animating it back in.
                    game.handler.postDelayed(new RedTileRevealTask(this), 200);
                    // Stored on the activity, so a tap on any listener that checks it does not
                    // start a second timer.
                    game.firstClick = false;
                }
                // The colour is written before advancing, while the index still points at the
                // tapped slot.
                MultiplayerActivity.pegColors.set(pegCounter[0], "rot");
                game.getPegButton(pegCounter[0]).setBackgroundResource(UiUtils.getPegDrawable(4, game.colorBlindMode));
                pegCounter[0]++;
                // Überprüft ob Reihe gefüllt ist und blendet den Hinweis ein
                if ((pegCounter[0] + 3) / 4 == rowIndex[0]) {
                    // The counter is still inside the row, for example slot 4 in row 1 since (4 +
                    // 3) / 4 = 1. A "weiss" slot is highlighted and becomes the rest position.
                    if (MultiplayerActivity.pegColors.get(pegCounter[0]) == "weiss") {
                        game.getPegButton(pegCounter[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                    } else {
                        // Skips a slot that already holds a colour, up to four times. Tapping slot
                        // 9 in row 3 with slots 10 and 11 taken and 12 free leaves the counter on
                        // 12.
                        pegCounter[0]++;
                        if ((pegCounter[0] + 3) / 4 == rowIndex[0]) {
                            if (MultiplayerActivity.pegColors.get(pegCounter[0]) == "weiss") {
                                game.getPegButton(pegCounter[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                            } else {
                                pegCounter[0]++;
                                if ((pegCounter[0] + 3) / 4 == rowIndex[0]) {
                                    if (MultiplayerActivity.pegColors.get(pegCounter[0]) == "weiss") {
                                        game.getPegButton(pegCounter[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                                    } else {
                                        pegCounter[0]++;
                                        if ((pegCounter[0] + 3) / 4 == rowIndex[0]) {
                                            if (MultiplayerActivity.pegColors.get(pegCounter[0]) == "weiss") {
                                                game.getPegButton(pegCounter[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                                            } else {
                                                pegCounter[0]++;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // When the row is complete, both check buttons become visible and the counter is
                // left where it is.
                if (game.isRowFilled(rowIndex[0])) {
                    checkButton1.setVisibility(View.VISIBLE);
                    checkButton2.setVisibility(View.VISIBLE);
                } else {
                    // Not filled and the counter is still in the row.
                    if ((pegCounter[0] + 3) / 4 == rowIndex[0]) {
                        // The scan already highlighted this slot, so nothing more is needed.
                        if (MultiplayerActivity.pegColors.get(pegCounter[0]) == "weiss") {
                            return;
                        }
                            // Moves back to an earlier "weiss" slot. Each check starts from the
                            // value the previous one may have set, and each guard keeps the index
                            // at 1 or higher.
                            if (pegCounter[0] > 4 && MultiplayerActivity.pegColors.get(pegCounter[0] - 4) == "weiss") {
                                pegCounter[0] = pegCounter[0] - 4;
                                game.getPegButton(pegCounter[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                            }
                            if (pegCounter[0] > 3 && MultiplayerActivity.pegColors.get(pegCounter[0] - 3) == "weiss") {
                                pegCounter[0] = pegCounter[0] - 3;
                                game.getPegButton(pegCounter[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                            }
                            if (pegCounter[0] > 2 && MultiplayerActivity.pegColors.get(pegCounter[0] - 2) == "weiss") {
                                pegCounter[0] = pegCounter[0] - 2;
                                game.getPegButton(pegCounter[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                            }
                        // Ends the in-row case so the checks below run only when the counter has
                        // left the row.
                        return;
                    }
                        // With counter 5 after row 1, slots 1, 2 and 3 are tried in turn. A move
                        // to 1 or 2 makes the later guards fail, so at most one move happens.
                        if (pegCounter[0] > 4 && MultiplayerActivity.pegColors.get(pegCounter[0] - 4) == "weiss") {
                            pegCounter[0] = pegCounter[0] - 4;
                            game.getPegButton(pegCounter[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                        }
                        if (pegCounter[0] > 3 && MultiplayerActivity.pegColors.get(pegCounter[0] - 3) == "weiss") {
                            pegCounter[0] = pegCounter[0] - 3;
                            game.getPegButton(pegCounter[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                        }
                        if (pegCounter[0] > 2 && MultiplayerActivity.pegColors.get(pegCounter[0] - 2) == "weiss") {
                            pegCounter[0] = pegCounter[0] - 2;
                            game.getPegButton(pegCounter[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                        }
                }
            } else {
                // No colour is written on this path.
                game.finishGame();
            }
        }
    }
