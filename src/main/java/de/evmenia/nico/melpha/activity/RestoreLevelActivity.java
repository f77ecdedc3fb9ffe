/*
 * Restore screen with two modes chosen by radio buttons: one shows this device's progress as a
 * code, the other accepts a code typed in from elsewhere. The shown code is the highest level plus
 * 33 as decimal text, passed through UiUtils.base64Encode and trimmed. RestoreCodeClickListener
 * reverses this by decoding, parsing and subtracting 33. The text watcher sets the check icon's
 * alpha, and that alpha is the only readiness signal the click listener reads.
 */
package de.evmenia.nico.melpha.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import de.evmenia.nico.melpha.R;
import de.evmenia.nico.melpha.menu.SettingsActivity;

import app.settings.ActivityLauncher;
import app.settings.GamePreferences;
import app.settings.UiUtils;

public class RestoreLevelActivity extends AppCompatActivity {

    /**
     * Back opens the settings screen explicitly and finishes this one.
     */
    @Override
    public void onBackPressed() {
        ActivityLauncher.launchActivity(this, SettingsActivity.class);
        finish();
    }

    @Override
    protected void onCreate(Bundle onSavedInstanceState) {
        super.onCreate(onSavedInstanceState);
        setContentView(R.layout.activity_restore_level);

        // Init vars
        final RadioButton rbFromDevice = (RadioButton) findViewById(R.id.rbRestoreFromThisDevice);
        final RadioButton rbOnlyOnHere = (RadioButton) findViewById(R.id.rbRestoreOnThisDevice);
        final LinearLayout enterCodeLayout = (LinearLayout) findViewById(R.id.enterCodeLayout);
        final EditText etCode = (EditText) findViewById(R.id.etRestoreCode);
        final ImageView ivCheckCode = (ImageView) findViewById(R.id.ivCheckCode);
        final TextView tvRestoreCode = (TextView) findViewById(R.id.tvRestoreCode);

        // Listener for radio button changes
        rbFromDevice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Show-code mode hides the entry row, shows the own code and closes the keyboard
                // using etCode's window token.
                if (isChecked) {
                    enterCodeLayout.setVisibility(View.GONE);
                    tvRestoreCode.setVisibility(View.VISIBLE);
                    etCode.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
                }
            }
        });

        rbOnlyOnHere.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Entry mode shows the input row, hides the own code and asks for the keyboard on
                // etCode.
                if (isChecked) {
                    enterCodeLayout.setVisibility(View.VISIBLE);
                    tvRestoreCode.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etCode, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

        // Preselect the mode depending on the player's progress
        if (GamePreferences.getHighestLevel(this) > 15) {
            // Players past level 15 start in show-code mode, all others in entry mode. setChecked
            // only triggers the listener when the checked state actually changes, so visibility is
            // also set directly here, whatever the layout had checked at first.
            rbFromDevice.setChecked(true);
            enterCodeLayout.setVisibility(View.GONE);
            tvRestoreCode.setVisibility(View.VISIBLE);
        } else {
            rbOnlyOnHere.setChecked(true);
            enterCodeLayout.setVisibility(View.VISIBLE);
            tvRestoreCode.setVisibility(View.GONE);

            // Show keyboard after a short delay
            etCode.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The keyboard request is delayed by 200 ms because during onCreate the window
                    // may not have focus yet, and an early request can be ignored.
                    etCode.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etCode, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 200);
        }


        // For example, highest level 20 becomes the text "53", which is then encoded and trimmed
        // into the code shown.
        tvRestoreCode.setText(UiUtils.base64Encode(String.valueOf(GamePreferences.getHighestLevel(this) + 33)).trim());

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Four characters is the accepted code length; the alpha chosen here is read back
                // by RestoreCodeClickListener at click time.
                if (s.length() == 4) {
                    ivCheckCode.setAlpha(1.0f);
                } else {
                    ivCheckCode.setAlpha(0.6f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The listener keeps this activity, the icon and the input, so it reads the current alpha
        // and text on every click.
        ivCheckCode.setOnClickListener(new RestoreCodeClickListener(this, ivCheckCode, etCode));


    }
}
