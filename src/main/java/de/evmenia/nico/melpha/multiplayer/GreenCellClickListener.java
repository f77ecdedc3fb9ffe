/*
 * Handles a tap that places a green peg. The peg at the shared cursor gets "grun" in the
 * activity's pegColors and is drawn with peg drawable 1. The cursor then moves to the next white
 * peg of the current row, or back to an earlier white one when none lies ahead. The first tap also
 * starts a GameCountdownTimer and schedules a GreenClearCellRunnable 200 ms later. A filled row
 * reveals both indicator views.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

import app.settings.UiUtils;

class GreenCellClickListener implements View.OnClickListener {

    /**
     * Not final, because GameCountdownTimer and GreenClearCellRunnable read the activity and row
     * through this listener.
     */
    MultiplayerActivity activity;
    final TextView timerText;

    /**
     * One-element arrays, so a cursor moved here is the same int that any other holder of the
     * array reads. Pegs count from 1 and row r covers pegs 4r-3 to 4r, which is what (peg + 3) / 4
     * == row tests; for example, peg 8 gives 11 / 4 = 2.
     */
    final int[] rowIndex;
    private final int[] pegIndex;
    private final ImageView firstIndicator;
    private final ImageView secondIndicator;

    GreenCellClickListener(MultiplayerActivity activity, TextView timerText, int[] rowIndex, int[] pegIndex, ImageView firstIndicator, ImageView secondIndicator) {
        this.activity = activity;
        this.timerText = timerText;
        this.rowIndex = rowIndex;
        this.pegIndex = pegIndex;
        this.firstIndicator = firstIndicator;
        this.secondIndicator = secondIndicator;
    }

    @Override
    public void onClick(View v) {
        // While codeNotCracked is set, a tap only ends the game and the board is left unchanged.
        if (activity.codeNotCracked) {
            activity.finishGame();
        }
        else {
            // Start Timer beim ersten Mal und lasse Aufräumfeld Button verschwinden
            if (activity.firstClick) {
                // 5 minutes with 1 s ticks; GameCountdownTimer's 300 s arithmetic depends on this
                // span.
                GameCountdownTimer turnTimer = new GameCountdownTimer(this, 300000, 1000);
                turnTimer.start();
                activity.getClearButton(rowIndex[0]).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.hometoclearout));
                // The out animation starts first; the runnable that swaps the button image and
                // animates it back in follows 200 ms later.
                activity.handler.postDelayed(new GreenClearCellRunnable(this), 200);
                // Cleared so that later taps do not start a second timer.
                activity.firstClick = false;
            }
            activity.pegColors.set(pegIndex[0], "grun");
            // Setze die Farbe der entsprechenden Zelle auf grün
            activity.getPegButton(pegIndex[0]).setBackgroundResource(UiUtils.getPegDrawable(1, activity.colorBlindMode));
            // The block below looks at up to four pegs after the placed one. The first "weiss" peg
            // still inside the row is highlighted and the scan stops; other pegs are stepped over.
            // Leaving the row ends the scan with the cursor just past the row's end.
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
                                            // All four pegs looked at were non-white, so the
                                            // cursor ends one further on and the fallback below
                                            // has to find a white peg.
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
                    // The forward scan has already highlighted this white peg.
                    if (activity.pegColors.get(pegIndex[0]) == "weiss") {
                        return;
                    } else {
                        // Backward fallback in three tests: -4, then -3, then -2, each relative to
                        // the cursor as the test before left it. The > 4, > 3 and > 2 guards keep
                        // the checked peg number at 1 or more.
                        if (pegIndex[0] > 4 && activity.pegColors.get(pegIndex[0] - 4) == "weiss") {
                            pegIndex[0] = pegIndex[0] - 4;
                            activity.getPegButton(pegIndex[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                        }
                        if (pegIndex[0] > 3 && activity.pegColors.get(pegIndex[0] - 3) == "weiss"){
                            pegIndex[0] = pegIndex[0] - 3;
                            activity.getPegButton(pegIndex[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                        }
                        // Only this last test has an else, so when it fails the method returns
                        // even if an earlier test moved the cursor.
                        if (pegIndex[0] > 2 && activity.pegColors.get(pegIndex[0] - 2) == "weiss"){
                            pegIndex[0] = pegIndex[0] - 2;
                            activity.getPegButton(pegIndex[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                        }
                        else return;
                    }
                }
                else {
                    // The scan ran past the row. Example, row 2 (pegs 5 to 8): a tap on 6 with 7
                    // and 8 filled and 5 white leaves the cursor at 9. Peg 9 - 4 = 5 is white and
                    // becomes the cursor, and the -3 and -2 tests then look at pegs 2 and 3.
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
