/*
 * Shows one hidden text view and plays layout_einblenden on it; ResultDialogListener posts it at
 * 2800 ms to reveal tvgleich.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

class FadeInLayoutRunnable implements Runnable {
    final TextView textView;
    final ResultDialogListener listener;

    FadeInLayoutRunnable(ResultDialogListener listener, TextView textView) {
        this.listener = listener;
        this.textView = textView;
    }

    @Override
    public void run() {
        this.textView.setVisibility(View.VISIBLE);
        // The listener's activity is the Context for loading the animation resource.
        this.textView.startAnimation(AnimationUtils.loadAnimation(this.listener.activity, R.anim.layout_einblenden));
    }
}
