/*
 * Checks where the splash screen sends the player, based on the stored firststart value. With
 * nothing stored it opens the tutorial with startMode 0, and with 1 stored it opens the main menu
 * with startMode 1. Each start must finish the splash and set the default night mode to off.
 */
package de.evmenia.nico.melpha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.GamePreferences;
import de.evmenia.nico.melpha.menu.MainMenuActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent startWithFirstStart(Integer firstStart) {
        // null leaves the key unset, so the splash acts as on a first start. commit writes the
        // value before the activity is built.
        if (firstStart != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences(GamePreferences.SHARED_PREF_ID, Context.MODE_PRIVATE)
                    .edit().putInt("firststart", firstStart).commit();
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartOpensTheTutorial() {
        Intent next = startWithFirstStart(null);
        assertEquals(AnleitungsActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing extra fail this check instead of reading as 0.
        assertEquals(0, next.getIntExtra("startMode", -1));
    }

    @Test
    public void laterStartsOpenTheMainMenu() {
        Intent next = startWithFirstStart(1);
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("startMode", -1));
    }
}
