/*
 * Each click writes "lila" into AnleitungsActivity.fieldColors at the current input index, paints
 * that field, and advances the index to the next white field of the target row, highlighting it.
 * If owner.isRowFilled then reports the row complete, a message is shown once and two check views
 * become visible. Otherwise the index can jump back to an earlier field that still reads "weiss".
 * The first accepted click starts a PurpleCountdownTimer, which reads owner and timeView from this
 * listener. A click while owner.inputLocked is set goes only to owner.onInputLocked.
 */
package de.evmenia.nico.melpha;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.settings.UiUtils;

class PurpleClickListener implements View.OnClickListener {
    /**
     * One-element array holding the input index, so changes here are seen by any other holder of
     * it. Row r spans indices 4r-3 to 4r; row 3 is 9 to 12.
     */
    final int[] positions;
    /**
     * Row number that (index+3)/4 is tested against.
     */
    final int[] targetRow;
    final AnleitungsActivity owner;
    /**
     * Shared once-only flag for the completion message, cleared after the message is shown.
     */
    final boolean[] firstTime;
    /**
     * The countdown timer writes its display into this view.
     */
    final TextView timeView;
    final TextView messageView;
    final ImageView checkView1;
    final ImageView checkView2;

    /**
     * The arrays are stored by reference, so the listener works on the caller's copies.
     */
    PurpleClickListener(AnleitungsActivity owner, TextView timeView, int[] positions, int[] targetRow, boolean[] firstTime,

                      TextView messageView, ImageView checkView1, ImageView checkView2) {
        this.owner = owner;
        this.timeView = timeView;
        this.positions = positions;
        this.targetRow = targetRow;
        this.firstTime = firstTime;
        this.messageView = messageView;
        this.checkView1 = checkView1;
        this.checkView2 = checkView2;
    }

    @Override
    public void onClick(View view) {
        // With input locked, the click changes neither fields nor index.
        if (!owner.inputLocked) {
            // Timer nur bei der ersten Spielstein-Eingabe starten
            if (owner.timerNotStarted) {
                // Five minutes at one-second ticks. owner.timerNotStarted is cleared straight
                // away, so no later click starts a second timer.
                new PurpleCountdownTimer(this, 300000, 1000).start();
                owner.timerNotStarted = false;
            }

                //////Startfrarbe/////////////////////////////////////////////////////////////////////////
                AnleitungsActivity.fieldColors.set(positions[0], "lila");
                // Paint with the owner.pegStyle drawable first, then move the index off the field
                // just filled.
                owner.getFieldView(positions[0]).setBackgroundResource(UiUtils.getPegDrawable(5, owner.pegStyle));
                positions[0]++;

                //////Kolorierung////////////////////////////////////////////////////////////////////////

                // nächstes weißes ImageView in der Zielreihe markieren

                if( (positions[0]+3)/4 == targetRow[0]){

                    // Unrolled forward search of up to four steps within the target row. Example
                    // for row 3: after 9 is painted the index is 10; if field 10 reads "weiss" it
                    // is highlighted and the index stays at 10. Each non-white field moves the
                    // index on by one, and the search stops once (index+3)/4 leaves the row.
                    if (AnleitungsActivity.fieldColors.get(positions[0]) == "weiss") {
                        owner.getFieldView(positions[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));

                    } else {
                        positions[0]++;

                        if ((positions[0]+3)/4 == targetRow[0]) {

                            if (AnleitungsActivity.fieldColors.get(positions[0]) == "weiss") {
                                owner.getFieldView(positions[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));

                            } else {
                                positions[0]++;

                                if ((positions[0]+3)/4 == targetRow[0]) {

                                    if (AnleitungsActivity.fieldColors.get(positions[0]) == "weiss") {
                                        owner.getFieldView(positions[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));

                                    } else {
                                        positions[0]++;

                                        if ((positions[0]+3)/4 == targetRow[0]) {

                                            if (AnleitungsActivity.fieldColors.get(positions[0]) == "weiss") {
                                                owner.getFieldView(positions[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));

                                            } else {
                                                // Fourth non-white field in a row; the index ends
                                                // one beyond it.
                                                positions[0]++;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }


                ////Reset ///////////////////////////////////////////////////////////////////////////////


                if (owner.isRowFilled(targetRow[0])) {
                    // Only the message is once-only; the check views are shown again on every
                    // completion.
                    if (firstTime[0]) {
                        messageView.setText(owner.getString(R.string.ma9));
                        firstTime[0] = false; // Nachricht wird nicht erneut angezeigt
                    }
                    // The index stays where the forward scan left it, past the completed row.
                    checkView1.setVisibility(View.VISIBLE);
                    checkView2.setVisibility(View.VISIBLE);
                } else {

                    // Rückkehr zur ersten weißen in aktueller Reihe////////////////////////

                    // Falls das aktuelle ImageView weiß ist
                    if ((positions[0]+3)/4 == targetRow[0]) {

                        // The forward scan has already highlighted this white field, so the method
                        // returns.
                        if ((AnleitungsActivity.fieldColors.get(positions[0]) == "weiss")) {
                            return;
                        } else {

                            // Check das vorige ImageView
                            if(positions[0] > 4){
                                // Each check uses the index as left by the one before it, and each
                                // guard keeps index minus offset at 1 or more.
                                if ((AnleitungsActivity.fieldColors.get(positions[0] - 4) == "weiss")) {
                                    positions[0] -= 4;
                                    owner.getFieldView(positions[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                                }
                            }

                            if (positions[0] > 3) {
                                if ((AnleitungsActivity.fieldColors.get(positions[0] - 3) == "weiss")) {
                                    positions[0] -= 3;
                                    owner.getFieldView(positions[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                                }
                            }

                            // Überprüfe, ob das zweite vorige ImageView weiß ist
                            if (positions[0] > 2){
                                if ((AnleitungsActivity.fieldColors.get(positions[0] - 2) == "weiss")) {
                                    positions[0] = positions[0] - 2;
                                    owner.getFieldView(positions[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));

                                }
                            }
                        }
                    } else {
                    
                        // Index is outside the target row. Example for row 3: after 12 is painted
                        // the index is 13. With field 9 taken and field 10 white, the offset-3
                        // check moves it to 10 and highlights it. The offset-2 check then looks at
                        // field 8.
                        if(positions[0] > 4){
                            if ((AnleitungsActivity.fieldColors.get(positions[0] - 4) == "weiss")) {

                                positions[0] -= 4;
                                owner.getFieldView(positions[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                            }
                        }

                        if (positions[0] > 3) {
                            if ((AnleitungsActivity.fieldColors.get(positions[0] - 3) == "weiss")) {

                                positions[0] -= 3;
                                owner.getFieldView(positions[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                            }
                        }

                        // Überprüfe, ob das zweite vorige ImageView weiß ist
                        if (positions[0] > 2){
                            // Final backward step of 2, applied to whatever index the two checks
                            // above left.
                            if ((AnleitungsActivity.fieldColors.get(positions[0] - 2) == "weiss")) {

                                positions[0] = positions[0] - 2;

                                owner.getFieldView(positions[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                            }
                        }
                    }
                }

        } else {
            // The board and the index stay as they were.
            owner.onInputLocked();
        }
    }
}
