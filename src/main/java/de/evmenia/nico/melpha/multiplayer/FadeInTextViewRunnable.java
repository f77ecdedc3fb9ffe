/*
 * Shows one hidden text view and plays einblenden_textview_fast on it; ResultDialogListener posts
 * it at 4400 ms to reveal tvversuchegegner.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

class FadeInTextViewRunnable implements Runnable {
    final TextView textView;
    final ResultDialogListener listener;

    FadeInTextViewRunnable(ResultDialogListener listener, TextView textView) {
        this.listener = listener;
        this.textView = textView;
    }

    @Override
    public void run() {
        this.textView.setVisibility(View.VISIBLE);
        // The listener's activity is the Context used to load the animation resource.
        this.textView.startAnimation(AnimationUtils.loadAnimation(this.listener.activity, R.anim.einblenden_textview_fast));
    }
}
