/*
 * Runs the main menu: onCreate binds the five text views, attaches click handlers and plays a
 * staggered entrance, and onResume restores every view's opacity. A tap dims the other entries to
 * 0.4 and fades them out over 300 ms while the chosen screen is launched, so returning to this
 * activity relies on onResume to make the menu visible again.
 */
package de.evmenia.nico.melpha.menu;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.ActivityLauncher;
import de.evmenia.nico.melpha.R;
import de.evmenia.nico.melpha.classicmode.ClassicModeActivity;
import de.evmenia.nico.melpha.singleplayer.NewLevelSelectActivity;

public class MainMenuActivity extends AppCompatActivity {

	// Main menu screen.
	TextView newGameView;
	TextView levelsView;
	TextView otherModesView;
	TextView settingsView;
	TextView titleView;
	/**
	 * The no-argument Handler uses the looper of the thread that creates the activity, the main
	 * thread, so the delayed runnables run where the views can be touched.
	 */
	final Handler uiHandler = new Handler();

	private void animateMenuIn() {
		// bindViews sets the title INVISIBLE, so during onCreate the entrance always runs; a
		// visible title means it has already been played.
		if (titleView.getVisibility() == View.VISIBLE) {
			return;
		}
		titleView.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The title becomes visible first, the menu entries follow one after another.
				titleView.setVisibility(View.VISIBLE);
				Animation animation = AnimationUtils
						.loadAnimation(MainMenuActivity.this, R.anim.einblendentvtop5);

				titleView.startAnimation(animation);
				// These delays count from the moment the title appears, not from onCreate: with
				// the outer 10 ms, the entries start at about 70, 170, 270 and 370 ms, the levels
				// entry first and settings last.
				uiHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						levelsView.setVisibility(View.VISIBLE);
						Animation animation = AnimationUtils.loadAnimation(
								MainMenuActivity.this, R.anim.einblendentvtop5);
						levelsView.startAnimation(animation);
					}
				}, 60);
				uiHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						newGameView.setVisibility(View.VISIBLE);
						Animation animation = AnimationUtils.loadAnimation(
								MainMenuActivity.this, R.anim.einblendentvtop5);
						newGameView.startAnimation(animation);
					}
				}, 160);
				uiHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						otherModesView.setVisibility(View.VISIBLE);
						Animation animation = AnimationUtils.loadAnimation(
								MainMenuActivity.this, R.anim.einblendentvtop5);
						otherModesView.startAnimation(animation);

					}
				}, 260);

				uiHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						settingsView.setVisibility(View.VISIBLE);
						Animation animation = AnimationUtils.loadAnimation(
								MainMenuActivity.this, R.anim.einblendentvtop5);

						settingsView.startAnimation(animation);
					}
				}, 360);

			}
		}, 10);
	}

	private void fadeOutDimmed(View v) {
		// Any view not at exactly 1 was dimmed by highlightSelected, so only the tapped entry
		// keeps showing; the title is always dimmed and therefore always fades.
		if (v.getAlpha() != 1) {
			v.animate().alpha(0f).setDuration(300).start();
		}
	}

	private void highlightSelected(View v) {
		// Comparing by reference picks out the tapped view; the title has no click handler and is
		// dimmed unconditionally.
		settingsView.setAlpha(settingsView == v ? 1f : 0.4f);
		otherModesView.setAlpha(otherModesView == v ? 1f : 0.4f);
		newGameView.setAlpha(newGameView == v ? 1f : 0.4f);
		levelsView.setAlpha(levelsView == v ? 1f : 0.4f);
		titleView.setAlpha(0.4f);

		fadeOutDimmed(settingsView);
		fadeOutDimmed(otherModesView);
		fadeOutDimmed(newGameView);
		fadeOutDimmed(levelsView);
		fadeOutDimmed(titleView);
	}

	private void bindViews() {
		titleView = (TextView) findViewById(R.id.textViewtop);
		newGameView = (TextView) findViewById(R.id.textViewNeuesSpiel);
		levelsView = (TextView) findViewById(R.id.textViewMehrspieler);
		otherModesView = (TextView) findViewById(R.id.textViewHighscores);
		settingsView = (TextView) findViewById(R.id.textViewEinstellungen);

		// Hiding the title is what lets animateMenuIn run; the entries' starting visibility comes
		// from the layout.
		titleView.setVisibility(View.INVISIBLE);
	}

	private void setupClickListeners() {
		newGameView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				highlightSelected(view);
				ActivityLauncher.launchActivity(MainMenuActivity.this, ClassicModeActivity.class);
			}
		});

		levelsView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				highlightSelected(view);
				ActivityLauncher.launchActivity(MainMenuActivity.this, NewLevelSelectActivity.class);
			}
		});

		otherModesView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				highlightSelected(view);
				ActivityLauncher.launchActivity(MainMenuActivity.this, OtherGameModesActivity.class);
			}
		});

		settingsView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				highlightSelected(view);
				ActivityLauncher.launchActivity(MainMenuActivity.this, SettingsActivity.class);
			}
		});
	}

	private void resetViewAlpha() {
		// clearAnimation drops any Animation left from the entrance, and the alpha reset undoes
		// the dimming and fade-out from highlightSelected so the whole menu shows again after
		// returning.
		settingsView.clearAnimation();
		otherModesView.clearAnimation();
		newGameView.clearAnimation();
		levelsView.clearAnimation();
		titleView.clearAnimation();

		settingsView.setAlpha(1f);
		otherModesView.setAlpha(1f);
		newGameView.setAlpha(1f);
		levelsView.setAlpha(1f);
		titleView.setAlpha(1f);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmenu);

		bindViews();
		setupClickListeners();
		// animateMenuIn must follow bindViews because it reads titleView's visibility and uses all
		// five fields.
		animateMenuIn();
	}

	@Override
	protected void onResume() {
		super.onResume();
		resetViewAlpha();
	}
}
