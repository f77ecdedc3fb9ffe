/*
 * Offers two multiplayer modes: each text view's click handler starts its own activity with an
 * explicit intent, MultiplayerActivity for the melpha entry and ClassicMultiplayerActivity for the
 * classic one. This screen is not finished, so it stays below the launched game.
 */
package de.evmenia.nico.melpha.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import de.evmenia.nico.melpha.R;
import de.evmenia.nico.melpha.multiplayer.ClassicMultiplayerActivity;
import de.evmenia.nico.melpha.multiplayer.MultiplayerActivity;

public class OtherGameModesActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_game_modes);

		View classicMultiplayer = findViewById(R.id.tvClassicMultiplayer);
		View melphaMultiplayer = findViewById(R.id.tvMelphaMultiplayer);

		melphaMultiplayer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent melpha_multiplayer_intent = new Intent(OtherGameModesActivity.this,
						MultiplayerActivity.class);
				startActivity(melpha_multiplayer_intent);
			}
		});

		classicMultiplayer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent classic_multiplayer_intent = new Intent(OtherGameModesActivity.this,
						ClassicMultiplayerActivity.class);
				startActivity(classic_multiplayer_intent);
			}
		});

	}

}
