/*
 * Exercises the progress transfer screen. open builds it and idles the main looper so posted work
 * has run. enter types a code and taps the check icon. The tests cover the code shown for this
 * device's progress, a code that asks for confirmation before it changes the progress, and codes
 * that only show the error toast. Preferences start empty in each test, so the highest level reads
 * 1 unless a test sets it.
 */
package de.evmenia.nico.melpha.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.settings.GamePreferences;
import de.evmenia.nico.melpha.R;
import de.evmenia.nico.melpha.singleplayer.NewLevelSelectActivity;

@RunWith(RobolectricTestRunner.class)
public class RestoreLevelActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static RestoreLevelActivity open() {
        RestoreLevelActivity activity = Robolectric.buildActivity(RestoreLevelActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Types the code and taps the check icon. */
    private static void enter(RestoreLevelActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.etRestoreCode)).setText(code);
        activity.findViewById(R.id.ivCheckCode).performClick();
    }

    @Test
    public void showsThisDevicesCode() {
        // With highest level 20, the screen opens with the this-device choice checked and the code
        // shown.
        GamePreferences.setHighestLevel(20, context);
        RestoreLevelActivity restore = open();

        assertTrue(((RadioButton) restore.findViewById(R.id.rbRestoreFromThisDevice)).isChecked());
        TextView code = restore.findViewById(R.id.tvRestoreCode);
        assertEquals(View.VISIBLE, code.getVisibility());
        // The expected code for highest level 20 is the literal string the screen must show.
        assertEquals("NTM=", code.getText().toString());
        assertEquals(View.GONE, restore.findViewById(R.id.enterCodeLayout).getVisibility());
    }

    @Test
    public void goodCodeAsksThenSetsProgressAndOpensTheSelection() {
        // With highest level 3, the screen opens with the entry choice checked.
        GamePreferences.setHighestLevel(3, context);
        RestoreLevelActivity restore = open();
        assertTrue(((RadioButton) restore.findViewById(R.id.rbRestoreOnThisDevice)).isChecked());

        enter(restore, "MTk0");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog names 161, the highest level the code would restore.
        assertTrue(((TextView) confirm.findViewById(android.R.id.message)).getText().toString().contains("161"));
        // The negative button closes the dialog and leaves both the progress and the screen as
        // they were.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
        assertEquals(3, GamePreferences.getHighestLevel(context));
        assertFalse(restore.isFinishing());

        enter(restore, "MTk0");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(161, GamePreferences.getHighestLevel(context));
        // The restored last played level is one below the restored highest level.
        assertEquals(160, GamePreferences.getLastPlayedLevel(context));
        assertEquals(context.getString(R.string.restore_success), ShadowToast.getTextOfLatestToast());
        assertEquals(NewLevelSelectActivity.class.getName(),
                shadowOf(restore).getNextStartedActivity().getComponent().getClassName());
        assertTrue(restore.isFinishing());
    }

    @Test
    public void badCodesOnlyShowTheErrorToast() {
        RestoreLevelActivity restore = open();
        // empty, too short, not Base64, not a number, level 0, level 162
        String[] codes = {"", "MzQ", "a===", "YWJj", "MzM=", "MTk1"};
        for (int i = 0; i < codes.length; i++) {
            enter(restore, codes[i]);
            // The count grows by exactly one per code, so each bad code shows a single toast.
            assertEquals(codes[i], i + 1, ShadowToast.shownToastCount());
            assertEquals(context.getString(R.string.incorrect_code_entered), ShadowToast.getTextOfLatestToast());
        }
        // None of the bad codes opens the confirmation dialog.
        assertNull(ShadowDialog.getLatestDialog());
        // Progress stays at its default and the screen stays open.
        assertEquals(1, GamePreferences.getHighestLevel(context));
        assertFalse(restore.isFinishing());
    }
}
