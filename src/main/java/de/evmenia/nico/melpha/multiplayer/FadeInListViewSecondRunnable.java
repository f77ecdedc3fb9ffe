/*
 * Shows one hidden text view and plays einblenden_listview_fast on it; ResultDialogListener posts
 * it at 2000 ms to reveal tvzeitselbst.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

class FadeInListViewSecondRunnable implements Runnable {
    final TextView textView;
    final ResultDialogListener listener;

    FadeInListViewSecondRunnable(ResultDialogListener listener, TextView textView) {
        this.listener = listener;
        this.textView = textView;
    }

    @Override
    public void run() {
        this.textView.setVisibility(View.VISIBLE);
        // Same steps as FadeInListViewRunnable; only the view and the delay it is posted with
        // differ.
        this.textView.startAnimation(AnimationUtils.loadAnimation(this.listener.activity, R.anim.einblenden_listview_fast));
    }
}
