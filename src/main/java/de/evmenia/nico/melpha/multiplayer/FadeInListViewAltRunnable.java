/*
 * Shows one hidden text view and plays einblenden_listview_fast on it, loading the animation with
 * the multiplayer field of the ResultDialogListener2 it holds.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

class FadeInListViewAltRunnable implements Runnable {
    final TextView textView;
    final ResultDialogListener2 listener;

    FadeInListViewAltRunnable(ResultDialogListener2 listener, TextView textView) {
        this.listener = listener;
        this.textView = textView;
    }

    @Override
    public void run() {
        // Visibility is set first, so the animation plays on a view that is already shown.
        this.textView.setVisibility(View.VISIBLE);
        this.textView.startAnimation(AnimationUtils.loadAnimation(this.listener.multiplayer, R.anim.einblenden_listview_fast));
    }
}
