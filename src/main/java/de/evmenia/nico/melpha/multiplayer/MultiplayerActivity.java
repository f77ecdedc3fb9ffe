/*
 * Runs a two-player code-guessing game in which each player tries to find a random four-peg code
 * of two to five colors within ten rows and a five-minute clock. setupMenu builds the menu. A tap
 * on it draws the secret code (randomizeSecretCode, countSecretColors), builds four preset guesses
 * with generateHintCode when the color-reuse switch is on, and opens the countdown screen through
 * showRoundIntro or showRoundIntroAlt. startNewGame and startGame build the board and wire the
 * cell, clear, color and check listeners, which share the static pegColors list and the rowCounter
 * and selectedTile holders. Each check calls evaluateRow, which sets codeCracked and draws the
 * hint pegs. finishGame then hands over to player two (gameOver false) or shows the final result
 * (gameOver true); pegs travel as codes 1 to 5 (green, blue, red, yellow, purple) in the int
 * fields and as German color words in pegColors.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import de.evmenia.nico.melpha.R;

import app.settings.GamePreferences;
import app.settings.UiUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MultiplayerActivity extends AppCompatActivity {
    /**
     * Shows whose turn it is. It is false during player one's turn and becomes true once the
     * handoff dialog for player two has been shown. finishGame reads it to choose between handing
     * over and showing the final result, and setupMenu resets it to false.
     */
    boolean gameOver = false;
    boolean unusedFlag = false;
    /**
     * Set by showCodeNotCrackedDialog after a failed turn and cleared at every game start.
     * showResultDialog and finishGame treat a set flag as a failure even when codeCracked is true,
     * so the 300-second penalty still applies.
     */
    boolean codeNotCracked = false;
    /**
     * Stays true from each game start until startNewGame has actually started the round timer.
     */
    boolean firstClick = true;
    /**
     * Holds the last result of isRowFilled.
     */
    boolean rowComplete = false;
    /**
     * Set by evaluateRow when all four pegs of a row match the secret position by position. The
     * check listeners read it right after evaluateRow to decide whether the round ends.
     */
    boolean codeCracked = false;
    ArrayList spareList2;
    ArrayList guessHistory;
    Runnable timeoutRunnable;
    /**
     * Running index of the next hint slot, not of a board row. evaluateRow advances it by four per
     * evaluated row, so before row n is evaluated it has to be 4*n-3: row 1 uses slot 1 and row 3
     * uses slot 9. It starts at 1 together with rowCounter.
     */
    int currentRow;
    /**
     * countGreen, countBlue, countRed, countYellow and countPurple count each color in the secret
     * code. Every secret peg lies between 1 and 5 after randomizeSecretCode, so the five counts
     * always sum to four. evaluateRow copies them for color-only matching and must not run before
     * they are set.
     */
    int countBlue;
    int codePurple;
    int countRed;
    int codeYellow;
    int countGreen;
    /**
     * Holds 0 while the menu is shown and 2 once a game has been started from it. onBackPressed
     * only asks for confirmation in state 2.
     */
    int screenState;
    /**
     * Assigned in the instance initializer. It schedules the countdown steps, the timed
     * preset-guess animation in startGame, and has timeoutRunnable removed from it at each game
     * start.
     */
    final Handler handler;
    /**
     * Read from GamePreferences in onCreate and passed to every UiUtils.getPegDrawable call, so
     * every peg drawn on the board or in a dialog follows the setting.
     */
    boolean colorBlindMode;
    /**
     * secretPeg1 to secretPeg4 hold the secret code, one code from 1 (green), 2 (blue), 3 (red), 4
     * (yellow) or 5 (purple) each. The upper bound depends on difficulty, and the pegs stay 0
     * until randomizeSecretCode runs.
     */
    int secretPeg2;
    /**
     * Number of rows used in the round, as text. The check listeners set it, the dialogs put it
     * into their message, and it is saved as savedGuessCount at the handoff.
     */
    String guessCount;
    int countPurple;
    int spareCount1;
    int maxScore;
    /**
     * Seconds since the round timer started, written by onTick once per second. When timerRunning
     * is false it is pinned to 300, and finishGame reads it for both players' scores.
     */
    int elapsedSeconds;
    /**
     * Ranges from 0 to 3 and selects 5, 4, 3 or 2 colors. It sets the random range for the secret
     * code and the preset guesses, and which board layout startNewGame and startGame load. The
     * menu spinner writes it.
     */
    int difficulty;
    /**
     * Clock text placed in the cracked message. It becomes '05:00' when startNewGame runs out of
     * rows and '_' after showCodeNotCrackedDialog.
     */
    String timeText;
    /**
     * Working buffer of generateHintCode. It holds the string that call last returned.
     */
    String randomGuess;
    int secretPeg1;
    int codeGreen;
    String playerTwoName;
    int startScore;
    int secretPeg3;
    int countYellow;
    int spareCount2;
    int codeRed;
    String savedGuessCount;
    int codeBlue;
    String statusText;
    /**
     * Player one's time in seconds, saved at the handoff. 300 is added when player one did not
     * crack the code.
     */
    int scoreSeconds;
    /**
     * guessPeg1 to guessPeg4 hold one guess as color codes. generateHintCode writes them while
     * drawing, and in startGame the first runnable of each step parses them while the next three
     * read them.
     */
    int guessPeg1;
    int guessPeg2;
    int guessPeg3;
    int guessPeg4;
    /**
     * Five-minute countdown created by startNewGame. finishGame cancels it when it exists so
     * elapsedSeconds stops changing.
     */
    CountDownTimer roundTimer;
    int secretPeg4;
    String playerOneName;
    int gamesPlayed;
    boolean unusedFlag2;
    /**
     * Preset guesses from generateHintCode, or the empty string when the color-reuse switch was
     * off. An empty value selects showRoundIntroAlt instead of showRoundIntro for both players.
     */
    String hintCode;
    public int lastScore;
    public String logMessage;
    String pendingHint;
    public String loggedInUser;
    /**
     * Hint views named by their position in a row. getRadioButton maps a running slot index onto
     * them, with Row10 as the bottom row.
     */
    ImageView radio1Row10;
    ImageView radio4Row10;
    ImageView radio2Row10;
    ImageView radio3Row10;
    ImageView radio1Row4;
    ImageView radio2Row4;
    ImageView radio3Row4;
    ImageView radio4Row4;
    ImageView radio1Row3;
    ImageView radio2Row3;
    ImageView radio3Row3;
    ImageView radio4Row3;
    ImageView radio4Row2;
    ImageView radio3Row2;
    ImageView radio2Row2;
    ImageView radio1Row2;
    ImageView radio1Row1;
    ImageView radio2Row1;
    ImageView radio3Row1;
    ImageView radio4Row1;
    /**
     * One clear button per row, looked up again whenever a board is built. getClearButton maps row
     * counter 1, the bottom row, to clearButtonRow10.
     */
    ImageView clearButtonRow1;
    ImageView clearButtonRow2;
    ImageView clearButtonRow3;
    ImageView clearButtonRow4;
    ImageView clearButtonRow5;
    ImageView clearButtonRow6;
    ImageView clearButtonRow7;
    ImageView clearButtonRow8;
    ImageView clearButtonRow9;
    ImageView radio4Row9;
    ImageView radio3Row9;
    ImageView radio2Row9;
    ImageView radio1Row9;
    ImageView clearButtonRow10;
    ImageView radio2Row5;
    ImageView radio3Row5;
    ImageView radio4Row5;
    ImageView radio1Row6;
    ImageView radio2Row6;
    ImageView radio3Row6;
    ImageView radio4Row6;
    ImageView radio1Row7;
    ImageView radio2Row7;
    ImageView radio3Row7;
    ImageView radio4Row7;
    ImageView radio1Row8;
    ImageView radio2Row8;
    ImageView radio3Row8;
    ImageView radio4Row8;
    ImageView radio1Row5;
    /**
     * Static, so every instance of the activity shares it. Index i holds the color word of
     * getPegButton(i), with 'weiss' meaning empty. It is cleared and refilled at each game start,
     * written by the cell, clear and color listeners, and read by evaluateRow and isRowFilled.
     */
    static ArrayList pegColors = new ArrayList();
    /**
     * Peg cells named by position and row, with Row10 at the bottom. getPegButton numbers them 1
     * to 40 from the bottom row upward.
     */
    ImageButton pegButton1Row1;
    ImageButton pegButton2Row1;
    ImageButton pegButton3Row1;
    ImageButton pegButton4Row1;
    ImageButton pegButton1Row2;
    ImageButton pegButton2Row2;
    ImageButton pegButton3Row2;
    ImageButton pegButton4Row2;
    ImageButton pegButton1Row3;
    ImageButton pegButton2Row3;
    ImageButton pegButton3Row3;
    ImageButton pegButton4Row3;
    ImageButton pegButton1Row4;
    ImageButton pegButton2Row4;
    ImageButton pegButton3Row4;
    ImageButton pegButton4Row4;
    ImageButton pegButton1Row5;
    ImageButton pegButton2Row5;
    ImageButton pegButton3Row5;
    ImageButton pegButton4Row5;
    ImageButton pegButton1Row6;
    ImageButton pegButton2Row6;
    ImageButton pegButton3Row6;
    ImageButton pegButton4Row6;
    ImageButton pegButton1Row7;
    ImageButton pegButton2Row7;
    ImageButton pegButton3Row7;
    ImageButton pegButton4Row7;
    ImageButton pegButton1Row8;
    ImageButton pegButton2Row8;
    ImageButton pegButton3Row8;
    ImageButton pegButton4Row8;
    ImageButton pegButton1Row9;
    ImageButton pegButton2Row9;
    ImageButton pegButton3Row9;
    ImageButton pegButton4Row9;
    ImageButton pegButton1Row10;
    ImageButton pegButton2Row10;
    ImageButton pegButton3Row10;
    ImageButton pegButton4Row10;
    public String statusMessage;
    public String resultMessage;
    String pointsText;
    /**
     * Player two's seconds, with 300 added when the code was not cracked. showResultDialog passes
     * it to the button listener as text.
     */
    int finalScore;
    String bonusText;
    String guessCountText;
    /**
     * Set true at each game start and cleared by showResultDialog. While it is false, onTick stops
     * updating the clock text and records 300 seconds.
     */
    public boolean timerRunning;

    /**
     * Draws a fresh secret code and recounts its colors. The counts are reset first because they
     * accumulate through increments.
     */
    public void randomizeSecretCode() {
        countGreen = 0;
        countPurple = 0;
        countBlue = 0;
        countRed = 0;
        countYellow = 0;

        // Number of colors in play: difficulty 0 gives 5, 1 gives 4, 2 gives 3, and any other
        // value gives 2.
        double randomRange;
        if (difficulty == 0) {
            randomRange = 5.0;
        } else if (difficulty == 1) {
            randomRange = 4.0;
        } else if (difficulty == 2) {
            randomRange = 3.0;
        } else {
            randomRange = 2.0;
        }

        // Math.random() lies in [0,1), so scaling by the range and truncating gives 0 to range-1,
        // and adding 1 gives 1 to range. With a range of 3, a draw of 0.72 gives (int)2.16 + 1 =
        // 3.
        secretPeg1 = (int)(randomRange * Math.random()) + 1;
        secretPeg2 = (int)(randomRange * Math.random()) + 1;
        secretPeg3 = (int)(randomRange * Math.random()) + 1;
        secretPeg4 = (int)(randomRange * Math.random()) + 1;

        // Each secret peg is tallied into its color count: code 1 counts green, 2 blue, 3 red, 4
        // yellow and 5 purple. Purple is the last case, so it needs no break.
        switch (secretPeg1) {
            case 1:
                ++countGreen;
                break;
            case 2:
                ++countBlue;
                break;
            case 3:
                ++countRed;
                break;
            case 4:
                ++countYellow;
                break;
            case 5:
                ++countPurple;
        }

        switch (secretPeg2) {
            case 1:
                ++countGreen;
                break;
            case 2:
                ++countBlue;
                break;
            case 3:
                ++countRed;
                break;
            case 4:
                ++countYellow;
                break;
            case 5:
                ++countPurple;
        }

        switch (secretPeg3) {
            case 1:
                ++countGreen;
                break;
            case 2:
                ++countBlue;
                break;
            case 3:
                ++countRed;
                break;
            case 4:
                ++countYellow;
                break;
            case 5:
                ++countPurple;
        }

        switch (secretPeg4) {
            case 1:
                ++countGreen;
                break;
            case 2:
                ++countBlue;
                break;
            case 3:
                ++countRed;
                break;
            case 4:
                ++countYellow;
                break;
            case 5:
                ++countPurple;
        }
    }

    /**
     * Opens the countdown screen for the named player with the first of three progress dots
     * already checked. After 500 ms it hands the following steps to TwoStepNumberRunnable, which
     * receives the other two dots. The menu and both handoff dialogs choose this variant when
     * hintCode is not empty.
     */
    public void showRoundIntro(String playerName) {
        // Replacing the content view discards the board, so the peg, hint and clear view fields
        // point at detached views until a board is built again.
        setContentView(R.layout.countdown);
        ((RelativeLayout)this.findViewById(R.id.relbuttons)).setVisibility(View.VISIBLE);
        final ImageView dot1 = (ImageView)this.findViewById(R.id.btn1);
        final ImageView dot2 = (ImageView)this.findViewById(R.id.btn2);
        final ImageView dot3 = (ImageView)this.findViewById(R.id.btn3);

        final TextView countdownText = (TextView)this.findViewById(R.id.textViewZahl);
        ((TextView)this.findViewById(R.id.tvusername)).setText(playerName);
        // The countdown number runs the zahlvergroesen animation from the start.
        Animation zahlvergroesen = AnimationUtils.loadAnimation(this, R.anim.zahlvergroesen);
        countdownText.startAnimation(zahlvergroesen);
        dot1.setImageResource(R.drawable.ic_radio_button_checked);

        // The remaining two dots and the number view are passed on, and the handler runs the
        // runnable after 500 ms.
        handler.postDelayed(new TwoStepNumberRunnable(this,  countdownText,  dot2,  dot3), 500);
    }

    /**
     * Shows the same countdown screen as showRoundIntro but with no dot marked. All three dots go
     * to ThreeStepNumberRunnable after 500 ms. This variant is chosen when hintCode is empty.
     */
    public void showRoundIntroAlt(String playerName) {
        setContentView(R.layout.countdown);
        ((RelativeLayout)this.findViewById(R.id.relbuttons)).setVisibility(View.VISIBLE);
        final ImageView dot1 = (ImageView)this.findViewById(R.id.btn1);
        final ImageView dot2 = (ImageView)this.findViewById(R.id.btn2);
        final ImageView dot3 = (ImageView)this.findViewById(R.id.btn3);

        final TextView countdownText = (TextView)this.findViewById(R.id.textViewZahl);
        ((TextView)this.findViewById(R.id.tvusername)).setText(playerName);
        Animation zahlvergroesen = AnimationUtils.loadAnimation(this, R.anim.zahlvergroesen);
        countdownText.startAnimation(zahlvergroesen);

        handler.postDelayed(new ThreeStepNumberRunnable(this,  countdownText,  dot1,  dot2,  dot3), 500);
    }

    /**
     * Final dialog after player two's round. It shows the secret code as four pegs and passes the
     * score and guess-count text to the positive button's listener. The failure or success branch
     * sets the title, listener class and message.
     */
    public void showResultDialog() {
        // Stops onTick from updating the clock while the result is shown.
        timerRunning = false;
        String messageText = "";
        // The score and guess count are copied into locals now, so the listener gets them as they
        // stood when the dialog opened.
        String currentScoreText = String.valueOf(finalScore);
        String guessCountCopy = guessCountText;
        AlertDialog.Builder builder;

        // Failure branch: the code was not cracked, or codeNotCracked marks a failed turn. The
        // non-short-circuit | gives the same result as || for two booleans.
        if (!codeCracked | codeNotCracked) {
            builder = new AlertDialog.Builder(this);
            builder.setTitle(this.getString(R.string.title_code_not_cracked));
            // ResultDialogListener receives the score and guess-count text. The success branch
            // below uses ResultDialogListener2 with the same arguments.
            builder.setPositiveButton(this.getString(R.string.m2atext40), new ResultDialogListener(this, currentScoreText, guessCountCopy));

            // The dialog layout has four peg buttons that show the solution.
            final View dialogView = this.getLayoutInflater().inflate(R.layout.messagebox_codegeknackt, null);
            final ImageButton solutionPeg1 = (ImageButton)dialogView.findViewById(R.id.imageButton1row10);
            final ImageButton solutionPeg2 = (ImageButton)dialogView.findViewById(R.id.imageButton2row10);
            final ImageButton solutionPeg3 = (ImageButton)dialogView.findViewById(R.id.imageButton3row10);
            final ImageButton solutionPeg4 = (ImageButton)dialogView.findViewById(R.id.imageButton4row10);
            // Maps each secret code to a drawable index: 1 to 1, 2 to 3, 3 to 4, 4 to 2 and 5 to
            // 5. The drawable numbering differs from the code numbering, so the same table is used
            // wherever a code is drawn, including startGame's preset pegs and finishGame's dialog.
            // A code of 0 leaves the peg's default background.
            if (secretPeg1 == 1) {
                solutionPeg1.setBackgroundResource(UiUtils.getPegDrawable(1, colorBlindMode));
            }
            if (secretPeg1 == 2) {
                solutionPeg1.setBackgroundResource(UiUtils.getPegDrawable(3, colorBlindMode));
            }
            if (secretPeg1 == 3) {
                solutionPeg1.setBackgroundResource(UiUtils.getPegDrawable(4, colorBlindMode));
            }
            if (secretPeg1 == 4) {
                solutionPeg1.setBackgroundResource(UiUtils.getPegDrawable(2, colorBlindMode));
            }
            if (secretPeg1 == 5) {
                solutionPeg1.setBackgroundResource(UiUtils.getPegDrawable(5, colorBlindMode));
            }
            if (secretPeg2 == 1) {
                solutionPeg2.setBackgroundResource(UiUtils.getPegDrawable(1, colorBlindMode));
            }
            if (secretPeg2 == 2) {
                solutionPeg2.setBackgroundResource(UiUtils.getPegDrawable(3, colorBlindMode));
            }
            if (secretPeg2 == 3) {
                solutionPeg2.setBackgroundResource(UiUtils.getPegDrawable(4, colorBlindMode));
            }
            if (secretPeg2 == 4) {
                solutionPeg2.setBackgroundResource(UiUtils.getPegDrawable(2, colorBlindMode));
            }
            if (secretPeg2 == 5) {
                solutionPeg2.setBackgroundResource(UiUtils.getPegDrawable(5, colorBlindMode));
            }
            if (secretPeg3 == 1) {
                solutionPeg3.setBackgroundResource(UiUtils.getPegDrawable(1, colorBlindMode));
            }
            if (secretPeg3 == 2) {
                solutionPeg3.setBackgroundResource(UiUtils.getPegDrawable(3, colorBlindMode));
            }
            if (secretPeg3 == 3) {
                solutionPeg3.setBackgroundResource(UiUtils.getPegDrawable(4, colorBlindMode));
            }
            if (secretPeg3 == 4) {
                solutionPeg3.setBackgroundResource(UiUtils.getPegDrawable(2, colorBlindMode));
            }
            if (secretPeg3 == 5) {
                solutionPeg3.setBackgroundResource(UiUtils.getPegDrawable(5, colorBlindMode));
            }
            if (secretPeg4 == 1) {
                solutionPeg4.setBackgroundResource(UiUtils.getPegDrawable(1, colorBlindMode));
            }
            if (secretPeg4 == 2) {
                solutionPeg4.setBackgroundResource(UiUtils.getPegDrawable(3, colorBlindMode));
            }
            if (secretPeg4 == 3) {
                solutionPeg4.setBackgroundResource(UiUtils.getPegDrawable(4, colorBlindMode));
            }
            if (secretPeg4 == 4) {
                solutionPeg4.setBackgroundResource(UiUtils.getPegDrawable(2, colorBlindMode));
            }
            if (secretPeg4 == 5) {
                solutionPeg4.setBackgroundResource(UiUtils.getPegDrawable(5, colorBlindMode));
            }

            builder.setView(dialogView);
            // A non-cancelable dialog can't be dismissed by back or an outside tap, so only the
            // button closes it.
            builder.setCancelable(false);
            messageText = this.getString(R.string.message_code_not_cracked);
        } else {
            builder = new AlertDialog.Builder(this);
            builder.setTitle(this.getString(R.string.cracked_code));
            builder.setPositiveButton(this.getString(R.string.m2atext40), new ResultDialogListener2(this, currentScoreText, guessCountCopy));

            // Success branch. It uses the same solution view and code-to-drawable table, but a
            // congratulation title and message.
            final View dialogView = this.getLayoutInflater().inflate(R.layout.messagebox_codegeknackt, null);
            final ImageButton solutionPeg1 = (ImageButton)dialogView.findViewById(R.id.imageButton1row10);
            final ImageButton solutionPeg2 = (ImageButton)dialogView.findViewById(R.id.imageButton2row10);
            final ImageButton solutionPeg3 = (ImageButton)dialogView.findViewById(R.id.imageButton3row10);
            final ImageButton solutionPeg4 = (ImageButton)dialogView.findViewById(R.id.imageButton4row10);
            if (secretPeg1 == 1) {
                solutionPeg1.setBackgroundResource(UiUtils.getPegDrawable(1, colorBlindMode));
            }
            if (secretPeg1 == 2) {
                solutionPeg1.setBackgroundResource(UiUtils.getPegDrawable(3, colorBlindMode));
            }
            if (secretPeg1 == 3) {
                solutionPeg1.setBackgroundResource(UiUtils.getPegDrawable(4, colorBlindMode));
            }
            if (secretPeg1 == 4) {
                solutionPeg1.setBackgroundResource(UiUtils.getPegDrawable(2, colorBlindMode));
            }
            if (secretPeg1 == 5) {
                solutionPeg1.setBackgroundResource(UiUtils.getPegDrawable(5, colorBlindMode));
            }
            if (secretPeg2 == 1) {
                solutionPeg2.setBackgroundResource(UiUtils.getPegDrawable(1, colorBlindMode));
            }
            if (secretPeg2 == 2) {
                solutionPeg2.setBackgroundResource(UiUtils.getPegDrawable(3, colorBlindMode));
            }
            if (secretPeg2 == 3) {
                solutionPeg2.setBackgroundResource(UiUtils.getPegDrawable(4, colorBlindMode));
            }
            if (secretPeg2 == 4) {
                solutionPeg2.setBackgroundResource(UiUtils.getPegDrawable(2, colorBlindMode));
            }
            if (secretPeg2 == 5) {
                solutionPeg2.setBackgroundResource(UiUtils.getPegDrawable(5, colorBlindMode));
            }
            if (secretPeg3 == 1) {
                solutionPeg3.setBackgroundResource(UiUtils.getPegDrawable(1, colorBlindMode));
            }
            if (secretPeg3 == 2) {
                solutionPeg3.setBackgroundResource(UiUtils.getPegDrawable(3, colorBlindMode));
            }
            if (secretPeg3 == 3) {
                solutionPeg3.setBackgroundResource(UiUtils.getPegDrawable(4, colorBlindMode));
            }
            if (secretPeg3 == 4) {
                solutionPeg3.setBackgroundResource(UiUtils.getPegDrawable(2, colorBlindMode));
            }
            if (secretPeg3 == 5) {
                solutionPeg3.setBackgroundResource(UiUtils.getPegDrawable(5, colorBlindMode));
            }
            if (secretPeg4 == 1) {
                solutionPeg4.setBackgroundResource(UiUtils.getPegDrawable(1, colorBlindMode));
            }
            if (secretPeg4 == 2) {
                solutionPeg4.setBackgroundResource(UiUtils.getPegDrawable(3, colorBlindMode));
            }
            if (secretPeg4 == 3) {
                solutionPeg4.setBackgroundResource(UiUtils.getPegDrawable(4, colorBlindMode));
            }
            if (secretPeg4 == 4) {
                solutionPeg4.setBackgroundResource(UiUtils.getPegDrawable(2, colorBlindMode));
            }
            if (secretPeg4 == 5) {
                solutionPeg4.setBackgroundResource(UiUtils.getPegDrawable(5, colorBlindMode));
            }

            builder.setView(dialogView);
            builder.setCancelable(false);
            // The message puts the clock text and the row count between the congratulation
            // strings. For example, timeText '01:35' and guessCount '4' appear in that order.
            messageText = this.getString(R.string.congratsmsg1) + " " + timeText + " " + this.getString(R.string.minutes_after) + " " + guessCount + " " + this.getString(R.string.congratsmsg2);
        }

        builder.setMessage(messageText);

        // Any exception from show() is caught and ignored, and the dialog then does not appear.
        try {
            builder.show();
        } catch (Exception e) {
        }
    }

    // Index 1 is the first peg of the bottom row; the rows count upwards.
    public ImageButton getPegButton(int index) {
        // The index is 4*(row-1) + position, counting rows from the bottom. Index 6 is row 2,
        // position 2, which is pegButton2Row9. Indices outside 1 to 40, including 0, return
        // pegButton1Row1.
        switch (index) {
            case 1:
                return pegButton1Row10;
            case 2:
                return pegButton2Row10;
            case 3:
                return pegButton3Row10;
            case 4:
                return pegButton4Row10;
            case 5:
                return pegButton1Row9;
            case 6:
                return pegButton2Row9;
            case 7:
                return pegButton3Row9;
            case 8:
                return pegButton4Row9;
            case 9:
                return pegButton1Row8;
            case 10:
                return pegButton2Row8;
            case 11:
                return pegButton3Row8;
            case 12:
                return pegButton4Row8;
            case 13:
                return pegButton1Row7;
            case 14:
                return pegButton2Row7;
            case 15:
                return pegButton3Row7;
            case 16:
                return pegButton4Row7;
            case 17:
                return pegButton1Row6;
            case 18:
                return pegButton2Row6;
            case 19:
                return pegButton3Row6;
            case 20:
                return pegButton4Row6;
            case 21:
                return pegButton1Row5;
            case 22:
                return pegButton2Row5;
            case 23:
                return pegButton3Row5;
            case 24:
                return pegButton4Row5;
            case 25:
                return pegButton1Row4;
            case 26:
                return pegButton2Row4;
            case 27:
                return pegButton3Row4;
            case 28:
                return pegButton4Row4;
            case 29:
                return pegButton1Row3;
            case 30:
                return pegButton2Row3;
            case 31:
                return pegButton3Row3;
            case 32:
                return pegButton4Row3;
            case 33:
                return pegButton1Row2;
            case 34:
                return pegButton2Row2;
            case 35:
                return pegButton3Row2;
            case 36:
                return pegButton4Row2;
            case 37:
                return pegButton1Row1;
            case 38:
                return pegButton2Row1;
            case 39:
                return pegButton3Row1;
            case 40:
                return pegButton4Row1;
            default:
                return pegButton1Row1;
        }
    }

    /**
     * Maps row counter 1 to 10, counted from the bottom, to clearButtonRow10 down to
     * clearButtonRow1. Any other value, such as 0, returns clearButtonRow1.
     */
    public ImageView getClearButton(int index) {
        switch (index) {
            case 1:
                return clearButtonRow10;
            case 2:
                return clearButtonRow9;
            case 3:
                return clearButtonRow8;
            case 4:
                return clearButtonRow7;
            case 5:
                return clearButtonRow6;
            case 6:
                return clearButtonRow5;
            case 7:
                return clearButtonRow4;
            case 8:
                return clearButtonRow3;
            case 9:
                return clearButtonRow2;
            case 10:
                return clearButtonRow1;
            default:
                return clearButtonRow1;
        }
    }

    /**
     * Shown when player one fails. It reveals the secret code, and its Weiter button records
     * player one's result and hands over to player two.
     */
    public void showCodeNotCrackedDialog() {
        String messageText = "";
        // The clock text is replaced by a placeholder, because a failed turn reports no time.
        timeText = "_";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(this.getString(R.string.title_code_not_cracked));
        // Everything the handoff needs happens inside this listener, after the player has seen the
        // solution.
        builder.setPositiveButton(this.getString(R.string.Weiter),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The board is replaced by the countdown layout showing player two's name
                        // before the handoff dialog appears.
                        setContentView(R.layout.countdown);
                        ((TextView)findViewById(R.id.tvusername)).setText(playerTwoName);
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(MultiplayerActivity.this);
                        builder2.setTitle(playerTwoName + getString(R.string.isnowturn));
                        builder2.setCancelable(false);
                        builder2.setMessage(getString(R.string.handphoneover));
                        // A failed turn is scored as elapsed time plus 300 seconds. For example,
                        // 300 seconds used gives 600.
                        scoreSeconds = (elapsedSeconds + 300);
                        savedGuessCount = guessCount;
                        builder2.setPositiveButton(getString(R.string.Starten),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Player two gets the same intro variant as player one,
                                        // the preset-guess intro whenever hintCode is not empty.
                                        if (hintCode.equals("")) {
                                            showRoundIntroAlt(playerTwoName);
                                        } else {
                                            showRoundIntro(playerTwoName);
                                        }
                                    }
                                });
                        builder2.setNeutralButton(MultiplayerActivity.this.getString(R.string.mainmenu), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Leaves the activity instead of starting player two's turn.
                                finish();
                            }
                        });
                        builder2.show();
                        // Marks the second turn, so the next finishGame call shows the final
                        // result instead of another handoff.
                        gameOver = true;
                    }
                });

        View dialogView = getLayoutInflater().inflate(R.layout.messagebox_codegeknackt, null);
        final ImageButton solutionPeg1 = (ImageButton)dialogView.findViewById(R.id.imageButton1row10);
        final ImageButton solutionPeg2 = (ImageButton)dialogView.findViewById(R.id.imageButton2row10);
        final ImageButton solutionPeg3 = (ImageButton)dialogView.findViewById(R.id.imageButton3row10);
        final ImageButton solutionPeg4 = (ImageButton)dialogView.findViewById(R.id.imageButton4row10);

        // Uses the same code-to-drawable table as showResultDialog.
        if (secretPeg1 == 1)
            solutionPeg1.setBackgroundResource(UiUtils.getPegDrawable(1, colorBlindMode));
        if (secretPeg1 == 2)
            solutionPeg1.setBackgroundResource(UiUtils.getPegDrawable(3, colorBlindMode));
        if (secretPeg1 == 3)
            solutionPeg1.setBackgroundResource(UiUtils.getPegDrawable(4, colorBlindMode));
        if (secretPeg1 == 4)
            solutionPeg1.setBackgroundResource(UiUtils.getPegDrawable(2, colorBlindMode));
        if (secretPeg1 == 5)
            solutionPeg1.setBackgroundResource(UiUtils.getPegDrawable(5, colorBlindMode));
        if (secretPeg2 == 1)
            solutionPeg2.setBackgroundResource(UiUtils.getPegDrawable(1, colorBlindMode));
        if (secretPeg2 == 2)
            solutionPeg2.setBackgroundResource(UiUtils.getPegDrawable(3, colorBlindMode));
        if (secretPeg2 == 3)
            solutionPeg2.setBackgroundResource(UiUtils.getPegDrawable(4, colorBlindMode));
        if (secretPeg2 == 4)
            solutionPeg2.setBackgroundResource(UiUtils.getPegDrawable(2, colorBlindMode));
        if (secretPeg2 == 5)
            solutionPeg2.setBackgroundResource(UiUtils.getPegDrawable(5, colorBlindMode));
        if (secretPeg3 == 1)
            solutionPeg3.setBackgroundResource(UiUtils.getPegDrawable(1, colorBlindMode));
        if (secretPeg3 == 2)
            solutionPeg3.setBackgroundResource(UiUtils.getPegDrawable(3, colorBlindMode));
        if (secretPeg3 == 3)
            solutionPeg3.setBackgroundResource(UiUtils.getPegDrawable(4, colorBlindMode));
        if (secretPeg3 == 4)
            solutionPeg3.setBackgroundResource(UiUtils.getPegDrawable(2, colorBlindMode));
        if (secretPeg3 == 5)
            solutionPeg3.setBackgroundResource(UiUtils.getPegDrawable(5, colorBlindMode));
        if (secretPeg4 == 1)
            solutionPeg4.setBackgroundResource(UiUtils.getPegDrawable(1, colorBlindMode));
        if (secretPeg4 == 2)
            solutionPeg4.setBackgroundResource(UiUtils.getPegDrawable(3, colorBlindMode));
        if (secretPeg4 == 3)
            solutionPeg4.setBackgroundResource(UiUtils.getPegDrawable(4, colorBlindMode));
        if (secretPeg4 == 4)
            solutionPeg4.setBackgroundResource(UiUtils.getPegDrawable(2, colorBlindMode));
        if (secretPeg4 == 5)
            solutionPeg4.setBackgroundResource(UiUtils.getPegDrawable(5, colorBlindMode));

        builder.setView(dialogView);
        builder.setCancelable(false);
        messageText = this.getString(R.string.message_code_not_cracked);

        builder.setMessage(messageText);

        // Any exception from show() is ignored here as well.
        try {
            builder.show();
        } catch (Exception e) {
        }

        // Set only after the dialog has been requested. finishGame and showResultDialog read it in
        // later calls.
        codeNotCracked = true;
    }

    /**
     * Recomputes the per-color counts from the current secret pegs without drawing new ones.
     * setupMenu calls it right after randomizeSecretCode, and the counts match what that method
     * already produced.
     */
    public void countSecretColors() {
        countGreen = 0;
        countPurple = 0;
        countBlue = 0;
        countRed = 0;
        countYellow = 0;

        switch (secretPeg1) {
            case 1:
                ++countGreen;
                break;
            case 2:
                ++countBlue;
                break;
            case 3:
                ++countRed;
                break;
            case 4:
                ++countYellow;
                break;
            case 5:
                ++countPurple;
        }

        switch (secretPeg2) {
            case 1:
                ++countGreen;
                break;
            case 2:
                ++countBlue;
                break;
            case 3:
                ++countRed;
                break;
            case 4:
                ++countYellow;
                break;
            case 5:
                ++countPurple;
        }

        switch (secretPeg3) {
            case 1:
                ++countGreen;
                break;
            case 2:
                ++countBlue;
                break;
            case 3:
                ++countRed;
                break;
            case 4:
                ++countYellow;
                break;
            case 5:
                ++countPurple;
        }

        switch (secretPeg4) {
            case 1:
                ++countGreen;
                break;
            case 2:
                ++countBlue;
                break;
            case 3:
                ++countRed;
                break;
            case 4:
                ++countYellow;
                break;
            case 5:
                ++countPurple;
        }
    }

    // Builds four preset guesses; starts over when one of them would already be the secret code.
    public String generateHintCode() {
        // Reset first, so a restart through the recursive call below begins with an empty buffer
        // instead of appending to the rejected guesses.
        randomGuess = "";
        int attempt;
        // The branches differ only in the color range: 5, 4, 3, and 2 for any other difficulty.
        // This matches randomizeSecretCode, so preset guesses use only colors the secret can
        // contain.
        if (difficulty == 0) {
            boolean matchesSecret = false;

            for (attempt = 0; attempt < 4; ++attempt) {
                guessPeg1 = (int)(5.0 * Math.random()) + 1;
                guessPeg2 = (int)(5.0 * Math.random()) + 1;
                guessPeg3 = (int)(5.0 * Math.random()) + 1;
                guessPeg4 = (int)(5.0 * Math.random()) + 1;
                // A guess equal to the secret would give the solution away, so it flags a restart.
                // The loop still finishes the remaining guesses before the flag is checked.
                if (guessPeg1 == secretPeg1 && guessPeg2 == secretPeg2 && guessPeg3 == secretPeg3 && guessPeg4 == secretPeg4) {
                    matchesSecret = true;
                }

                // Each guess adds four codes, each followed by a space, so the result has 16
                // space-separated codes and a trailing space, such as '3 1 2 2 1 1 3 2 2 3 3 1 1 2
                // 1 3 '. startGame splits this string back into tokens.
                randomGuess = randomGuess + guessPeg1 + " " + guessPeg2 + " " + guessPeg3 + " " + guessPeg4 + " ";
            }

            if (!matchesSecret)
                return randomGuess;
            else {
                // Restart: the recursive call resets randomGuess and draws four new guesses. With
                // 2 colors a single guess equals the secret with chance 1/16, so about
                // 1-(15/16)^4, roughly 23%, of attempts restart. With 5 colors the chance is much
                // smaller.
                randomGuess = generateHintCode();
                return randomGuess;
            }
        } else if (difficulty == 1) {
            boolean matchesSecret = false;

            for (attempt = 0; attempt < 4; ++attempt) {
                guessPeg1 = (int)(4.0 * Math.random()) + 1;
                guessPeg2 = (int)(4.0 * Math.random()) + 1;
                guessPeg3 = (int)(4.0 * Math.random()) + 1;
                guessPeg4 = (int)(4.0 * Math.random()) + 1;
                if (guessPeg1 == secretPeg1 && guessPeg2 == secretPeg2 && guessPeg3 == secretPeg3 && guessPeg4 == secretPeg4) {
                    matchesSecret = true;
                }

                randomGuess = randomGuess + guessPeg1 + " " + guessPeg2 + " " + guessPeg3 + " " + guessPeg4 + " ";
            }

            if (!matchesSecret)
                return randomGuess;
            else {
                randomGuess = generateHintCode();
                return randomGuess;
            }
        } else if (difficulty == 2) {
            boolean matchesSecret = false;

            for (attempt = 0; attempt < 4; ++attempt) {
                guessPeg1 = 1 + (int)(3.0 * Math.random());
                guessPeg2 = 1 + (int)(3.0 * Math.random());
                guessPeg3 = 1 + (int)(3.0 * Math.random());
                guessPeg4 = 1 + (int)(3.0 * Math.random());
                if (guessPeg1 == secretPeg1 && guessPeg2 == secretPeg2 && guessPeg3 == secretPeg3 && guessPeg4 == secretPeg4) {
                    matchesSecret = true;
                }

                randomGuess = randomGuess + guessPeg1 + " " + guessPeg2 + " " + guessPeg3 + " " + guessPeg4 + " ";
            }

            if (!matchesSecret)
                return randomGuess;
            else {
                randomGuess = generateHintCode();
                return randomGuess;
            }

        } else {
            boolean matchesSecret = false;

            for (attempt = 0; attempt < 4; ++attempt) {
                guessPeg1 = (int)(2.0 * Math.random()) + 1;
                guessPeg2 = (int)(2.0 * Math.random()) + 1;
                guessPeg3 = (int)(2.0 * Math.random()) + 1;
                guessPeg4 = (int)(2.0 * Math.random()) + 1;
                if (guessPeg1 == secretPeg1 && guessPeg2 == secretPeg2 && guessPeg3 == secretPeg3 && guessPeg4 == secretPeg4) {
                    matchesSecret = true;
                }

                randomGuess = randomGuess + guessPeg1 + " " + guessPeg2 + " " + guessPeg3 + " " + guessPeg4 + " ";
            }

            if (!matchesSecret)
                return randomGuess;
            else {
                randomGuess = generateHintCode();
                return randomGuess;
            }

        }
    }

    /**
     * Builds a fresh board for a round without preset guesses. It resets the round state, loads
     * the layout for the difficulty, rebinds every view field, wires the cell, clear, color and
     * check listeners, and starts the five-minute timer.
     */
    public void startNewGame() {
        // The play count is incremented in memory, then written synchronously with commit().
        SharedPreferences prefs = this.getSharedPreferences("SETTINGS", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("gespieltespiele", ++gamesPlayed);
        editor.commit();

        // Removes any pending timeoutRunnable so it cannot fire into the new round.
        handler.removeCallbacks(timeoutRunnable);

        // One-element arrays serve as mutable holders that the anonymous listeners and the tile
        // listener objects all share. selectedTile is the peg index the next color fills, and
        // rowCounter is the active row, 1 being the bottom one.
        final int[] selectedTile;
        final int[] rowCounter;

        guessCount = "0";
        elapsedSeconds = 0;
        timerRunning = true;
        codeCracked = false;
        codeNotCracked = false;
        firstClick = true;
        selectedTile = new int[1];
        selectedTile[0] = 1;
        rowCounter = new int[1];
        rowCounter[0] = 1;

        rowComplete = false;
        // currentRow has to restart at 1 together with rowCounter, so evaluateRow writes the first
        // hints into the bottom row.
        currentRow = 1;
        // The static list still holds the previous round's colors and is emptied before it is
        // refilled below.
        pegColors.clear();

        // The board layout depends on the color count. Every layout must provide the same view
        // ids, because all of them are looked up below.
        if (difficulty == 0) {
            this.setContentView(R.layout.multiplayer_playscreen);
        } else if (difficulty == 1) {
            this.setContentView(R.layout.multiplayer_gamemode_1);
        } else if (difficulty == 2) {
            this.setContentView(R.layout.multiplayer_gamemode_2);
        } else {
            this.setContentView(R.layout.multiplayer_gamemode_3);
        }

        final RelativeLayout row1 = (RelativeLayout)findViewById(R.id.row1);
        final RelativeLayout row2 = (RelativeLayout)findViewById(R.id.row2);
        final RelativeLayout row3 = (RelativeLayout)findViewById(R.id.row3);
        final RelativeLayout row4 = (RelativeLayout)findViewById(R.id.row4);
        final RelativeLayout row5 = (RelativeLayout)findViewById(R.id.row5);
        final RelativeLayout row6 = (RelativeLayout)findViewById(R.id.row6);
        final RelativeLayout row7 = (RelativeLayout)findViewById(R.id.row7);
        final RelativeLayout row8 = (RelativeLayout)findViewById(R.id.row8);
        final RelativeLayout row9 = (RelativeLayout)findViewById(R.id.row9);
        final RelativeLayout row10 = (RelativeLayout)findViewById(R.id.row10);

        // Only row1, the top row, is hidden explicitly and row10, the bottom row, shown. The check
        // listener makes row9 up to row1 visible as rowCounter reaches 2 to 10.
        row1.setVisibility(View.GONE);
        row10.setVisibility(View.VISIBLE);
        final TextView timerText = (TextView)this.findViewById(R.id.textViewTimer);

        // The view fields are looked up again because setContentView created new views.
        // getPegButton, getClearButton and getRadioButton return these fields.
        clearButtonRow1 = (ImageView)findViewById(R.id.clearbutton1row1);
        clearButtonRow2 = (ImageView)findViewById(R.id.clearbutton1row2);
        clearButtonRow3 = (ImageView)findViewById(R.id.clearbutton1row3);
        clearButtonRow4 = (ImageView)findViewById(R.id.clearbutton1row4);
        clearButtonRow5 = (ImageView)findViewById(R.id.clearbutton1row5);
        clearButtonRow6 = (ImageView)findViewById(R.id.clearbutton1row6);
        clearButtonRow7 = (ImageView)findViewById(R.id.clearbutton1row7);
        clearButtonRow8 = (ImageView)findViewById(R.id.clearbutton1row8);
        clearButtonRow9 = (ImageView)findViewById(R.id.clearbutton1row9);
        clearButtonRow10 = (ImageView)findViewById(R.id.clearbutton1row10);
        clearButtonRow10.setBackgroundResource(R.drawable.ic_clear);

        radio1Row1 = (ImageView)findViewById(R.id.radiobutton1row1);
        radio2Row1 = (ImageView)findViewById(R.id.radiobutton2row1);
        radio3Row1 = (ImageView)findViewById(R.id.radiobutton3row1);
        radio4Row1 = (ImageView)findViewById(R.id.radiobutton4row1);

        pegButton1Row1 = (ImageButton)findViewById(R.id.imageButton1row1);
        pegButton2Row1 = (ImageButton)findViewById(R.id.imageButton2row1);
        pegButton3Row1 = (ImageButton)findViewById(R.id.imageButton3row1);
        pegButton4Row1 = (ImageButton)findViewById(R.id.imageButton4row1);

        final ImageView checkButton1 = (ImageView)findViewById(R.id.imagecheckbottom);
        final ImageView checkButton2 = (ImageView)findViewById(R.id.imagecheckbottom2);

        pegButton1Row2 = (ImageButton)findViewById(R.id.imageButton1row2);
        pegButton2Row2 = (ImageButton)findViewById(R.id.imageButton2row2);
        pegButton3Row2 = (ImageButton)findViewById(R.id.imageButton3row2);
        pegButton4Row2 = (ImageButton)findViewById(R.id.imageButton4row2);

        pegButton1Row3 = (ImageButton)findViewById(R.id.imageButton1row3);
        pegButton2Row3 = (ImageButton)findViewById(R.id.imageButton2row3);
        pegButton3Row3 = (ImageButton)findViewById(R.id.imageButton3row3);
        pegButton4Row3 = (ImageButton)findViewById(R.id.imageButton4row3);

        pegButton1Row4 = (ImageButton)findViewById(R.id.imageButton1row4);
        pegButton2Row4 = (ImageButton)findViewById(R.id.imageButton2row4);
        pegButton3Row4 = (ImageButton)findViewById(R.id.imageButton3row4);
        pegButton4Row4 = (ImageButton)findViewById(R.id.imageButton4row4);

        pegButton1Row5 = (ImageButton)findViewById(R.id.imageButton1row5);
        pegButton2Row5 = (ImageButton)findViewById(R.id.imageButton2row5);
        pegButton3Row5 = (ImageButton)findViewById(R.id.imageButton3row5);
        pegButton4Row5 = (ImageButton)findViewById(R.id.imageButton4row5);

        pegButton1Row6 = (ImageButton)findViewById(R.id.imageButton1row6);
        pegButton2Row6 = (ImageButton)findViewById(R.id.imageButton2row6);
        pegButton3Row6 = (ImageButton)findViewById(R.id.imageButton3row6);
        pegButton4Row6 = (ImageButton)findViewById(R.id.imageButton4row6);

        pegButton1Row7 = (ImageButton)findViewById(R.id.imageButton1row7);
        pegButton2Row7 = (ImageButton)findViewById(R.id.imageButton2row7);
        pegButton3Row7 = (ImageButton)findViewById(R.id.imageButton3row7);
        pegButton4Row7 = (ImageButton)findViewById(R.id.imageButton4row7);

        pegButton1Row8 = (ImageButton)findViewById(R.id.imageButton1row8);
        pegButton2Row8 = (ImageButton)findViewById(R.id.imageButton2row8);
        pegButton3Row8 = (ImageButton)findViewById(R.id.imageButton3row8);
        pegButton4Row8 = (ImageButton)findViewById(R.id.imageButton4row8);

        pegButton1Row9 = (ImageButton)findViewById(R.id.imageButton1row9);
        pegButton2Row9 = (ImageButton)findViewById(R.id.imageButton2row9);
        pegButton3Row9 = (ImageButton)findViewById(R.id.imageButton3row9);
        pegButton4Row9 = (ImageButton)findViewById(R.id.imageButton4row9);

        pegButton1Row10 = (ImageButton)findViewById(R.id.imageButton1row10);
        pegButton2Row10 = (ImageButton)findViewById(R.id.imageButton2row10);
        pegButton3Row10 = (ImageButton)findViewById(R.id.imageButton3row10);
        pegButton4Row10 = (ImageButton)findViewById(R.id.imageButton4row10);

        radio1Row2 = (ImageView)findViewById(R.id.radiobutton1row2);
        radio2Row2 = (ImageView)findViewById(R.id.radiobutton2row2);
        radio3Row2 = (ImageView)findViewById(R.id.radiobutton3row2);
        radio4Row2 = (ImageView)findViewById(R.id.radiobutton4row2);

        radio1Row3 = (ImageView)findViewById(R.id.radiobutton1row3);
        radio2Row3 = (ImageView)findViewById(R.id.radiobutton2row3);
        radio3Row3 = (ImageView)findViewById(R.id.radiobutton3row3);
        radio4Row3 = (ImageView)findViewById(R.id.radiobutton4row3);

        radio1Row4 = (ImageView)findViewById(R.id.radiobutton1row4);
        radio2Row4 = (ImageView)findViewById(R.id.radiobutton2row4);
        radio3Row4 = (ImageView)findViewById(R.id.radiobutton3row4);
        radio4Row4 = (ImageView)findViewById(R.id.radiobutton4row4);

        radio1Row5 = (ImageView)findViewById(R.id.radiobutton1row5);
        radio2Row5 = (ImageView)findViewById(R.id.radiobutton2row5);
        radio3Row5 = (ImageView)findViewById(R.id.radiobutton3row5);
        radio4Row5 = (ImageView)findViewById(R.id.radiobutton4row5);

        radio1Row6 = (ImageView)findViewById(R.id.radiobutton1row6);
        radio2Row6 = (ImageView)findViewById(R.id.radiobutton2row6);
        radio3Row6 = (ImageView)findViewById(R.id.radiobutton3row6);
        radio4Row6 = (ImageView)findViewById(R.id.radiobutton4row6);

        radio1Row7 = (ImageView)findViewById(R.id.radiobutton1row7);
        radio2Row7 = (ImageView)findViewById(R.id.radiobutton2row7);
        radio3Row7 = (ImageView)findViewById(R.id.radiobutton3row7);
        radio4Row7 = (ImageView)findViewById(R.id.radiobutton4row7);

        radio1Row8 = (ImageView)findViewById(R.id.radiobutton1row8);
        radio2Row8 = (ImageView)findViewById(R.id.radiobutton2row8);
        radio3Row8 = (ImageView)findViewById(R.id.radiobutton3row8);
        radio4Row8 = (ImageView)findViewById(R.id.radiobutton4row8);

        radio1Row9 = (ImageView)findViewById(R.id.radiobutton1row9);
        radio2Row9 = (ImageView)findViewById(R.id.radiobutton2row9);
        radio3Row9 = (ImageView)findViewById(R.id.radiobutton3row9);
        radio4Row9 = (ImageView)findViewById(R.id.radiobutton4row9);

        radio1Row10 = (ImageView)findViewById(R.id.radiobutton1row10);
        radio2Row10 = (ImageView)findViewById(R.id.radiobutton2row10);
        radio3Row10 = (ImageView)findViewById(R.id.radiobutton3row10);
        radio4Row10 = (ImageView)findViewById(R.id.radiobutton4row10);

        ImageView greenTileButton = (ImageView)findViewById(R.id.imageButtongreen);
        ImageView yellowTileButton = (ImageView)findViewById(R.id.imageButtonyellow);
        ImageView redTileButton = (ImageView)findViewById(R.id.imageButtonred);
        ImageView purpleTileButton = (ImageView)findViewById(R.id.imageButtonpurple);
        ImageView blueTileButton = (ImageView)findViewById(R.id.imageButtonblue);

        // In color-blind mode the five color buttons get alternate images from UiUtils.
        if (colorBlindMode == true) {
            UiUtils.setStartingPegImages(greenTileButton, blueTileButton, redTileButton, yellowTileButton, purpleTileButton, null, null, null);
        }
        final TextView lineno1 = (TextView)findViewById(R.id.lineno1);
        final TextView lineno2 = (TextView)findViewById(R.id.lineno2);
        final TextView lineno3 = (TextView)findViewById(R.id.lineno3);
        final TextView lineno4 = (TextView)findViewById(R.id.lineno4);
        final TextView lineno5 = (TextView)findViewById(R.id.lineno5);
        final TextView lineno6 = (TextView)findViewById(R.id.lineno6);
        final TextView lineno7 = (TextView)findViewById(R.id.lineno7);
        final TextView lineno8 = (TextView)findViewById(R.id.lineno8);
        final TextView lineno10 = (TextView)findViewById(R.id.lineno10);
        final TextView lineno11 = (TextView)findViewById(R.id.lineno11);
        final TextView lineno9 = (TextView)findViewById(R.id.lineno9);

        ImageView whiteButton = (ImageView)findViewById(R.id.buttonwhite);

        // Both check buttons start hidden, and the listeners in this method only ever hide them.
        checkButton1.setVisibility(View.GONE);
        checkButton2.setVisibility(View.GONE);

        // Nine leading entries plus one per pass of the next loop give 55 'weiss' entries at
        // indices 0 to 54. Every cell index used below, 1 to 46, can therefore be set without an
        // IndexOutOfBoundsException.
        for (int counter = 1; counter < 10; ++counter) {
            pegColors.add("weiss");
        }

        // Cells 1 to 46 each get a listener. getPegButton maps indices above 40 to its default
        // button.
        for (int cell = 1; cell < 47; ++cell) {
            pegColors.add("weiss");
            final int cellIndex = cell;
            final ImageButton selectableCell = this.getPegButton(cellIndex);
            selectableCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a cell moves the highlight from the previously selected cell to this
                    // one, makes it the cell the next color fills, and empties it to 'weiss'.
                    getPegButton(selectedTile[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(false));
                    getPegButton(cellIndex).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));

                    selectedTile[0] = cellIndex;
                    // Any edit to a row hides the check buttons, so a row that was ready to check
                    // no longer offers a check.
                    if (checkButton1.getVisibility() == View.VISIBLE) {
                        checkButton1.setVisibility(View.GONE);
                        checkButton2.setVisibility(View.GONE);
                    }

                    pegColors.set(cellIndex, "weiss");
                }
            });
        }

        int counter = 1;

        // Every row's clear button gets the same listener. It acts on the row rowCounter names,
        // not on the row the button belongs to.
        while (counter < 11) {
            ImageView selectedClearButton = this.getClearButton(counter);
            selectedClearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    boolean idle = firstClick;

                    // Row r has cells 4r-3 to 4r. For example, clearing row 2 whitens cells 5 to
                    // 8, highlights cell 5, and makes cell 5 the next one filled.
                    getPegButton(rowCounter[0] * 4).setBackgroundResource(UiUtils.getWhiteCircleDrawable(false));
                    getPegButton(rowCounter[0] * 4 - 3).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                    getPegButton(rowCounter[0] * 4 - 2).setBackgroundResource(UiUtils.getWhiteCircleDrawable(false));
                    getPegButton(rowCounter[0] * 4 - 1).setBackgroundResource(UiUtils.getWhiteCircleDrawable(false));
                    checkButton1.setVisibility(View.GONE);
                    checkButton2.setVisibility(View.GONE);

                    // The stored colors are reset too, so evaluateRow and isRowFilled see the row
                    // as empty.
                    pegColors.set(rowCounter[0] * 4 - 1, "weiss");
                    pegColors.set(rowCounter[0] * 4 - 2, "weiss");
                    pegColors.set(rowCounter[0] * 4 - 3, "weiss");
                    pegColors.set(rowCounter[0] * 4, "weiss");
                    selectedTile[0] = rowCounter[0] * 4 - 3;
                }
            });
            ++counter;
        }

        // Each color button gets a listener holding the timer view, the shared rowCounter and
        // selectedTile holders, and both check buttons. Its changes to the holders are therefore
        // seen by the clear and check listeners here.
        blueTileButton.setOnClickListener(new BlueCellClickListener(this, timerText,  rowCounter,  selectedTile,  checkButton1,  checkButton2));
        yellowTileButton.setOnClickListener(new YellowCellClickListener(this, timerText,  rowCounter,  selectedTile,  checkButton1,  checkButton2));
        redTileButton.setOnClickListener(new RedCellClickListener(this, timerText,  rowCounter,  selectedTile,  checkButton1,  checkButton2));
        purpleTileButton.setOnClickListener(new PurpleCellClickListener(this, timerText,  rowCounter,  selectedTile,  checkButton1,  checkButton2));
        greenTileButton.setOnClickListener(new GreenCellClickListener(this, timerText,  rowCounter,  selectedTile,  checkButton1,  checkButton2));
        RelativeLayout timelineLayout = (RelativeLayout)findViewById(R.id.timeline);
        RelativeLayout dockRowLayout = (RelativeLayout)findViewById(R.id.dockrow);
        TextView marqueeText = (TextView)findViewById(R.id.textViewbottom);
        // Entry animations for the bottom row, the first line label, the bottom text and the timer
        // bar.
        Animation newGameRowAnim = AnimationUtils.loadAnimation(this, R.anim.einblendenfelderanfang);
        row10.startAnimation(newGameRowAnim);
        Animation newGameFadeAnim = AnimationUtils.loadAnimation(this, R.anim.einblendenline);
        lineno1.startAnimation(newGameFadeAnim);
        Animation newGameMarqueeAnim = AnimationUtils.loadAnimation(this, R.anim.einblendenline2);
        marqueeText.startAnimation(newGameMarqueeAnim);
        Animation newGameTimelineAnim = AnimationUtils.loadAnimation(this, R.anim.einblendentime);
        timelineLayout.startAnimation(newGameTimelineAnim);
        // Check: evaluates the active row, then either ends the round on a full match or advances
        // rowCounter and reveals the next row up.
        checkButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                evaluateRow(rowCounter[0]);
                lineno10.setVisibility(View.VISIBLE);
                // The evaluated row's clear button is removed from the layout and its animation
                // stopped, so a checked row can't be cleared.
                getClearButton(rowCounter[0]).setVisibility(View.GONE);
                getClearButton(rowCounter[0]).clearAnimation();

                // On a full match, the clock text and row number become the reported time and
                // guess count. For example, cracking in row 3 at '01:12' reports '01:12' and '3'.
                if (codeCracked == true) {
                    timeText = timerText.getText().toString();
                    guessCount = String.valueOf(rowCounter[0]);
                    finishGame();
                } else {
                    ++rowCounter[0];
                    // All ten rows were used without a match, so the full time '05:00' and 10
                    // guesses are reported. None of the reveal branches below matches 11, so
                    // afterwards only the check buttons are hidden.
                    if (rowCounter[0] == 11) {
                        timeText = "05:00";
                        guessCount = "10";
                        finishGame();
                    }

                    // rowCounter 10 reveals the top row row1 with its line label. Each lower value
                    // reveals the row one place further down, down to rowCounter 2, which reveals
                    // row9.
                    if (rowCounter[0] == 10) {
                        row1.setVisibility(View.VISIBLE);
                        lineno2.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenline2);
                        lineno2.startAnimation(animation);
                        animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenfelder);
                        row1.startAnimation(animation);
                    }

                    if (rowCounter[0] == 9) {
                        lineno3.setVisibility(View.VISIBLE);
                        row2.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenline);
                        lineno3.startAnimation(animation);
                        animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenfelder);
                        row2.startAnimation(animation);
                    }

                    if (rowCounter[0] == 8) {
                        lineno4.setVisibility(View.VISIBLE);
                        row3.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenline2);
                        lineno4.startAnimation(animation);
                        animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenfelder);
                        row3.startAnimation(animation);
                    }

                    if (rowCounter[0] == 7) {
                        lineno5.setVisibility(View.VISIBLE);
                        row4.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenline);
                        lineno5.startAnimation(animation);
                        animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenfelder);
                        row4.startAnimation(animation);
                    }

                    if (rowCounter[0] == 6) {
                        lineno6.setVisibility(View.VISIBLE);
                        row5.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenline2);
                        lineno6.startAnimation(animation);
                        animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenfelder);
                        row5.startAnimation(animation);
                    }

                    if (rowCounter[0] == 5) {
                        lineno7.setVisibility(View.VISIBLE);
                        row6.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenline);
                        lineno7.startAnimation(animation);
                        animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenfelder);
                        row6.startAnimation(animation);
                    }

                    if (rowCounter[0] == 4) {
                        lineno8.setVisibility(View.VISIBLE);
                        row7.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenline2);
                        lineno8.startAnimation(animation);
                        animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenfelder);
                        row7.startAnimation(animation);
                    }

                    if (rowCounter[0] == 3) {
                        lineno9.setVisibility(View.VISIBLE);
                        row8.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenline);
                        lineno9.startAnimation(animation);
                        animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenfelder);
                        row8.startAnimation(animation);
                    }

                    if (rowCounter[0] == 2) {
                        lineno10.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenline2);
                        lineno10.startAnimation(animation);
                        row9.setVisibility(View.VISIBLE);
                        animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenfelder);
                        row9.startAnimation(animation);
                    }

                    if (rowCounter[0] == 1) {
                        lineno11.setVisibility(View.VISIBLE);
                        row10.setVisibility(View.VISIBLE);
                    }

                    // The new row is empty, so the check buttons are hidden again.
                    checkButton1.setVisibility(View.GONE);
                    checkButton2.setVisibility(View.GONE);
                }
            }
        });
        // codeCracked was reset earlier in this method, so this branch runs and starts a timer
        // with every new board.
        if (codeCracked == false) {
            // Counts down 300000 ms with a tick every 1000 ms, which is five minutes at one-second
            // resolution.
            this.roundTimer = new CountDownTimer(300000L, 1000L) {
                @Override
                public void onFinish() {
                    // onFinish only changes the timer text, and only if the code wasn't cracked.
                    // The round itself ends through the check listener.
                    if (codeCracked == false) {
                        String timeoutMessage = getString(R.string.time_over_5_minutes);
                        timerText.setText(timeoutMessage);
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Elapsed whole seconds. With millisUntilFinished 254300, 254300/1000 is 254
                    // and 300 - 254 is 46, shown as '00:46'.
                    int secondsElapsed = (int) (300L - millisUntilFinished / 1000L);
                    // The product fits in an int, since it is at most 300 * 1000 = 300000.
                    Date elapsedTime = new Date(secondsElapsed * 1000);
                    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
                    // Elapsed time, not a wall-clock time
                    timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String timeString = timeFormat.format(elapsedTime);
                    // After a crack, neither the clock text nor elapsedSeconds changes any more.
                    if (codeCracked == false) {
                        if (timerRunning) {
                            timerText.setText(timeString);
                            elapsedSeconds = secondsElapsed;
                        } else {
                            // With timerRunning false the round counts as the full 300 seconds.
                            elapsedSeconds = 300;
                        }
                    }
                }
            }.start();
            // Cleared only after the timer has actually been started.
            this.firstClick = false;
        }
    }

    // Starts a round whose first four rows are filled with the given preset guesses.
    public void startGame(String solution) {
        SharedPreferences prefs = getSharedPreferences("SETTINGS", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("gespieltespiele", ++gamesPlayed);
        editor.commit();
        // Removes a pending timeoutRunnable, as startNewGame does. This method starts no
        // CountDownTimer of its own.
        handler.removeCallbacks(timeoutRunnable);

        final int[] selectedTile;
        final int[] rowCounter;

        guessCount = "0";
        elapsedSeconds = 0;
        timerRunning = true;
        codeCracked = false;
        codeNotCracked = false;
        firstClick = true;
        selectedTile = new int[1];
        selectedTile[0] = 1;
        rowCounter = new int[1];
        rowCounter[0] = 1;

        rowComplete = false;
        currentRow = 1;
        // The static color list is emptied before the larger fill below.
        pegColors.clear();

        if (difficulty == 0) {
            this.setContentView(R.layout.multiplayer_playscreen);
        } else if (difficulty == 1) {
            this.setContentView(R.layout.multiplayer_gamemode_1);
        } else if (difficulty == 2) {
            this.setContentView(R.layout.multiplayer_gamemode_2);
        } else {
            this.setContentView(R.layout.multiplayer_gamemode_3);
        }

        final RelativeLayout row1 = (RelativeLayout)findViewById(R.id.row1);
        final RelativeLayout row2 = (RelativeLayout)findViewById(R.id.row2);
        final RelativeLayout row3 = (RelativeLayout)findViewById(R.id.row3);
        final RelativeLayout row4 = (RelativeLayout)findViewById(R.id.row4);
        final RelativeLayout row5 = (RelativeLayout)findViewById(R.id.row5);
        final RelativeLayout row6 = (RelativeLayout)findViewById(R.id.row6);
        final RelativeLayout row7 = (RelativeLayout)findViewById(R.id.row7);
        final RelativeLayout row8 = (RelativeLayout)findViewById(R.id.row8);
        final RelativeLayout row9 = (RelativeLayout)findViewById(R.id.row9);
        final RelativeLayout row10 = (RelativeLayout)findViewById(R.id.row10);

        // Same row visibility start as startNewGame: only the top row is hidden explicitly.
        row1.setVisibility(View.GONE);
        row10.setVisibility(View.VISIBLE);
        final TextView timerText = (TextView)this.findViewById(R.id.textViewTimer);

        clearButtonRow1 = (ImageView)findViewById(R.id.clearbutton1row1);
        clearButtonRow2 = (ImageView)findViewById(R.id.clearbutton1row2);
        clearButtonRow3 = (ImageView)findViewById(R.id.clearbutton1row3);
        clearButtonRow4 = (ImageView)findViewById(R.id.clearbutton1row4);
        clearButtonRow5 = (ImageView)findViewById(R.id.clearbutton1row5);
        clearButtonRow6 = (ImageView)findViewById(R.id.clearbutton1row6);
        clearButtonRow7 = (ImageView)findViewById(R.id.clearbutton1row7);
        clearButtonRow8 = (ImageView)findViewById(R.id.clearbutton1row8);
        clearButtonRow9 = (ImageView)findViewById(R.id.clearbutton1row9);
        clearButtonRow10 = (ImageView)findViewById(R.id.clearbutton1row10);

        radio1Row1 = (ImageView)findViewById(R.id.radiobutton1row1);
        radio2Row1 = (ImageView)findViewById(R.id.radiobutton2row1);
        radio3Row1 = (ImageView)findViewById(R.id.radiobutton3row1);
        radio4Row1 = (ImageView)findViewById(R.id.radiobutton4row1);

        pegButton1Row1 = (ImageButton)findViewById(R.id.imageButton1row1);
        pegButton2Row1 = (ImageButton)findViewById(R.id.imageButton2row1);
        pegButton3Row1 = (ImageButton)findViewById(R.id.imageButton3row1);
        pegButton4Row1 = (ImageButton)findViewById(R.id.imageButton4row1);

        final ImageView checkButton1 = (ImageView)findViewById(R.id.imagecheckbottom);
        final ImageView checkButton2 = (ImageView)findViewById(R.id.imagecheckbottom2);

        pegButton1Row2 = (ImageButton)findViewById(R.id.imageButton1row2);
        pegButton2Row2 = (ImageButton)findViewById(R.id.imageButton2row2);
        pegButton3Row2 = (ImageButton)findViewById(R.id.imageButton3row2);
        pegButton4Row2 = (ImageButton)findViewById(R.id.imageButton4row2);

        pegButton1Row3 = (ImageButton)findViewById(R.id.imageButton1row3);
        pegButton2Row3 = (ImageButton)findViewById(R.id.imageButton2row3);
        pegButton3Row3 = (ImageButton)findViewById(R.id.imageButton3row3);
        pegButton4Row3 = (ImageButton)findViewById(R.id.imageButton4row3);

        pegButton1Row4 = (ImageButton)findViewById(R.id.imageButton1row4);
        pegButton2Row4 = (ImageButton)findViewById(R.id.imageButton2row4);
        pegButton3Row4 = (ImageButton)findViewById(R.id.imageButton3row4);
        pegButton4Row4 = (ImageButton)findViewById(R.id.imageButton4row4);

        pegButton1Row5 = (ImageButton)findViewById(R.id.imageButton1row5);
        pegButton2Row5 = (ImageButton)findViewById(R.id.imageButton2row5);
        pegButton3Row5 = (ImageButton)findViewById(R.id.imageButton3row5);
        pegButton4Row5 = (ImageButton)findViewById(R.id.imageButton4row5);

        pegButton1Row6 = (ImageButton)findViewById(R.id.imageButton1row6);
        pegButton2Row6 = (ImageButton)findViewById(R.id.imageButton2row6);
        pegButton3Row6 = (ImageButton)findViewById(R.id.imageButton3row6);
        pegButton4Row6 = (ImageButton)findViewById(R.id.imageButton4row6);

        pegButton1Row7 = (ImageButton)findViewById(R.id.imageButton1row7);
        pegButton2Row7 = (ImageButton)findViewById(R.id.imageButton2row7);
        pegButton3Row7 = (ImageButton)findViewById(R.id.imageButton3row7);
        pegButton4Row7 = (ImageButton)findViewById(R.id.imageButton4row7);

        pegButton1Row8 = (ImageButton)findViewById(R.id.imageButton1row8);
        pegButton2Row8 = (ImageButton)findViewById(R.id.imageButton2row8);
        pegButton3Row8 = (ImageButton)findViewById(R.id.imageButton3row8);
        pegButton4Row8 = (ImageButton)findViewById(R.id.imageButton4row8);

        pegButton1Row9 = (ImageButton)findViewById(R.id.imageButton1row9);
        pegButton2Row9 = (ImageButton)findViewById(R.id.imageButton2row9);
        pegButton3Row9 = (ImageButton)findViewById(R.id.imageButton3row9);
        pegButton4Row9 = (ImageButton)findViewById(R.id.imageButton4row9);

        pegButton1Row10 = (ImageButton)findViewById(R.id.imageButton1row10);
        pegButton2Row10 = (ImageButton)findViewById(R.id.imageButton2row10);
        pegButton3Row10 = (ImageButton)findViewById(R.id.imageButton3row10);
        pegButton4Row10 = (ImageButton)findViewById(R.id.imageButton4row10);

        radio1Row2 = (ImageView)findViewById(R.id.radiobutton1row2);
        radio2Row2 = (ImageView)findViewById(R.id.radiobutton2row2);
        radio3Row2 = (ImageView)findViewById(R.id.radiobutton3row2);
        radio4Row2 = (ImageView)findViewById(R.id.radiobutton4row2);

        radio1Row3 = (ImageView)findViewById(R.id.radiobutton1row3);
        radio2Row3 = (ImageView)findViewById(R.id.radiobutton2row3);
        radio3Row3 = (ImageView)findViewById(R.id.radiobutton3row3);
        radio4Row3 = (ImageView)findViewById(R.id.radiobutton4row3);

        radio1Row4 = (ImageView)findViewById(R.id.radiobutton1row4);
        radio2Row4 = (ImageView)findViewById(R.id.radiobutton2row4);
        radio3Row4 = (ImageView)findViewById(R.id.radiobutton3row4);
        radio4Row4 = (ImageView)findViewById(R.id.radiobutton4row4);

        radio1Row5 = (ImageView)findViewById(R.id.radiobutton1row5);
        radio2Row5 = (ImageView)findViewById(R.id.radiobutton2row5);
        radio3Row5 = (ImageView)findViewById(R.id.radiobutton3row5);
        radio4Row5 = (ImageView)findViewById(R.id.radiobutton4row5);

        radio1Row6 = (ImageView)findViewById(R.id.radiobutton1row6);
        radio2Row6 = (ImageView)findViewById(R.id.radiobutton2row6);
        radio3Row6 = (ImageView)findViewById(R.id.radiobutton3row6);
        radio4Row6 = (ImageView)findViewById(R.id.radiobutton4row6);

        radio1Row7 = (ImageView)findViewById(R.id.radiobutton1row7);
        radio2Row7 = (ImageView)findViewById(R.id.radiobutton2row7);
        radio3Row7 = (ImageView)findViewById(R.id.radiobutton3row7);
        radio4Row7 = (ImageView)findViewById(R.id.radiobutton4row7);

        radio1Row8 = (ImageView)findViewById(R.id.radiobutton1row8);
        radio2Row8 = (ImageView)findViewById(R.id.radiobutton2row8);
        radio3Row8 = (ImageView)findViewById(R.id.radiobutton3row8);
        radio4Row8 = (ImageView)findViewById(R.id.radiobutton4row8);

        radio1Row9 = (ImageView)findViewById(R.id.radiobutton1row9);
        radio2Row9 = (ImageView)findViewById(R.id.radiobutton2row9);
        radio3Row9 = (ImageView)findViewById(R.id.radiobutton3row9);
        radio4Row9 = (ImageView)findViewById(R.id.radiobutton4row9);

        radio1Row10 = (ImageView)findViewById(R.id.radiobutton1row10);
        radio2Row10 = (ImageView)findViewById(R.id.radiobutton2row10);
        radio3Row10 = (ImageView)findViewById(R.id.radiobutton3row10);
        radio4Row10 = (ImageView)findViewById(R.id.radiobutton4row10);

        ImageView greenTileButton = (ImageView)findViewById(R.id.imageButtongreen);
        ImageView yellowTileButton = (ImageView)findViewById(R.id.imageButtonyellow);
        ImageView redTileButton = (ImageView)findViewById(R.id.imageButtonred);
        ImageView purpleTileButton = (ImageView)findViewById(R.id.imageButtonpurple);
        ImageView blueTileButton = (ImageView)findViewById(R.id.imageButtonblue);

        if (colorBlindMode == true) {
            UiUtils.setStartingPegImages(greenTileButton, blueTileButton, redTileButton, yellowTileButton, purpleTileButton, null, null, null);
        }
        final TextView lineno1 = (TextView)findViewById(R.id.lineno1);
        final TextView lineno2 = (TextView)findViewById(R.id.lineno2);
        final TextView lineno3 = (TextView)findViewById(R.id.lineno3);
        final TextView lineno4 = (TextView)findViewById(R.id.lineno4);
        final TextView lineno5 = (TextView)findViewById(R.id.lineno5);
        final TextView lineno6 = (TextView)findViewById(R.id.lineno6);
        final TextView lineno7 = (TextView)findViewById(R.id.lineno7);
        final TextView lineno8 = (TextView)findViewById(R.id.lineno8);
        final TextView lineno10 = (TextView)findViewById(R.id.lineno10);
        final TextView lineno11 = (TextView)findViewById(R.id.lineno11);
        final TextView lineno9 = (TextView)findViewById(R.id.lineno9);

        ImageView whiteButton = (ImageView)findViewById(R.id.buttonwhite);

        checkButton1.setVisibility(View.GONE);
        checkButton2.setVisibility(View.GONE);

        // Twenty-nine leading entries plus 46 from the next loop give 75 'weiss' entries, indices
        // 0 to 74.
        for (int counter = 1; counter < 30; ++counter) {
            pegColors.add("weiss");
        }

        for (int cell = 1; cell < 47; ++cell) {
            pegColors.add("weiss");
            final int cellIndex = cell;
            final ImageButton selectableCell = getPegButton(cellIndex);
            selectableCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPegButton(selectedTile[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(false));
                    getPegButton(cellIndex).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));

                    selectedTile[0] = cellIndex;
                    if (checkButton1.getVisibility() == View.VISIBLE) {
                        checkButton1.setVisibility(View.GONE);
                        checkButton2.setVisibility(View.GONE);
                    }

                    pegColors.set(cellIndex, "weiss");
                }
            });
        }

        // Hides the clear buttons for indices 1 to 4, keeping their space in the layout.
        // getClearButton maps 1 to 4 to the bottom four rows, which hold the presets.
        for (int counter = 1; counter < 5; ++counter) {
            this.getClearButton(counter).setVisibility(View.INVISIBLE);
        }

        int counter2 = 1;

        // Same clear behavior as in startNewGame. It always targets the row named by rowCounter.
        while (counter2 < 11) {
            ImageView selectedClearButton = this.getClearButton(counter2);
            selectedClearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean idle = firstClick;

                    ImageButton pegButton = getPegButton(rowCounter[0] * 4);
                    pegButton.setBackgroundResource(UiUtils.getWhiteCircleDrawable(false));
                    pegButton = getPegButton(rowCounter[0] * 4 - 3);
                    pegButton.setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
                    pegButton = getPegButton(rowCounter[0] * 4 - 2);
                    pegButton.setBackgroundResource(UiUtils.getWhiteCircleDrawable(false));
                    pegButton = getPegButton(rowCounter[0] * 4 - 1);
                    pegButton.setBackgroundResource(UiUtils.getWhiteCircleDrawable(false));
                    checkButton1.setVisibility(View.GONE);
                    checkButton2.setVisibility(View.GONE);

                    pegColors.set(rowCounter[0] * 4 - 1, "weiss");
                    pegColors.set(rowCounter[0] * 4 - 2, "weiss");
                    pegColors.set(rowCounter[0] * 4 - 3, "weiss");
                    pegColors.set(rowCounter[0] * 4, "weiss");
                    selectedTile[0] = rowCounter[0] * 4 - 3;
                }
            });
            ++counter2;
        }

        // These color listeners come from different classes than the ones startNewGame uses, but
        // they get the same shared holders and views.
        blueTileButton.setOnClickListener(new BlueTileClickListener(this, timerText,  rowCounter,  selectedTile,  checkButton1,  checkButton2));
        yellowTileButton.setOnClickListener(new YellowTileClickListener(this, timerText,  rowCounter,  selectedTile,  checkButton1,  checkButton2));
        redTileButton.setOnClickListener(new RedTileClickListener(this, timerText,  rowCounter,  selectedTile,  checkButton1,  checkButton2));
        purpleTileButton.setOnClickListener(new PurpleTileClickListener(this, timerText,  rowCounter,  selectedTile,  checkButton1,  checkButton2));
        greenTileButton.setOnClickListener(new GreenTileClickListener(this, timerText,  rowCounter,  selectedTile,  checkButton1,  checkButton2));
        RelativeLayout timelineLayout = (RelativeLayout)findViewById(R.id.timeline);
        RelativeLayout dockRowLayout = (RelativeLayout)findViewById(R.id.dockrow);
        TextView marqueeText = (TextView)findViewById(R.id.textViewbottom);
        Animation newGameRowAnim = AnimationUtils.loadAnimation(this, R.anim.einblendenfelderanfang);
        row10.startAnimation(newGameRowAnim);
        Animation newGameFadeAnim = AnimationUtils.loadAnimation(this, R.anim.einblendenline);
        lineno1.startAnimation(newGameFadeAnim);
        Animation newGameMarqueeAnim = AnimationUtils.loadAnimation(this, R.anim.einblendenline2);
        marqueeText.startAnimation(newGameMarqueeAnim);
        Animation newGameTimelineAnim = AnimationUtils.loadAnimation(this, R.anim.einblendentime);
        timelineLayout.startAnimation(newGameTimelineAnim);
        // Check listener for preset rounds. It works like startNewGame's but subtracts the four
        // preset rows from the guess count: a crack in row 6 reports 6 - 4 = 2 guesses.
        View.OnClickListener revealTapListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                evaluateRow(rowCounter[0]);
                lineno10.setVisibility(View.VISIBLE);
                getClearButton(rowCounter[0]).setVisibility(View.GONE);
                getClearButton(rowCounter[0]).clearAnimation();
                if (codeCracked == true) {
                    timeText = timerText.getText().toString();
                    guessCount = String.valueOf(rowCounter[0] - 4);
                    finishGame();
                } else {
                    ++rowCounter[0];
                    // All ten rows were used, which reports six own guesses (ten rows minus four
                    // presets). The time is taken from the timer view instead of a fixed '05:00'.
                    if (rowCounter[0] == 11) {
                        timeText = timerText.getText().toString();
                        guessCount = "6";
                        finishGame();
                    }

                    if (rowCounter[0] == 10) {
                        row1.setVisibility(View.VISIBLE);
                        lineno2.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenline2);
                        lineno2.startAnimation(animation);
                        animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenfelder);
                        row1.startAnimation(animation);
                    }

                    if (rowCounter[0] == 9) {
                        lineno3.setVisibility(View.VISIBLE);
                        row2.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenline);
                        lineno3.startAnimation(animation);
                        animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenfelder);
                        row2.startAnimation(animation);
                    }

                    if (rowCounter[0] == 8) {
                        lineno4.setVisibility(View.VISIBLE);
                        row3.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenline2);
                        lineno4.startAnimation(animation);
                        animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenfelder);
                        row3.startAnimation(animation);
                    }

                    if (rowCounter[0] == 7) {
                        lineno5.setVisibility(View.VISIBLE);
                        row4.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenline);
                        lineno5.startAnimation(animation);
                        animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenfelder);
                        row4.startAnimation(animation);
                    }

                    if (rowCounter[0] == 6) {
                        lineno6.setVisibility(View.VISIBLE);
                        row5.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenline2);
                        lineno6.startAnimation(animation);
                        animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenfelder);
                        row5.startAnimation(animation);
                    }

                    if (rowCounter[0] == 5) {
                        lineno7.setVisibility(View.VISIBLE);
                        row6.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenline);
                        lineno7.startAnimation(animation);
                        animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenfelder);
                        row6.startAnimation(animation);
                    }

                    if (rowCounter[0] == 4) {
                        lineno8.setVisibility(View.VISIBLE);
                        row7.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenline2);
                        lineno8.startAnimation(animation);
                        animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenfelder);
                        row7.startAnimation(animation);
                    }

                    if (rowCounter[0] == 3) {
                        lineno9.setVisibility(View.VISIBLE);
                        row8.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenline);
                        lineno9.startAnimation(animation);
                        animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenfelder);
                        row8.startAnimation(animation);
                    }

                    if (rowCounter[0] == 2) {
                        lineno10.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenline2);
                        lineno10.startAnimation(animation);
                        row9.setVisibility(View.VISIBLE);
                        animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendenfelder);
                        row9.startAnimation(animation);
                    }

                    if (rowCounter[0] == 1) {
                        lineno11.setVisibility(View.VISIBLE);
                        row10.setVisibility(View.VISIBLE);
                    }

                    checkButton1.setVisibility(View.GONE);
                    checkButton2.setVisibility(View.GONE);
                }
            }
        };
        // The check button is shown but made unclickable, and all five color buttons are disabled.
        // RevealRunnable receives these views together with the step number.
        checkButton1.setOnClickListener(revealTapListener);
        checkButton1.setVisibility(View.VISIBLE);
        checkButton1.setClickable(false);
        blueTileButton.setClickable(false);
        greenTileButton.setClickable(false);
        yellowTileButton.setClickable(false);
        purpleTileButton.setClickable(false);
        redTileButton.setClickable(false);

        // Plays the disabled-dock animation on the check button while the presets are placed.
        Animation animation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.ausblenden_dockrow_disabled);
        checkButton1.startAnimation(animation);

        // Disables the peg cells for indices 1 to 16 through getPegButton, the four preset rows.
        for (int counter3 = 1; counter3 < 17; ++counter3) {
            this.getPegButton(counter3).setClickable(false);
        }

        // hintCode holds 16 codes, and String.split drops the trailing empty string, so tokens has
        // 16 entries. stepIndex walks through them four per step.
        final String[] tokens = solution.split(" ");
        final int[] stepIndex = new int[1];
        stepIndex[0] = 0;

        // Schedule: step k starts at 200 + 3000k ms, its four pegs follow at 700 ms intervals, and
        // RevealRunnable runs 700 ms after the fourth peg. Step 0 places pegs at 200, 900, 1600
        // and 2300 ms and reveals at 3000 ms. Step 3 ends with its reveal at 12000 ms.
        int delayStep = 200;

        for (int step = 0; step < 4; ++step) {
            // This is the same array as selectedTile. Each runnable colors the cell it names and
            // advances it by one, so starting from 1 the 16 pegs land in cells 1 to 16, the bottom
            // four rows.
            final int[] selectedTileCopy = selectedTile;

            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The first runnable of a step parses the whole guess into guessPeg1 to
                    // guessPeg4, and the next three only read those fields. This works because the
                    // handler runs them in delay order and each step's parse happens before its
                    // later pegs.
                    guessPeg1 = Integer.parseInt(tokens[stepIndex[0]]);
                    ++stepIndex[0];
                    guessPeg2 = Integer.parseInt(tokens[stepIndex[0]]);
                    ++stepIndex[0];
                    guessPeg3 = Integer.parseInt(tokens[stepIndex[0]]);
                    ++stepIndex[0];
                    guessPeg4 = Integer.parseInt(tokens[stepIndex[0]]);
                    ++stepIndex[0];
                    // Hides the clear button of whichever row rowCounter names when this runnable
                    // runs.
                    ImageView clearBtn = getClearButton(rowCounter[0]);
                    clearBtn.setVisibility(View.INVISIBLE);
                    // Uses the same code table as elsewhere: the German word goes into pegColors
                    // for evaluateRow, and the drawable index into the view (1 to 1, 2 to 3, 3 to
                    // 4, 4 to 2, 5 to 5). A code outside 1 to 5 changes neither.
                    if (guessPeg1 == 1) {
                        pegColors.set(selectedTileCopy[0], "grun");
                        ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                        pegBtn.setBackgroundResource(UiUtils.getPegDrawable(1, colorBlindMode));
                    }

                    if (guessPeg1 == 2) {
                        pegColors.set(selectedTileCopy[0], "blau");
                        ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                        pegBtn.setBackgroundResource(UiUtils.getPegDrawable(3, colorBlindMode));
                    }

                    if (guessPeg1 == 3) {
                        pegColors.set(selectedTileCopy[0], "rot");
                        ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                        pegBtn.setBackgroundResource(UiUtils.getPegDrawable(4, colorBlindMode));
                    }

                    if (guessPeg1 == 4) {
                        pegColors.set(selectedTileCopy[0], "gelb");
                        ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                        pegBtn.setBackgroundResource(UiUtils.getPegDrawable(2, colorBlindMode));
                    }

                    if (guessPeg1 == 5) {
                        pegColors.set(selectedTileCopy[0], "lila");
                        ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                        pegBtn.setBackgroundResource(UiUtils.getPegDrawable(5, colorBlindMode));
                    }

                    // Every placed peg gets the appear animation, and then the target moves to the
                    // next cell.
                    ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                    Animation pegAnimation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendentvtop3);
                    pegBtn.startAnimation(pegAnimation);
                    ++selectedTileCopy[0];
                }
            }, delayStep);
            delayStep += 700;
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The second peg of the step, read from the guessPeg2 field that the first
                    // runnable filled.
                    if (guessPeg2 == 1) {
                        pegColors.set(selectedTileCopy[0], "grun");
                        ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                        pegBtn.setBackgroundResource(UiUtils.getPegDrawable(1, colorBlindMode));
                    }

                    if (guessPeg2 == 2) {
                        pegColors.set(selectedTileCopy[0], "blau");
                        ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                        pegBtn.setBackgroundResource(UiUtils.getPegDrawable(3, colorBlindMode));
                    }

                    if (guessPeg2 == 3) {
                        pegColors.set(selectedTileCopy[0], "rot");
                        ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                        pegBtn.setBackgroundResource(UiUtils.getPegDrawable(4, colorBlindMode));
                    }

                    if (guessPeg2 == 4) {
                        pegColors.set(selectedTileCopy[0], "gelb");
                        ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                        pegBtn.setBackgroundResource(UiUtils.getPegDrawable(2, colorBlindMode));
                    }

                    if (guessPeg2 == 5) {
                        pegColors.set(selectedTileCopy[0], "lila");
                        ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                        pegBtn.setBackgroundResource(UiUtils.getPegDrawable(5, colorBlindMode));
                    }

                    ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                    Animation pegAnimation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendentvtop3);
                    pegBtn.startAnimation(pegAnimation);
                    ++selectedTileCopy[0];
                }
            }, delayStep);
            delayStep += 700;
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The third peg of the step, placed 700 ms after the second.
                    if (guessPeg3 == 1) {
                        pegColors.set(selectedTileCopy[0], "grun");
                        ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                        pegBtn.setBackgroundResource(UiUtils.getPegDrawable(1, colorBlindMode));
                    }

                    if (guessPeg3 == 2) {
                        pegColors.set(selectedTileCopy[0], "blau");
                        ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                        pegBtn.setBackgroundResource(UiUtils.getPegDrawable(3, colorBlindMode));
                    }

                    if (guessPeg3 == 3) {
                        pegColors.set(selectedTileCopy[0], "rot");
                        ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                        pegBtn.setBackgroundResource(UiUtils.getPegDrawable(4, colorBlindMode));
                    }

                    if (guessPeg3 == 4) {
                        pegColors.set(selectedTileCopy[0], "gelb");
                        ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                        pegBtn.setBackgroundResource(UiUtils.getPegDrawable(2, colorBlindMode));
                    }

                    if (guessPeg3 == 5) {
                        pegColors.set(selectedTileCopy[0], "lila");
                        ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                        pegBtn.setBackgroundResource(UiUtils.getPegDrawable(5, colorBlindMode));
                    }

                    ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                    Animation pegAnimation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendentvtop3);
                    pegBtn.startAnimation(pegAnimation);
                    ++selectedTileCopy[0];
                }
            }, delayStep);
            delayStep += 700;
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The fourth peg, which completes the row before RevealRunnable runs.
                    if (guessPeg4 == 1) {
                        pegColors.set(selectedTileCopy[0], "grun");
                        ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                        pegBtn.setBackgroundResource(UiUtils.getPegDrawable(1, colorBlindMode));
                    }

                    if (guessPeg4 == 2) {
                        pegColors.set(selectedTileCopy[0], "blau");
                        ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                        pegBtn.setBackgroundResource(UiUtils.getPegDrawable(3, colorBlindMode));
                    }

                    if (guessPeg4 == 3) {
                        pegColors.set(selectedTileCopy[0], "rot");
                        ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                        pegBtn.setBackgroundResource(UiUtils.getPegDrawable(4, colorBlindMode));
                    }

                    if (guessPeg4 == 4) {
                        pegColors.set(selectedTileCopy[0], "gelb");
                        ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                        pegBtn.setBackgroundResource(UiUtils.getPegDrawable(2, colorBlindMode));
                    }

                    if (guessPeg4 == 5) {
                        pegColors.set(selectedTileCopy[0], "lila");
                        ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                        pegBtn.setBackgroundResource(UiUtils.getPegDrawable(5, colorBlindMode));
                    }

                    ImageButton pegBtn = getPegButton(selectedTileCopy[0]);
                    Animation pegAnimation = AnimationUtils.loadAnimation(MultiplayerActivity.this, R.anim.einblendentvtop3);
                    pegBtn.startAnimation(pegAnimation);
                    ++selectedTileCopy[0];
                }
            }, delayStep);
            // Runs 700 ms after the step's last peg. It receives the step number, the disabled
            // controls, the shared row counter and the line and row views it may reveal.
            this.handler.postDelayed(new RevealRunnable(this,  step,  checkButton1,  blueTileButton,  greenTileButton,  yellowTileButton,  purpleTileButton,  redTileButton,  rowCounter,  timerText,  lineno7,  row6,  lineno8,  row7,  lineno9,  row8,  lineno10,  row9,  lineno11,  row10), delayStep += 700);
            // A 200 ms pause separates the next step's first peg from this step's reveal.
            delayStep += 200;
        }
    }

    // Exact hits become checked radio buttons, color-only hits unchecked ones.
    public void evaluateRow(int rowNumber) {
        // Row r uses cells 4r-3 to 4r, so row 3 reads cells 9 to 12.
        int index = rowNumber * 4 - 3;
        String peg1Color = (String)pegColors.get(index);
        index = rowNumber * 4 - 2;
        String peg2Color = (String)pegColors.get(index);
        index = rowNumber * 4 - 1;
        String peg3Color = (String)pegColors.get(index);
        String peg4Color = (String)pegColors.get(rowNumber * 4);
        // An evaluated row is locked against further taps.
        this.getPegButton(rowNumber * 4 - 3).setClickable(false);
        this.getPegButton(rowNumber * 4 - 2).setClickable(false);
        this.getPegButton(rowNumber * 4 - 1).setClickable(false);
        this.getPegButton(rowNumber * 4).setClickable(false);

        // Color words map to codes: grun 1, blau 2, rot 3, gelb 4, lila 5. 'weiss' or any other
        // entry leaves 0, which matches no secret peg.
        int guessColor1 = 0;
        int guessColor2 = 0;
        int guessColor3 = 0;
        int guessColor4 = 0;

        if (peg1Color == "grun") {
            guessColor1 = 1;
        }

        if (peg1Color == "blau") {
            guessColor1 = 2;
        }

        if (peg1Color == "rot") {
            guessColor1 = 3;
        }

        if (peg1Color == "gelb") {
            guessColor1 = 4;
        }

        if (peg1Color == "lila") {
            guessColor1 = 5;
        }

        if (peg2Color == "grun") {
            guessColor2 = 1;
        }

        if (peg2Color == "blau") {
            guessColor2 = 2;
        }

        if (peg2Color == "rot") {
            guessColor2 = 3;
        }

        if (peg2Color == "gelb") {
            guessColor2 = 4;
        }

        if (peg2Color == "lila") {
            guessColor2 = 5;
        }

        if (peg3Color == "grun") {
            guessColor3 = 1;
        }

        if (peg3Color == "blau") {
            guessColor3 = 2;
        }

        if (peg3Color == "rot") {
            guessColor3 = 3;
        }

        if (peg3Color == "gelb") {
            guessColor3 = 4;
        }

        if (peg3Color == "lila") {
            guessColor3 = 5;
        }

        if (peg4Color == "grun") {
            guessColor4 = 1;
        }

        if (peg4Color == "blau") {
            guessColor4 = 2;
        }

        if (peg4Color == "rot") {
            guessColor4 = 3;
        }

        if (peg4Color == "gelb") {
            guessColor4 = 4;
        }

        if (peg4Color == "lila") {
            guessColor4 = 5;
        }

        // Per-color tally of the guess, built the same way as the secret counts.
        int guessGreen = 0;
        int guessBlue = 0;
        int guessRed = 0;
        int guessYellow = 0;
        int guessPurple = 0;

        switch (guessColor1) {
            case 1:
                ++guessGreen;
                break;
            case 2:
                ++guessBlue;
                break;
            case 3:
                ++guessRed;
                break;
            case 4:
                ++guessYellow;
                break;
            case 5:
                ++guessPurple;
        }

        switch (guessColor2) {
            case 1:
                ++guessGreen;
                break;
            case 2:
                ++guessBlue;
                break;
            case 3:
                ++guessRed;
                break;
            case 4:
                ++guessYellow;
                break;
            case 5:
                ++guessPurple;
        }

        switch (guessColor3) {
            case 1:
                ++guessGreen;
                break;
            case 2:
                ++guessBlue;
                break;
            case 3:
                ++guessRed;
                break;
            case 4:
                ++guessYellow;
                break;
            case 5:
                ++guessPurple;
        }

        switch (guessColor4) {
            case 1:
                ++guessGreen;
                break;
            case 2:
                ++guessBlue;
                break;
            case 3:
                ++guessRed;
                break;
            case 4:
                ++guessYellow;
                break;
            case 5:
                ++guessPurple;
        }

        // The work happens on copies, so the secret counts stay intact for the following rows.
        int secretYellow = countYellow;
        int secretGreen = countGreen;
        int secretBlue = countBlue;
        int secretRed = countRed;
        int secretPurple = countPurple;
        int colorMatchCount = 0;

        // Each pass pairs at most one guess peg with one secret peg of every color. Four passes
        // suffice because a color occurs at most four times, so the total becomes the sum over
        // colors of min(guess count, secret count). For example, guess 1,2,2,4 against secret
        // 1,1,2,3 pairs one green and one blue, giving 2.
        for (int round = 0; round < 4; ++round) {
            if (guessYellow != 0 && secretYellow != 0) {
                --guessYellow;
                --secretYellow;
                ++colorMatchCount;
            }

            if (guessGreen != 0 && secretGreen != 0) {
                --guessGreen;
                --secretGreen;
                ++colorMatchCount;
            }

            if (guessBlue != 0 && secretBlue != 0) {
                --guessBlue;
                --secretBlue;
                ++colorMatchCount;
            }

            if (guessRed != 0 && secretRed != 0) {
                --guessRed;
                --secretRed;
                ++colorMatchCount;
            }

            if (guessPurple != 0 && secretPurple != 0) {
                --guessPurple;
                --secretPurple;
                ++colorMatchCount;
            }
        }

        // Exact matches are also in the color total, so each one is taken out of it, leaving
        // colorMatchCount as right color, wrong place. In the example, positions 1 and 3 match,
        // giving positionMatchCount 2 and colorMatchCount 0.
        int positionMatchCount = 0;

        if (guessColor1 == secretPeg1) {
            // Assigning 1 has the same effect as incrementing here, because the count is still 0.
            positionMatchCount = 1;
            --colorMatchCount;
        }

        if (guessColor2 == secretPeg2) {
            ++positionMatchCount;
            --colorMatchCount;
        }

        if (guessColor3 == secretPeg3) {
            ++positionMatchCount;
            --colorMatchCount;
        }

        if (guessColor4 == secretPeg4) {
            ++positionMatchCount;
            --colorMatchCount;
        }

        // Four exact matches end the round in the calling check listener.
        if (positionMatchCount == 4) {
            codeCracked = true;
        }

        // Hint size and margin in pixels depend on the screen density: below 200 dpi 16 and 8,
        // from 200 to 400 dpi 32 and 24, above 400 42 and 32, above 550 52 and 42, and exactly 213
        // dpi 22 and 16. Later checks override earlier ones.
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int dpi = metrics.densityDpi;
        int radioSize;
        int margin;

        if (dpi < 200) {
            radioSize = 16;
            margin = 8;
        } else {
            radioSize = 32;
            margin = 24;
        }

        if (dpi > 400) {
            radioSize = 42;
            margin = 32;
        }

        if (dpi > 550) {
            radioSize = 52;
            margin = 42;
        }

        if (dpi == 213) {
            radioSize = 22;
            margin = 16;
        }

        // Only the row's first hint slot gets the size. It is shown when exactly one hint is due
        // in total (1 exact and 0 color-only, or the reverse). The next block hides it, still
        // sized, when there are no hints.
        if ((colorMatchCount == 0 | positionMatchCount == 0) && (positionMatchCount == 1 | colorMatchCount == 1)) {
            this.getRadioButton(currentRow).setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams rbParams = new LinearLayout.LayoutParams(radioSize, radioSize);
            rbParams.setMargins(margin, margin, margin, margin);
            this.getRadioButton(currentRow).setLayoutParams(rbParams);
        }

        if (colorMatchCount == 0 && positionMatchCount == 0) {
            // INVISIBLE keeps the slot's space in the layout, unlike GONE.
            this.getRadioButton(currentRow).setVisibility(View.INVISIBLE);
            ViewGroup.MarginLayoutParams rbParams = new LinearLayout.LayoutParams(radioSize, radioSize);
            rbParams.setMargins(margin, margin, margin, margin);
            this.getRadioButton(currentRow).setLayoutParams(rbParams);
        }

        // The four slots are filled in order, checked hints for exact matches first and then
        // unchecked hints for color-only matches. Slots with nothing left keep their earlier
        // state: 1 exact and 2 color-only give checked, unchecked, unchecked, untouched.
        if (positionMatchCount > 0) {
            this.getRadioButton(currentRow).setVisibility(View.VISIBLE);
            this.getRadioButton(currentRow).setBackgroundResource(R.drawable.ic_radio_button_checked);
            Animation hintAnimation = AnimationUtils.loadAnimation(this, R.anim.einblendenradiobutton);
            this.getRadioButton(currentRow).startAnimation(hintAnimation);
            --positionMatchCount;
        } else if (colorMatchCount > 0) {
            this.getRadioButton(currentRow).setVisibility(View.VISIBLE);
            this.getRadioButton(currentRow).setBackgroundResource(R.drawable.ic_radio_button_unchecked);
            Animation hintAnimation = AnimationUtils.loadAnimation(this, R.anim.einblendenradiobutton);
            this.getRadioButton(currentRow).startAnimation(hintAnimation);
            --colorMatchCount;
        }

        // Moves to the next slot. After four moves currentRow points at the first slot of the next
        // row.
        ++currentRow;

        if (positionMatchCount > 0) {
            this.getRadioButton(currentRow).setVisibility(View.VISIBLE);
            this.getRadioButton(currentRow).setBackgroundResource(R.drawable.ic_radio_button_checked);
            Animation hintAnimation = AnimationUtils.loadAnimation(this, R.anim.einblendenradiobutton);
            this.getRadioButton(currentRow).startAnimation(hintAnimation);
            --positionMatchCount;
        } else if (colorMatchCount > 0) {
            this.getRadioButton(currentRow).setVisibility(View.VISIBLE);
            this.getRadioButton(currentRow).setBackgroundResource(R.drawable.ic_radio_button_unchecked);
            Animation hintAnimation = AnimationUtils.loadAnimation(this, R.anim.einblendenradiobutton);
            this.getRadioButton(currentRow).startAnimation(hintAnimation);
            --colorMatchCount;
        }

        ++currentRow;

        if (positionMatchCount > 0) {
            this.getRadioButton(currentRow).setVisibility(View.VISIBLE);
            this.getRadioButton(currentRow).setBackgroundResource(R.drawable.ic_radio_button_checked);
            Animation hintAnimation = AnimationUtils.loadAnimation(this, R.anim.einblendenradiobutton);
            this.getRadioButton(currentRow).startAnimation(hintAnimation);
            --positionMatchCount;
        } else if (colorMatchCount > 0) {
            this.getRadioButton(currentRow).setVisibility(View.VISIBLE);
            this.getRadioButton(currentRow).setBackgroundResource(R.drawable.ic_radio_button_unchecked);
            Animation hintAnimation = AnimationUtils.loadAnimation(this, R.anim.einblendenradiobutton);
            this.getRadioButton(currentRow).startAnimation(hintAnimation);
            --colorMatchCount;
        }

        ++currentRow;

        // The last slot needs no decrement, because the counts aren't read again.
        if (positionMatchCount > 0) {
            this.getRadioButton(currentRow).setVisibility(View.VISIBLE);
            this.getRadioButton(currentRow).setBackgroundResource(R.drawable.ic_radio_button_checked);
            Animation hintAnimation = AnimationUtils.loadAnimation(this, R.anim.einblendenradiobutton);
            this.getRadioButton(currentRow).startAnimation(hintAnimation);
        } else if (colorMatchCount > 0) {
            this.getRadioButton(currentRow).setVisibility(View.VISIBLE);
            this.getRadioButton(currentRow).setBackgroundResource(R.drawable.ic_radio_button_unchecked);
            Animation hintAnimation = AnimationUtils.loadAnimation(this, R.anim.einblendenradiobutton);
            this.getRadioButton(currentRow).startAnimation(hintAnimation);
        }

        ++currentRow;
    }

    // Index 1 is the first hint of the bottom row; the rows count upwards.
    public ImageView getRadioButton(int index) {
        // The slot index is 4*(row-1) + position, bottom row first, so slot 9 is radio1Row8. Other
        // values, such as 0 or 41, return radio1Row1.
        switch (index) {
            case 1:
                return radio1Row10;
            case 2:
                return radio2Row10;
            case 3:
                return radio3Row10;
            case 4:
                return radio4Row10;
            case 5:
                return radio1Row9;
            case 6:
                return radio2Row9;
            case 7:
                return radio3Row9;
            case 8:
                return radio4Row9;
            case 9:
                return radio1Row8;
            case 10:
                return radio2Row8;
            case 11:
                return radio3Row8;
            case 12:
                return radio4Row8;
            case 13:
                return radio1Row7;
            case 14:
                return radio2Row7;
            case 15:
                return radio3Row7;
            case 16:
                return radio4Row7;
            case 17:
                return radio1Row6;
            case 18:
                return radio2Row6;
            case 19:
                return radio3Row6;
            case 20:
                return radio4Row6;
            case 21:
                return radio1Row5;
            case 22:
                return radio2Row5;
            case 23:
                return radio3Row5;
            case 24:
                return radio4Row5;
            case 25:
                return radio1Row4;
            case 26:
                return radio2Row4;
            case 27:
                return radio3Row4;
            case 28:
                return radio4Row4;
            case 29:
                return radio1Row3;
            case 30:
                return radio2Row3;
            case 31:
                return radio3Row3;
            case 32:
                return radio4Row3;
            case 33:
                return radio1Row2;
            case 34:
                return radio2Row2;
            case 35:
                return radio3Row2;
            case 36:
                return radio4Row2;
            case 37:
                return radio1Row1;
            case 38:
                return radio2Row1;
            case 39:
                return radio3Row1;
            case 40:
                return radio4Row1;
            default:
                return radio1Row1;
        }
    }

    /**
     * Reports whether all four cells of the row hold a color. row*3+row equals 4*row, so row r
     * checks cells 4r-3 to 4r.
     */
    public boolean isRowFilled(int row) {
        boolean isFilled = false;

        // Row 2 checks cells 5 to 8. The row has to lie within pegColors, because get throws
        // IndexOutOfBoundsException past its size. Of the 55 entries in a startNewGame board, rows
        // up to 13 fit.
        if (pegColors.get(row * 3 + row) != "weiss" && pegColors.get(row * 3 + row - 1) != "weiss" && pegColors.get(row * 3 + row - 2) != "weiss" && pegColors.get(row * 3 + row - 3) != "weiss") {
            isFilled = true;
        }

        // The result is also stored in rowComplete.
        rowComplete = isFilled;
        return isFilled;
    }

    /**
     * Starts at 50000 and subtracts 80 per guess and 4000 per hint, with no lower bound. Five
     * guesses and two hints give 50000 - 400 - 8000 = 41600, and thirteen hints alone already give
     * -2000.
     */
    public int calculateScore(int guesses, int hints) {
        int score = 50000;
        score = score - guesses * 80;
        score = score - hints * 4000;
        return score;
    }

    /**
     * Ends the current turn. The first call, with gameOver false, saves player one's time and
     * guess count and shows the handoff dialog. A call after the handoff computes player two's
     * finalScore and opens showResultDialog.
     */
    public void finishGame() {
        // The timer is null before any startNewGame. Cancelling it stops further onTick calls, so
        // elapsedSeconds keeps its current value.
        if (roundTimer != null) {
            roundTimer.cancel();
        }

        // Second turn: finalScore is the elapsed seconds when the code was cracked, and elapsed
        // seconds plus 300 when it wasn't or when codeNotCracked is set. For example, 95 seconds
        // gives 95 or 395.
        if (gameOver) {
            if (codeCracked) {
                if (codeNotCracked) {
                    finalScore = elapsedSeconds + 300;
                    guessCountText = guessCount;
                    showResultDialog();
                } else {
                    finalScore = elapsedSeconds;
                    guessCountText = guessCount;
                    showResultDialog();
                }
            } else {
                finalScore = elapsedSeconds + 300;
                guessCountText = guessCount;
                showResultDialog();
            }

        } else {
            // First turn: the result is stored now. The cracked dialog's Weiter listener stores
            // the same values again, while showCodeNotCrackedDialog's listener adds 300 seconds.
            scoreSeconds = elapsedSeconds;
            savedGuessCount = guessCount;

            // Player one cracked the code, so this dialog shows the solution and the
            // congratulation message, then hands over to player two on Weiter.
            if (codeCracked && !codeNotCracked) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(this.getString(R.string.cracked_code));
                builder.setPositiveButton(this.getString(R.string.Weiter),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The countdown layout with player two's name replaces the board
                                // before the handoff dialog.
                                setContentView(R.layout.countdown);
                                ((TextView)findViewById(R.id.tvusername)).setText(playerTwoName);
                                AlertDialog.Builder builder2 = new AlertDialog.Builder(MultiplayerActivity.this);
                                builder2.setTitle(playerTwoName + getString(R.string.isnowturn));
                                builder2.setMessage(getString(R.string.handphoneover));
                                builder2.setCancelable(false);
                                scoreSeconds = elapsedSeconds;
                                savedGuessCount = guessCount;
                                builder2.setPositiveButton(getString(R.string.Starten),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // As in showCodeNotCrackedDialog, hintCode chooses
                                                // the intro variant.
                                                if (hintCode.equals("")) {
                                                    showRoundIntroAlt(playerTwoName);
                                                } else {
                                                    showRoundIntro(playerTwoName);
                                                }
                                            }
                                        });
                                builder2.setNeutralButton(MultiplayerActivity.this.getString(R.string.mainmenu), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                                builder2.show();
                                // From here on, finishGame takes the second-turn branch.
                                gameOver = true;
                            }
                        });

                View dialogView = this.getLayoutInflater().inflate(R.layout.messagebox_codegeknackt, null);
                ImageButton solutionPeg1 = (ImageButton)dialogView.findViewById(R.id.imageButton1row10);
                ImageButton solutionPeg2 = (ImageButton)dialogView.findViewById(R.id.imageButton2row10);
                ImageButton solutionPeg3 = (ImageButton)dialogView.findViewById(R.id.imageButton3row10);
                ImageButton solutionPeg4 = (ImageButton)dialogView.findViewById(R.id.imageButton4row10);
                // Uses the same code-to-drawable table as showResultDialog.
                if (secretPeg1 == 1) {
                    solutionPeg1.setBackgroundResource(UiUtils.getPegDrawable(1, colorBlindMode));
                }

                if (secretPeg1 == 2) {
                    solutionPeg1.setBackgroundResource(UiUtils.getPegDrawable(3, colorBlindMode));
                }

                if (secretPeg1 == 3) {
                    solutionPeg1.setBackgroundResource(UiUtils.getPegDrawable(4, colorBlindMode));
                }

                if (secretPeg1 == 4) {
                    solutionPeg1.setBackgroundResource(UiUtils.getPegDrawable(2, colorBlindMode));
                }

                if (secretPeg1 == 5) {
                    solutionPeg1.setBackgroundResource(UiUtils.getPegDrawable(5, colorBlindMode));
                }

                if (secretPeg2 == 1) {
                    solutionPeg2.setBackgroundResource(UiUtils.getPegDrawable(1, colorBlindMode));
                }

                if (secretPeg2 == 2) {
                    solutionPeg2.setBackgroundResource(UiUtils.getPegDrawable(3, colorBlindMode));
                }

                if (secretPeg2 == 3) {
                    solutionPeg2.setBackgroundResource(UiUtils.getPegDrawable(4, colorBlindMode));
                }

                if (secretPeg2 == 4) {
                    solutionPeg2.setBackgroundResource(UiUtils.getPegDrawable(2, colorBlindMode));
                }

                if (secretPeg2 == 5) {
                    solutionPeg2.setBackgroundResource(UiUtils.getPegDrawable(5, colorBlindMode));
                }

                if (secretPeg3 == 1) {
                    solutionPeg3.setBackgroundResource(UiUtils.getPegDrawable(1, colorBlindMode));
                }

                if (secretPeg3 == 2) {
                    solutionPeg3.setBackgroundResource(UiUtils.getPegDrawable(3, colorBlindMode));
                }

                if (secretPeg3 == 3) {
                    solutionPeg3.setBackgroundResource(UiUtils.getPegDrawable(4, colorBlindMode));
                }

                if (secretPeg3 == 4) {
                    solutionPeg3.setBackgroundResource(UiUtils.getPegDrawable(2, colorBlindMode));
                }

                if (secretPeg3 == 5) {
                    solutionPeg3.setBackgroundResource(UiUtils.getPegDrawable(5, colorBlindMode));
                }

                if (secretPeg4 == 1) {
                    solutionPeg4.setBackgroundResource(UiUtils.getPegDrawable(1, colorBlindMode));
                }

                if (secretPeg4 == 2) {
                    solutionPeg4.setBackgroundResource(UiUtils.getPegDrawable(3, colorBlindMode));
                }

                if (secretPeg4 == 3) {
                    solutionPeg4.setBackgroundResource(UiUtils.getPegDrawable(4, colorBlindMode));
                }

                if (secretPeg4 == 4) {
                    solutionPeg4.setBackgroundResource(UiUtils.getPegDrawable(2, colorBlindMode));
                }

                if (secretPeg4 == 5) {
                    solutionPeg4.setBackgroundResource(UiUtils.getPegDrawable(5, colorBlindMode));
                }

                builder.setView(dialogView);
                builder.setCancelable(false);
                // The message has the same shape as the success message in showResultDialog, with
                // player one's clock text and row count.
                String messageText = this.getString(R.string.congratsmsg1) + " " + timeText + " " + this.getString(R.string.minutes_after) + " " + guessCount + " " + this.getString(R.string.congratsmsg2);
                builder.setMessage(messageText);

                try {
                    builder.show();
                } catch (Exception e) {
                    // ignore dialog display errors
                }
            } else {
                // Player one failed, and that dialog performs the handoff itself.
                showCodeNotCrackedDialog();
            }
        }
    }

    /**
     * Builds the two-player menu: the player names with their edit buttons, the difficulty
     * spinner, the color-reuse switch, and the tap target that starts a game.
     */
    public void setupMenu() {
        TextView textView5;
        TextView textView6;
        TextView textView7;
        TextView textView8;
        TextView textView9;
        TextView playerOneNameView;
        TextView textView2;
        TextView textView3;
        TextView textView4;
        TextView textView1;
        TextView textView;
        RelativeLayout mainMenuLayout;

        int switchRows;
        // A game left for the menu stops its clock and drops its pending steps, so the next game
        // starts from 00:00 and its result uses its own time.
        if (roundTimer != null) {
            roundTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        // Back on the menu, onBackPressed no longer asks for confirmation.
        screenState = 0;
        playerOneName = this.getString(R.string.player1);
        playerTwoName = this.getString(R.string.player2);
        // The names were reset just above, and gameOver is reset below, so the next game starts
        // with player one's turn.
        this.setContentView(R.layout.multi2player);
        gameOver = false;
        mainMenuLayout = (RelativeLayout)findViewById(R.id.impressumlayout);
        final Spinner colorCountSpinner = (Spinner)findViewById(R.id.werbungzeigenswitch20);
        textView1 = (TextView)findViewById(R.id.textView7);
        textView2 = (TextView)findViewById(R.id.textView6);
        textView3 = (TextView)findViewById(R.id.lineno8);
        textView4 = (TextView)findViewById(R.id.lineno6);
        textView5 = (TextView)findViewById(R.id.lineno7);
        textView6 = (TextView)findViewById(R.id.lineno9);
        textView7 = (TextView)findViewById(R.id.lineno20);
        textView8 = (TextView)findViewById(R.id.lineno3);
        textView9 = (TextView)findViewById(R.id.lineno4);
        playerOneNameView = (TextView)findViewById(R.id.Username);
        textView = (TextView)findViewById(R.id.Email);
        final TextView playerTwoNameView = (TextView)findViewById(R.id.Facebook);
        TextView textView12 = (TextView)findViewById(R.id.anzahlfarben);
        final ImageView editUsernameButton = (ImageView)findViewById(R.id.editusername);
        final ImageView facebookEditButton = (ImageView)findViewById(R.id.facebooklogin);
        SharedPreferences prefs = getSharedPreferences("SETTINGS", MODE_PRIVATE);

        // A stored username other than the empty string or 'Melpha' replaces player one's default
        // name.
        String savedName = prefs.getString("username", "Melpha");
        // A stored switchrows value of 1 makes the switch below start checked.
        switchRows = prefs.getInt("switchrows", 0);
        // Holds the current difficulty and is only read to build the spinner lists.
        final int[] difficultyIndex = new int[1];
        difficultyIndex[0] = difficulty;
        final List spinnerOptionLabels = new ArrayList();
        final List spinnerOptionValues = new ArrayList();

        // The first spinner entry repeats the current difficulty so the spinner starts on it.
        // After it come the entries for 2, 3, 4 and 5 colors, which are difficulty 3, 2, 1 and 0.
        // For difficulty 3 the first entry already is the 2-color one, so the list has only four
        // entries.
        if (difficultyIndex[0] == 3) {
            spinnerOptionValues.add(Integer.valueOf(3));
            spinnerOptionValues.add(Integer.valueOf(2));
            spinnerOptionValues.add(Integer.valueOf(1));
            spinnerOptionValues.add(Integer.valueOf(0));

            spinnerOptionLabels.add("2 " + this.getString(R.string.ma16));
            spinnerOptionLabels.add("3 " + this.getString(R.string.ma16));
            spinnerOptionLabels.add("4 " + this.getString(R.string.ma16));
            spinnerOptionLabels.add("5 " + this.getString(R.string.ma16));
        } else if (difficultyIndex[0] == 2) {
            spinnerOptionValues.add(Integer.valueOf(2));
            spinnerOptionValues.add(Integer.valueOf(3));
            spinnerOptionValues.add(Integer.valueOf(2));
            spinnerOptionValues.add(Integer.valueOf(1));
            spinnerOptionValues.add(Integer.valueOf(0));

            spinnerOptionLabels.add("3 " + this.getString(R.string.ma16));
            spinnerOptionLabels.add("2 " + this.getString(R.string.ma16));
            spinnerOptionLabels.add("3 " + this.getString(R.string.ma16));
            spinnerOptionLabels.add("4 " + this.getString(R.string.ma16));
            spinnerOptionLabels.add("5 " + this.getString(R.string.ma16));
        } else if (difficultyIndex[0] == 1) {
            spinnerOptionValues.add(Integer.valueOf(1));
            spinnerOptionValues.add(Integer.valueOf(3));
            spinnerOptionValues.add(Integer.valueOf(2));
            spinnerOptionValues.add(Integer.valueOf(1));
            spinnerOptionValues.add(Integer.valueOf(0));

            spinnerOptionLabels.add("4 " + this.getString(R.string.ma16));
            spinnerOptionLabels.add("2 " + this.getString(R.string.ma16));
            spinnerOptionLabels.add("3 " + this.getString(R.string.ma16));
            spinnerOptionLabels.add("4 " + this.getString(R.string.ma16));
            spinnerOptionLabels.add("5 " + this.getString(R.string.ma16));
        } else {
            spinnerOptionValues.add(Integer.valueOf(0));
            spinnerOptionValues.add(Integer.valueOf(3));
            spinnerOptionValues.add(Integer.valueOf(2));
            spinnerOptionValues.add(Integer.valueOf(1));
            spinnerOptionValues.add(Integer.valueOf(0));

            spinnerOptionLabels.add("5 " + this.getString(R.string.ma16));
            spinnerOptionLabels.add("2 " + this.getString(R.string.ma16));
            spinnerOptionLabels.add("3 " + this.getString(R.string.ma16));
            spinnerOptionLabels.add("4 " + this.getString(R.string.ma16));
            spinnerOptionLabels.add("5 " + this.getString(R.string.ma16));
        }

        // Labels and values are parallel lists, so a spinner position indexes both.
        ArrayAdapter dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerOptionLabels);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        colorCountSpinner.setAdapter(dataAdapter);
        colorCountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int spinnerIndex, long id) {
                // Position 0 holds the current difficulty, so the spinner's initial selection
                // leaves difficulty unchanged.
                difficulty = ((Integer)spinnerOptionValues.get(spinnerIndex)).intValue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The non-short-circuit | gives the same result as || for two booleans.
        if ((savedName.equals("") | savedName.equals("Melpha"))) {
            playerOneNameView.setText(playerOneName);
        } else {
            playerOneNameView.setText(savedName);
            playerOneName = savedName;
        }

        playerTwoNameView.setText(playerTwoName);
        // Changes player one's name for this session.
        editUsernameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder nameDialog = new AlertDialog.Builder(MultiplayerActivity.this);
                final EditText nameInput = new EditText(MultiplayerActivity.this);
                nameDialog.setTitle(MultiplayerActivity.this.getString(R.string.change_name));
                nameInput.setSingleLine(true);
                nameInput.setHint(MultiplayerActivity.this.getString(R.string.searchusernew_text1));
                nameDialog.setView(nameInput);
                nameInput.requestFocus();
                nameDialog.setPositiveButton(MultiplayerActivity.this.getString(R.string.save), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        nameInput.getText();
                        // The new name goes only into the view and playerOneName, and nothing here
                        // writes it to SETTINGS.
                        String usernameInput = nameInput.getText().toString();
                        playerOneNameView.setText(usernameInput);
                        playerOneName = usernameInput;
                    }
                });
                nameDialog.setNegativeButton(MultiplayerActivity.this.getString(R.string.m2atext29), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                nameDialog.show();
            }
        });

        // The button found under facebooklogin edits player two's name the same way and shows the
        // new name in a toast.
        facebookEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder nameDialog = new AlertDialog.Builder(MultiplayerActivity.this);
                final EditText nameInput = new EditText(MultiplayerActivity.this);
                nameDialog.setMessage(MultiplayerActivity.this.getString(R.string.change_name) + "?");
                nameDialog.setTitle(MultiplayerActivity.this.getString(R.string.enternewname));
                nameDialog.setView(nameInput);
                nameInput.requestFocus();
                nameInput.setSingleLine(true);
                nameDialog.setPositiveButton(MultiplayerActivity.this.getString(R.string.save), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        nameInput.getText();
                        String usernameInput = nameInput.getText().toString();
                        Toast.makeText(MultiplayerActivity.this, usernameInput, Toast.LENGTH_SHORT).show();
                        playerTwoNameView.setText(usernameInput);
                        playerTwoName = usernameInput;
                    }
                });
                nameDialog.setNegativeButton(MultiplayerActivity.this.getString(R.string.m2atext29), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                nameDialog.show();
            }
        });
        final Switch colorMultiUseSwitch = (Switch)this.findViewById(R.id.farbenmehrmalsverwendungswitch);
        // The checked state is set before the listener is attached, so restoring it doesn't write
        // the preference again.
        if (switchRows == 1) {
            colorMultiUseSwitch.setChecked(true);
        } else {
            colorMultiUseSwitch.setChecked(false);
        }

        // Each toggle is saved at once as 1 or 0 under switchrows with a synchronous commit().
        colorMultiUseSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int saveValue = 1;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("switchrows", saveValue);
                    editor.commit();
                } else {
                    int saveValue = 0;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("switchrows", saveValue);
                    editor.commit();
                }
            }
        });

        // Tapping the menu layout starts player one's turn. It draws the secret and counts its
        // colors; with the switch on it builds the preset guesses for showRoundIntro, otherwise it
        // empties hintCode and uses showRoundIntroAlt.
        mainMenuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks a game in progress for onBackPressed.
                screenState = 2;
                if (colorMultiUseSwitch.isChecked()) {
                    randomizeSecretCode();
                    countSecretColors();
                    hintCode = generateHintCode();
                    showRoundIntro(playerOneName);
                } else {
                    randomizeSecretCode();
                    countSecretColors();
                    hintCode = "";
                    showRoundIntroAlt(playerOneName);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // During a game, back asks whether to abort. 'Continue' just closes the dialog, while
        // 'menu' rebuilds the menu through setupMenu. Anywhere else, the default back handling
        // applies.
        if (screenState == 2) {
            AlertDialog.Builder backDialog = new AlertDialog.Builder(this);
            backDialog.setTitle(this.getString(R.string.title_abort_game));
            backDialog.setPositiveButton(this.getString(R.string.continue_playing), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            backDialog.setNeutralButton(this.getString(R.string.menu), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setupMenu();
                }
            });
            // Unlike the game dialogs, this one can be dismissed with back or an outside tap.
            backDialog.setCancelable(true);
            backDialog.setMessage(this.getString(R.string.message_sure_abort_game));
            backDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // permitAll turns off StrictMode's checks for the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
        SharedPreferences prefs = getSharedPreferences("SETTINGS", MODE_PRIVATE);

        // The stored login name, or the empty string when none is stored.
        loggedInUser = prefs.getString("eingeloggt", "");
        // Read once here, before any board is drawn.
        colorBlindMode = GamePreferences.isColorblindMode(this);
        // The activity always opens on the two-player menu.
        this.setupMenu();
    }

    {
        // The instance initializer runs before the constructor body. The no-argument Handler binds
        // to the looper of the thread that creates the activity.
        handler = new Handler();
        screenState = 0;
        currentRow = 1;
        secretPeg1 = 0;
        secretPeg2 = 0;
        secretPeg3 = 0;
        secretPeg4 = 0;
        codeGreen = 1;
        codeBlue = 2;
        codeRed = 3;
        codeYellow = 4;
        codePurple = 5;
        maxScore = 10000;
        startScore = 10000;
        logMessage = "";
        elapsedSeconds = 0;
        // Defaults before any round: time text '300' and guess count '6'.
        timeText = "300";
        guessCount = "6";
        spareCount1 = 0;
        spareCount2 = 0;
        countGreen = 0;
        countPurple = 0;
        countBlue = 0;
        countRed = 0;
        countYellow = 0;
        guessPeg1 = 0;
        guessPeg2 = 0;
        guessPeg3 = 0;
        guessPeg4 = 0;
        unusedFlag2 = false;
        statusText = "";
        lastScore = 0;
        statusMessage = "";
        resultMessage = "";
        pointsText = "0";
        bonusText = "0";
        pendingHint = "";
        gamesPlayed = 0;
        randomGuess = "";
        guessHistory = new ArrayList();
        timerRunning = false;
        // The default difficulty of 1 means four colors.
        difficulty = 1;
        colorBlindMode = false;
        spareList2 = new ArrayList();
    }
}
