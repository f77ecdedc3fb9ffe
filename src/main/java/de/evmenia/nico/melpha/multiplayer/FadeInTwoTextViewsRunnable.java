/*
 * Reveals two hidden text views together with einblenden_textview_fast; ResultDialogListener posts
 * it at 6700 ms for tvpunktegegner and tvversuch40.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

class FadeInTwoTextViewsRunnable implements Runnable {
    final TextView textView;
    final TextView textView2;
    final ResultDialogListener listener;

    FadeInTwoTextViewsRunnable(ResultDialogListener listener, TextView textView, TextView textView2) {
        this.listener = listener;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    public void run() {
        // Both views are shown before either animation begins.
        this.textView.setVisibility(View.VISIBLE);
        this.textView2.setVisibility(View.VISIBLE);
        // Each view gets its own loaded Animation, and the second view is started first.
        this.textView2.startAnimation(AnimationUtils.loadAnimation(this.listener.activity, R.anim.einblenden_textview_fast));
        this.textView.startAnimation(AnimationUtils.loadAnimation(this.listener.activity, R.anim.einblenden_textview_fast));
    }
}
