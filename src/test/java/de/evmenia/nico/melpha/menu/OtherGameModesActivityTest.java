/*
 * Checks that tapping the first entry on the other-game-modes screen starts MultiplayerActivity,
 * read from the next intent Robolectric recorded.
 */
package de.evmenia.nico.melpha.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.evmenia.nico.melpha.R;
import de.evmenia.nico.melpha.multiplayer.MultiplayerActivity;

@RunWith(RobolectricTestRunner.class)
public class OtherGameModesActivityTest {

    @Test
    public void firstEntryOpensTheTwoPlayerGame() {
        OtherGameModesActivity activity = Robolectric.buildActivity(OtherGameModesActivity.class).setup().get();
        // No looper idle is needed here: the start is recorded by the click itself.
        activity.findViewById(R.id.tvMelphaMultiplayer).performClick();
        assertEquals(MultiplayerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
