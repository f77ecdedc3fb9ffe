/*
 * Handles a tap on the blue tile: it stores "blau" in the static MultiplayerActivity.pegColors at
 * cursor pegIndex[0], paints that peg with drawable index 3, then moves the cursor to a cell of
 * the current row that still holds "weiss" and highlights it. Cells count from 1, four to a row,
 * and a cell's row is (index + 3) / 4, compared with rowHolder[0]. The first tap while firstClick
 * is set also starts a ClockCountdownTimer and animates the row's clear button. A full row shows
 * both check buttons. Both arrays are changed in place, so their owner sees the moved cursor.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

import app.settings.UiUtils;

class BlueTileClickListener implements View.OnClickListener {
    final MultiplayerActivity multiplayer;
    final TextView timerText;
    /**
     * Holds the current row number; under (index + 3) / 4, cells 1–4 are row 1 and cells 5–8 are
     * row 2.
     */
    final int[] rowHolder;
    final int[] pegIndex;
    final ImageView checkButton1;
    final ImageView checkButton2;

    BlueTileClickListener(MultiplayerActivity activity, TextView timerText, int[] rowHolder, int[] pegIndex, ImageView checkButton1, ImageView checkButton2) {
        this.multiplayer = activity;
        this.timerText = timerText;
        this.rowHolder = rowHolder;
        this.pegIndex = pegIndex;
        this.checkButton1 = checkButton1;
        this.checkButton2 = checkButton2;
    }

    @Override
    public void onClick(View view) {
        // With codeNotCracked set, a tap places nothing and only calls finishGame.
        if (!multiplayer.codeNotCracked) {
            // The flag is cleared at the end of this block, so later taps start no second 300000
            // ms timer (1000 ms ticks) and do not replay the clear-button animation.
            if (multiplayer.firstClick) {
                new ClockCountdownTimer(this, 300000L, 1000L).start();
                multiplayer.getClearButton(rowHolder[0]).startAnimation(
                        AnimationUtils.loadAnimation(multiplayer, R.anim.hometoclearout)
                );
                // Runs on the activity's handler 200 ms after hometoclearout starts.
                multiplayer.handler.postDelayed(new ClockTileRevealTask(this), 200L);
                multiplayer.firstClick = false;
            }

            MultiplayerActivity.pegColors.set(pegIndex[0], "blau");
            multiplayer.getPegButton(pegIndex[0]).setBackgroundResource(
                    UiUtils.getPegDrawable(3, multiplayer.colorBlindMode)
            );
            // Each nested level advances one cell while the cursor stays in the row, and stops on
            // a "weiss" cell, which it highlights. Example: row 2, blue on cell 6, cell 7 filled,
            // cell 8 "weiss": the cursor moves to 7, then to 8, which gets the white circle.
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

            // Both check buttons are shown only once every cell of the current row is filled.
            if (multiplayer.isRowFilled(rowHolder[0])) {
                // This is checked after the scan, so the buttons appear on whichever tap fills the
                // row's last gap.
                checkButton1.setVisibility(View.VISIBLE);
                checkButton2.setVisibility(View.VISIBLE);
            } else if ((pegIndex[0] + 3) / 4 == rowHolder[0]) {
                // Here the scan stopped inside the row, and a "weiss" cell there is already
                // highlighted. Otherwise the checks below look back 4, 3, then 2 cells, each from
                // where the previous check left the cursor.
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
                // Here the scan left the row. Example: row 1, cell 1 "weiss", blue on cell 4:
                // cursor 5 is in row 2, and since 5 > 4 and cell 1 is "weiss" it moves to 1; the >
                // 3 and > 2 guards then fail. The guards keep every lookup at cell 1 or above.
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
                // With cell 3 the only gap in row 1 and the cursor at 5, only this check matches,
                // since cells 1 and 2 are filled.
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
