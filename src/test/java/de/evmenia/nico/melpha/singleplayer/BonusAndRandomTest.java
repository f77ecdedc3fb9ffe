/*
 * Tests the bonus levels, the random single-player game and the last page's rate, share and random
 * entries, using the static helpers of LevelSelectionTest. Bonus progress is stored as a negative
 * level number, the number of the next bonus level, and the tests check it through GamePreferences
 * after solving with enter() and code(). The random game loads its levels on another thread, so
 * waitFor() alternates real sleeps with runs of the main looper until the wanted field is filled.
 */
package de.evmenia.nico.melpha.singleplayer;

import static de.evmenia.nico.melpha.singleplayer.LevelSelectionTest.background;
import static de.evmenia.nico.melpha.singleplayer.LevelSelectionTest.code;
import static de.evmenia.nico.melpha.singleplayer.LevelSelectionTest.context;
import static de.evmenia.nico.melpha.singleplayer.LevelSelectionTest.enter;
import static de.evmenia.nico.melpha.singleplayer.LevelSelectionTest.fromMenu;
import static de.evmenia.nico.melpha.singleplayer.LevelSelectionTest.idle;
import static de.evmenia.nico.melpha.singleplayer.LevelSelectionTest.openSelection;
import static de.evmenia.nico.melpha.singleplayer.LevelSelectionTest.page;
import static de.evmenia.nico.melpha.singleplayer.LevelSelectionTest.play;
import static de.evmenia.nico.melpha.singleplayer.LevelSelectionTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.game.Level;
import app.settings.GamePreferences;
import de.evmenia.nico.melpha.R;
import de.evmenia.nico.melpha.activity.SelectBonusLevelActivity;

@RunWith(RobolectricTestRunner.class)
public class BonusAndRandomTest {

    /**
     * Highest level 20 unlocks the regular pages, and lastPlayed picks where the selection opens,
     * so the pages these tests look up are reached.
     */
    static NewLevelSelectActivity openSelectionOnPage(int lastPlayed) {
        GamePreferences.setHighestLevel(20, context());
        GamePreferences.setLastPlayedLevel(lastPlayed, context());
        return openSelection(fromMenu());
    }

