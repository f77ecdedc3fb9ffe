/*
 * Robolectric tests for the two-player classic mode, which opens on a settings view. Player 1
 * picks the peg count, colour count, tries and the each-colour-once switch, taps tvSelectCode,
 * enters a code with the colour buttons and confirms it with the check button; the same rows then
 * serve player 2's guesses. The helpers tap by id and flush the main looper after each tap, and
 * enterAndCheck always ends with the check button. Tests follow the settings into code entry, the
 * dimming of used colours, solving, losing, the timer, the colour-count rule and the ways back to
 * settings or out.
 */
package de.evmenia.nico.melpha.multiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import de.evmenia.nico.melpha.R;
import de.evmenia.nico.melpha.classicmode.CodeSolvedActivity;

@RunWith(RobolectricTestRunner.class)
public class ClassicMultiplayerActivityTest {

    /**
     * 1 green, 2 yellow, 3 blue, 4 red; colour numbers are 1-based indexes.
     */
    static final int[] COLOR_BUTTONS = {R.id.imageButtongreen, R.id.imageButtonyellow,
            R.id.imageButtonblue, R.id.imageButtonred};

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(ClassicMultiplayerActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * The check tap follows whatever was entered, so a caller may place some pegs beforehand and
     * pass only the rest.
     */
    static void enterAndCheck(ClassicMultiplayerActivity activity, int... colors) {
        for (int color : colors)
            click(activity, COLOR_BUTTONS[color - 1]);
        click(activity, R.id.imagecheckbottom);
    }

    static ClassicMultiplayerActivity start() {
        ClassicMultiplayerActivity activity = Robolectric.buildActivity(ClassicMultiplayerActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Takes spinner positions, not values: dots position 1 is five pegs and tries position 0 is
     * seven tries, as the assertions show.
     */
    static void select(ClassicMultiplayerActivity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        idle();
    }

    /** Player 1 takes the settings shown and enters the code. */
    static ClassicMultiplayerActivity startWithCode(int... code) {
        ClassicMultiplayerActivity activity = start();
        click(activity, R.id.tvSelectCode);
        enterAndCheck(activity, code);
        return activity;
    }

    /**
     * Reads a TextView's text below any view, such as a row or the window's decor view.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsAreTakenForTheCodeEntry() {
        ClassicMultiplayerActivity activity = start();
        select(activity, R.id.spAmountDots, 1);
        ((Switch) activity.findViewById(R.id.swEachColorOnlyOnce)).setChecked(true);
        idle();
        // the colour list now starts at the code length: 5, 6, 7, 8
        select(activity, R.id.spAmountColors, 1);
        select(activity, R.id.spAmountTries, 0);
        click(activity, R.id.tvSelectCode);

        // Five pegs show dot 5 but not dot 6; six colours show the orange button but not the brown
        // one; tries position 0 gives seven.
        assertEquals(View.VISIBLE, activity.currentRow.findViewById(R.id.rlDot5).getVisibility());
        assertEquals(View.GONE, activity.currentRow.findViewById(R.id.rlDot6).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlOrangeBtn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rlBrownBtn).getVisibility());
        assertEquals(7, activity.maxAttempts);
    }

    @Test
    public void codeEntryDimsUsedColoursAndBecomesTheSecret() {
        ClassicMultiplayerActivity activity = start();
        ((Switch) activity.findViewById(R.id.swEachColorOnlyOnce)).setChecked(true);
        idle();
        click(activity, R.id.tvSelectCode);
        View green = activity.findViewById(R.id.imageButtongreen);
        // With only-once on, a colour used in the code is made unclickable and faded to 0.2.
        click(activity, R.id.imageButtongreen);
        assertFalse(green.isClickable());
        assertEquals(0.2f, green.getAlpha(), 0.01f);
        // taking the peg back frees its colour
        activity.currentRow.findViewById(R.id.dot1).performClick();
        // The colour is freed within the tap itself, without idling the looper.
        assertTrue(green.isClickable());

        // Entering 4, 3, 2, 1 and checking turns the row into the secret. It opens a fresh
        // guessing board of two children with ten tries, where every colour is tappable again.
        enterAndCheck(activity, 4, 3, 2, 1);
        assertEquals("Code: Place 1: 4 Place 2: 3 Place 3: 2 Place 4: 1 ", activity.secretCode.toString());
        assertEquals(2, activity.rowsContainer.getChildCount());
        assertEquals("Still 10 tries left", text(activity.getWindow().getDecorView(), R.id.tvAmountTries));
        assertTrue(activity.findViewById(R.id.imageButtongreen).isClickable());
    }

    @Test
    public void crackingOpensTheSolvedScreen() {
        // The first guess swaps pegs 2 and 3 and fails; the second matches, so the solved screen
        // reports 2 tries and 00:00, since the clock never moved.
        ClassicMultiplayerActivity activity = startWithCode(2, 2, 3, 1);
        enterAndCheck(activity, 2, 3, 2, 1);
        enterAndCheck(activity, 2, 2, 3, 1);
        Intent solved = shadowOf(activity).getNextStartedActivity();
        assertEquals(CodeSolvedActivity.class.getName(), solved.getComponent().getClassName());
        assertEquals("2 tries", solved.getStringExtra("amountTries"));
        assertEquals("00:00", solved.getStringExtra("amountTime"));

        // Result 0 keeps the finished board of four children; result 1 goes back to the settings
        // view, found by its tvSelectCode label.
        shadowOf(activity).receiveResult(solved, 0, null);
        assertEquals(4, activity.rowsContainer.getChildCount());
        shadowOf(activity).receiveResult(solved, 1, null);
        assertNotNull(activity.findViewById(R.id.tvSelectCode));
    }

    /** Player 2 fails all 7 tries on 3, 3, 4, 4, the clock running 3 s a row. */
    static ClassicMultiplayerActivity loseAGame() {
        ClassicMultiplayerActivity activity = start();
        select(activity, R.id.spAmountTries, 0);
        click(activity, R.id.tvSelectCode);
        // The code 3, 3, 4, 4 holds no 1, so every 1, 1, 1, 1 guess misses.
        enterAndCheck(activity, 3, 3, 4, 4);
        for (int i = 0; i < 7; i++) {
            enterAndCheck(activity, 1, 1, 1, 1);
            // Seven rows at 3 s each put 21 s on the clock during the lost game.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        return activity;
    }

    @Test
    public void failingShowsTheCode() {
        ClassicMultiplayerActivity activity = loseAGame();
        // The code row sits at index 0; its first dot is blue, the code's first colour 3.
        View code = activity.rowsContainer.getChildAt(0);
        assertEquals("You didn't crack the code within 7 attempts.", text(code, R.id.tvDescription));
        assertEquals(R.drawable.bluecircle, shadowOf(code.findViewById(R.id.dot1).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theSolvedTimeAfterALostGameStartsFromZero() {
        ClassicMultiplayerActivity activity = loseAGame();
        // Leaving the lost board through the right icon returns to settings, so a new code can be
        // entered.
        click(activity, R.id.ivBottomRight);
        click(activity, R.id.tvSelectCode);
        enterAndCheck(activity, 1, 2, 3, 4);
        // The first peg is placed, then 1.5 s pass before the other three pegs and the check. The
        // solved time of 00:01 shows that the lost game's 21 s were not carried over.
        click(activity, COLOR_BUTTONS[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        enterAndCheck(activity, 2, 3, 4);
        assertEquals("00:01", shadowOf(activity).getNextStartedActivity().getStringExtra("amountTime"));
    }

    @Test
    public void theColourCountIsKeptWhenOnlyOnceOrTheLengthChanges() {
        ClassicMultiplayerActivity activity = start();
        Spinner colours = (Spinner) activity.findViewById(R.id.spAmountColors);
        Switch onlyOnce = (Switch) activity.findViewById(R.id.swEachColorOnlyOnce);
        // Position 6 is 7 colours; toggling only-once on and off leaves that choice alone.
        select(activity, R.id.spAmountColors, 6);
        onlyOnce.setChecked(true);
        idle();
        assertEquals("7 colours", colours.getSelectedItem());
        onlyOnce.setChecked(false);
        idle();
        assertEquals("7 colours", colours.getSelectedItem());

        onlyOnce.setChecked(true);
        // Five and then six pegs are not above seven colours, so the count stays.
        select(activity, R.id.spAmountDots, 1);
        select(activity, R.id.spAmountDots, 2);
        assertEquals("7 colours", colours.getSelectedItem());
        // A count below the new length falls back to the length.
        select(activity, R.id.spAmountDots, 4);
        // Position 4 gives an eight-peg code, so the count rises to 8.
        assertEquals("8 colours", colours.getSelectedItem());
    }

    @Test
    public void clearFreesTheColoursOfTheRow() {
        ClassicMultiplayerActivity activity = start();
        ((Switch) activity.findViewById(R.id.swEachColorOnlyOnce)).setChecked(true);
        idle();
        click(activity, R.id.tvSelectCode);
        enterAndCheck(activity, 4, 3, 2, 1);
        // Taps green, yellow and blue, which only-once then blocks; clearing the row must unblock
        // them.
        for (int color = 1; color < 4; color++)
            click(activity, COLOR_BUTTONS[color - 1]);
        activity.currentRow.findViewById(R.id.clearButton).performClick();
        assertTrue(activity.findViewById(R.id.imageButtongreen).isClickable());
        // The full code on the cleared row solves the game.
        enterAndCheck(activity, 4, 3, 2, 1);
        assertEquals(CodeSolvedActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void iconsAndBackLeaveOrGoToTheSettings() {
        ClassicMultiplayerActivity activity = start();
        click(activity, R.id.tvSelectCode);
        // On the code-entry screen, back returns to settings, and back on settings finishes the
        // activity.
        activity.onBackPressed();
        assertNotNull(activity.findViewById(R.id.tvSelectCode));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        activity = startWithCode(1, 2, 3, 4);
        // During guessing, back asks first; the negative button here returns to settings instead
        // of finishing.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNotNull(activity.findViewById(R.id.tvSelectCode));

        activity = startWithCode(1, 2, 3, 4);
        enterAndCheck(activity, 1, 2, 3, 4);
        // After a solve, the board's own right icon returns to settings and its left icon finishes
        // the activity.
        click(activity, R.id.ivBottomRight);
        assertNotNull(activity.findViewById(R.id.tvSelectCode));
        click(activity, R.id.tvSelectCode);
        enterAndCheck(activity, 1, 2, 3, 4);
        enterAndCheck(activity, 1, 2, 3, 4);
        click(activity, R.id.ivBottomLeft);
        assertTrue(activity.isFinishing());
    }
}
