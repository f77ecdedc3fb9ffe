/*
 * Shows the static impressum screen: onCreate only inflates the impressum layout, with no further
 * state or logic.
 */
package de.evmenia.nico.melpha.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import de.evmenia.nico.melpha.R;

public class ImpressumActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle onSavedInstanceState) {
        super.onCreate(onSavedInstanceState);
        setContentView(R.layout.impressum);
    }
}
