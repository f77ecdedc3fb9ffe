/*
 * Tests the level selection pages and the regular single-player game, and holds static helpers
 * that BonusAndRandomTest reuses. Progress is set through GamePreferences on the application
 * context before an activity is built, the selection is reached through the main menu's intent,
 * and a game is solved or failed by tapping colours through enter(). Results of the solved screen
 * are fed back with receiveResult, where code 0 replays the level and 1 moves to the next one.
 */
package de.evmenia.nico.melpha.singleplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.game.Level;
import app.levels.PuzzleFactory;
import app.settings.GamePreferences;
import de.evmenia.nico.melpha.R;
import de.evmenia.nico.melpha.menu.MainMenuActivity;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectionTest {

    static Context context() {
        // Preferences written through this context are the ones the activities built afterwards
        // read.
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent by which the main menu's levels entry opens the level selection. */
    static Intent fromMenu() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // This entry of the main menu is the one that starts the level selection.
        menu.findViewById(R.id.textViewMehrspieler).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    /** The level selection opened by the given intent, with its animations run. */
    static NewLevelSelectActivity openSelection(Intent intent) {
        NewLevelSelectActivity activity = Robolectric.buildActivity(NewLevelSelectActivity.class, intent).setup().get();
        // One second of looper time lets the entry animations finish before assertions look at the
        // views.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return activity;
    }

    static View page(NewLevelSelectActivity activity, int section) {
        // Only fragments that the pager has already built are found, matched by their
        // section_number argument.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (fragment.getArguments().getInt("section_number") == section)
                return fragment.getView();
        throw new AssertionError("page " + section + " not built");
    }

    /** The tile of a level on its page of the selection. */
    static TextView tile(View page, int level) {
        // The tile is the first TextView, in depth-first order, whose text is exactly the level
        // number.
        return findText(page, String.valueOf(level));
    }

    static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static <T extends SinglePlayerActivity> T play(Class<T> type, Intent intent) {
        T game = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return game;
    }

    /** Enters a code in the player's row and checks it, as the player taps it in. */
    static void enter(SinglePlayerActivity game, int... pegs) {
        for (int peg : pegs)
            game.colorImages[peg - 1].performClick();
        game.checkButton.performClick();
        idle();
    }

    static int[] code(SinglePlayerActivity game) {
        int[] pegs = new int[game.codeLength];
        for (int i = 0; i < pegs.length; i++)
            pegs[i] = game.currentLevel.solution.getPeg(i);
        return pegs;
    }

    static int[] wrongCode(SinglePlayerActivity game) {
        int[] pegs = code(game);
        // Shifts the first peg to the next colour and wraps around: with 6 colours, 6 becomes 6 %
        // 6 + 1 = 1 and 2 becomes 3, so the code always differs when there are at least two
        // colours.
        pegs[0] = pegs[0] % game.colorCount + 1;
        return pegs;
    }

    static Intent levelIntent(int level) {
        // The level is built by PuzzleFactory and sent as the serializable "level" extra, as the
        // selection itself sends it.
        return new Intent(context(), SinglePlayerActivity.class).putExtra("level", PuzzleFactory.createPuzzle(level));
    }

    static void setProgress(int highest, int lastPlayed) {
        GamePreferences.setHighestLevel(highest, context());
        GamePreferences.setLastPlayedLevel(lastPlayed, context());
    }

    @Test
    public void firstVisitShowsTheInfoThenThePagesAndArrowsAndSwipesTurnThem() {
        NewLevelSelectActivity activity = openSelection(fromMenu());
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        // An info dialog is shown only on the first visit; the later check at the second opening
        // finds no new dialog.
        assertTrue(info.isShowing());
        info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ViewPager pager = activity.findViewById(R.id.container);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.arrowleft2).getVisibility());

        activity.findViewById(R.id.rightarrowlay).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.arrowleft2).getVisibility());
        pager.setCurrentItem(9);
        // Page index 9 is the last, so the right arrow is hidden there.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.arrowright2).getVisibility());
        activity.findViewById(R.id.arrowleft2).performClick();
        assertEquals(8, pager.getCurrentItem());

        setProgress(50, 45);
        activity = openSelection(fromMenu());
        assertEquals(info, ShadowDialog.getLatestDialog());
        // Last played level 45 makes the pager open at index 2, the third page.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.container)).getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.leftarrowlay).getVisibility());
    }

    @Test
    public void tilesShowSolvedNextAndLockedLevelsAndOnlyOpenOnesStart() {
        // Levels 1 and 2 count as solved, 3 is the highest open one and 4 is still locked.
        setProgress(3, 1);
        NewLevelSelectActivity activity = openSelection(fromMenu());
        View page = page(activity, 1);
        assertEquals(R.drawable.border_solved, background(tile(page, 2)));
        assertEquals(R.drawable.border_solved_highest, background(tile(page, 3)));

        tile(page, 4).performClick();
        assertEquals(activity.getString(R.string.level_locked, 4), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        tile(page, 3).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SinglePlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, ((Level) started.getSerializableExtra("level")).levelNumber);
        // Starting a level also finishes the selection.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void crackingALevelStoresProgressShowsTheSolvedScreenAndNextPlaysTheFollowingOne() {
        setProgress(7, 6);
        SinglePlayerActivity game = play(SinglePlayerActivity.class, levelIntent(7));
        Level level = game.currentLevel;
        // each given row with its divider, then the player's row with its divider
        assertEquals(2 * (level.rowCount + 1), game.rowsContainer.getChildCount());
        // the newest given row, just below the player's row, shows its pins
        View givenRow = game.rowsContainer.getChildAt(3);
        int pins = 0;
        for (int id : new int[] {R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4})
            if (givenRow.findViewById(id).getVisibility() == View.VISIBLE)
                pins++;
        // The row given by the level shows at least one pin.
        assertTrue(pins > 0);

        enter(game, code(game));
        // Solving level 7 at highest level 7 raises the highest to 8 and records 7 as the last
        // level played.
        assertEquals(8, GamePreferences.getHighestLevel(game));
        assertEquals(7, GamePreferences.getLastPlayedLevel(game));
        Intent solvedScreen = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(CodeSolvedActivity.class.getName(), solvedScreen.getComponent().getClassName());

        shadowOf(game).receiveResult(solvedScreen, 0, null);
        // Code 0 keeps the same level.
        assertEquals(7, game.currentLevel.levelNumber);
        shadowOf(game).receiveResult(solvedScreen, 1, null);
        assertEquals(8, game.currentLevel.levelNumber);
        assertFalse(game.solved);

        game.bottomLeftIcon.performClick();
        assertTrue(game.isFinishing());
        Intent back = shadowOf(game).getNextStartedActivity();
        assertEquals(NewLevelSelectActivity.class.getName(), back.getComponent().getClassName());
        NewLevelSelectActivity selection = openSelection(back);
        assertEquals(R.drawable.border_solved, background(tile(page(selection, 1), 7)));
        assertEquals(R.drawable.border_solved_highest, background(tile(page(selection, 1), 8)));
    }

    @Test
    public void outOfTriesTheLevelCanBePlayedAgainOrLeft() {
        setProgress(12, 12);
        SinglePlayerActivity game = play(SinglePlayerActivity.class, levelIntent(12));
        // A single wrong entry already uses up the tries of this level, so no solved screen is
        // started.
        enter(game, wrongCode(game));
        assertFalse(game.solved);
        assertEquals(View.VISIBLE, game.bottomRightIcon.getVisibility());
        assertNull(shadowOf(game).getNextStartedActivityForResult());

        game.bottomRightIcon.performClick();
        // Playing again rebuilds the rows and hides the retry icon.
        assertEquals(2 * (game.currentLevel.rowCount + 1), game.rowsContainer.getChildCount());
        assertEquals(View.GONE, game.bottomRightIcon.getVisibility());
        enter(game, wrongCode(game));
        assertEquals(12, GamePreferences.getHighestLevel(game));

        game.bottomLeftIcon.performClick();
        assertTrue(game.isFinishing());
        assertEquals(NewLevelSelectActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void solvingAnOldLevelKeepsProgressAndLevel160GoesBackToTheSelection() {
        setProgress(40, 39);
        SinglePlayerActivity game = play(SinglePlayerActivity.class, levelIntent(4));
        enter(game, code(game));
        // Solving a level below the highest leaves the stored progress unchanged.
        assertEquals(40, GamePreferences.getHighestLevel(game));

        setProgress(160, 159);
        game = play(SinglePlayerActivity.class, levelIntent(160));
        enter(game, code(game));
        assertEquals(161, GamePreferences.getHighestLevel(game));
        Intent solvedScreen = shadowOf(game).getNextStartedActivityForResult().intent;
        shadowOf(game).receiveResult(solvedScreen, 1, null);
        // After level 160 "next" does not load level 161; the game finishes and starts another
        // activity instead.
        assertEquals(160, game.currentLevel.levelNumber);
        assertTrue(game.isFinishing());
        assertNotNull(shadowOf(game).getNextStartedActivity());
    }
}
