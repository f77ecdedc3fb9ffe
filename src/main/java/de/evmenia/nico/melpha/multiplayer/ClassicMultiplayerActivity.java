/*
 * Runs a two-player code-breaking game on one device across three screens: a settings screen, a
 * screen where one player enters the secret code, and the guessing game inherited from
 * GameActivity. The settings screen packs its choices into the Attempt held in settings. Later
 * steps read it to size the board, and it restores the spinners when the player comes back. The
 * mode field follows the current screen and decides what the back key does. setupGame replaces the
 * whole layout each time and calls onLayoutCreated to bind the new views, so code entry and the
 * game each start on a fresh screen.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import app.game.Attempt;
import app.game.PegButton;
import app.game.SecretCode;
import app.settings.ActivityLauncher;
import app.settings.GamePreferences;
import app.settings.UiUtils;

import de.evmenia.nico.melpha.GameActivity;
import de.evmenia.nico.melpha.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ClassicMultiplayerActivity extends GameActivity {

	/**
	 * Extends the GameActivity and adds two phases: Selecting a code and adjusting
	 * the game settings.
	 * 
	 */

	private ScreenState mode;
	/**
	 * Holds the chosen settings in reused Attempt fields: row is the colour count, blackHits the
	 * code length, whiteHits the number of tries, and solved the each-colour-only-once flag. It
	 * stays null until the first code selection and is kept when returning to the settings screen.
	 */
	Attempt settings;

	/**
	 * The three screens in the order they appear; onBackPressed steps back one screen from each.
	 */
	enum ScreenState {
		ADJUSTSETTINGS, SELECTCODE, PLAYGAME
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The settings screen comes first; nothing is laid out for the game until the code has
		// been chosen.
		showSettings();
	}

	private void closeActivity() {
		finish();
	}

	private void showSettings() {
		mode = ScreenState.ADJUSTSETTINGS;
		// Each return here replaces the whole layout, so every view and listener below is bound
		// anew.
		setContentView(R.layout.classic_multiplayer_settings);
		TextView selectCode = (TextView) findViewById(R.id.tvSelectCode);
		final Spinner colorSpinner = (Spinner) findViewById(R.id.spAmountColors);
		final Spinner triesSpinner = (Spinner) findViewById(R.id.spAmountTries);
		final Spinner dotsSpinner = (Spinner) findViewById(R.id.spAmountDots);
		final Switch onlyOnceSwitch = (Switch) findViewById(R.id.swEachColorOnlyOnce);
		final List<String> colorItems = new ArrayList<>();
		// Colour choices run from 1 to 8 and code lengths from 4 to 8, so a spinner position maps
		// to a value by adding 1 or 4.
		for (int i = 1; i < 9; i++) {
			colorItems.add(i + " " + getString(R.string.ma16));
		}
		final List<String> dotItems = new ArrayList<>();
		for (int i = 4; i < 9; i++) {
			dotItems.add(i + " " + getString(R.string.digits));
		}
		final List<String> triesItems = new ArrayList<>();
		// Five fixed tries counts; the count is turned into a position with
		// UiUtils.getDifficultyIndex when restoring, and back into a count with getDifficultyValue
		// when confirming.
		triesItems.add(7 + " " + getString(R.string.tries));
		triesItems.add(10 + " " + getString(R.string.tries));
		triesItems.add(15 + " " + getString(R.string.tries));
		triesItems.add(20 + " " + getString(R.string.tries));
		triesItems.add(100 + " " + getString(R.string.tries));
		final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
				colorItems);
		final ArrayAdapter<String> dotsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, dotItems);
		final ArrayAdapter<String> triesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
				triesItems);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dotsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		triesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		colorSpinner.setAdapter(spinnerArrayAdapter);
		dotsSpinner.setAdapter(dotsAdapter);
		triesSpinner.setAdapter(triesAdapter);
		boolean onlyOnce;
		if (settings == null) {
			// First-visit defaults: position 4 is 5 colours, position 1 is 10 tries and position 0
			// is a 4-digit code.
			colorSpinner.setSelection(4);
			triesSpinner.setSelection(1);
			dotsSpinner.setSelection(0);
			onlyOnce = false;
		} else {
			// Restores the last choices by reversing the mappings used on confirm, for example 6
			// colours goes to position 5 and a 5-digit code to position 1.
			colorSpinner.setSelection(settings.row - 1);
			triesSpinner.setSelection(UiUtils.getDifficultyIndex(settings.whiteHits));
			dotsSpinner.setSelection(settings.blackHits - 4);
			onlyOnce = settings.solved;
		}
		// The switch is set before its listener is attached, so restoring it here does not rebuild
		// the colour list.
		onlyOnceSwitch.setChecked(onlyOnce);
		selectCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				settings = new Attempt();
				settings.whiteHits = UiUtils.getDifficultyValue(triesSpinner.getSelectedItemPosition());
				settings.blackHits = dotsSpinner.getSelectedItemPosition() + 4;
				settings.solved = onlyOnceSwitch.isChecked();
				// With each colour only once, the colour list starts at the code length, so the
				// count is the code length plus the position: 5 digits and position 1 give 6
				// colours. Otherwise the list starts at 1, so position 4 gives 5 colours.
				settings.row = settings.solved
						? settings.blackHits + colorSpinner.getSelectedItemPosition()
						: colorSpinner.getSelectedItemPosition() + 1;
				showSelectCode();
			}
		});
		onlyOnceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				// The colour count is read from the list as it stands, before it is rebuilt.
				int pos = UiUtils.parseColorIndex((String) colorSpinner.getSelectedItem()) + 2;
				colorItems.clear();
				int amountBlackDots;
				if (isChecked) {
					// Only counts from the code length up to 8 are listed, since a code with no
					// repeated colour needs at least as many colours as digits; 6 digits offers 6,
					// 7 and 8.
					amountBlackDots = dotsSpinner.getSelectedItemPosition() + 4;
					for (int i = amountBlackDots; i < 9; i++) {
						colorItems.add(i + " " + getString(R.string.ma16));
					}
				} else {
					for (int i = 1; i < 9; i++) {
						colorItems.add(i + " " + getString(R.string.ma16));
					}
				}
				spinnerArrayAdapter.notifyDataSetChanged();
				// A count below the code length is no longer offered, so the selection falls back
				// to the first entry, which equals the code length. Otherwise the count is kept at
				// its position in the new list, so 6 colours with 5 digits becomes position 1.
				colorSpinner.setSelection(UiUtils.findPositionInList(colorItems, pos - 2));
			}
		});
		// A new code length matters only in the only-once mode, where it moves the start of the
		// colour list; the list is rebuilt the same way as in the switch listener.
		dotsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
				if (onlyOnceSwitch.isChecked()) {
					int pos = UiUtils.parseColorIndex((String) colorSpinner.getSelectedItem()) + 2;
					colorItems.clear();
					for (int i = position + 4; i < 9; i++) {
						colorItems.add(i + " " + getString(R.string.ma16));
					}
					spinnerArrayAdapter.notifyDataSetChanged();
					colorSpinner.setSelection(UiUtils.findPositionInList(colorItems, pos - 2));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
	}

	/**
	 * Makes a colour button usable again at full opacity, undoing onColorSelected.
	 */
	private void enableDot(ImageView dot) {
		dot.setClickable(true);
		dot.setAlpha(1.0f);
	}

	/**
	 * Frees every colour at once, but only in the only-once mode; slots of colorImages may be null
	 * and are skipped.
	 */
	private void enableDots() {
		if (settings.solved) {
			for (ImageView circle : colorImages) {
				if (circle != null) {
					enableDot(circle);
				}
			}
		}
	}

	@Override
	public void animateRowIn() {
		// Fades the new row and its surroundings in while the timeline and dock slide in from the
		// top and bottom.
		dividerRow.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_singleplayer));
		currentRow.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_singleplayer));
		bottomText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_singleplayer));
		timeline.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_top));
		dockRow.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom));
	}

	void showSelectCode() {
		// Entry starts at the first peg.
		activeDot = 0;
		mode = ScreenState.SELECTCODE;
		// A null guess marks that the secret code has not been chosen yet; checkGuess uses this to
		// tell code entry from a running game.
		settings.guess = null;
		setupGame(settings.row, settings.blackHits, settings.whiteHits, false, GamePreferences.isSecondRowEnabled(this),
				GamePreferences.isColorblindMode(this));
		// setupGame has just replaced the layout, so the code row is inflated fresh and added to
		// the new rows container.
		currentRow = (LinearLayout) getLayoutInflater().inflate(R.layout.classic_multiplayer_select_code, null);
		// Eight pegs are built and then cut to the code length, so only the first codeLength take
		// input. The containers stay at eight, and codeLength is passed to showExtraDots.
		dots = new PegButton[] { new PegButton((ImageButton) currentRow.findViewById(R.id.dot1)).setBlank(true),
				new PegButton((ImageButton) currentRow.findViewById(R.id.dot2)),
				new PegButton((ImageButton) currentRow.findViewById(R.id.dot3)),
				new PegButton((ImageButton) currentRow.findViewById(R.id.dot4)),
				new PegButton((ImageButton) currentRow.findViewById(R.id.dot5)),
				new PegButton((ImageButton) currentRow.findViewById(R.id.dot6)),
				new PegButton((ImageButton) currentRow.findViewById(R.id.dot7)),
				new PegButton((ImageButton) currentRow.findViewById(R.id.dot8)) };
		dots = Arrays.copyOfRange(dots, 0, codeLength);
		dotContainers = new RelativeLayout[] { (RelativeLayout) currentRow.findViewById(R.id.rlDot1),
				(RelativeLayout) currentRow.findViewById(R.id.rlDot2),
				(RelativeLayout) currentRow.findViewById(R.id.rlDot3),
				(RelativeLayout) currentRow.findViewById(R.id.rlDot4),
				(RelativeLayout) currentRow.findViewById(R.id.rlDot5),
				(RelativeLayout) currentRow.findViewById(R.id.rlDot6),
				(RelativeLayout) currentRow.findViewById(R.id.rlDot7),
				(RelativeLayout) currentRow.findViewById(R.id.rlDot8) };
		showExtraDots(codeLength);
		setDotListeners();
		rowsContainer.addView(currentRow);
		// The tries counter is hidden while the secret is being entered.
		triesText.setVisibility(View.INVISIBLE);
	}

	void bindMenuButton() {
		bottomLeftIcon.setImageResource(R.drawable.ic_baseline_apps_24px);
		bottomLeftIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Leaves the activity with a fade instead of returning to the settings screen.
				finish();
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		});
	}

	void bindSettingsButton() {
		bottomRightIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Returns to settings; settings is kept, so the spinners show the last game's
				// values.
				showSettings();
			}
		});
	}

	@Override
	public void animateNewRow() {
		// The first five attempts use the same fade as animateRowIn; from the sixth on, the row
		// and divider use other animations.
		if (attempts < 6) {
			dividerRow.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_singleplayer));
			currentRow.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_singleplayer));
		} else {
			dividerRow.startAnimation(AnimationUtils.loadAnimation(this, R.anim.einblendenline));
			currentRow.startAnimation(AnimationUtils.loadAnimation(this, R.anim.einblendenfelder));
		}
	}

	@Override
	public void onColorSelected(ImageView dot) {
		// In the only-once mode a chosen colour is dimmed and can't be picked again until its peg
		// is cleared or the row is checked.
		if (settings.solved) {
			dot.setAlpha(0.2f);
			dot.setClickable(false);
		}
	}

	@Override
	public void checkGuess() {
		// The first check after code entry starts the game with the entered pegs as the secret;
		// every later check is a real guess.
		if (settings.guess == null) {
			mode = ScreenState.PLAYGAME;
			secretCode = new SecretCode(dots);
			settings.guess = secretCode;
			// Rebuilding the layout removes the entered code from the screen before the guessing
			// player starts, and resets attempts to 0.
			setupGame(settings.row, settings.blackHits, settings.whiteHits, false,
					GamePreferences.isSecondRowEnabled(this), GamePreferences.isColorblindMode(this));
			// The last game's clock is stopped, so it can't run into this one.
			if (timer != null)
				timer.cancel();
			createTimer();
			startGame();
			updateRemainingText();
		} else {
			super.checkGuess();
			// After a guess is checked, its colours become free again for the next row.
			enableDots();
		}
	}

	@Override
	public void clearAllDots() {
		super.clearAllDots();
		// Clearing the row frees the colours it held in the "only once" mode.
		enableDots();
	}

	@Override
	public void updateTriesText() {
		// Exactly one attempt uses the m3a15 text in place of the count and the m33a14 text.
		if (attempts != 1) {
			triesText.setText(String.format(Locale.getDefault(), "%s %d %s", getString(R.string.game_code_solved_after),
					attempts, getString(R.string.m33a14)));
		} else {
			triesText.setText(String.format(Locale.getDefault(), "%s %s", getString(R.string.game_code_solved_after),
					getString(R.string.m3a15)));
		}
	}

	@Override
	public void onDotClicked(PegButton dot) {
		// Clearing a placed peg frees its colour again. Colours are numbered from 1, so colour c
		// lives at colorImages[c - 1].
		if (dot.colorAssigned) {
			enableDot(colorImages[dot.color - 1]);
		}
	}

	@Override
	public void exitToMenu() {
		// Leaving a game goes back to the settings screen instead of closing the activity.
		showSettings();
	}

	@Override
	public void onLayoutCreated() {
		// Every layout from setupGame is bound here, and tvSettings is hidden on each one.
		findViewById(R.id.tvSettings).setVisibility(View.GONE);
		findViews();
		findColorButtons();
		showColorButtons(colorCount);
		setColorListeners();
		bindMenuButton();
		bindSettingsButton();
	}

	@Override
	public void setupGame(int amountColors, int amountDots, int amountTries, boolean hasDistinctColors, boolean hastwoSets,
			boolean showImages) {
		// The sizes are stored before laying out, since onLayoutCreated reads colorCount to show
		// the colour buttons.
		showColorImages = showImages;
		colorCount = amountColors;
		codeLength = amountDots;
		maxAttempts = amountTries;
		attempts = 0;
		// With the second colour row on, the scrollable 1-to-8 dock is used; otherwise fewer than
		// 6 colours use the 1-to-5 dock and 6 to 8 use the unscrollable one.
		setContentView(hastwoSets ? R.layout.dock_colors_1_to_8_scrollable
				: (amountColors < 6) ? R.layout.dock_colors_1_to_5 : R.layout.dock_colors_6_to_8_unscrollable);
		onLayoutCreated();
		if (showImages) {
			// Colour images are set only after onLayoutCreated has bound the new layout.
			setColorImages();
		}
	}

	@Override
	public void onGuessWrong() {
		showCheckControls();
		// The loss row goes in at index 0, the top of the rows container, and shows the secret
		// code.
		View wrongRow = getLayoutInflater().inflate(R.layout.code_not_solved, null);
		rowsContainer.addView(wrongRow, 0);
		dotContainers = new RelativeLayout[] { (RelativeLayout) wrongRow.findViewById(R.id.rlDot1),
				(RelativeLayout) wrongRow.findViewById(R.id.rlDot2),
				(RelativeLayout) wrongRow.findViewById(R.id.rlDot3),
				(RelativeLayout) wrongRow.findViewById(R.id.rlDot4),
				(RelativeLayout) wrongRow.findViewById(R.id.rlDot5),
				(RelativeLayout) wrongRow.findViewById(R.id.rlDot6),
				(RelativeLayout) wrongRow.findViewById(R.id.rlDot7),
				(RelativeLayout) wrongRow.findViewById(R.id.rlDot8) };
		// All eight slots are hidden, then only the first secretCode.getLength() are shown and
		// coloured, so a 5-digit code reveals slots 1 to 5.
		for (RelativeLayout dot : dotContainers) {
			dot.setVisibility(View.GONE);
		}
		dots = new PegButton[] { new PegButton((ImageButton) wrongRow.findViewById(R.id.dot1)),
				new PegButton((ImageButton) wrongRow.findViewById(R.id.dot2)),
				new PegButton((ImageButton) wrongRow.findViewById(R.id.dot3)),
				new PegButton((ImageButton) wrongRow.findViewById(R.id.dot4)),
				new PegButton((ImageButton) wrongRow.findViewById(R.id.dot5)),
				new PegButton((ImageButton) wrongRow.findViewById(R.id.dot6)),
				new PegButton((ImageButton) wrongRow.findViewById(R.id.dot7)),
				new PegButton((ImageButton) wrongRow.findViewById(R.id.dot8)) };
		for (int i = 0; i < secretCode.getLength(); i++) {
			dotContainers[i].setVisibility(View.VISIBLE);
			dots[i].setColor(secretCode.getPeg(i), showColorImages);
		}
		((TextView) wrongRow.findViewById(R.id.tvDescription)).setText(String.format("%s %s %s",
				getString(R.string.you_didnt_manage_to_crack_code_within), attempts, getString(R.string.attempts_)));
		// The count is raised only after the message has used it.
		attempts++;
	}

	@Override
	public void onGameWon() {
		showCheckControls();
		// The solved screen gets the elapsed time and the attempt count as key-value pairs.
		ActivityLauncher.launchClassicSolved(this,
				new String[][] { { "amountTime", timeText },
						{ "amountTries", attempts + " " + getString(R.string.tries) } });
		updateTriesText();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Branches on the result code alone: 1 returns to settings for a new game, 0 shows the
		// check controls again, and any other value does nothing.
		switch (resultCode) {
		case 1:
			showSettings();
			break;
		case 0:
			showCheckControls();
		}
	}

	@Override
	public void onBackPressed() {
		// Back steps one screen back: it asks before abandoning a running game, leaves code entry
		// for settings, and closes the activity from settings.
		switch (mode) {
		case PLAYGAME:
			showAbortDialog();
			break;
		case SELECTCODE:
			showSettings();
			break;
		case ADJUSTSETTINGS:
			closeActivity();
			break;
		}
	}
}
