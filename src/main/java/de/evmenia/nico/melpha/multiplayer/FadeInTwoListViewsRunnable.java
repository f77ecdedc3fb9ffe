/*
 * Reveals two hidden text views together with the same einblenden_listview_fast animation;
 * ResultDialogListener posts it at 3600 ms for tvpunkteselbst and tvversuch30.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

class FadeInTwoListViewsRunnable implements Runnable {
    final TextView textView;
    final TextView textView2;
    final ResultDialogListener listener;

    FadeInTwoListViewsRunnable(ResultDialogListener listener, TextView textView, TextView textView2) {
        this.listener = listener;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    public void run() {
        // Both views are made visible before either animation begins, so they appear as a pair.
        this.textView.setVisibility(View.VISIBLE);
        this.textView2.setVisibility(View.VISIBLE);
        // Each view gets a freshly loaded Animation, with the second view started first.
        this.textView2.startAnimation(AnimationUtils.loadAnimation(this.listener.activity, R.anim.einblenden_listview_fast));
        this.textView.startAnimation(AnimationUtils.loadAnimation(this.listener.activity, R.anim.einblenden_listview_fast));
    }
}
