/*
 * Each click writes "blau" into AnleitungsActivity.fieldColors at the current input index, gives
 * that field a peg background, and moves the index on to the next field of the target row that
 * still reads "weiss", which is then highlighted. When owner.isRowFilled reports the target row
 * complete, a one-time message and two check views are shown. Otherwise the index may jump back to
 * an earlier white field. The first accepted click starts a BlueCountdownTimer, which reaches
 * owner and timeView through this listener's fields. While owner.inputLocked is set, a click only
 * calls owner.onInputLocked.
 */
package de.evmenia.nico.melpha;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.settings.UiUtils;

class BlueClickListener implements View.OnClickListener {

    /**
     * Input index held in a one-element array, so every holder of the same array sees each change.
     * Row r holds indices 4r-3 to 4r, so row 2 is 5 to 8, and (index+3)/4 gives the row of an
     * index.
     */
    final int[] positions;
    /**
     * Target row number, compared against (index+3)/4 throughout onClick.
     */
    final int[] targetRow;
    final AnleitungsActivity owner;
    /**
     * Cleared once the completion message has been shown, so that message appears only once for
     * this array.
     */
    final boolean[] firstTime;
    /**
     * The countdown timer writes the elapsed time here, reading it through this field.
     */
    final TextView timeView;
    final TextView messageView;
    final ImageView checkView1;
    final ImageView checkView2;

    /**
     * Only references are stored, so the caller and this listener share the array contents.
     */
    BlueClickListener(AnleitungsActivity owner, TextView timeView, int[] positions, int[] targetRow, boolean[] firstTime,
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
        // While input is locked, nothing on the board or in the index changes.
        if (!owner.inputLocked) {
            // Timer nur bei der ersten Spielstein-Eingabe starten
            if (owner.timerNotStarted) {
                // 300000 ms with a 1000 ms tick gives five minutes of one-second updates. Clearing
                // owner.timerNotStarted right after means later clicks on any listener that checks
                // this flag start no second timer.
                new BlueCountdownTimer(this, 300000, 1000).start();
                owner.timerNotStarted = false;
            }
                //////Startfrarbe/////////////////////////////////////////////////////////////////////////
                AnleitungsActivity.fieldColors.set(positions[0], "blau");
                // The drawable is chosen by owner.pegStyle. The index is advanced only after the
                // field is painted, so the painted field is the one that was current.
                owner.getFieldView(positions[0]).setBackgroundResource(UiUtils.getPegDrawable(3, owner.pegStyle));
                positions[0]++;

                //////Kolorierung////////////////////////////////////////////////////////////////////////

                // nächstes weißes ImageView in der Zielreihe markieren

                if( (positions[0]+3)/4 == targetRow[0]){

                    // Forward scan, unrolled four levels deep: each level highlights the field if
                    // it reads "weiss", and otherwise steps on while the index stays in the target
                    // row. Example for row 2: after 5 is painted the index is 6; if 6 and 7 are
                    // taken and 8 is white, it stops at 8 and 8 is highlighted. If 6 to 8 are all
                    // taken, it ends at 9, outside the row.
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
                                                // Reached only after four non-white fields in a row;
                                                // the index is left one past the last of them.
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
                    // The message is set only on the first completion; the check views below are
                    // shown on every completion.
                    if (firstTime[0]) {
                        messageView.setText(owner.getString(R.string.ma9));
                        firstTime[0] = false; // Nachricht wird nicht erneut angezeigt
                    }
                    // With the row complete, both check views are shown. The input index is left
                    // past the row.
                    checkView1.setVisibility(View.VISIBLE);
                    checkView2.setVisibility(View.VISIBLE);
                } else {



                    // Rückkehr zur ersten weißen in aktueller Reihe////////////////////////

                    // Falls das aktuelle ImageView weiß ist
                    if ((positions[0]+3)/4 == targetRow[0]) {

                        // A white field inside the target row here was already highlighted by the
                        // forward scan, so the method ends.
                        if ((AnleitungsActivity.fieldColors.get(positions[0]) == "weiss")) {
                            return;
                        } else {

                            // Check das vorige ImageView
                            if(positions[0] > 4){
                                // The backward checks run one after another on the updated index,
                                // so a single click can move back by 4, then by 3, then by 2. Each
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
                        
                        // The index has left the target row. Example for row 2 with field 5 still
                        // white: the index is 9 and field 5 reads "weiss", so it jumps to 5 and 5
                        // is highlighted. It moves further only if field 2 or 3 reads "weiss".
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
                            // The last step moves back by 2, after the checks for 4 and 3 may
                            // already have moved the index.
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
