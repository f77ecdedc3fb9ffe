/*
 * Fifth step: it shrinks the "1" and posts TwoStepFinishRunnable 500 ms later, so the final text
 * appears 2500 ms after the countdown's first step. It marks no dot, because both were checked
 * earlier.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.animation.AnimationUtils;

import de.evmenia.nico.melpha.R;

class TwoStepShrinkOneRunnable implements Runnable {
    final TwoStepShowOneRunnable showOneRunnable;

    TwoStepShrinkOneRunnable(TwoStepShowOneRunnable showOneRunnable) {
        this.showOneRunnable = showOneRunnable;
    }

    @Override
    public void run() {
        showOneRunnable.shrinkRunnable.showTwoRunnable.numberRunnable.numberText.startAnimation(AnimationUtils.loadAnimation(showOneRunnable.shrinkRunnable.showTwoRunnable.numberRunnable.activity, R.anim.zahlverkleinern));
        showOneRunnable.shrinkRunnable.showTwoRunnable.numberRunnable.activity.handler.postDelayed(new TwoStepFinishRunnable(this), 500);
    }
}
