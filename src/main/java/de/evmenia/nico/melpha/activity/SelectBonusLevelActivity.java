/*
 * Lists 80 bonus levels in a RecyclerView, marking a level unlocked when its number is at most the
 * negated stored bonus level. populateLevelList rebuilds the layout manager, the rows and the
 * adapter on every call, and each call also stores 170 as the last played level. onResume calls it
 * whenever the screen becomes active. The first time, the list scrolls toward the highest unlocked
 * entry; on later calls it keeps the user's current scroll position.
 */
package de.evmenia.nico.melpha.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.evmenia.nico.melpha.R;
import de.evmenia.nico.melpha.singleplayer.NewLevelSelectActivity;

import java.util.ArrayList;

import app.game.IndexedSelection;
import app.game.IntentExtra;
import levels.LevelAdapter;
import app.settings.ActivityLauncher;
import app.settings.GamePreferences;
import app.settings.UiUtils;

public class SelectBonusLevelActivity extends AppCompatActivity {

    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;

    private void populateLevelList() {
        GamePreferences.setLastPlayedLevel(170, this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList<IndexedSelection> rows = new ArrayList<>();

        // The stored bonus value is negated to get the unlocked count. For example, -12 gives 12
        // unlocked levels and highestRow = (12 / 4) - 1 = 2; the trailing / 1 changes nothing.
        int highestLevel = GamePreferences.getBonusLevel(this) * -1;
        int highestRow = ((highestLevel / 4) - 1) / 1;

        // Levels 1 to 80 are always listed; only their unlocked flag depends on progress.
        for (int i = 1; i <= 80; i++) {
            boolean isUnlocked = i <= highestLevel;
            rows.add(new IndexedSelection(i, isUnlocked));
        }

        LevelAdapter adapter = new LevelAdapter(rows, this);
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(highestRow);

    }

    @Override
    public void onBackPressed() {
        // Hierfür soll die animierte Übergangsmethode von Game zu Levelauswahl nicht genutzt werden.
        // Desshalb wird ein FLAG mit übergeben (false).
        ActivityLauncher.launchActivityWithExtra(
                this,
                new IntentExtra("extra.animate.layout", false),
                NewLevelSelectActivity.class);

        finish();
        // Called after finish so that the two layout animations replace the default transition.
        overridePendingTransition(R.anim.einblenden_layout, R.anim.ausblenden_layout);
    }

    @Override
    protected void onCreate(Bundle onSavedInstanceState) {
        super.onCreate(onSavedInstanceState);
        setContentView(R.layout.activity_select_bonus_level);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first visible position must be read before populateLevelList replaces layoutManager.
        // It is then restored with an 8 dp offset.
        if (layoutManager != null) {
            int currentPosition = layoutManager.findFirstVisibleItemPosition();
            populateLevelList();
            recyclerView.scrollToPosition(currentPosition);
            layoutManager.scrollToPositionWithOffset(currentPosition, UiUtils.dpToPixels(8, this));
        } else {
            populateLevelList();
        }
    }
}
