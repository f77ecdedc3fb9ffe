/*
 * Third step: it shrinks the "2", checks the second dot and posts ThreeStepShowOneRunnable after
 * 500 ms. It holds the ShowTwo step only so later steps can walk back to the number runnable's
 * views.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.animation.AnimationUtils;

import de.evmenia.nico.melpha.R;

class ThreeStepShrinkRunnable implements Runnable {
    final ThreeStepShowTwoRunnable showTwoRunnable;

    ThreeStepShrinkRunnable(ThreeStepShowTwoRunnable showTwoRunnable) {
        this.showTwoRunnable = showTwoRunnable;
    }

    @Override
    public void run() {
        showTwoRunnable.numberRunnable.numberText.startAnimation(AnimationUtils.loadAnimation(showTwoRunnable.numberRunnable.activity, R.anim.zahlverkleinern));
        showTwoRunnable.numberRunnable.secondDot.setImageResource(R.drawable.ic_radio_button_checked);
        showTwoRunnable.numberRunnable.activity.handler.postDelayed(new ThreeStepShowOneRunnable(this), 500);
    }
}
