/*
 * Runs one round of a code-guessing board game. setupGame picks a dock layout and a SecretCode,
 * then startGame puts the first row of pegs at the top of rowsContainer. Color-dock taps fill the
 * active peg and move on through nextDotIndex, and the check button scores the row with
 * computeFeedback. A scored row is locked, and unless it was solved or was the last try, a new row
 * and divider are inserted above it. Shared fields such as dots, currentRow, dividerRow,
 * feedbackViews and activeDot describe only the newest row, so each createRow call replaces them.
 * The hook methods do nothing in this class.
 */
package de.evmenia.nico.melpha;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.game.PegButton;
import app.game.SecretCode;
import settings.ColorResources;

public class GameActivity extends AppCompatActivity {

    /**
     * Index into dots of the peg that the next color tap fills; nextDotIndex sets it to -1 once
     * every peg has a color, and the color listener checks for -1 before writing.
     */
    public int activeDot;
    public SecretCode secretCode;
    /**
     * Counts rows created by createRow, including the first, so after a win it equals the number
     * of guesses used.
     */
    public int attempts = 0;
    public int maxAttempts = 10;
    public int colorCount;
    public int codeLength;

    public String timeText = "";
    /**
     * Stays true until the first color tap starts the timer; onBackPressed uses it to decide
     * whether to skip the abort dialog.
     */
    public boolean firstMove = true;
    public boolean solved;

    public LinearLayout dividerRow;
    public LinearLayout checkRow;
    public LinearLayout currentRow;
    public LinearLayout rowsContainer;
    public LinearLayout dockRow;
    public RelativeLayout timeline;
    public TextView bottomText;
    public TextView triesText;
    public TextView waitText;

    public ImageView checkButton;
    public ImageView checkButton2;
    public ImageView bottomLeftIcon;
    public ImageView bottomRightIcon;
    public ImageView clearButton;
    public ImageView[] colorImages;
    public ImageView[] feedbackViews;

    public RelativeLayout[] dotContainers;
    public RelativeLayout[] colorContainers;

    public CountDownTimer timer;
    /**
     * Pegs of the newest row only; for more than four pegs the array is trimmed to codeLength.
     */
    public PegButton[] dots;

    public boolean showColorImages;

    /**
     * Makes the check controls visible but not clickable; hideCheckControls does the reverse.
     */
    public void showCheckControls() {
        checkButton.setClickable(false);
        checkButton.setVisibility(View.VISIBLE);
        checkButton2.setVisibility(View.GONE);
        bottomLeftIcon.setVisibility(View.VISIBLE);
        bottomRightIcon.setVisibility(View.VISIBLE);
    }
    public void showCheckButtons() {
        checkButton.setVisibility(View.VISIBLE);
        checkButton2.setVisibility(View.VISIBLE);
    }
    public void showColorButtons(int colorCount) {
        for(int i=0;i<colorCount;i++)
            colorContainers[i].setVisibility(View.VISIBLE);
    }

    /**
     * Shows the containers from index 4 up to numberOfDots - 1; for 6 that is containers 4 and 5,
     * and for 4 or fewer it shows none.
     */
    public void showExtraDots(int numberOfDots) {
        for(int i = 4; i<numberOfDots;i++)
            dotContainers[i].setVisibility(View.VISIBLE);
    }
    /**
     * createRow must run before createDivider, because for more than four pegs the divider is the
     * check row that createRow inflated. Both inserts use index 0, so the divider lands above the
     * row.
     */
    public void startGame() {
        attempts = 0;
        firstMove = true;
        solved = false;
        currentRow = createRow();
        dividerRow = createDivider();
        rowsContainer.addView(currentRow,0);
        rowsContainer.addView(dividerRow,0);
        animateRowIn();
    }



