/*
 * Starts a two-dot countdown of five handler steps, each posted 500 ms after the one before. This
 * step only shrinks the current number text. Unlike the three-dot chain, dots are checked when a
 * new number appears, so every field stays package-visible for later steps.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

class TwoStepNumberRunnable implements Runnable {
    final TextView numberText;
    final ImageView firstDot;
    final ImageView secondDot;
    final MultiplayerActivity activity;

    TwoStepNumberRunnable(MultiplayerActivity activity, TextView numberText, ImageView firstDot, ImageView secondDot) {
        this.activity = activity;
        this.numberText = numberText;
        this.firstDot = firstDot;
        this.secondDot = secondDot;
    }

    @Override
    public void run() {
        numberText.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zahlverkleinern));
        activity.handler.postDelayed(new TwoStepShowTwoRunnable(this), 500);
    }
}
