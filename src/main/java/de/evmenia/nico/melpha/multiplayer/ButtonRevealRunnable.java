/*
 * Reveals two hidden text views when run, giving each its own fade-in animation loaded with the
 * listener's activity as Context; ResultDialogListener posts it at 9300 ms for the tvhauptmenu and
 * tvrevanche views.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

class ButtonRevealRunnable implements Runnable {
    final TextView textView;
    final TextView textView2;
    final ResultDialogListener listener;

    ButtonRevealRunnable(ResultDialogListener listener, TextView textView, TextView textView2) {
        this.listener = listener;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    public void run() {
        // Each view is made visible right before its animation; the first uses
        // einblenden_listview_fast and the second einblenden_textview_fast.
        this.textView.setVisibility(View.VISIBLE);
        this.textView.startAnimation(AnimationUtils.loadAnimation(this.listener.activity, R.anim.einblenden_listview_fast));
        this.textView2.setVisibility(View.VISIBLE);
        this.textView2.startAnimation(AnimationUtils.loadAnimation(this.listener.activity, R.anim.einblenden_textview_fast));
    }
}
