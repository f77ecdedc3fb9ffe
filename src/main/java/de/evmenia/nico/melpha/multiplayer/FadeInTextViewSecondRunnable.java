/*
 * Shows one hidden text view and plays einblenden_textview_fast on it; ResultDialogListener posts
 * it at 5400 ms to reveal tvzeitgegner.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

class FadeInTextViewSecondRunnable implements Runnable {
    final TextView textView;
    final ResultDialogListener listener;

    FadeInTextViewSecondRunnable(ResultDialogListener listener, TextView textView) {
        this.listener = listener;
        this.textView = textView;
    }

    @Override
    public void run() {
        this.textView.setVisibility(View.VISIBLE);
        // Same steps as FadeInTextViewRunnable; only the view and the delay it is posted with
        // differ.
        this.textView.startAnimation(AnimationUtils.loadAnimation(this.listener.activity, R.anim.einblenden_textview_fast));
    }
}
