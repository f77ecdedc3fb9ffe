/*
 * Runs single-player games on generated levels, keeping one level loaded ahead by a
 * GameLoaderThread. advanceLevel takes that level if present and starts loading the next. If none
 * is ready, it shows the loading dialog and sets waitingForGame, and onGameReady then installs the
 * level as soon as it arrives and starts the next load.
 */
package de.evmenia.nico.melpha.singleplayer;

import android.app.ProgressDialog;
import android.os.Bundle;

import de.evmenia.nico.melpha.R;
import app.game.Level;

public class RandomSinglePlayerActivity extends SinglePlayerActivity {

    /**
     * Next level already loaded but not yet played; null while a load is running or after the
     * level was taken.
     */
    Level pendingGame;
    ProgressDialog loadingDialog;

    /**
     * True while the player waits on the loading dialog for a level.
     */
    boolean waitingForGame = false;

    @Override
    void advanceLevel() {
        if(pendingGame == null) {
            waitingForGame = true;
            loadingDialog.show();
        }
        else {
            currentLevel = pendingGame;
            pendingGame = null;
            // Starts loading the following level while this one is played.
            new GameLoaderThread(this).start();
            restoreLevelState();
        }
    }

    /**
     * The loader thread hands its level over on the UI thread, so advanceLevel and this method
     * never run at the same time.
     */
    public void onGameReady(Level level) {
        pendingGame = level;

        if(waitingForGame) {
            waitingForGame = false;
            loadingDialog.dismiss();
            currentLevel = pendingGame;
            pendingGame = null;
            RandomSinglePlayerActivity.this.runOnUiThread( new Runnable() {
                @Override
                public void run() {
                    restoreLevelState();
                }
            });
            new GameLoaderThread(this).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle(getString(R.string.loading));
        loadingDialog.show();
        // The first level is loaded with the dialog up, so onGameReady installs it directly.
        waitingForGame = true;
        new GameLoaderThread(this).start();
    }
}
