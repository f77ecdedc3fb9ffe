/*
 * Routes the app's launch. It forces light mode and reads the first-start value from
 * GamePreferences. When that value is 1 it opens MainMenuActivity, otherwise AnleitungsActivity,
 * and it passes the value on as startMode without a transition animation.
 */
package de.evmenia.nico.melpha;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.settings.GamePreferences;
import de.evmenia.nico.melpha.menu.MainMenuActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        int mode = GamePreferences.getFirstStart(SplashActivity.this);
        Intent intent;
        if (mode == 1) {
            intent = new Intent(SplashActivity.this, MainMenuActivity.class);
        } else {
            intent = new Intent(SplashActivity.this, AnleitungsActivity.class);
        }
        intent.putExtra("startMode", mode);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so pressing back on the next screen
        // does not return here.
        finish();
    }
}
