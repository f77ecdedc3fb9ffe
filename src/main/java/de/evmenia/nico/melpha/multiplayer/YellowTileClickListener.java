/*
 * Handles a tap on the yellow tile: it writes "gelb" into the static MultiplayerActivity.pegColors
 * at cursor pegIndex[0], paints the peg with drawable index 2 in the current colorBlindMode, and
 * moves the cursor forward to a "weiss" cell of row rowHolder[0], highlighting it. If the row is
 * full, both check buttons become visible; if the cursor ran past the row, it jumps back to a gap.
 * The first tap while firstClick is set starts a YellowTimer and plays hometoclearout on the row's
 * clear button, with ClearCellRunnable following 200 ms later.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

import app.settings.UiUtils;

class YellowTileClickListener implements View.OnClickListener {
    final MultiplayerActivity multiplayer;
    final TextView timerText;
    /**
     * Current row number, matched against (cell + 3) / 4: cell 8 gives 11 / 4 = 2, and cell 9
     * gives 3.
     */
    final int[] rowHolder;
    /**
     * Cursor cell, counted from 1; it is updated in place so the array's owner sees each move.
     */
    final int[] pegIndex;
    final ImageView checkButton1;
    final ImageView checkButton2;

    YellowTileClickListener(MultiplayerActivity activity, TextView timerText, int[] rowHolder, int[] pegIndex, ImageView checkButton1, ImageView checkButton2) {
        this.multiplayer = activity;
        this.timerText = timerText;
        this.rowHolder = rowHolder;
        this.pegIndex = pegIndex;
        this.checkButton1 = checkButton1;
        this.checkButton2 = checkButton2;
    }

    @Override
    public void onClick(View view) {
        // Once codeNotCracked is set, taps go straight to finishGame.
        if (!multiplayer.codeNotCracked) {
            // Only the first tap reaches this block, since it clears firstClick; the timer runs
            // 300000 ms and ticks every 1000 ms.
            if (multiplayer.firstClick) {
                new YellowTimer(this, 300000L, 1000L).start();
                multiplayer.getClearButton(rowHolder[0]).startAnimation(
                        AnimationUtils.loadAnimation(multiplayer, R.anim.hometoclearout)
                );
                multiplayer.handler.postDelayed(new ClearCellRunnable(this), 200L);
                multiplayer.firstClick = false;
            }

            MultiplayerActivity.pegColors.set(pegIndex[0], "gelb");
            multiplayer.getPegButton(pegIndex[0]).setBackgroundResource(
                    UiUtils.getPegDrawable(2, multiplayer.colorBlindMode)
            );
            // Example of the scan below: row 1, yellow on cell 1, cell 2 "weiss": the cursor moves
            // to 2 and that cell is highlighted at once. If cells 2 to 4 are all filled, the
            // cursor runs on to 5, outside the row, and the scan ends.
            pegIndex[0]++;

            // Move forward to the next empty cell of the current row
            if ((pegIndex[0] + 3) / 4 == rowHolder[0]) {
                if (MultiplayerActivity.pegColors.get(pegIndex[0]) == "weiss") {
                    multiplayer.getPegButton(pegIndex[0]).setBackgroundResource(
                            UiUtils.getWhiteCircleDrawable(true)
                    );
                } else {
                    pegIndex[0]++;
                    if ((pegIndex[0] + 3) / 4 == rowHolder[0]) {
                        if (MultiplayerActivity.pegColors.get(pegIndex[0]) == "weiss") {
                            multiplayer.getPegButton(pegIndex[0]).setBackgroundResource(
                                    UiUtils.getWhiteCircleDrawable(true)
                            );
                        } else {
                            pegIndex[0]++;
                            if ((pegIndex[0] + 3) / 4 == rowHolder[0]) {
                                if (MultiplayerActivity.pegColors.get(pegIndex[0]) == "weiss") {
                                    multiplayer.getPegButton(pegIndex[0]).setBackgroundResource(
                                            UiUtils.getWhiteCircleDrawable(true)
                                    );
                                } else {
                                    pegIndex[0]++;
                                    if ((pegIndex[0] + 3) / 4 == rowHolder[0]) {
                                        if (MultiplayerActivity.pegColors.get(pegIndex[0]) == "weiss") {
                                            multiplayer.getPegButton(pegIndex[0]).setBackgroundResource(
                                                    UiUtils.getWhiteCircleDrawable(true)
                                            );
                                        } else {
                                            pegIndex[0]++;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The check buttons are shown only when the whole current row is filled.
            if (multiplayer.isRowFilled(rowHolder[0])) {
                // The buttons are shown on the tap that fills the last gap, whether that gap was
                // at the row's end or earlier.
                checkButton1.setVisibility(View.VISIBLE);
                checkButton2.setVisibility(View.VISIBLE);
            } else if ((pegIndex[0] + 3) / 4 == rowHolder[0]) {
                // A highlighted "weiss" cell inside the row means the cursor is already in place.
                if (MultiplayerActivity.pegColors.get(pegIndex[0]) == "weiss") {
                    return;
                }

                // Step back to an empty cell of the row
                if (pegIndex[0] > 4 && MultiplayerActivity.pegColors.get(pegIndex[0] - 4) == "weiss") {
                    pegIndex[0] -= 4;
                    multiplayer.getPegButton(pegIndex[0]).setBackgroundResource(
                            UiUtils.getWhiteCircleDrawable(true)
                    );
                }
                if (pegIndex[0] > 3 && MultiplayerActivity.pegColors.get(pegIndex[0] - 3) == "weiss") {
                    pegIndex[0] -= 3;
                    multiplayer.getPegButton(pegIndex[0]).setBackgroundResource(
                            UiUtils.getWhiteCircleDrawable(true)
                    );
                }
                if (pegIndex[0] > 2 && MultiplayerActivity.pegColors.get(pegIndex[0] - 2) == "weiss") {
                    pegIndex[0] -= 2;
                    multiplayer.getPegButton(pegIndex[0]).setBackgroundResource(
                            UiUtils.getWhiteCircleDrawable(true)
                    );
                }
            } else {
                // Example: row 2 with only cell 6 empty, yellow on cell 8: cursor 9 is in row 3;
                // cell 5 is filled, so the −3 check moves the cursor to 6, and if cell 4 is filled
                // the −2 check leaves it there. Each check reads from the cursor as the one before
                // left it, and each guard keeps the index at 1 or more.
                if (pegIndex[0] > 4 && MultiplayerActivity.pegColors.get(pegIndex[0] - 4) == "weiss") {
                    pegIndex[0] -= 4;
                    multiplayer.getPegButton(pegIndex[0]).setBackgroundResource(
                            UiUtils.getWhiteCircleDrawable(true)
                    );
                }
                if (pegIndex[0] > 3 && MultiplayerActivity.pegColors.get(pegIndex[0] - 3) == "weiss") {
                    pegIndex[0] -= 3;
                    multiplayer.getPegButton(pegIndex[0]).setBackgroundResource(
                            UiUtils.getWhiteCircleDrawable(true)
                    );
                }
                if (pegIndex[0] > 2 && MultiplayerActivity.pegColors.get(pegIndex[0] - 2) == "weiss") {
                    pegIndex[0] -= 2;
                    multiplayer.getPegButton(pegIndex[0]).setBackgroundResource(
                            UiUtils.getWhiteCircleDrawable(true)
                    );
                }
            }
        } else {
            multiplayer.finishGame();
        }
    }
}
