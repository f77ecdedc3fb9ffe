/*
 * Drives the classic single-player board through its real views under Robolectric. The helpers
 * start the activity, tap colour buttons by number and flush the main looper after each tap, so
 * posted UI work has run before an assertion. Each game test overwrites secretCode right after
 * start so the outcome is fixed. It then checks dot backgrounds by drawable resource id, feedback
 * pegs, the tries label, and the intent for CodeSolvedActivity with its result handling. Other
 * tests cover the settings dialog, the back-button prompt and the peg-counting rule of
 * computeFeedback.
 */
package de.evmenia.nico.melpha.classicmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.game.SecretCode;
import app.settings.GamePreferences;
import de.evmenia.nico.melpha.R;

@RunWith(RobolectricTestRunner.class)
public class ClassicModeActivityTest {

    /**
     * Colour numbers are 1-based indexes into this array (1 green, 2 yellow, 3 blue, 4 red), so
     * enter(activity, 3) taps the blue button.
     */
    static final int[] COLOR_BUTTONS = {R.id.imageButtongreen, R.id.imageButtonyellow,
            R.id.imageButtonblue, R.id.imageButtonred};

    static void idle() {
        // Runs only tasks already due on the paused main looper and does not advance the clock, so
        // delayed work such as a running timer does not tick here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static int drawn(View view) {
        // Returns the resource id the view's background drawable was loaded from, so assertions
        // can compare it against R.drawable constants.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * A colour of 0 or above 4 falls outside COLOR_BUTTONS and throws.
     */
    static void enter(ClassicModeActivity activity, int... colors) {
        for (int color : colors)
            click(activity.findViewById(COLOR_BUTTONS[color - 1]));
    }

    static ClassicModeActivity start() {
        // setup drives the activity through create, start and resume and makes it visible; the
        // idle that follows lets work posted during those steps finish.
        ClassicModeActivity activity = Robolectric.buildActivity(ClassicModeActivity.class).setup().get();
        idle();
        return activity;
    }

    static String text(ClassicModeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void playCheckAndWin() {
        ClassicModeActivity activity = start();
        // Replaces the randomly chosen code after setup, so every later check is judged against 1,
        // 2, 3, 4.
        activity.secretCode = new SecretCode(1, 2, 3, 4);
        // A fresh board holds two children, as the restart assertion near the end confirms; index
        // 1 is the row being filled.
        View row = activity.rowsContainer.getChildAt(1);
        View check = activity.findViewById(R.id.imagecheckbottom);

        enter(activity, 1, 1, 3, 3);
        // Four pegs fill the row, so the check button shows.
        assertEquals(View.VISIBLE, check.getVisibility());
        // a dot tap selects and empties it; the next colour goes there
        click(row.findViewById(R.id.dot4));
        assertEquals(R.drawable.whitecircleselected, drawn(row.findViewById(R.id.dot4)));
        // An emptied dot means the row is no longer full, so the check button hides again.
        assertEquals(View.GONE, check.getVisibility());
        enter(activity, 2);
        // the clear button empties the row
        click(row.findViewById(R.id.clearButton));
        // After clearing, the first dot is the selected one and the others are plain white.
        assertEquals(R.drawable.whitecircleselected, drawn(row.findViewById(R.id.dot1)));
        assertEquals(R.drawable.whitecircle, drawn(row.findViewById(R.id.dot3)));
        // The row now reads 1, 1, 3, 2 against the code 1, 2, 3, 4.
        enter(activity, 1, 1, 3, 2);
        assertEquals(R.drawable.bluecircle, drawn(row.findViewById(R.id.dot3)));

        click(check);
        // 1 and 3 in place, 2 in the wrong place
        assertEquals(R.drawable.ic_radio_button_checked, drawn(row.findViewById(R.id.radioButton1)));
        assertEquals(R.drawable.ic_radio_button_checked, drawn(row.findViewById(R.id.radioButton2)));
        assertEquals(R.drawable.ic_radio_button_unchecked, drawn(row.findViewById(R.id.radioButton3)));
        // Only three pegs are earned, so the fourth stays invisible rather than showing as
        // unchecked.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.radioButton4).getVisibility());
        // Checking appends the next row, giving four children, and the label counts down from 10
        // to 9.
        assertEquals(4, activity.rowsContainer.getChildCount());
        assertEquals("Still 9 tries left", text(activity, R.id.tvAmountTries));

        enter(activity, 1, 2, 3, 4);
        click(check);
        // The exact code on the second row starts CodeSolvedActivity with the time and the try
        // count as string extras. The time is 00:00 because idle never moved the clock.
        Intent solved = shadowOf(activity).getNextStartedActivity();
        assertEquals(CodeSolvedActivity.class.getName(), solved.getComponent().getClassName());
        assertEquals("00:00", solved.getStringExtra("amountTime"));
        assertEquals("2 tries", solved.getStringExtra("amountTries"));
        assertEquals("Code cracked after 2 tries", text(activity, R.id.tvAmountTries));
        // the timer stopped with the solution
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("00:00", activity.timeText);

        // result 0 (left button, back) keeps the finished board, 1 (right button) starts anew
        shadowOf(activity).receiveResult(solved, 0, null);
        assertEquals(4, activity.rowsContainer.getChildCount());
        shadowOf(activity).receiveResult(solved, 1, null);
        // Restarting rebuilds the board back to two children and a full ten tries.
        assertEquals(2, activity.rowsContainer.getChildCount());
        assertEquals("Still 10 tries left", text(activity, R.id.tvAmountTries));
    }

    @Test
    public void solvedScreenShowsTheResultAndAnswers() {
        // CodeSolvedActivity shows the two extras it is started with and answers with a result
        // code: 1 from the right icon, 0 from the left, finishing either way.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CodeSolvedActivity.class)
                .putExtra("amountTime", "01:05").putExtra("amountTries", "3 tries");
        CodeSolvedActivity solved = Robolectric.buildActivity(CodeSolvedActivity.class, intent).setup().get();
        assertEquals("01:05", ((TextView) solved.findViewById(R.id.tvTime)).getText().toString());
        assertEquals("3 tries", ((TextView) solved.findViewById(R.id.tvTries)).getText().toString());
        click(solved.findViewById(R.id.ivBottomRight));
        assertEquals(1, shadowOf(solved).getResultCode());
        assertTrue(solved.isFinishing());

        // A fresh instance is needed because the first one is already finishing.
        solved = Robolectric.buildActivity(CodeSolvedActivity.class, intent).setup().get();
        click(solved.findViewById(R.id.ivBottomLeft));
        assertEquals(0, shadowOf(solved).getResultCode());
        assertTrue(solved.isFinishing());
    }

    @Test
    public void lastWrongTryShowsTheCode() {
        // The limit is stored before start, so the activity reads seven tries when it builds the
        // board.
        GamePreferences.setMaxTries(7, RuntimeEnvironment.getApplication());
        ClassicModeActivity activity = start();
        activity.secretCode = new SecretCode(4, 4, 3, 1);
        // 2 does not occur in 4, 4, 3, 1, so all seven rows earn no pegs and the game is lost.
        for (int i = 0; i < 7; i++) {
            enter(activity, 2, 2, 2, 2);
            click(activity.findViewById(R.id.imagecheckbottom));
        }
        // After a loss the code row sits at index 0.
        View code = activity.rowsContainer.getChildAt(0);
        assertEquals("You didn't crack the code within 7 attempts.", ((TextView) code.findViewById(R.id.tvDescription)).getText().toString());
        // Dot 1 shows the code's first colour, 4 (red), and dot 4 its last, 1 (green); the fifth
        // dot slot is hidden for a four-peg code.
        assertEquals(R.drawable.redcircle, drawn(code.findViewById(R.id.dot1)));
        assertEquals(R.drawable.greencircle, drawn(code.findViewById(R.id.dot4)));
        assertEquals(View.GONE, code.findViewById(R.id.rlDot5).getVisibility());
        // The right bottom icon is visible once the game is over.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivBottomRight).getVisibility());
        assertEquals(14 + 1, activity.rowsContainer.getChildCount());
    }

    static View openSettings(ClassicModeActivity activity) {
        click(activity.findViewById(R.id.tvSettings));
        // Taps the settings label and returns the root view of the newest dialog, reached through
        // its save button, so tests can look up the dialog's spinners and switches.
        return ShadowDialog.getLatestDialog().findViewById(R.id.savebtn).getRootView();
    }

    @Test
    public void savedSettingsRestartTheBoard() {
        ClassicModeActivity activity = start();
        View dialog = openSettings(activity);
        ((Spinner) dialog.findViewById(R.id.spAmountDots)).setSelection(2);
        ((Spinner) dialog.findViewById(R.id.spAmountColors)).setSelection(7);
        ((Spinner) dialog.findViewById(R.id.spAmountTries)).setSelection(0);
        // The positions chosen above mean six pegs, eight colours and seven tries, as the
        // assertions after saving show. Idling here lets the spinner callbacks run before the
        // switches flip.
        idle();
        ((Switch) dialog.findViewById(R.id.swEachColorOnlyOnce)).setChecked(true);
        ((Switch) dialog.findViewById(R.id.swDockRowScrollable)).setChecked(true);
        ((Switch) dialog.findViewById(R.id.swColorBlind)).setChecked(true);
        // Saving rebuilds the board with the new values.
        click(dialog.findViewById(R.id.savebtn));

        assertEquals(6, activity.dots.length);
        assertEquals(6, activity.secretCode.getLength());
        for (int color = 1; color <= 8; color++)
            assertTrue(activity.secretCode.colors[color] <= 1);
        assertEquals("Still 7 tries left", text(activity, R.id.tvAmountTries));
        // With the scrollable dock switch on, the dock row sits inside a HorizontalScrollView.
        assertTrue(activity.dockRow.getParent() instanceof HorizontalScrollView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlPinkBtn).getVisibility());
        ImageView pink = activity.findViewById(R.id.imageButtonpink);
        // Colour-blind mode shows the pink button with its colour-blind image.
        assertEquals(R.drawable.pink_colorblind, shadowOf(pink.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cancelledSettingsKeepTheGame() {
        ClassicModeActivity activity = start();
        View row = activity.rowsContainer.getChildAt(1);
        View dialog = openSettings(activity);
        ((Spinner) dialog.findViewById(R.id.spAmountDots)).setSelection(4);
        ((Switch) dialog.findViewById(R.id.swColorBlind)).setChecked(true);
        idle();
        // Cancel drops the dialog changes: the stored peg count stays 4, colour-blind mode stays
        // off, and the same row object is still in place, so the board was not rebuilt.
        click(dialog.findViewById(R.id.cancelbtn));

        assertEquals(4, GamePreferences.getCodePositionCount(activity));
        assertFalse(GamePreferences.isColorblindMode(activity));
        assertEquals(row, activity.rowsContainer.getChildAt(1));
    }

    @Test
    public void backLeavesAtOnceUntilTheFirstMoveThenAsks() {
        // With no peg placed, back finishes at once. After one peg it asks first: the positive
        // button keeps the game and the negative one leaves.
        ClassicModeActivity untouched = start();
        untouched.onBackPressed();
        assertTrue(untouched.isFinishing());

        ClassicModeActivity activity = start();
        enter(activity, 1);
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void repeatedColoursCountOncePerPeg() {
        ClassicModeActivity activity = start();
        // {colour only, exact}
        activity.secretCode = new SecretCode(1, 2, 1, 3);
        // Exact matches are counted first; the rest count once per pair of equal colours. Against
        // 1, 2, 1, 3, the guess 1, 1, 2, 2 has position 1 exact. That leaves secret 2, 1, 3 and
        // guess 1, 2, 2, which pair up as one 1 and one 2, giving [2, 1].
        assertEquals("[2, 1]", java.util.Arrays.toString(activity.computeFeedback(new SecretCode(1, 1, 2, 2))));
        assertEquals("[0, 1]", java.util.Arrays.toString(activity.computeFeedback(new SecretCode(4, 4, 4, 3))));
        activity.secretCode = new SecretCode(2, 2, 3, 3);
        // No position matches, but both 2s and both 3s pair up, giving four colour-only pegs.
        assertEquals("[4, 0]", java.util.Arrays.toString(activity.computeFeedback(new SecretCode(3, 3, 2, 2))));
        // Positions 1 and 2 are exact; the two leftover 2s find no 2 left in the code, so they
        // earn nothing.
        assertEquals("[0, 2]", java.util.Arrays.toString(activity.computeFeedback(new SecretCode(2, 2, 2, 2))));
    }
}
