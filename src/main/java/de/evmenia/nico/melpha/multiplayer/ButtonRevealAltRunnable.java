/*
 * Reveals two hidden text views when run, making each visible and then starting a fade-in
 * animation on it, with the Context taken from the multiplayer field of the ResultDialogListener2
 * it holds.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

class ButtonRevealAltRunnable implements Runnable {
    final TextView textView;
    final TextView textView2;
    final ResultDialogListener2 listener;

    ButtonRevealAltRunnable(ResultDialogListener2 listener, TextView textView, TextView textView2) {
        this.listener = listener;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    public void run() {
        // Each view is shown just before its own animation starts; the first gets
        // einblenden_listview_fast and the second einblenden_textview_fast.
        this.textView.setVisibility(View.VISIBLE);
        this.textView.startAnimation(AnimationUtils.loadAnimation(this.listener.multiplayer, R.anim.einblenden_listview_fast));
        this.textView2.setVisibility(View.VISIBLE);
        this.textView2.startAnimation(AnimationUtils.loadAnimation(this.listener.multiplayer, R.anim.einblenden_textview_fast));
    }
}
