/*
 * Drives the tutorial screen through Robolectric. start builds the activity and then sets its
 * secret code, so each test knows what a check will report. tap clicks buttons by id, in order.
 * The tests follow a row from input through its check, the clock, a cracked code and ten failed
 * rows. They read the state through the static fieldColors, pins and targetRow and through the
 * resource ids of the backgrounds.
 */
package de.evmenia.nico.melpha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.game.SecretCode;
import app.settings.GamePreferences;
import de.evmenia.nico.melpha.menu.MainMenuActivity;

@RunWith(RobolectricTestRunner.class)
public class AnleitungsActivityTest {

    /**
     * The asserts show which code number each button enters: yellow 2, blue 3, red 4 and purple 5,
     * with yellow stored as "gelb", blue as "blau" and red as "rot".
     */
    private static final int YELLOW = R.id.imageButtonyellow;
    private static final int BLUE = R.id.imageButtonblue;
    private static final int RED = R.id.imageButtonred;
    private static final int PURPLE = R.id.imageButtonpurple;

    private AnleitungsActivity start(SecretCode code) {
        AnleitungsActivity activity = Robolectric.buildActivity(AnleitungsActivity.class).setup().get();
        // Set after setup, so the checks compare against this code.
        activity.secretCode = code;
        return activity;
    }

    private static void tap(AnleitungsActivity activity, int... buttons) {
        for (int id : buttons) {
            activity.findViewById(id).performClick();
        }
    }

    /**
     * Gives the resource id a background drawable was created from, so drawables can be compared
     * as ids.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static String message(AnleitungsActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvMessage)).getText().toString();
    }

    @Test
    public void aFullRowIsCheckedAndTheNextRowOpens() {
        AnleitungsActivity activity = start(new SecretCode(2, 3, 4, 5));
        View check = activity.findViewById(R.id.imagecheckbottom);

        // Against code 2,3,4,5, the row 2,3,5,4 has yellow and blue in place, and purple and red
        // in each other's place.
        tap(activity, YELLOW, BLUE, PURPLE, RED);
        // Fields are numbered from 1 across rows: the first row holds 1 to 4 and the second row
        // starts at 5.
        assertEquals("gelb", AnleitungsActivity.fieldColors.get(1));
        assertEquals("rot", AnleitungsActivity.fieldColors.get(4));
        assertEquals(R.drawable.redcircle, background(activity.getFieldView(4)));
        assertEquals(View.VISIBLE, check.getVisibility());
        assertEquals(activity.getString(R.string.ma9), message(activity));

        // A full row takes no further peg before its check.
        tap(activity, YELLOW);
        // Field 5 stays "weiss", the value of an unfilled field.
        assertEquals("weiss", AnleitungsActivity.fieldColors.get(5));
        assertEquals(activity.getString(R.string.tutorial_input_locked), message(activity));

        check.performClick();
        // Two pegs in place, two of the right colour elsewhere.
        assertEquals(R.drawable.ic_radio_button_checked, background(activity.pins[2]));
        assertEquals(R.drawable.ic_radio_button_unchecked, background(activity.pins[3]));
        assertEquals(View.VISIBLE, activity.pins[4].getVisibility());
        assertEquals(View.GONE, check.getVisibility());
        // After the check, the second row takes input and its first field, 5, is shown as
        // selected.
        assertEquals(2, activity.targetRow[0]);
        assertEquals(R.drawable.whitecircleselected, background(activity.getFieldView(5)));

        tap(activity, BLUE);
        assertEquals("blau", AnleitungsActivity.fieldColors.get(5));
        // A tap fills the selected field and moves the selection on to field 6.
        assertEquals(R.drawable.whitecircleselected, background(activity.getFieldView(6)));
    }

    @Test
    public void theClockCountsFromTheFirstPegOfEachColourInAHalfHourTimeZone() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            for (int button : new int[]{YELLOW, BLUE, RED, PURPLE}) {
                AnleitungsActivity activity = start(new SecretCode(2, 3, 4, 5));
                tap(activity, button);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                String time = ((TextView) activity.findViewById(R.id.textViewTimer)).getText().toString();
                // About two seconds after the tap, the clock must read 00:01 to 00:09.
                assertTrue(time, time.matches("00:0[1-9]"));
            }
        } finally {
            // Restores the zone so later tests run in the machine's own zone.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void crackingTheCodeEndsTheTutorialInTheMenu() {
        // The code 3,3,4,2 is entered as blue, blue, red, yellow, so the first row cracks it.
        AnleitungsActivity activity = start(new SecretCode(3, 3, 4, 2));

        tap(activity, BLUE, BLUE, RED, YELLOW, R.id.imagecheckbottom);
        assertEquals(activity.getString(R.string.tutorial_cracked), message(activity));
        // firststart stays 0 until the end button is tapped.
        assertEquals(0, GamePreferences.getFirstStart(activity));
        // A colour tap now leaves the end message as it is.
        tap(activity, RED);
        assertEquals(activity.getString(R.string.tutorial_cracked), message(activity));

        // The end button sets firststart to 1, opens the main menu and finishes the tutorial.
        tap(activity, R.id.imagecheckbottom2);
        assertEquals(1, GamePreferences.getFirstStart(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLastWrongRowShowsTheCodeAndBackAlsoEnds() {
        // Yellow never matches a code made only of purple, so ten checked rows use up every try
        // and reveal the code.
        AnleitungsActivity activity = start(new SecretCode(5, 5, 5, 5));
        for (int row = 1; row <= 10; row++) {
            tap(activity, YELLOW, YELLOW, YELLOW, YELLOW, R.id.imagecheckbottom);
        }
        assertEquals(activity.getString(R.string.tutorial_not_cracked), message(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.codeRow).getVisibility());
        assertEquals(R.drawable.purplecircle, background(activity.findViewById(R.id.code1)));

        // Back after the last row also ends the tutorial in the same way as the end button.
        activity.onBackPressed();
        assertEquals(1, GamePreferences.getFirstStart(activity));
        assertEquals(MainMenuActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
