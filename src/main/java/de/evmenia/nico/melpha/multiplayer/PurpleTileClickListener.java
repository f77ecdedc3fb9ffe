/*
 * Handles a tap on the purple colour tile. The first tap starts PurpleCountdownTimer and triggers
 * the clear-button swap, and each tap stores "lila" in the shared static pegColors list at
 * pegCounter[0]. The counter then either rests on the next "weiss" slot of the row in rowIndex[0]
 * or moves back to an earlier "weiss" slot. Once isRowFilled reports the row complete, both check
 * buttons are shown. The row and slot live in one-element arrays so their updates are visible
 * outside this object.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

import app.settings.UiUtils;

/**
 * Click handler for the purple tile. It places "lila" and otherwise follows the same slot-advance
 * and check-button logic as the other colour listeners.
 */
class PurpleTileClickListener implements View.OnClickListener {

    /**
     * Provides the buttons, the shared firstClick and codeNotCracked flags, the colour-blind
     * setting and the handler.
     */
    final MultiplayerActivity game;
    final TextView timerText;
    /**
     * Element 0 holds the current row. A slot s belongs to row (s + 3) / 4, so row 3 spans slots 9
     * to 12.
     */
    final int[] rowIndex;
    /**
     * Element 0 is the pegColors index the next tap writes to.
     */
    final int[] pegCounter;
    /**
     * Only set to visible here, once the row is filled.
     */
    final ImageView checkButton1;
    final ImageView checkButton2;

    PurpleTileClickListener(MultiplayerActivity game, TextView timerText,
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
            // Peg placement happens only while codeNotCracked is false; otherwise the tap calls
            // finishGame.
            if (!game.codeNotCracked) {
                // Startet Timer
                if (game.firstClick) {
                    // Counts 300000 ms in 1000 ms steps, matching the 300 seconds used in
                    // PurpleCountdownTimer.onTick.
                    new PurpleCountdownTimer(this, 300000, 1000).start();
                    game.getClearButton(rowIndex[0]).startAnimation(AnimationUtils.loadAnimation(game, R.anim.hometoclearout));
                    // The delayed task restores the clear button with the ic_clear icon after the
                    // hometoclearout animation started above. It reads rowIndex[0] when it runs.
                    game.handler.postDelayed(new PurpleTileRevealTask(this), 200);
                    // firstClick is an activity field, so clearing it stops any listener that
                    // checks it from starting another timer.
                    game.firstClick = false;
                }
                MultiplayerActivity.pegColors.set(pegCounter[0], "lila");
                game.getPegButton(pegCounter[0]).setBackgroundResource(UiUtils.getPegDrawable(5, game.colorBlindMode));
                // Leaves the tapped slot; the scan below picks the counter's final position.
                pegCounter[0]++;
                // Überprüft ob Reihe gefüllt ist und blendet den Hinweis ein
                if ((pegCounter[0] + 3) / 4 == rowIndex[0]) {
                    // Still in the row, for example slot 12 in row 3 since (12 + 3) / 4 = 3, while
                    // 13 gives 4. A free "weiss" slot gets the white circle and keeps the counter.
                    if (MultiplayerActivity.pegColors.get(pegCounter[0]) == "weiss") {
                        game.getPegButton(pegCounter[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                    } else {
                        // Filled slots are skipped, up to four times in this nesting. In row 2,
                        // after a tap on slot 5 with slot 6 taken, the counter moves to 7 and
                        // stops if 7 is "weiss".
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
                // When the row is complete, the two check buttons are shown.
                if (game.isRowFilled(rowIndex[0])) {
                    // The row is complete, so the counter is not moved again and both check
                    // buttons appear.
                    checkButton1.setVisibility(View.VISIBLE);
                    checkButton2.setVisibility(View.VISIBLE);
                } else {
                    if ((pegCounter[0] + 3) / 4 == rowIndex[0]) {
                        // Already highlighted by the forward scan, so the method ends here.
                        if (MultiplayerActivity.pegColors.get(pegCounter[0]) == "weiss") {
                            return;
                        }
                            // Tries counter - 4, - 3 and - 2 in order, each measured from the
                            // value the previous step may have changed. A guard like counter > 4
                            // keeps the index at 1 or higher.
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
                    } else {
                        // The scan ran past the row's end. With counter 9 after row 2, slots 5, 6
                        // and 7 are tried. A move to 5 or 6 makes the later guards fail, so at
                        // most one move follows.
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
                }
            } else {
                // No colour is written on this path.
                game.finishGame();
            }
        }
    }
