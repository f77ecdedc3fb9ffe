/*
 * Does the same as FadeInTextViewAltRunnable: it shows one text view and plays
 * einblenden_textview_fast on it, with the ResultDialogListener2's multiplayer field as Context.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

class FadeInTextViewAltSecondRunnable implements Runnable {
    final TextView textView;
    final ResultDialogListener2 listener;

    FadeInTextViewAltSecondRunnable(ResultDialogListener2 listener, TextView textView) {
        this.listener = listener;
        this.textView = textView;
    }

    @Override
    public void run() {
        // Visibility comes before the animation, so the view is shown when the animation starts.
        this.textView.setVisibility(View.VISIBLE);
        this.textView.startAnimation(AnimationUtils.loadAnimation(this.listener.multiplayer, R.anim.einblenden_textview_fast));
    }
}
