/*
 * Opens the main menu, waits a second for its delayed work, then taps each of the four entries in
 * turn. ENTRIES and TARGETS are parallel arrays, so entry i must start TARGETS[i]. After a tap the
 * other entries are dimmed, and coming back through the lifecycle must bring every entry and the
 * title back to full opacity.
 */
package de.evmenia.nico.melpha.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import de.evmenia.nico.melpha.R;
import de.evmenia.nico.melpha.classicmode.ClassicModeActivity;
import de.evmenia.nico.melpha.singleplayer.NewLevelSelectActivity;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    private static final int[] ENTRIES = {R.id.textViewNeuesSpiel, R.id.textViewMehrspieler,
            R.id.textViewHighscores, R.id.textViewEinstellungen};
    private static final Class<?>[] TARGETS = {ClassicModeActivity.class, NewLevelSelectActivity.class,
            OtherGameModesActivity.class, SettingsActivity.class};

    @Test
    public void eachEntryOpensItsScreenAndTheMenuComesBack() {
        ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class).setup();
        MainMenuActivity menu = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int id : ENTRIES) {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        }
        for (int i = 0; i < ENTRIES.length; i++) {
            menu.findViewById(ENTRIES[i]).performClick();
            assertEquals(TARGETS[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            // (i + 1) % length picks another entry, wrapping to the first after the last, to check
            // the 0.4 dimming.
            assertEquals(0.4f, menu.findViewById(ENTRIES[(i + 1) % ENTRIES.length]).getAlpha(), 0.01f);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            // Walking through pause, stop, restart, start and resume imitates coming back from the
            // started screen; the next loop pass then needs the menu fully restored.
            controller.pause().stop().restart().start().resume();
            for (int id : ENTRIES) {
                assertEquals(1f, menu.findViewById(id).getAlpha(), 0.01f);
            }
            assertEquals(1f, menu.findViewById(R.id.textViewtop).getAlpha(), 0.01f);
        }
    }
}
