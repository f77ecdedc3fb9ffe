/*
 * Runs the classic single-player code-breaking game on top of GameActivity, configured entirely
 * from GamePreferences: colour count (stored value plus 2), code length, maximum tries, and the
 * multi-colour, second-row and colourblind flags. Both onCreate and restartGame feed these values
 * into setupGame and then start the game. The settings dialog writes each change immediately and,
 * on dismissal, either restores the snapshot taken when it opened or, after Save, restarts the
 * game. A lost round inserts a row revealing the secret code, and a won round hands time and tries
 * to the solved screen.
 */
package de.evmenia.nico.melpha.classicmode;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import de.evmenia.nico.melpha.GameActivity;
import de.evmenia.nico.melpha.R;

import java.util.ArrayList;
import java.util.List;

import app.game.PegButton;
import app.settings.ActivityLauncher;
import app.settings.GamePreferences;
import app.settings.UiUtils;

public class ClassicModeActivity extends GameActivity {

    /**
     * Header text view that opens the settings dialog; onLayoutCreated assigns it before
     * bindSettingsButton attaches the listener.
     */
    TextView settingsButton;

    void bindSettingsButton() {
        settingsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showSettingsDialog();
            }
        });
    }

    void restartGame() {
        // The running timer is cancelled before a new game is set up. startGame then begins the
        // new round, and updateRemainingText refreshes the display for it.
        timer.cancel();
        // The stored colour count is offset by 2, so a stored 4 gives setupGame 6 colours.
        this.setupGame(
                GamePreferences.getSinglePlayerColorCount(this) + 2,
                GamePreferences.getCodePositionCount(this),
                GamePreferences.getMaxTries(this),
                GamePreferences.isMultiColorEnabled(this),
                GamePreferences.isSecondRowEnabled(this),
                GamePreferences.isColorblindMode(this));

        startGame();
        updateRemainingText();
    }

    void bindCloseButton() {
        // The bottom-left icon closes the game by finishing this activity; nothing is saved here.
        bottomLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassicModeActivity.this.finish();
            }
        });
    }

    void bindRestartButton() {
        // The bottom-right icon restarts the game with the current preferences, discarding the
        // round in progress.
        bottomRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartGame();
            }
        });
    }

    /**
     * Every control in this dialog writes its value to GamePreferences as soon as it changes,
     * before Save is pressed. The snapshot taken at the top is the only way back, and the dismiss
     * listener applies it. One-element arrays act as mutable holders because anonymous listeners
     * may only capture effectively final locals.
     */
    public void showSettingsDialog() {
        // Mirrors the switch state so that the switch listener can tell which direction the switch
        // was toggled.
        boolean[] isEachColorOnlyOnceChecked = {GamePreferences.isMultiColorEnabled(this)};
        // Snapshot of every setting the dialog can change; it is written back on dismiss unless
        // Save was pressed.
        final int previousMaxTries = GamePreferences.getMaxTries(this);
        final boolean colorblindMode = GamePreferences.isColorblindMode(this);
        final boolean oldEachColorAllowed = GamePreferences.isMultiColorEnabled(this);
        final int oldSelectedMaxColors = GamePreferences.getSinglePlayerColorCount(this);
        final int oldDotCount = GamePreferences.getCodePositionCount(this);
        final boolean previousSecondRowEnabled = GamePreferences.isSecondRowEnabled(this);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialogsettings, null);

        // Dialog views
        final Spinner spinMaxColors = (Spinner) dialogView.findViewById(R.id.spAmountColors);
        final Spinner spinDotCount = (Spinner) dialogView.findViewById(R.id.spAmountDots);
        final Switch swEachColorOnceAllowed = (Switch) dialogView.findViewById(R.id.swEachColorOnlyOnce);
        final Switch swDockRowScrollable = (Switch) dialogView.findViewById(R.id.swDockRowScrollable);
        final Spinner spAmountTries = (Spinner) dialogView.findViewById(R.id.spAmountTries);
        final Switch swColorblindMode = (Switch) dialogView.findViewById(R.id.swColorBlind);
        final TextView dialogSaveButton = (TextView) dialogView.findViewById(R.id.savebtn);
        final TextView dialogCancelButton = (TextView) dialogView.findViewById(R.id.cancelbtn);

        // Set value to current setting
        swDockRowScrollable.setChecked(GamePreferences.isSecondRowEnabled(this));
        // Written at once like the other controls, with a toast confirming the new state; an
        // unsaved dismiss reverts it.
        swDockRowScrollable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                GamePreferences.setSecondRowEnabled(isChecked, ClassicModeActivity.this);
                Toast.makeText(ClassicModeActivity.this, isChecked ? getString(R.string.scrollbar_activated) : getString(R.string.scrollbar_deactivated), Toast.LENGTH_SHORT).show();
            }
        });


        // Live colour and dot counts, updated by the spinner and switch listeners so that each can
        // adjust against the other.
        final int[] currentSelectedMaxColors = {GamePreferences.getSinglePlayerColorCount(this)};
        final int[] currentSelectedDotCount = {GamePreferences.getCodePositionCount(this)};
        swEachColorOnceAllowed.setChecked(isEachColorOnlyOnceChecked[0]);


        // Eight colour entries, numbered 1 to 8; each entry starts with its number followed by the
        // unit string.
        final List<String> lstColors = new ArrayList<>();
        for (int i = 1; i < 9; i++) {
            lstColors.add(i + " " + this.getString(R.string.ma16));
        }

        // Code lengths 4 to 8. Spinner position p stands for p + 4 dots, and a stored count c is
        // shown at position c - 4.
        final List<String> lstDotCount = new ArrayList<>();
        lstDotCount.add("4" + " " + this.getString(R.string.digits));
        lstDotCount.add("5" + " " + this.getString(R.string.digits));
        lstDotCount.add("6" + " " + this.getString(R.string.digits));
        lstDotCount.add("7" + " " + this.getString(R.string.digits));
        lstDotCount.add("8" + " " + this.getString(R.string.digits));

        // Five try limits. UiUtils.getDifficultyIndex and saveTriesForDifficulty convert between a
        // spinner position and a try count, so this order has to match theirs.
        final List<String> lstTries = new ArrayList<>();
        lstTries.add("7" + " " + getString(R.string.tries));
        lstTries.add("10" + " " + getString(R.string.tries));
        lstTries.add("15" + " " + getString(R.string.tries));
        lstTries.add("20" + " " + getString(R.string.tries));
        lstTries.add("100" + " " + getString(R.string.tries));

        // Create adapter for max colors
        final ArrayAdapter<String> lstColorsAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, lstColors);

        // Specify the layout to use when the list of choices appears
        lstColorsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Create adapter for dot count
        final ArrayAdapter<String> lstDotCountAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, lstDotCount);
        lstDotCountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Create adapter for tries
        final ArrayAdapter<String> lstTriesAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, lstTries);
        lstTriesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Set spinner adapters
        spinMaxColors.setAdapter(lstColorsAdapter);
        spinDotCount.setAdapter(lstDotCountAdapter);
        spAmountTries.setAdapter(lstTriesAdapter);


        // Set position to current values in the spinners
        spAmountTries.setSelection(UiUtils.getDifficultyIndex(previousMaxTries));
        // The stored value v is the colour count minus 2, so in the full 1..8 list its entry sits
        // at position v+1.
        spinMaxColors.setSelection(currentSelectedMaxColors[0] + 1);
        // Dot counts 4 to 8 map to positions 0 to 4; for example, 6 dots selects position 2.
        spinDotCount.setSelection(currentSelectedDotCount[0] - 4);
        swColorblindMode.setChecked(colorblindMode);

        swColorblindMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                GamePreferences.setColorblindMode(isChecked, ClassicModeActivity.this);
            }
        });

        // Android spinners also report their initial selection once they are laid out. This
        // handler and the other two spinner handlers therefore run when the dialog first appears
        // and rewrite the current values.
        spAmountTries.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The try limit is saved immediately; on an unsaved dismiss, previousMaxTries
                // restores it.
                UiUtils.saveTriesForDifficulty(position, ClassicModeActivity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        swEachColorOnceAllowed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // If the holder was true, the switch has just been turned off: store the new state
                // and show the multiple-colours-activated toast.
                if (isEachColorOnlyOnceChecked[0]) {
                    isEachColorOnlyOnceChecked[0] = isChecked;
                    GamePreferences.setMultiColorEnabled(isChecked, ClassicModeActivity.this);

                    Toast.makeText(
                            ClassicModeActivity.this,
                            ClassicModeActivity.this.getString(
                                    R.string.toast_multiple_colours_activated
                            ), Toast.LENGTH_SHORT).show();
                } else {
                    // The switch has just been turned on. The colour value may not stay below the
                    // dot count minus 2. For example, with 6 dots and a current value of 2, both
                    // the preference and the holder become 4.
                    GamePreferences.setMultiColorEnabled(isChecked, ClassicModeActivity.this);
                    isEachColorOnlyOnceChecked[0] = isChecked;
                    // Adjust max color accordingly if needed
                    if (currentSelectedMaxColors[0] < currentSelectedDotCount[0] - 2) {
                        GamePreferences.setSinglePlayerColorCount(currentSelectedDotCount[0] - 2, ClassicModeActivity.this);
                        currentSelectedMaxColors[0] = currentSelectedDotCount[0] - 2;
                    }
                    Toast.makeText(
                            ClassicModeActivity.this,
                            ClassicModeActivity.this.getString(
                                    R.string.toast_multiple_colours_deactivated
                            ), Toast.LENGTH_SHORT).show();
                }


                // Rebuild the colour list for the new setting
                if (!isChecked) {
                    // Switch off: the full list of colour entries 1 to 8 comes back.
                    lstColors.clear();
                    for (int i = 1; i < 9; i++) {
                        lstColors.add(i + " " + ClassicModeActivity.this.getString(R.string.ma16));
                    }
                } else {

                    // Adjust adapter
                    lstColors.clear();

                    // Switch on: only entries from the dot count up to 8 remain; for example, 6
                    // dots leaves 6, 7 and 8.
                    for (int i = currentSelectedDotCount[0]; i < 9; i++) {
                        lstColors.add(i + " " + ClassicModeActivity.this.getString(R.string.ma16));
                    }

                }
                // Set position in spinner
                lstColorsAdapter.notifyDataSetChanged();
                // The list was changed in place, so the adapter is notified first, then the
                // current colour value is selected again in the rebuilt list.
                spinMaxColors.setSelection(UiUtils.findPositionInList(lstColors, currentSelectedMaxColors[0]));

            }
        });

        spinDotCount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keep count of current selected dots in allocated variable
                currentSelectedDotCount[0] = (position + 4);
                // Position p means p + 4 dots; for example, position 3 gives 7. The new count is
                // saved immediately.
                GamePreferences.setCodePositionCount(currentSelectedDotCount[0], ClassicModeActivity.this);

                // Adjust choose color max accordingly
                if (swEachColorOnceAllowed.isChecked()) {
                    // Adjust adapter
                    lstColors.clear();

                    // With the switch on, colour entries below the new dot count are dropped. The
                    // current colour is then selected again in the shorter list, and the colour
                    // preference is set to the entry found there, so that colour count and code
                    // length stay consistent.
                    for (int i = currentSelectedDotCount[0]; i < 9; i++) {
                        lstColors.add(i + " " + ClassicModeActivity.this.getString(R.string.ma16));
                    }

                    // Set adapter
                    lstColorsAdapter.notifyDataSetChanged();

                    // Set position in spinner
                    spinMaxColors.setSelection(UiUtils.findPositionInList(lstColors, currentSelectedMaxColors[0]));
                    GamePreferences.setSinglePlayerColorCount(
                            UiUtils.parseColorIndex(lstColors.get(
                                    UiUtils.findPositionInList(lstColors, currentSelectedMaxColors[0])
                            )), ClassicModeActivity.this);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        spinMaxColors.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The leading number of the chosen entry becomes both the live holder value and
                // the saved preference.
                currentSelectedMaxColors[0] = UiUtils.parseColorIndex(
                        lstColors.get(position)
                );
                GamePreferences.setSinglePlayerColorCount(UiUtils.parseColorIndex(lstColors.get(position)), ClassicModeActivity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Set to true only by Save; Cancel, back or a tap outside the dialog leaves it false.
        final boolean[] settingsChanged = new boolean[]{
                false
        };

        dialogBuilder.setView(dialogView);
        // Cancel when user clicked outside
        dialogBuilder.setCancelable(true);

        // show() returns the dialog, which the two button listeners need in order to dismiss it.
        final AlertDialog dialog = dialogBuilder.show();

        dialogCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only clears the flag; the dismiss listener then does the reverting.
                settingsChanged[0] = false;
                dialog.dismiss();
            }
        });
        dialogSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save marks the changes as kept before dismissing, so the dismiss listener
                // restarts the game instead of reverting.
                settingsChanged[0] = true;
                dialog.dismiss();
            }
        });
        // If "ok" button was not pressed drop values to previous states
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Every way of closing the dialog ends here. Without Save, all six preferences
                // return to their snapshot. With Save, restartGame runs setupGame again so the new
                // values take effect.
                if (!settingsChanged[0]) {
                    GamePreferences.setMultiColorEnabled(oldEachColorAllowed, ClassicModeActivity.this);
                    GamePreferences.setSinglePlayerColorCount(oldSelectedMaxColors, ClassicModeActivity.this);
                    GamePreferences.setCodePositionCount(oldDotCount, ClassicModeActivity.this);
                    GamePreferences.setSecondRowEnabled(previousSecondRowEnabled, ClassicModeActivity.this);
                    GamePreferences.setColorblindMode(colorblindMode, ClassicModeActivity.this);
                    GamePreferences.setMaxTries(previousMaxTries, ClassicModeActivity.this);
                } else {
                    ClassicModeActivity.this.restartGame();
                }
            }
        });
    }

    @Override
    public void onLayoutCreated() {

        // The settings button is looked up before bindSettingsButton uses it. The remaining calls
        // prepare the timer and the colour buttons for colorCount, then wire the close and restart
        // icons.
        settingsButton = (TextView) findViewById(R.id.tvSettings);
        findViews();
        createTimer();
        bindSettingsButton();
        findColorButtons();
        showColorButtons(colorCount);
        setColorListeners();
        bindCloseButton();
        bindRestartButton();

    }

    @Override
    public void onGuessWrong() {
        // The clock is stopped and the secret code is revealed in a new row inserted at index 0 of
        // rowsContainer, above the earlier rows.
        timer.cancel();
        showCheckControls();

        View storedCode = getLayoutInflater().inflate(R.layout.code_not_solved, null);
        rowsContainer.addView(storedCode, 0);


        // The revealed row has eight dot slots, one per maximum code position. dotContainers and
        // dots are reassigned to point at this new row.
        dotContainers = new RelativeLayout[]{
                (RelativeLayout) storedCode.findViewById(R.id.rlDot1),
                (RelativeLayout) storedCode.findViewById(R.id.rlDot2),
                (RelativeLayout) storedCode.findViewById(R.id.rlDot3),
                (RelativeLayout) storedCode.findViewById(R.id.rlDot4),
                (RelativeLayout) storedCode.findViewById(R.id.rlDot5),
                (RelativeLayout) storedCode.findViewById(R.id.rlDot6),
                (RelativeLayout) storedCode.findViewById(R.id.rlDot7),
                (RelativeLayout) storedCode.findViewById(R.id.rlDot8)
        };


        // Hide all dot containers first
        for (RelativeLayout container : dotContainers) {
            // All eight slots are hidden first, then only the first secretCode.getLength() slots
            // are shown. For example, a 5-position code leaves slots 6 to 8 gone.
            container.setVisibility(View.GONE);
        }

        // Initialize dots
        dots = new PegButton[]{
                new PegButton((ImageButton) storedCode.findViewById(R.id.dot1)),
                new PegButton((ImageButton) storedCode.findViewById(R.id.dot2)),
                new PegButton((ImageButton) storedCode.findViewById(R.id.dot3)),
                new PegButton((ImageButton) storedCode.findViewById(R.id.dot4)),
                new PegButton((ImageButton) storedCode.findViewById(R.id.dot5)),
                new PegButton((ImageButton) storedCode.findViewById(R.id.dot6)),
                new PegButton((ImageButton) storedCode.findViewById(R.id.dot7)),
                new PegButton((ImageButton) storedCode.findViewById(R.id.dot8))
        };

        // Show only the ones used in this codes
        for (int i = 0; i < secretCode.getLength(); i++) {
            dotContainers[i].setVisibility(View.VISIBLE);
            dots[i].setColor(secretCode.getColor(i), showColorImages);
        }

        TextView tvDescription = ((TextView) storedCode.findViewById(R.id.tvDescription));

        // The message uses attempts as it stands before the increment that follows.
        tvDescription.setText(String.format("%s %s %s",
                getString(R.string.you_didnt_manage_to_crack_code_within),
                attempts,
                getString(R.string.attempts_)
        ));

        attempts++;
    }

    @Override
    public void onGameWon() {
        // The solved screen receives key/value pairs: the formatted time and the attempt count
        // followed by the tries label.
        showCheckControls();

        ActivityLauncher.launchClassicSolved(this, new String[][]{
                {"amountTime", timeText},
                {"amountTries", (attempts + " " + this.getString(R.string.tries))}
        });

        updateTriesText();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 restarts the game; any other result leaves the board as it is.
        if (resultCode == 1) {
            restartGame();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The same setup as restartGame without the timer cancel: the stored colour count plus 2
        // and the other saved settings.
        setupGame(
                GamePreferences.getSinglePlayerColorCount(this) + 2,
                GamePreferences.getCodePositionCount(this),
                GamePreferences.getMaxTries(this),
                GamePreferences.isMultiColorEnabled(this),
                GamePreferences.isSecondRowEnabled(this),
                GamePreferences.isColorblindMode(this));

        this.startGame();
        updateRemainingText();
    }
}
