/*
 * Robolectric tests for the settings screen. Each test opens it through open(), changes widgets
 * directly through the activity's fields, and checks that the values land in GamePreferences,
 * survive a reopened screen and reach a freshly built ClassicModeActivity. Other tests cover the
 * each-colour-once rule that trims the colour list, the rows that start the restore and imprint
 * screens, and the level-progress reset, which must keep unrelated preferences.
 */
package de.evmenia.nico.melpha.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.settings.GamePreferences;
import de.evmenia.nico.melpha.R;
import de.evmenia.nico.melpha.activity.ImpressumActivity;
import de.evmenia.nico.melpha.activity.RestoreLevelActivity;
import de.evmenia.nico.melpha.classicmode.ClassicModeActivity;
import de.evmenia.nico.melpha.singleplayer.NewLevelSelectActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * The application context serves both string lookups and the shared preferences the activities
     * read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the settings screen and lets its delayed rows and the spinners' first callbacks run. */
    private static SettingsActivity open() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Unlike a plain idle, this advances the clock 200 ms, so work posted with a delay also
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * Searches the settings list for the child whose R.id.textView label matches the given string;
     * children without that label are skipped, and a missing row fails the test.
     */
    private static LinearLayout row(SettingsActivity activity, int text) {
        for (int i = 0; i < activity.settingsLayout.getChildCount(); i++) {
            TextView label = activity.settingsLayout.getChildAt(i).findViewById(R.id.textView);
            if (label != null && label.getText().toString().equals(activity.getString(text))) {
                return (LinearLayout) activity.settingsLayout.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + activity.getString(text));
    }

    /**
     * Reduces each adapter entry to its first character, so entries for 6, 7 and 8 colours give
     * "678"; this relies on the counts being single digits.
     */
    private static String colors(ArrayAdapter<String> adapter) {
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            labels.append(adapter.getItem(i).charAt(0));
        }
        return labels.toString();
    }

    @Test
    public void eachSettingIsKeptAndUsedByTheClassicGame() {
        SettingsActivity settings = open();
        settings.colorblindSwitch_sw.performClick();
        // Dots position 2 is 6 pegs, colours position 6 is 7 colours and tries position 2 is 15,
        // as the reopened screen confirms. The idle after the peg count lets its callback run
        // before the colour and tries selections.
        settings.dotsSpinner_s.setSelection(2);
        idle();
        settings.colorsSpinner_s.setSelection(6);
        settings.triesSpinner_s.setSelection(2);
        // The test records the flipped value of the dock switch and expects that value back on
        // reopening.
        boolean dockRows = !settings.dockRows_sw.isChecked();
        settings.dockRows_sw.performClick();
        idle();

        // A new instance must read everything back from storage.
        SettingsActivity reopened = open();
        assertTrue(reopened.colorblindSwitch_sw.isChecked());
        assertEquals("6 " + context.getString(R.string.digits), reopened.dotsSpinner_s.getSelectedItem());
        assertEquals("7 " + context.getString(R.string.ma16), reopened.colorsSpinner_s.getSelectedItem());
        assertEquals("15 " + context.getString(R.string.tries), reopened.triesSpinner_s.getSelectedItem());
        assertEquals(dockRows, reopened.dockRows_sw.isChecked());

        // The game picks up the same values, with colour-blind mode appearing as showColorImages.
        ClassicModeActivity game = Robolectric.buildActivity(ClassicModeActivity.class).setup().get();
        assertEquals(7, game.colorCount);
        assertEquals(6, game.codeLength);
        assertEquals(15, game.maxAttempts);
        assertTrue(game.showColorImages);
    }

    @Test
    public void eachColourOnceNeverOffersFewerColoursThanTheCodeLength() {
        SettingsActivity settings = open();
        // Starting from 3 colours and 6 pegs, switching only-once on leaves only 6, 7 and 8
        // colours to choose from, so there is at least one colour per peg.
        settings.colorsSpinner_s.setSelection(2);
        settings.dotsSpinner_s.setSelection(2);
        idle();
        settings.eachColorOnce_sw.performClick();
        assertEquals("678", colors(settings.colorsArrayAdapter_a));
        // The stored colour count follows the trimmed list, reading 4 here and 5 once the list
        // shrinks to 7 and 8.
        assertEquals(4, GamePreferences.getSinglePlayerColorCount(context));

        // Position 3 makes the code 7 pegs long, so 6 drops out of the list.
        settings.dotsSpinner_s.setSelection(3);
        idle();
        assertEquals("78", colors(settings.colorsArrayAdapter_a));
        assertEquals(5, GamePreferences.getSinglePlayerColorCount(context));

        // The reopened screen keeps the switch on, the trimmed list and 7 colours selected.
        SettingsActivity reopened = open();
        assertTrue(reopened.eachColorOnce_sw.isChecked());
        assertEquals("78", colors(reopened.colorsArrayAdapter_a));
        assertEquals("7 " + context.getString(R.string.ma16), reopened.colorsSpinner_s.getSelectedItem());

        // Turning the rule off restores all eight counts, and isMultiColorEnabled then reads
        // false.
        reopened.eachColorOnce_sw.performClick();
        assertEquals("12345678", colors(reopened.colorsArrayAdapter_a));
        assertFalse(GamePreferences.isMultiColorEnabled(context));
    }

    @Test
    public void transferOpensTheRestoreScreenAndBackReturns() {
        SettingsActivity settings = open();
        // The transfer row starts RestoreLevelActivity and finishes settings; back from there
        // starts settings again and finishes the restore screen.
        row(settings, R.string.transfer_to_new_device).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(RestoreLevelActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(settings.isFinishing());

        RestoreLevelActivity restore = Robolectric.buildActivity(RestoreLevelActivity.class, started).setup().get();
        restore.onBackPressed();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(restore).getNextStartedActivity().getComponent().getClassName());
        assertTrue(restore.isFinishing());
    }

    @Test
    public void resetSetsLevelProgressBackToLevelOne() {
        SharedPreferences prefs = context.getSharedPreferences(GamePreferences.SHARED_PREF_ID, Context.MODE_PRIVATE);
        // Seeds level progress plus unrelated values, so the test can tell which keys the reset
        // touches.
        prefs.edit().putInt("firststart", 1).putInt("inarow2", 3).apply();
        GamePreferences.setHighestLevel(40, context);
        GamePreferences.setLastPlayedLevel(39, context);
        GamePreferences.setBonusLevel(-5, context);
        GamePreferences.setColorblindMode(true, context);

        SettingsActivity settings = open();
        // Reset shows a toast and leaves the screen open. Levels go back to 1, the bonus level to
        // -1 and the inarow2 key is removed, while colour-blind mode and the first-start flag keep
        // their values.
        row(settings, R.string.reset_level_progress).performClick();

        assertEquals(context.getString(R.string.progress_reset_done), ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());
        assertEquals(1, GamePreferences.getHighestLevel(context));
        assertEquals(1, GamePreferences.getLastPlayedLevel(context));
        assertEquals(-1, GamePreferences.getBonusLevel(context));
        assertFalse(prefs.contains("inarow2"));
        assertTrue(GamePreferences.isColorblindMode(context));
        assertEquals(1, GamePreferences.getFirstStart(context));

        // The selection greets a player at level 1 with its first-use dialog.
        Robolectric.buildActivity(NewLevelSelectActivity.class).setup();
        // The newest dialog is that first-use dialog; its message view carries the
        // singleplayerinfo text.
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals(context.getString(R.string.singleplayerinfo),
                ((TextView) info.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void imprintRowOpensTheImprint() {
        SettingsActivity settings = open();
        // The imprint row starts ImpressumActivity. Its window must hold exactly one view whose
        // text contains the imprint string, which findViewsWithText matches case-insensitively.
        settings.findViewById(R.id.impressumlayout).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(ImpressumActivity.class.getName(), started.getComponent().getClassName());
        ImpressumActivity imprint = Robolectric.buildActivity(ImpressumActivity.class, started).setup().get();
        ArrayList<View> shown = new ArrayList<>();
        imprint.getWindow().getDecorView().findViewsWithText(shown, context.getString(R.string.impressum_text),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }
}