    @Test
    public void bonusPageCountsSolvedLevelsPlaysTheNextOneAndOpensTheList() {
        // -5 means bonus level 5 is next, so four bonus levels count as solved and the page shows
        // "4/80".
        GamePreferences.setBonusLevel(-5, context());
        NewLevelSelectActivity selection = openSelectionOnPage(170);
        TextView amount = page(selection, 9).findViewById(R.id.tvAmountLevel);
        assertEquals("4/80", amount.getText().toString());

        page(selection, 9).findViewById(R.id.tvPlay).performClick();
        Intent started = shadowOf(selection).getNextStartedActivity();
        assertEquals(-5, ((Level) started.getSerializableExtra("level")).levelNumber);
        SinglePlayerActivity game = play(SinglePlayerActivity.class, started);
        enter(game, code(game));
        // Solving bonus level 5 stores -6, which is why the page then shows "5/80".
        assertEquals(-6, GamePreferences.getBonusLevel(game));
        game.bottomLeftIcon.performClick();
        Intent back = shadowOf(game).getNextStartedActivity();
        assertEquals(NewLevelSelectActivity.class.getName(), back.getComponent().getClassName());

        selection = openSelection(back);
        assertEquals("5/80", ((TextView) page(selection, 9).findViewById(R.id.tvAmountLevel)).getText().toString());
        page(selection, 9).findViewById(R.id.ivList).performClick();
        assertEquals(SelectBonusLevelActivity.class.getName(),
                shadowOf(selection).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bonusListPlaysOpenLevelsRefusesLockedOnesAndKeepsItsPlaceOnReturn() {
        // -30 makes bonus level 30 the highest open one, so 29 are solved and 31 is locked.
        GamePreferences.setBonusLevel(-30, context());
        ActivityController<SelectBonusLevelActivity> controller =
                Robolectric.buildActivity(SelectBonusLevelActivity.class).setup();
        SelectBonusLevelActivity list = controller.get();
        idle();
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        assertEquals(20, recyclerView.getAdapter().getItemCount());
        int shownRow = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // The list is scrolled so that the open level is in view, leaving the row at the top other
        // than the first.
        assertTrue(shownRow > 0);
        assertEquals(R.drawable.border_solved_highest, background(tile(recyclerView, 30)));

        tile(recyclerView, 31).performClick();
        assertEquals(list.getString(R.string.level_locked, 31), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        tile(recyclerView, 30).performClick();
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        shadowOf(list).getNextStartedActivity(); // the same start
        assertEquals(-30, ((Level) started.intent.getSerializableExtra("level")).levelNumber);
        // The list is paused and stopped as it would be while the game covers it, so the later
        // restart exercises its return path.
        controller.pause().stop();
        SinglePlayerActivity game = Robolectric.buildActivity(SinglePlayerActivity.class, started.intent)
                .create().get();
        // With a calling activity set, the game finishes itself from bottomLeftIcon instead of
        // starting a new selection.
        shadowOf(game).setCallingActivity(list.getComponentName());
        enter(game, code(game));
        assertEquals(-31, GamePreferences.getBonusLevel(game));
        shadowOf(game).getNextStartedActivity(); // the solved screen
        game.bottomLeftIcon.performClick();
        assertTrue(game.isFinishing());
        assertNull(shadowOf(game).getNextStartedActivity());

        controller.restart().start().resume();
        idle();
        // the row shown first before is back at the top, a little below its edge
        assertEquals(shownRow, ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        assertEquals(R.drawable.border_solved, background(tile(recyclerView, 30)));
        assertEquals(R.drawable.border_solved_highest, background(tile(recyclerView, 31)));
    }

    /** Lets the loader thread finish and runs what it hands to the UI thread. */
    static void waitFor(RandomSinglePlayerActivity game, boolean pending) throws InterruptedException {
        // The limit is 20 s of real time, since the loader runs on a real thread; on a timeout the
        // loop just ends and the assertions fail.
        long end = SystemClock.uptimeMillis() + 20000;
        while ((pending ? game.pendingGame : game.currentLevel) == null && SystemClock.uptimeMillis() < end) {
            // The sleep gives the loader thread time to work, and the idle runs whatever it has
            // posted to the main thread.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void randomGameLoadsALevelAndNextBringsTheOneLoadedAhead() throws InterruptedException {
        RandomSinglePlayerActivity game = Robolectric.buildActivity(RandomSinglePlayerActivity.class).setup().get();
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitFor(game, false);
        assertFalse(loading.isShowing());
        // Rows and dividers come in pairs in rowsContainer, so ten children make five such pairs.
        assertEquals(2 * 5, game.rowsContainer.getChildCount());

        waitFor(game, true);
        Level loadedAhead = game.pendingGame;
        assertNotNull(loadedAhead);
        enter(game, code(game));
        assertTrue(game.solved);
        // Result code 1 is the solved screen's "next", which swaps in the level loaded ahead
        // instead of loading a new one.
        shadowOf(game).receiveResult(shadowOf(game).getNextStartedActivityForResult().intent, 1, null);
        assertSame(loadedAhead, game.currentLevel);
        assertFalse(game.solved);
        assertEquals(1, GamePreferences.getHighestLevel(game));
    }

    @Test
    public void rateAndShareSendTheirIntents() {
        NewLevelSelectActivity selection = openSelectionOnPage(190);
        page(selection, 10).findViewById(R.id.tvRate).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(selection).getNextStartedActivity().getAction());
        page(selection, 10).findViewById(R.id.tvShare).performClick();
        Intent chooser = shadowOf(selection).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // The random entry on the last page starts the random game while the selection stays open.
        page(selection, 10).findViewById(R.id.tvrrevanche).performClick();
        assertEquals(RandomSinglePlayerActivity.class.getName(),
                shadowOf(selection).getNextStartedActivity().getComponent().getClassName());
        assertFalse(selection.isFinishing());
    }
}
