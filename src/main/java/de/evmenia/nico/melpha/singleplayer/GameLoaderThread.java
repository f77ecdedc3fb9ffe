package de.evmenia.nico.melpha.singleplayer;

import java.util.Random;

import app.game.Level;
import app.game.SecretCode;
import app.levels.PuzzleBatchNegative;
import app.settings.GamePreferences;

/**
 * Builds one random level of the random game away from the UI thread: a four-place code of six
 * colors and four given rows that leave it as the only matching code. The level is handed to
 * onGameReady on the UI thread.
 */
class GameLoaderThread extends Thread {

    private final RandomSinglePlayerActivity activity;

    GameLoaderThread(RandomSinglePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int[] code = new int[4];
        String rows = PuzzleBatchNegative.makePuzzle(new Random(), 6, code);
        final Level level = new Level(new SecretCode(code[0], code[1], code[2], code[3]), rows, 4, 6,
                GamePreferences.isColorblindMode(activity));
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.onGameReady(level);
            }
        });
    }
}
