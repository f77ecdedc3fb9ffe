package de.evmenia.nico.melpha.singleplayer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.game.Level;
import app.game.SecretCode;
import app.levels.PuzzleFactory;
import app.settings.ActivityLauncher;
import app.settings.GamePreferences;
import de.evmenia.nico.melpha.GameActivity;
import de.evmenia.nico.melpha.R;

/**
 * Plays one level: its given rows are shown with their pins and the player cracks the code within
 * the level's tries. The level's number is in Level.levelNumber: 1 to 160 are the numbered levels,
 * -1 to -80 the bonus levels.
 */
public class SinglePlayerActivity extends GameActivity {

    Level currentLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The random game starts without a level and hands one over later.
        currentLevel = (Level) getIntent().getSerializableExtra("level");
        if (currentLevel != null && currentLevel.solution != null)
            restoreLevelState();
    }

    /**
     * Builds the board of currentLevel anew: the given rows with their pins, then the player's row.
     */
    void restoreLevelState() {
        if (timer != null)
            timer.cancel();
        // The third Level constructor argument, kept in startLevel, is the number of the player's
        // tries; the given rows count as attempts before them.
        int tries = currentLevel.startLevel - currentLevel.rowCount + 4;
        setupGame(currentLevel.colorCount, currentLevel.pegCount, currentLevel.rowCount + tries, false,
                GamePreferences.isSecondRowEnabled(this), GamePreferences.isColorblindMode(this));
        secretCode = currentLevel.solution;
        firstMove = true;
        solved = false;

        // A given row's color counts are not built, so it is entered through the dots.
        for (SecretCode row : currentLevel.rows) {
            currentRow = createRow();
            dividerRow = createDivider();
            rowsContainer.addView(currentRow, 0);
            rowsContainer.addView(dividerRow, 0);
            for (int i = 0; i < codeLength; i++)
                dots[i].setColor(row.getPeg(i), showColorImages);
            evaluateGuess(false);
        }
        currentRow = createRow();
        dividerRow = createDivider();
        rowsContainer.addView(currentRow, 0);
        rowsContainer.addView(dividerRow, 0);
        animateRowIn();
        updateRemainingText();
    }

    @Override
    public void onLayoutCreated() {
        // The board's layouts come with the settings entry of the classic game, which levels have
        // not.
        findViewById(R.id.tvSettings).setVisibility(View.GONE);
        findViews();
        createTimer();
        findColorButtons();
        showColorButtons(colorCount);
        setColorListeners();
        bottomLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitToMenu();
            }
        });
        // After a win the right icon goes on to the next level, after the last try it plays this
        // level again.
        bottomRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (solved)
                    advanceLevel();
                else
                    restoreLevelState();
            }
        });
    }

    @Override
    public void onGuessWrong() {
        showCheckControls();
        // counted past the last try, so the remaining text shows none left
        attempts++;
    }

    @Override
    public void onGameWon() {
        int level = currentLevel.levelNumber;
        if (level >= 1 && level <= 160) {
            // Solving an older level keeps the progress.
            if (level == GamePreferences.getHighestLevel(this))
                GamePreferences.setHighestLevel(level + 1, this);
            GamePreferences.setLastPlayedLevel(level, this);
        } else if (level < 0 && level == GamePreferences.getBonusLevel(this)) {
            // the stored bonus level is the negated next one; -81 means all 80 are solved
            GamePreferences.setBonusLevel(level - 1, this);
        }
        showCheckControls();
        ActivityLauncher.launchSinglePlayerSolved(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The solved screen returns 1 for the next level and 0 to stay on the solved board.
        if (requestCode == 27 && resultCode == 1)
            advanceLevel();
    }

    /**
     * Loads the next level; after level 160 and bonus level 80 the player goes back instead.
     */
    void advanceLevel() {
        int level = currentLevel.levelNumber;
        if (level == 160 || level == -80) {
            exitToMenu();
            return;
        }
        currentLevel = PuzzleFactory.createPuzzle(level > 0 ? level + 1 : level - 1);
        restoreLevelState();
    }

    /**
     * A tile and the bonus page finish the level selection when they start a level, so leaving
     * opens it again. The bonus list starts a level for a result and the random game keeps the
     * selection, so both are simply uncovered.
     */
    @Override
    public void exitToMenu() {
        int level = currentLevel == null ? 0 : currentLevel.levelNumber;
        if ((level >= 1 && level <= 160) || (level < 0 && getCallingActivity() == null))
            ActivityLauncher.launchActivity(this, NewLevelSelectActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Before the first move nothing is lost, but the way out still leads to the selection.
        if (firstMove)
            exitToMenu();
        else
            super.onBackPressed();
    }
}
