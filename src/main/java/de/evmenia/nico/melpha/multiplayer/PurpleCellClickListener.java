/*
 * Handles a tap that places a purple peg. The peg at the shared cursor is set to "lila" in
 * pegColors and drawn with peg drawable 5. The cursor then moves forward to a white peg of the
 * current row, or back to an earlier one if none lies ahead. The first tap while firstClick is set
 * also starts a PurpleTurnTimer and posts a PurpleClearCellRunnable. A full row shows both
 * indicator views.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

import app.settings.UiUtils;

class PurpleCellClickListener implements View.OnClickListener {

    /**
     * Not final, unlike the other fields. PurpleTurnTimer and PurpleClearCellRunnable reach the
     * activity through this listener.
     */
    MultiplayerActivity activity;
    final TextView timerText;

    /**
     * Shared one-element arrays: the cursor changed here is the one every holder of the same array
     * sees. Pegs count from 1 and row r spans pegs 4r-3 to 4r; for example, peg 12 gives (12 + 3)
     * / 4 = 3.
     */
    final int[] rowIndex;
    private final int[] pegIndex;
    private final ImageView firstIndicator;
    private final ImageView secondIndicator;

    PurpleCellClickListener(MultiplayerActivity activity, TextView timerText, int[] rowIndex, int[] pegIndex, ImageView firstIndicator, ImageView secondIndicator) {
        this.activity = activity;
        this.timerText = timerText;
        this.rowIndex = rowIndex;
        this.pegIndex = pegIndex;
        this.firstIndicator = firstIndicator;
        this.secondIndicator = secondIndicator;
    }

    @Override
    public void onClick(View v) {
        // With codeNotCracked set, a tap ends the game instead of placing a peg.
        if (activity.codeNotCracked) {
            activity.finishGame();

        } else {
            // Start Timer beim ersten Mal und lasse Aufräumfeld Button verschwinden
            if (activity.firstClick) {
                // Runs for 300000 ms (5 minutes), ticking every 1000 ms.
                PurpleTurnTimer turnTimer = new PurpleTurnTimer(this, 300000, 1000);
                turnTimer.start();
                activity.getClearButton(rowIndex[0]).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.hometoclearout));
                // The clear button's out animation starts first; the runnable follows 200 ms later
                // on the activity's handler.
                activity.handler.postDelayed(new PurpleClearCellRunnable(this), 200);
                // Reset here so that a second tap does not start another timer.
                activity.firstClick = false;
            }
            activity.pegColors.set(pegIndex[0], "lila");
            // Setze die Farbe der entsprechenden Zelle auf lila
            activity.getPegButton(pegIndex[0]).setBackgroundResource(UiUtils.getPegDrawable(5, activity.colorBlindMode));
            // Up to four pegs after the placed one are checked in turn. The first "weiss" peg
            // inside the row is highlighted and ends the scan; any other peg is skipped. Leaving
            // the row stops the scan with the cursor past the row's last peg.
            pegIndex[0] = pegIndex[0] + 1;
            // Schleife durch Zellen
            // Wenn die nächste Zelle noch in der aktuellen Zeile liegt
            if ((pegIndex[0] + 3) / 4 == rowIndex[0]) {
                // Und wenn sie noch weiß ist, markiere sie als nächste Zelle
                if (activity.pegColors.get(pegIndex[0]) == "weiss") {
                    activity.getPegButton(pegIndex[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                }
                else {
                    pegIndex[0] = pegIndex[0] + 1;
                    // Wiederhole
                    if ((pegIndex[0] + 3) / 4 == rowIndex[0]) {
                        if (activity.pegColors.get(pegIndex[0]) == "weiss") {
                            activity.getPegButton(pegIndex[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                        }
                        else {
                            pegIndex[0] = pegIndex[0] + 1;
                            // Wiederhole
                            if ((pegIndex[0] + 3) / 4 == rowIndex[0]) {
                                if (activity.pegColors.get(pegIndex[0]) == "weiss") {
                                    activity.getPegButton(pegIndex[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                                }
                                else {
                                    pegIndex[0] = pegIndex[0] + 1;
                                    // Wiederhole
                                    if ((pegIndex[0] + 3) / 4 == rowIndex[0]) {
                                        if (activity.pegColors.get(pegIndex[0]) != "weiss") {
                                            // All four pegs checked were non-white, so the cursor
                                            // is left one step further.
                                            pegIndex[0] = pegIndex[0] + 1;
                                        }
                                        else {
                                            activity.getPegButton(pegIndex[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Wenn Zeile ausgefüllt ist
            if (activity.isRowFilled(rowIndex[0])) {
                // Zeige die Indikatoren-Buttons an

                firstIndicator.setVisibility(View.VISIBLE);
                secondIndicator.setVisibility(View.VISIBLE);
            }
            else {
                // Springe zurück auf eine noch weiße Zelle der Zeile und markiere sie

                if ((pegIndex[0] + 3) / 4 == rowIndex[0]) {
                    // This white peg was already highlighted by the forward scan.
                    if (activity.pegColors.get(pegIndex[0]) == "weiss") {
                        return;
                    } else {
                        // Three backward tests, -4, -3 and -2, each measured from where the
                        // previous test left the cursor. The guards keep the peg looked up at
                        // number 1 or above.
                        if (pegIndex[0] > 4 && activity.pegColors.get(pegIndex[0] - 4) == "weiss") {
                            pegIndex[0] = pegIndex[0] - 4;
                            activity.getPegButton(pegIndex[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                        }
                        if (pegIndex[0] > 3 && activity.pegColors.get(pegIndex[0] - 3) == "weiss"){
                            pegIndex[0] = pegIndex[0] - 3;
                            activity.getPegButton(pegIndex[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                        }
                        // This last test alone has an else, so its failure returns regardless of
                        // the two tests above.
                        if (pegIndex[0] > 2 && activity.pegColors.get(pegIndex[0] - 2) == "weiss"){
                            pegIndex[0] = pegIndex[0] - 2;
                            activity.getPegButton(pegIndex[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                        }
                        else return;
                    }
                }
                else {
                    // The scan ran past the row. Example, row 1: a tap on peg 3 with 4 filled and
                    // 1 white leaves the cursor at 5. Peg 5 - 4 = 1 is white and becomes the
                    // cursor, and the -3 and -2 tests then fail their guards.
                    if (pegIndex[0] > 4 && activity.pegColors.get(pegIndex[0] - 4) == "weiss") {
                        pegIndex[0] = pegIndex[0] - 4;
                        activity.getPegButton(pegIndex[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                    }
                    if (pegIndex[0] > 3 && activity.pegColors.get(pegIndex[0] - 3) == "weiss"){
                        pegIndex[0] = pegIndex[0] - 3;
                        activity.getPegButton(pegIndex[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                    }
                    if (pegIndex[0] > 2 && activity.pegColors.get(pegIndex[0] - 2) == "weiss") {
                        pegIndex[0] = pegIndex[0] - 2;
                        activity.getPegButton(pegIndex[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                    }
                }
            }
        }
    }
}
