/*
 * Drives MultiplayerActivity under Robolectric through the two-player menu, each player's turn,
 * the result screen and the back key. The helpers look up views, click them and then run the main
 * looper, press dialog buttons, and read which drawable resource a background was built from. A
 * game always goes start(), then countdown(), then rows from playRow() or failTurn(), then the
 * dialog buttons that close a turn. The default time zone is saved for each test instance and put
 * back after each test, because one test changes it.
 */
package de.evmenia.nico.melpha.multiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.evmenia.nico.melpha.R;

/**
 * Plays the two-player mode through the real activity. The secret code is the one random draw of
 * a game, so each test sets it to green, blue, red, yellow (codes 1 to 4) right after the start.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiplayerActivityTest {
    /**
     * Indexed by colour code, so code 1 clicks green and code 5 purple; index 0 is only filler so
     * that the 1-based codes index it directly.
     */
    private static final int[] COLOR_BUTTONS = {0, R.id.imageButtongreen, R.id.imageButtonblue,
            R.id.imageButtonred, R.id.imageButtonyellow, R.id.imageButtonpurple};

    private MultiplayerActivity activity;
    /**
     * Read when the test instance is built, before any test body runs, so tearDown can restore it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so every test begins on the visible menu.
        activity = Robolectric.buildActivity(MultiplayerActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private void idle(long millis) {
        // Advances the main looper's clock by millis and runs every task due within that span;
        // idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void assertMatches(String pattern, int id) {
        // The shown text is the failure message, so a mismatch reports what was actually on
        // screen.
        assertTrue(text(id), text(id).matches(pattern));
    }

    private void click(int id) {
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here instead of passing silently.
        assertTrue(view(id).performClick());
        idle(0);
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String dialogTitle() {
        // The title view has appcompat's alertTitle id, not a framework id.
        return ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private void press(int button) {
        dialog().getButton(button).performClick();
        idle(0);
    }

    private int background(View view) {
        // Compared with R.drawable constants, since drawables themselves cannot be compared by
        // equality.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Taps the start area and fixes the secret code that the tap has drawn. */
    private void start() {
        click(R.id.impressumlayout);
        // Set after the click because the tap is what draws the random code; countSecretColors is
        // then called again so it works on these pegs and not on the drawn ones.
        activity.secretPeg1 = 1;
        activity.secretPeg2 = 2;
        activity.secretPeg3 = 3;
        activity.secretPeg4 = 4;
        activity.countSecretColors();
    }

    /** Runs the countdown of the shown intro until the board is built (about 3 s). */
    private void countdown() {
        // At most 50 steps of 100 ms, about 5 s of looper time; the loop stops as soon as row10
        // exists, and if it never does, the following assertions fail.
        for (int step = 0; step < 50 && view(R.id.row10) == null; step++) {
            idle(100);
        }
    }

    /** Points are (50000 - 80 * seconds - 4000 * tries) / 500, from the shown time and tries. */
    private void assertPoints(int timeId, int triesId, int pointsId) {
        // Only the leading number is read, e.g. "7 seconds" gives 7; with 1 try that is (50000 -
        // 560 - 4000) / 500 = 45440 / 500 = 90 after integer division.
        int seconds = Integer.parseInt(text(timeId).split(" ")[0]);
        int tries = Integer.parseInt(text(triesId).split(" ")[0]);
        assertEquals(String.valueOf((50000 - 80 * seconds - 4000 * tries) / 500), text(pointsId));
    }

    /** Taps four colours by code and then the check button. */
    private void playRow(int... codes) {
        for (int code : codes) {
            click(COLOR_BUTTONS[code]);
        }
        click(R.id.imagecheckbottom);
    }

    private void failTurn() {
        for (int row = 0; row < 10; row++) {
            // 4 3 2 1 never equals the fixed secret 1 2 3 4, so ten such rows use every row from
            // row10 up to row1 without cracking the code.
            playRow(4, 3, 2, 1);
        }
    }

    /**
     * Depth-first search that returns the first EditText found, or null when the tree has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void enterName(int editButton, String name) {
        click(editButton);
        // The field is found through the dialog's decor view because no id for it is known here.
        findEditText(dialog().getWindow().getDecorView()).setText(name);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void menuChangesNamesColoursAndPresetsThenStarts() {
        assertEquals("Player 1", text(R.id.Username));
        enterName(R.id.editusername, "Anna");
        enterName(R.id.facebooklogin, "Ben");
        assertEquals("Anna", text(R.id.Username));
        assertEquals("Ben", text(R.id.Facebook));
        // The name entered through the second button is also shown as a toast.
        assertEquals("Ben", ShadowToast.getTextOfLatestToast());

        // Position 1 of the spinner is "2 colours".
        Spinner colours = (Spinner) view(R.id.werbungzeigenswitch20);
        // The selection listener may be posted, so the looper is run before the switch changes.
        colours.setSelection(1);
        idle(0);
        ((Switch) view(R.id.farbenmehrmalsverwendungswitch)).setChecked(true);
        // The switch state is written to the "SETTINGS" preferences under "switchrows" as 1.
        assertEquals(1, activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getInt("switchrows", 0));
        // A second, fresh activity reads the stored setting back and shows the switch checked.
        assertTrue(((Switch) Robolectric.buildActivity(MultiplayerActivity.class).setup().get()
                .findViewById(R.id.farbenmehrmalsverwendungswitch)).isChecked());

        start();
        assertEquals("Anna", text(R.id.tvusername));
        assertEquals(View.VISIBLE, view(R.id.relbuttons).getVisibility());
        countdown();
        // Two colours: only green and blue are offered.
        assertEquals(View.VISIBLE, view(R.id.imageButtonblue).getVisibility());
        assertEquals(View.GONE, view(R.id.imageButtonred).getVisibility());
    }

    @Test
    public void turnFillsClearsAndChecksRowsWhileTheClockRuns() {
        start();
        // The countdown starts at 3, which is why countdown() waits about 3 s.
        assertEquals("3", text(R.id.textViewZahl));
        countdown();
        assertEquals(View.VISIBLE, view(R.id.row10).getVisibility());
        assertEquals(View.GONE, view(R.id.row9).getVisibility());

        click(R.id.imageButtonred);
        assertEquals(R.drawable.redcircle, background(view(R.id.imageButton1row10)));
        click(R.id.clearbutton1row10);
        // Clearing a filled peg brings back the selected white circle, so the next colour goes to
        // that position again.
        assertEquals(R.drawable.whitecircleselected, background(view(R.id.imageButton1row10)));

        click(R.id.imageButtongreen);
        click(R.id.imageButtongreen);
        click(R.id.imageButtonblue);
        // The check button stays hidden until all four pegs are filled.
        assertEquals(View.GONE, view(R.id.imagecheckbottom).getVisibility());
        click(R.id.imageButtonblue);
        assertEquals(View.VISIBLE, view(R.id.imagecheckbottom).getVisibility());
        click(R.id.imagecheckbottom);

        // Green in place, blue in the wrong place.
        assertEquals(R.drawable.ic_radio_button_checked, background(view(R.id.radiobutton1row10)));
        assertEquals(R.drawable.ic_radio_button_unchecked, background(view(R.id.radiobutton2row10)));
        assertEquals(View.INVISIBLE, view(R.id.radiobutton3row10).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.row9).getVisibility());
        assertEquals(View.GONE, view(R.id.clearbutton1row10).getVisibility());

        idle(3000);
        // After 3 s of looper time the timer shows some value from 1 to 9 seconds.
        assertMatches("00:0[1-9]", R.id.textViewTimer);
    }

    @Test
    public void presetGuessesArePlayedInBeforeTheClockStarts() {
        // A zone whose UTC offset includes a half hour; the 00:00 check below shows that the timer
        // text does not shift with the zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        ((Switch) view(R.id.farbenmehrmalsverwendungswitch)).setChecked(true);
        start();
        // The four preset guesses are the other random draw of the start.
        activity.hintCode = "1 1 2 2 4 3 2 1 1 2 3 3 2 2 2 2 ";
        countdown();
        // While the presets are being played in, the colour buttons and the preset rows do not
        // accept taps.
        assertFalse(view(R.id.imageButtongreen).isClickable());
        assertFalse(view(R.id.imageButton4row7).isClickable());
        assertTrue(view(R.id.imageButton1row1).isClickable());

        idle(6000);
        // Six seconds after the board appears, the clock has not started yet.
        assertEquals("00:00", text(R.id.textViewTimer));
        idle(6500);
        assertEquals(R.drawable.greencircle, background(view(R.id.imageButton1row10)));
        assertEquals(R.drawable.bluecircle, background(view(R.id.imageButton4row7)));
        assertEquals(R.drawable.ic_radio_button_checked, background(view(R.id.radiobutton1row10)));
        assertEquals(R.drawable.ic_radio_button_unchecked, background(view(R.id.radiobutton2row10)));
        // Row9's 4 3 2 1 has every colour present but none in place, so all four pins are
        // unchecked ones.
        assertEquals(R.drawable.ic_radio_button_unchecked, background(view(R.id.radiobutton4row9)));
        // Row8's 1 2 3 3 has its first three pegs in place, so the third pin is a checked one.
        assertEquals(R.drawable.ic_radio_button_checked, background(view(R.id.radiobutton3row8)));
        // Row6 is the first row the player fills in, once the four preset rows are done.
        assertEquals(View.VISIBLE, view(R.id.row6).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.clearbutton1row1).getVisibility());
        assertTrue(view(R.id.imageButtongreen).isClickable());
        idle(2000);
        assertMatches("00:0[1-9]", R.id.textViewTimer);

        // The first own row cracks the code: one attempt, the presets do not count.
        playRow(1, 2, 3, 4);
        assertEquals(activity.getString(R.string.cracked_code), dialogTitle());
        assertTrue(((TextView) dialog().findViewById(android.R.id.message)).getText().toString()
                .contains(activity.getString(R.string.minutes_after) + " 1 "));
    }

    @Test
    public void crackedTurnHandsOverAndFailedTurnEndsInTheResultThenRematch() {
        start();
        countdown();
        // Five seconds pass before the winning row, which is why player 1's time is later matched
        // by [5-9].
        idle(5000);
        playRow(1, 2, 3, 4);
        assertEquals(activity.getString(R.string.cracked_code), dialogTitle());
        // The dialog shows the cracked row itself, with yellow in the fourth place.
        assertEquals(R.drawable.yellowcircle, background(dialog().findViewById(R.id.imageButton4row10)));
        press(DialogInterface.BUTTON_POSITIVE);

        // The header switches to player 2's default name before that player's turn begins.
        assertEquals("Player 2", text(R.id.tvusername));
        assertEquals("Player 2 is now on turn", dialogTitle());
        press(DialogInterface.BUTTON_POSITIVE);
        countdown();
        failTurn();
        assertEquals(activity.getString(R.string.title_code_not_cracked), dialogTitle());
        press(DialogInterface.BUTTON_POSITIVE);

        // Ten seconds of looper time let the result screen appear after the last dialog.
        idle(10000);
        assertEquals("Player 1", text(R.id.tvusernameselbst));
        assertEquals("1 tries", text(R.id.tvversucheselbst));
        assertMatches("[5-9] seconds", R.id.tvzeitselbst);
        assertEquals("10 tries", text(R.id.tvversuchegegner));
        // A turn that does not crack the code counts 300 seconds more.
        assertMatches("3[0-9][0-9] seconds", R.id.tvzeitgegner);
        assertPoints(R.id.tvzeitselbst, R.id.tvversucheselbst, R.id.tvpunkteselbst);
        assertPoints(R.id.tvzeitgegner, R.id.tvversuchegegner, R.id.tvpunktegegner);
        assertEquals(View.VISIBLE, view(R.id.tvsieg).getVisibility());
        // One try and a few seconds far outscore ten tries and 300 seconds or more, so player 1
        // wins.
        assertEquals("Player 1 has won!", text(R.id.tvsieg));

        click(R.id.tvrrevanche);
        // The rematch returns to the menu with the entered names kept.
        assertEquals("Player 2", text(R.id.Facebook));
        assertNotNull(view(R.id.impressumlayout));
    }

    @Test
    public void failedTurnHandsOverAndCrackedTurnEndsInTheResultThenMainMenu() {
        start();
        countdown();
        failTurn();
        assertEquals(activity.getString(R.string.title_code_not_cracked), dialogTitle());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Player 2 is now on turn", dialogTitle());
        press(DialogInterface.BUTTON_POSITIVE);
        countdown();
        playRow(1, 2, 3, 4);
        assertEquals(activity.getString(R.string.cracked_code), dialogTitle());
        press(DialogInterface.BUTTON_POSITIVE);

        idle(10000);
        assertMatches("3[0-9][0-9] seconds", R.id.tvzeitselbst);
        assertEquals("10 tries", text(R.id.tvversucheselbst));
        assertEquals("1 tries", text(R.id.tvversuchegegner));
        assertEquals("Player 2 has won!", text(R.id.tvsieg));
        click(R.id.tvhauptmenu);
        // Leaving through the main menu button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    /** Plays both turns of a game from the menu, each cracking the code in the given row. */
    private void playGame(int playerOneRow, int playerTwoRow) {
        start();
        for (int turn = 0; turn < 2; turn++) {
            countdown();
            // Every row before the cracking row gets the wrong guess, so the cracking row's number
            // is the number of tries.
            for (int row = 1; row < (turn == 0 ? playerOneRow : playerTwoRow); row++) {
                playRow(4, 3, 2, 1);
            }
            playRow(1, 2, 3, 4);
            press(DialogInterface.BUTTON_POSITIVE);
            if (turn == 0) {
                // The "now on turn" dialog comes only after the first turn, so it needs a second
                // press.
                press(DialogInterface.BUTTON_POSITIVE);
            }
        }
        idle(10000);
    }

    @Test
    public void higherPointsWinAndATieGoesToPlayerOne() {
        // Player 1 needs three tries and player 2 one, so player 2 has more points and wins.
        playGame(3, 1);
        assertPoints(R.id.tvzeitselbst, R.id.tvversucheselbst, R.id.tvpunkteselbst);
        assertPoints(R.id.tvzeitgegner, R.id.tvversuchegegner, R.id.tvpunktegegner);
        assertEquals("Player 2 has won!", text(R.id.tvsieg));

        click(R.id.tvrrevanche);
        // Both crack in the first row within a few seconds: the same points.
        playGame(1, 1);
        assertEquals(text(R.id.tvpunkteselbst), text(R.id.tvpunktegegner));
        // Equal points are awarded to player 1.
        assertEquals("Player 1 has won!", text(R.id.tvsieg));
    }

    @Test
    public void anAbortedGameLeavesNoClockForTheNextGame() {
        start();
        countdown();
        // Twelve seconds run on the aborted game's clock; the later [0-3] checks show that none of
        // that time reaches the next game.
        idle(12000);
        activity.onBackPressed();
        // The neutral button of the abort dialog leaves the game for the menu.
        press(DialogInterface.BUTTON_NEUTRAL);
        playGame(1, 1);
        // Each turn cracks the code right after its countdown, so only its own clock counts.
        assertMatches("[0-3] seconds", R.id.tvzeitselbst);
        assertMatches("[0-3] seconds", R.id.tvzeitgegner);
        assertPoints(R.id.tvzeitselbst, R.id.tvversucheselbst, R.id.tvpunkteselbst);
    }

    @Test
    public void backDuringAGameAsksToAbort() {
        start();
        countdown();
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.title_abort_game), dialogTitle());
        // The positive button keeps the game running, so the board is still there.
        press(DialogInterface.BUTTON_POSITIVE);
        assertNotNull(view(R.id.row10));

        activity.onBackPressed();
        press(DialogInterface.BUTTON_NEUTRAL);
        assertNotNull(view(R.id.impressumlayout));
        activity.onBackPressed();
        // Back pressed on the menu, with no game running, finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
