/*
 * Shows one hidden text view and plays layout_einblenden on it, loading the animation with the
 * multiplayer field of the ResultDialogListener2 it holds as Context.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

class FadeInLayoutAltRunnable implements Runnable {
    final TextView textView;
    final ResultDialogListener2 listener;

    FadeInLayoutAltRunnable(ResultDialogListener2 listener, TextView textView) {
        this.listener = listener;
        this.textView = textView;
    }

    @Override
    public void run() {
        // Visibility is set first, so the view is already shown when the animation begins.
        this.textView.setVisibility(View.VISIBLE);
        this.textView.startAnimation(AnimationUtils.loadAnimation(this.listener.multiplayer, R.anim.layout_einblenden));
    }
}
