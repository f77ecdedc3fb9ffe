/*
 * Builds the settings screen at runtime: after a 100 ms delay, onCreate's runnable inflates one
 * row per setting into settingsLayout, wires each row's listener to write through GamePreferences,
 * and hides the progress bar. createSpinnerItem and createSwitchItem store chosen widgets into
 * fields, and the colours adapter and spinner are shared state that the code-length spinner and
 * the each-colour-once switch rebuild.
 */
package de.evmenia.nico.melpha.menu;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import progress.ProgressStore;
import app.settings.ActivityLauncher;
import app.settings.GamePreferences;
import app.settings.UiUtils;
import de.evmenia.nico.melpha.R;
import de.evmenia.nico.melpha.activity.ImpressumActivity;
import de.evmenia.nico.melpha.activity.RestoreLevelActivity;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends AppCompatActivity {
	/**
	 * Tags passed to the create methods to say which field, if any, keeps the created widget.
	 */
	enum SettingKind {
		SPCOLLORS, SPTRIES, SPDOTS, SWEACHCOLORONCE, SWCOLORBLIND, SWDOCKROWSCROLLABLE, SWDISABLEADVERTISEMENT
	};

	// For remembering the boolean ON/OFF positions:
	boolean eachColorOnce_b;

	LinearLayout settingsLayout;
	Spinner colorsSpinner_s;
	/**
	 * Shared by three listeners: the colour spinner reads labels from it, and the code-length
	 * spinner and each-colour-once switch clear and refill it, so its contents are whatever the
	 * last rebuild left.
	 */
	ArrayAdapter<String> colorsArrayAdapter_a;

	Spinner dotsSpinner_s;
	Spinner triesSpinner_s;

	Switch colorblindSwitch_sw;
	/**
	 * Read by the code-length spinner's listener to decide whether a new length must also narrow
	 * the colour list; it is assigned by createSwitchItem when addEachColorOnceSwitch runs.
	 */
	Switch eachColorOnce_sw;
	Switch dockRows_sw;
	Switch disableAds_sw;

	private void addColorsSpinner() {
		List<String> colors = new ArrayList<>();
		// The list starts with 1 to 8 colours regardless of the each-colour-once setting, e.g.
		// position 2 is labelled 3 followed by the unit string.
		for (int i = 1; i < 9; i++) {
			colors.add(i + " " + getString(R.string.ma16));
		}

		colorsArrayAdapter_a = new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_item, colors);

		OnItemSelectedListener spinnerclick = new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The label text at the tapped position goes through UiUtils.parseColorIndex
				// instead of using the position itself, because after a rebuild position 0 may be
				// labelled 4 or more rather than 1.
				GamePreferences.setSinglePlayerColorCount(UiUtils.parseColorIndex(colors.get(position)),
						SettingsActivity.this);

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		};

		settingsLayout.addView(createSpinnerItem(colorsArrayAdapter_a,
				getString(R.string.settings_text2), spinnerclick,
				GamePreferences.getSinglePlayerColorCount(this) + 1, SettingKind.SPCOLLORS));
	}

	private void addDotsSpinner() {
		final List<String> elements = new ArrayList<>();
		for (int i = 4; i < 9; i++) {
			elements.add(i + " " + getString(R.string.digits));
		}

		final ArrayAdapter<String> dotsArrayAdapter_a = new ArrayAdapter<>(SettingsActivity.this,
				android.R.layout.simple_spinner_item, elements);
		final OnItemSelectedListener dotsSpinnerClick = new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Positions map to lengths by an offset of 4, matching the list built from 4 to 8;
				// the initial selection below subtracts the same offset, so a stored 6 selects
				// position 2.
				int selectedCodePositionCount = position + 4;
				GamePreferences.setCodePositionCount(selectedCodePositionCount, SettingsActivity.this);
				if (eachColorOnce_sw.isChecked()) {
					colorsArrayAdapter_a.clear();
					// With each colour used once the list starts at the code length, e.g. length 6
					// leaves only 6, 7 and 8 colours, so fewer colours than positions cannot be
					// chosen.
					for (int i = selectedCodePositionCount; i < 9; i++) {
						colorsArrayAdapter_a.add(i + " " + getString(R.string.ma16));
					}
					colorsArrayAdapter_a.notifyDataSetChanged();
					// After the rebuild the spinner is moved to the stored count's position, and
					// the count is written back from the label at that same position so the
					// preference matches what the spinner shows.
					colorsSpinner_s.setSelection(UiUtils.findPositionInAdapter(colorsArrayAdapter_a,
							GamePreferences.getSinglePlayerColorCount(SettingsActivity.this)));
					GamePreferences.setSinglePlayerColorCount(
							UiUtils.parseColorIndex(colorsArrayAdapter_a.getItem(UiUtils
									.findPositionInAdapter(colorsArrayAdapter_a,
											GamePreferences.getSinglePlayerColorCount(SettingsActivity.this)))),
							SettingsActivity.this);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		};

		settingsLayout.addView(createSpinnerItem(dotsArrayAdapter_a, getString(R.string.digitCode),
				dotsSpinnerClick, GamePreferences.getCodePositionCount(this) - 4,
				SettingKind.SPDOTS));
	}

	private void addTriesSpinner() {
		final List<String> elements = new ArrayList<>();
		elements.add("7 " + getString(R.string.tries));
		elements.add("10 " + getString(R.string.tries));
		elements.add("15 " + getString(R.string.tries));
		elements.add("20 " + getString(R.string.tries));
		elements.add("100 " + getString(R.string.tries));

		final ArrayAdapter<String> triesArrayAdapter_a = new ArrayAdapter<>(
				SettingsActivity.this, android.R.layout.simple_spinner_item, elements);
		final OnItemSelectedListener triesSpinnerClick = new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Only the position 0 to 4 is handed to UiUtils, so the order of the five entries
				// above gives each position its meaning there, and the initial selection comes
				// back through getDifficultyIndex.
				UiUtils.saveTriesForDifficulty(position, SettingsActivity.this);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		};

		settingsLayout.addView(createSpinnerItem(triesArrayAdapter_a,
				getString(R.string.amount_tries), triesSpinnerClick,
				UiUtils.getDifficultyIndex(GamePreferences.getMaxTries(this)), SettingKind.SPTRIES));
	}

	private void addColorblindSwitch() {
		settingsLayout.addView(createSwitchItem(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				// Writes straight to preferences; no other row here depends on this switch.
				GamePreferences.setColorblindMode(isChecked, SettingsActivity.this);
			}
		}, GamePreferences.isColorblindMode(this), getString(R.string.colorblind_mode),
				SettingKind.SWCOLORBLIND));
	}

	private void addEachColorOnceSwitch() {
		settingsLayout.addView(createSwitchItem(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				// The preference is saved before the list rebuild, which reads the current code
				// length from GamePreferences rather than from the dots spinner.
				GamePreferences.setMultiColorEnabled(isChecked, SettingsActivity.this);

				// Rebuild the colour choices to match the switch state
				if (isChecked) {
					colorsArrayAdapter_a.clear();
					for (int i = GamePreferences.getCodePositionCount(SettingsActivity.this); i < 9; i++) {
						colorsArrayAdapter_a.add(i + " " + getString(R.string.ma16));
					}
				} else {
					// Turning the switch off restores the full 1 to 8 list that addColorsSpinner
					// built.
					colorsArrayAdapter_a.clear();
					for (int i = 1; i < 9; i++) {
						colorsArrayAdapter_a.add(i + " " + getString(R.string.ma16));
					}
				}
				colorsArrayAdapter_a.notifyDataSetChanged();
				colorsSpinner_s.setSelection(UiUtils.findPositionInAdapter(colorsArrayAdapter_a,
						GamePreferences.getSinglePlayerColorCount(SettingsActivity.this)));
				GamePreferences
						.setSinglePlayerColorCount(
								UiUtils.parseColorIndex(colorsArrayAdapter_a
										.getItem(UiUtils.findPositionInAdapter(colorsArrayAdapter_a,
												GamePreferences
														.getSinglePlayerColorCount(SettingsActivity.this)))),
								SettingsActivity.this);

			}
		}, GamePreferences.isMultiColorEnabled(this), getString(R.string.switch_multiple_colours),
				SettingKind.SWEACHCOLORONCE));

	}

	private void addResetProgressItem() {

		View item = createTextItem(getString(R.string.reset_level_progress));
		item.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Runs as soon as the row is tapped, and the screen stays open.
				ProgressStore.resetProgress(SettingsActivity.this);

			}
		});
		settingsLayout.addView(item);
	}

	private void addTransferItem() {

		View item = createTextItem(getString(R.string.transfer_to_new_device));
		item.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				ActivityLauncher.launchActivity(SettingsActivity.this, RestoreLevelActivity.class);
				// finish removes settings from the back stack, so leaving the restore screen does
				// not come back here.
				finish();
			}
		});
		settingsLayout.addView(item);
	}

	private void addDockRowsSwitch() {
		settingsLayout.addView(createSwitchItem(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				GamePreferences.setSecondRowEnabled(isChecked, SettingsActivity.this);

			}
		}, GamePreferences.isSecondRowEnabled(this), getString(R.string.multiplerows),
				SettingKind.SWDOCKROWSCROLLABLE));
	}

	private void addSettingsHeader() {
		LinearLayout header = createHeader(getString(R.string.settings), false);
		settingsLayout.addView(header);
	}

	private void addCategoryHeader() {

		LinearLayout header = createCategoryHeader(getString(R.string.mainmenu_text1));
		settingsLayout.addView(header);
	}

	private void addSpaceItem() {
		// Inflating with a null root drops the layout parameters declared on the row's root
		// element, so addView gives the row the container's defaults; the create methods below
		// inflate the same way.
		View view = getLayoutInflater().inflate(R.layout.settings_space_item, null);
		settingsLayout.addView(view);
	}

	private LinearLayout createCategoryHeader(String name) {
		LinearLayout item = (LinearLayout) getLayoutInflater().inflate(
				R.layout.settings_item_category_header, null);
		TextView header = (TextView) item.findViewById(R.id.textView);
		header.setText(name);

		return item;
	}

	private LinearLayout createHeader(String name, boolean setmargin) {
		LinearLayout item = (LinearLayout) getLayoutInflater().inflate(
				R.layout.settings_item_header, null);
		TextView header = (TextView) item.findViewById(R.id.textView);
		header.setText(name);
		if (setmargin) {
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			// 20 dp is turned into pixels with the display density, e.g. 40 px at density 2, and
			// set as a top margin on the label.
			int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
					getResources().getDisplayMetrics());
			params.setMargins(0, margin, 0, 0);
			header.setLayoutParams(params);

		}

		return item;
	}

	private LinearLayout createTextItem(String name) {
		LinearLayout item = (LinearLayout) getLayoutInflater().inflate(
				R.layout.settings_item_text, null);
		TextView textView = (TextView) item.findViewById(R.id.textView);
		textView.setText(name);

		return item;
	}

	private RelativeLayout createSpinnerItem(ArrayAdapter<String> adapter, String name,
			OnItemSelectedListener onItemSelectedListener, int initialSelection, SettingKind kind) {

		RelativeLayout item = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.settings_item_spinner, null);

		TextView label = (TextView) item.findViewById(R.id.textView);
		label.setText(name);
		Spinner spinner = (Spinner) item.findViewById(R.id.spinner);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setSelection(initialSelection);
		spinner.setOnItemSelectedListener(onItemSelectedListener);

		// Storing the spinner by kind lets listeners reach it later; the colours one is needed by
		// the code-length and each-colour-once listeners to move its selection.
		switch (kind) {
			case SPCOLLORS: {
				colorsSpinner_s = spinner;
				break;
			}
			case SPDOTS: {
				dotsSpinner_s = spinner;
				break;
			}
			case SPTRIES: {
				triesSpinner_s = spinner;
				break;
			}
			default: {
				break;
			}
		}
		return item;
	}

	private LinearLayout createSwitchItem(CompoundButton.OnCheckedChangeListener listener,
			boolean initialState, String label, SettingKind kind) {
		LinearLayout item = (LinearLayout) getLayoutInflater().inflate(
				R.layout.settings_item_switch, null);
		Switch checkSwitch = (Switch) item.findViewById(R.id.checkSwitch);
		// setChecked runs before the listener is attached, so restoring the saved state does not
		// call onCheckedChanged, rewrite preferences or rebuild the colour list.
		checkSwitch.setChecked(initialState);
		checkSwitch.setText(label);
		checkSwitch.setOnCheckedChangeListener(listener);

		switch (kind) {
			case SWCOLORBLIND: {
				colorblindSwitch_sw = checkSwitch;
				break;
			}
			case SWDISABLEADVERTISEMENT: {
				disableAds_sw = checkSwitch;
				break;
			}
			case SWDOCKROWSCROLLABLE: {
				dockRows_sw = checkSwitch;
				break;
			}
			case SWEACHCOLORONCE: {
				eachColorOnce_sw = checkSwitch;
				break;
			}

			default: {
				break;
			}

		}

		return item;
	}

	private void findSettingsContainer() {
		// Must run before the delayed runnable, because every add method appends to this
		// container.
		settingsLayout = (LinearLayout) findViewById(R.id.settingsLayout);
	}

	private void setupImpressumLink() {
		// This row comes from the activity layout rather than from the generated list, so it is
		// found by id in the activity and opens ImpressumActivity.
		findViewById(R.id.impressumlayout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingsActivity.this, ImpressumActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.settings);
		eachColorOnce_b = GamePreferences.isMultiColorEnabled(this);
		findSettingsContainer();

		// Add some delay here
		settingsLayout.postDelayed(new Runnable() {
			public void run() {
				// The order is a chain of dependencies: the colours spinner must exist before the
				// code-length spinner and the each-colour-once switch whose listeners rebuild its
				// adapter, and the progress bar is hidden only once all rows are in place.
				addSettingsHeader();
				addColorblindSwitch();
				addColorsSpinner();
				addDotsSpinner();
				addTriesSpinner();
				addEachColorOnceSwitch();
				addDockRowsSwitch();
				addCategoryHeader();
				addTransferItem();
				addResetProgressItem();
				addSpaceItem();
				setupImpressumLink();
				findViewById(R.id.progressBar).setVisibility(View.GONE);
			}
		}, 100);
	}
}