    /**
     * Animates the first row together with the surrounding bars; animateNewRow only animates the
     * row and its divider.
     */
    public void animateRowIn() {
        currentRow.startAnimation(AnimationUtils.loadAnimation(this, R.anim.einblendenfelderanfang));
        dividerRow.startAnimation(AnimationUtils.loadAnimation(this, R.anim.einblendenline));
        bottomText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.einblendenline2));
        timeline.startAnimation(AnimationUtils.loadAnimation(this, R.anim.einblendentime));
        dockRow.startAnimation(AnimationUtils.loadAnimation(this, R.anim.einblenden_bottom));
    }
    public void animateNewRow() {
        dividerRow.startAnimation(AnimationUtils.loadAnimation(this, R.anim.einblendenline));
        currentRow.startAnimation(AnimationUtils.loadAnimation(this, R.anim.einblendenfelder));
    }

    public void onColorSelected(ImageView imageView) {
    }



    public void checkGuess() {
        evaluateGuess(true);
    }

    /**
     * Returns at once while any peg lacks a color. With fullEvaluation false the row is still
     * scored and locked, but no next row is added and the remaining-tries text is not refreshed.
     */
    public void evaluateGuess(boolean fullEvaluation) {
        if(!allDotsFilled())
            return;

        int[] result = computeFeedback(new SecretCode(dots));

        // Exact hits are drawn first as checked markers, then color-only hits as unchecked ones;
        // for result {1, 2}, views 0 and 1 become checked and view 2 unchecked, and the rest keep
        // their state.
        int feedbackIndex = 0;
        for(int i = 0; i < result[1]; i++) {
            feedbackViews[feedbackIndex].setVisibility(View.VISIBLE);
            feedbackViews[feedbackIndex].setBackgroundResource(R.drawable.ic_radio_button_checked);
            feedbackIndex++;
        }
        for(int i = 0; i < result[0]; i++) {
            feedbackViews[feedbackIndex].setVisibility(View.VISIBLE);
            feedbackViews[feedbackIndex].setBackgroundResource(R.drawable.ic_radio_button_unchecked);
            feedbackIndex++;
        }

        // clearButton is only looked up for four-peg rows, so it is touched only in that case.
        if(codeLength < 5)
            clearButton.setVisibility(View.GONE);

        disableDotClicks();
        // This must happen before createDivider below replaces dividerRow; for more than four pegs
        // it reveals this row's own check row, which was inflated hidden.
        dividerRow.setVisibility(View.VISIBLE);

        // When not every peg is an exact hit, a new row is added while attempts differs from
        // maxAttempts; on the last row onGuessWrong is called instead.
        if(result[1] != codeLength) {
            if(maxAttempts != attempts) {
                if(fullEvaluation) {
                    LinearLayout row = createRow();
                    rowsContainer.addView(row, 0);
                    rowsContainer.addView(createDivider(), 0);
                    animateNewRow();
                }
                hideCheckButtons();
            }
            else onGuessWrong();
        }
        else {
            // Setting solved freezes timeText, since both timer callbacks write it only while the
            // game is unsolved.
            solved = true;
            if (timer != null)
                timer.cancel();
            onGameWon();
        }
        if(fullEvaluation)
            updateRemainingText();
    }

    /**
     * Resets every peg, then selects the first one so the next color tap fills position 0.
     */
    public void clearAllDots() {
        for (PegButton dot : dots) {
            dot.setColor(20,false);
            dot.highlighted = false;
            dot.colorAssigned = false;
        }
        selectDot(dots[0]);
    }

    /**
     * Resets only highlighted pegs, so the previously selected peg loses its color and flags
     * before a new peg is selected.
     */
    public void clearSelectedDots() {
        for (PegButton dot : dots) {
            if (dot.highlighted) {
                dot.setColor(20, false);
                dot.highlighted = false;
                dot.colorAssigned = false;
            }
        }
    }

    /**
     * Returns {color-only, exact}. The first loop sums, for each colors index from 1 up, the
     * smaller of the guess's and the secret's entries. The second loop checks positions 0 to 7 and
     * moves each nonzero exact match from the first count to the second. A sum of 3 with two
     * matching positions gives {1, 2}.
     */
    public int[] computeFeedback(SecretCode guess) {
        int[] result = new int[] { 0, 0 }; //0. nur Farbe, 1. Position Farbe

        for(int i = 1; i < guess.colors.length; i++)
            result[0] += Math.min(guess.colors[i], secretCode.colors[i]);

        for(int i=0;i<8;i++){
            if(guess.getPeg(i)==secretCode.getPeg(i)&&guess.getPeg(i)!=0){
                result[1]++;
                result[0]--;
            }
        }
        return result;
    }

    /**
     * Uses the form with a number unless attempts is 1, where a separate string replaces the
     * number.
     */
    public void updateTriesText() {
        if(attempts != 1)
            triesText.setText(String.format(Locale.getDefault(), "%s %d %s", getString(R.string.game_code_solved_after), attempts,getString(R.string.m33a14)));
        else
            triesText.setText(String.format(Locale.getDefault(), "%s %s", getString(R.string.game_code_solved_after), getString(R.string.m3a15)));
    }

    /**
     * Only the first peg is built with setBlank(true); the clear button and the four feedback
     * markers sit inside the row itself.
     */
    public void createFourDotRow() {
        currentRow = (LinearLayout)getLayoutInflater().inflate(R.layout.single_row_4_dots, null);
        dots = new PegButton[] {
                new PegButton((ImageButton) currentRow.findViewById(R.id.dot1)).setBlank(true),
                new PegButton((ImageButton) currentRow.findViewById(R.id.dot2)),
                new PegButton((ImageButton) currentRow.findViewById(R.id.dot3)),
                new PegButton((ImageButton) currentRow.findViewById(R.id.dot4))};
        clearButton = (ImageView) currentRow.findViewById(R.id.clearButton);
        feedbackViews = new ImageView[] {
                (ImageView)currentRow.findViewById( R.id.radioButton1),
                (ImageView)currentRow.findViewById( R.id.radioButton2),
                (ImageView)currentRow.findViewById( R.id.radioButton3),
                (ImageView)currentRow.findViewById( R.id.radioButton4) };
        setClearListener();

    }

    /**
     * Feedback markers live in a separate check row that starts hidden and doubles as the divider.
     * Both arrays are built for eight entries and cut to codeLength, so a codeLength of 6 keeps
     * indices 0 to 5.
     */
    public void createFiveToEightRow() {
        currentRow = (LinearLayout)getLayoutInflater().inflate(R.layout.single_row_5_to_8_dots, null);
        checkRow = (LinearLayout) getLayoutInflater().inflate(R.layout.single_check_row_5_to_8_dots, null);
        checkRow.setVisibility(View.GONE);
        dots = new PegButton[] {new PegButton((ImageButton) currentRow.findViewById(R.id.dot1)).setBlank(true),
                new PegButton((ImageButton) currentRow.findViewById(R.id.dot2)),
                new PegButton((ImageButton) currentRow.findViewById(R.id.dot3)),
                new PegButton((ImageButton) currentRow.findViewById(R.id.dot4)),
                new PegButton((ImageButton) currentRow.findViewById(R.id.dot5)),
                new PegButton((ImageButton) currentRow.findViewById(R.id.dot6)),
                new PegButton((ImageButton) currentRow.findViewById(R.id.dot7)),
                new PegButton((ImageButton) currentRow.findViewById(R.id.dot8))};
        dots = Arrays.copyOfRange(dots, 0, codeLength);
        dotContainers = new RelativeLayout[]{
                (RelativeLayout)currentRow.findViewById(R.id.rlDot1 ),
                (RelativeLayout)currentRow.findViewById(R.id.rlDot2 ),
                (RelativeLayout)currentRow.findViewById(R.id.rlDot3 ),
                (RelativeLayout)currentRow.findViewById(R.id.rlDot4 ),
                (RelativeLayout)currentRow.findViewById(R.id.rlDot5 ),
                (RelativeLayout)currentRow.findViewById(R.id.rlDot6 ),
                (RelativeLayout)currentRow.findViewById(R.id.rlDot7 ),
                (RelativeLayout)currentRow.findViewById(R.id.rlDot8 )};
        feedbackViews = new ImageView[] {
                (ImageView)checkRow.findViewById( R.id.radioButton1),
                (ImageView)checkRow.findViewById( R.id.radioButton2),
                (ImageView)checkRow.findViewById( R.id.radioButton3),
                (ImageView)checkRow.findViewById( R.id.radioButton4),
                (ImageView)checkRow.findViewById( R.id.radioButton5),
                (ImageView)checkRow.findViewById( R.id.radioButton6),
                (ImageView)checkRow.findViewById( R.id.radioButton7),
                (ImageView)checkRow.findViewById( R.id.radioButton8)};
        feedbackViews = Arrays.copyOfRange(feedbackViews, 0, codeLength);

        showExtraDots(codeLength);
    }

    public LinearLayout createDivider() {
        // For more than four pegs this returns the check row from the latest createFiveToEightRow,
        // so it gives the right view only after createRow.
        dividerRow = codeLength > 4 ? checkRow : (LinearLayout) getLayoutInflater().inflate(R.layout.row_divider, null);
        return dividerRow;
    }

    /**
     * Every call counts as an attempt and resets activeDot to the first peg; listeners are
     * attached only after dots holds the new pegs.
     */
    public LinearLayout createRow() {
        attempts++;
        activeDot = 0;

        if(codeLength > 4)
            createFiveToEightRow();
        else
            createFourDotRow();

        setDotListeners();

        return currentRow;
    }

    public void onDotClicked(PegButton dot) {
    }

    public void exitToMenu() {
        finish();
    }

    /**
     * Returns the first highlighted peg, or 0 when none is highlighted.
     */
    public int findSelectedDot() {
        for(int i = 0; i < dots.length; i++)
            if(dots[i].highlighted)
                return i;
        return 0;
    }

    /**
     * Clears firstMove even when no timer was created.
     */
    public void startTimer() {
        firstMove = false;
        if(timer != null)
            timer.start();
    }

    public  void hideCheckControls() {
        checkButton.setClickable(true);
        checkButton.setVisibility(View.GONE);
        checkButton2.setVisibility(View.GONE);
        bottomLeftIcon.setVisibility(View.GONE);
        bottomRightIcon.setVisibility(View.GONE);
    }

    public void hideCheckButtons() {
        checkButton.setVisibility(View.GONE);
        checkButton2.setVisibility(View.GONE);
    }

    public void hideFeedbackViews() {
        for(ImageView view : feedbackViews)
            view.setVisibility(View.GONE);
    }

    /**
     * Counts down five minutes in one-second ticks but reports elapsed time.
     */
    public void createTimer() {
        this.timer = new CountDownTimer(1000 * 60 *
                5, 1000) {
            @Override
            public void onFinish() {
                // When the five minutes run out, an unsolved game gets a fixed string instead of a
                // clock value.
                if(!solved)
                    timeText = getString(R.string.time_over_5_minutes);
            }
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, millisUntilFinished 254300 gives 254 seconds left, so 46 are
                // elapsed and the text reads 00:46; the product below stays far inside int range
                // for at most 300 seconds.
                int elapsedSeconds = (int)(5 * 60L - millisUntilFinished / 1000L);
                Date time = new Date(elapsedSeconds * 1000);
                SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.GERMAN);
                // elapsed time, independent of the device time zone
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                String minutesAndSeconds = format.format(time);

                if(!solved)
                    timeText = minutesAndSeconds;
            }
        };
    }

    public void onLayoutCreated() {
    }

    public void findColorButtons() {
        colorImages = new ImageView[]{
                (ImageView)findViewById(R.id.imageButtongreen),
                (ImageView)findViewById(R.id.imageButtonyellow),
                (ImageView)findViewById(R.id.imageButtonblue),
                (ImageView)findViewById(R.id.imageButtonred),
                (ImageView)findViewById(R.id.imageButtonpurple),
                (ImageView)findViewById(R.id.imageButtonorange),
                (ImageView)findViewById(R.id.imageButtonbrown),
                (ImageView)findViewById(R.id.imageButtonpink)};
        colorContainers = new RelativeLayout[]{
                (RelativeLayout)findViewById(R.id.rlGreenBtn),
                (RelativeLayout)findViewById(R.id.rlYellowBtn),
                (RelativeLayout)findViewById(R.id.rlBlueBtn),
                (RelativeLayout)findViewById(R.id.rlRedBtn),
                (RelativeLayout)findViewById(R.id.rlPurpleBtn),
                (RelativeLayout)findViewById(R.id.rlOrangeBtn),
                (RelativeLayout)findViewById(R.id.rlBrownBtn),
                (RelativeLayout)findViewById(R.id.rlPinkBtn)};
    }

    /**
     * setContentView must come before onLayoutCreated and setColorImages, because views are looked
     * up in the inflated layout; setColorImages reads colorImages, which findColorButtons fills.
     * Without a scroll view, fewer than 6 colors picks the small dock and 6 or more picks the
     * larger one, so 7 colors use the six-to-eight dock.
     */
    public void setupGame(int colorCount, int codeLength, int triesTotal,
                             boolean hasDistinctColors, boolean hasScrollView, boolean showColorImages) {
        this.showColorImages = showColorImages;
        this.colorCount = colorCount;
        this.codeLength = codeLength;
        this.maxAttempts = triesTotal;
        this.attempts = 0;

        int layoutToShow;
        if (hasScrollView)
            layoutToShow = R.layout.dock_colors_1_to_8_scrollable;
        else
            layoutToShow = colorCount < 6
                    ? R.layout.dock_colors_1_to_5 : R.layout.dock_colors_6_to_8_unscrollable;
        setContentView(layoutToShow);

        onLayoutCreated();

        if (showColorImages)
            setColorImages();

        // hasDistinctColors chooses fillDistinct over fillRandom for the secret code.
        secretCode = (hasDistinctColors)
                ? new SecretCode().fillDistinct(codeLength, colorCount)
                : new SecretCode().fillRandom(codeLength, colorCount);
    }

    public void findViews() {
        rowsContainer = findViewById(R.id.rows);
        dockRow = findViewById(R.id.dockrow);
        timeline = findViewById(R.id.timeline);
        bottomText = findViewById(R.id.textViewbottom);
        checkButton = findViewById(R.id.imagecheckbottom);
        checkButton2 = findViewById(R.id.imagecheckbottom2);
        bottomLeftIcon = findViewById(R.id.ivBottomLeft);
        bottomRightIcon = findViewById(R.id.ivBottomRight);
        triesText = findViewById(R.id.tvAmountTries);
        waitText = findViewById(R.id.tvExtraTryWait);
    }

    /**
     * Shows maxAttempts + 1 - attempts. With 10 tries, createRow has raised attempts to 2 after
     * the first guess, giving 9. The last row, where attempts equals maxAttempts, shows 1 with a
     * different trailing string.
     */
    public void updateRemainingText() {
        if(!solved) {
            triesText.setText(String.format(Locale.getDefault(), "%s %d %s",
                    getString(R.string.m3a17),
                    (this.maxAttempts + 1 - this.attempts),
                    getString(maxAttempts!=attempts?R.string.m3a18:R.string.m3a19)));
        }
    }

    public void onGuessWrong() {

    }

    public void onGameWon() {

    }

    /**
     * Null entries are skipped, so only pegs that exist must have a color.
     */
    public boolean allDotsFilled() {
        for (PegButton dot : dots)
            if(dot!=null && !dot.colorAssigned)
                return false;

        return true;
    }

    /**
     * Selecting a peg clears its color, so if the row was full the check buttons are hidden again.
     * activeDot is then taken from the first highlighted peg.
     */
    public void selectDot(PegButton dot) {
        if (allDotsFilled())
            hideCheckButtons();

        dot.setColor(21, false);
        dot.colorAssigned = false;
        dot.selectedState = 0;
        dot.highlighted = true;
        activeDot = findSelectedDot();
    }

    /**
     * When no peg without a color remains, the check buttons appear instead of a new selection.
     */
    public void advanceSelection() {
        if (nextDotIndex() != 99)
            selectDot(dots[activeDot]);
        else
            showCheckButtons();
    }

    // returns 99 once every dot has a color
    public int nextDotIndex() {
        // Steps past colored pegs by recursion and wraps from the end to index 0 by setting -1
        // before the next increment. With four pegs, activeDot 3 and only peg 0 empty, it goes to
        // 4, wraps, then returns 0. When every peg is filled, activeDot stays -1.
        activeDot++;
        if (activeDot < dots.length) {
            while (dots[activeDot].colorAssigned)
                return nextDotIndex();
        }
        else {
            activeDot = -1;
            if (allDotsFilled())
                return 99;
            return nextDotIndex();
        }
        return activeDot;
    }


    /**
     * Clearing wipes every peg and selects the first, which leaves the row incomplete, so the
     * check buttons are hidden.
     */
    public void setClearListener() {
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearAllDots();
                hideCheckButtons();
            }
        });
    }

    /**
     * The color button at index i gets image i + 1; the null checks cover buttons that
     * findViewById did not find in the current dock layout.
     */
    public void setColorImages() {
        if (colorImages[0] != null)
            colorImages[0].setImageResource(ColorResources.getColorImageResource(1));
        if (colorImages[2] != null)
            colorImages[2].setImageResource(ColorResources.getColorImageResource(3));
        if (colorImages[3] != null)
            colorImages[3].setImageResource(ColorResources.getColorImageResource(4));
        if (colorImages[1] != null)
            colorImages[1].setImageResource(ColorResources.getColorImageResource(2));
        if (colorImages[4] != null)
            colorImages[4].setImageResource(ColorResources.getColorImageResource(5));
        if (colorImages[5] != null)
            colorImages[5].setImageResource(ColorResources.getColorImageResource(6));
        if (colorImages[7] != null)
            colorImages[7].setImageResource(ColorResources.getColorImageResource(8));
        if (colorImages[6] != null)
            colorImages[6].setImageResource(ColorResources.getColorImageResource(7));
    }

    /**
     * Removing the listeners locks a scored row, so its pegs can no longer be selected.
     */
    public void disableDotClicks() {
        for (final PegButton dot : this.dots)
            if (dot != null)
                dot.button.setOnClickListener(null);
    }

    /**
     * Button n writes color n + 1, so colors start at 1; this matches the feedback loop that
     * starts at index 1 and skips pegs equal to 0. Blue, at index 2, writes 3. While activeDot is
     * -1, a tap changes no peg but still starts the timer on the first move and calls
     * onColorSelected.
     */
    public void setColorListeners() {
        for(int n = 0; n != this.colorImages.length; n++) {
            final int index = n;

            ImageView imageView = this.colorImages[n];
            if(imageView != null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(activeDot != -1) {
                            dots[activeDot].setColor(index + 1, showColorImages);
                            advanceSelection();
                        }
                        if(firstMove)
                            startTimer();
                        onColorSelected(colorImages[index]);
                    }
                });
            }
        }
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkGuess();
            }
        });
    }

    /**
     * Tapping a peg first clears whichever peg was highlighted, then selects this one.
     */
    public void setDotListeners() {
        for (final PegButton dot : this.dots)
            dot.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDotClicked(dot);
                    clearSelectedDots();
                    selectDot(dot);
                }
            });
    }

    /**
     * The positive button only closes the dialog; the negative one leaves through exitToMenu.
     */
    public void showAbortDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_abort_game));
        builder.setPositiveButton(getString(R.string.continue_playing), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.setNegativeButton(getString(R.string.menu), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                exitToMenu();
            }
        });
        builder.setCancelable(true);
        builder.setMessage(getString(R.string.message_sure_abort_game));
        builder.show();
    }

    /**
     * Before the first color tap, back closes the screen directly; after it, the abort dialog asks
     * first.
     */
    @Override
    public void onBackPressed() {
        if(firstMove)
            finish();
        else
            showAbortDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // A game left unsolved stops its clock with the screen.
        if(timer != null)
            timer.cancel();
        super.onDestroy();
    }
}
