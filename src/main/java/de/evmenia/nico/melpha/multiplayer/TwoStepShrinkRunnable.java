/*
 * Third step: it shrinks the "2" and posts TwoStepShowOneRunnable after 500 ms. It marks no dot
 * and keeps the ShowTwo step only as the path back to the shared views.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.animation.AnimationUtils;

import de.evmenia.nico.melpha.R;

class TwoStepShrinkRunnable implements Runnable {
    final TwoStepShowTwoRunnable showTwoRunnable;

    TwoStepShrinkRunnable(TwoStepShowTwoRunnable showTwoRunnable) {
        this.showTwoRunnable = showTwoRunnable;
    }

    @Override
    public void run() {
        showTwoRunnable.numberRunnable.numberText.startAnimation(AnimationUtils.loadAnimation(showTwoRunnable.numberRunnable.activity, R.anim.zahlverkleinern));
        showTwoRunnable.numberRunnable.activity.handler.postDelayed(new TwoStepShowOneRunnable(this), 500);
    }
}
