/*
 * Fifth step: it shrinks the "1", checks the third and last dot, and 500 ms later posts
 * ThreeStepFinishRunnable, which ends the countdown. Reaching the views takes three hops back,
 * through shrinkRunnable, showTwoRunnable and numberRunnable.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.animation.AnimationUtils;

import de.evmenia.nico.melpha.R;

class ThreeStepShrinkOneRunnable implements Runnable {
    final ThreeStepShowOneRunnable showOneRunnable;

    ThreeStepShrinkOneRunnable(ThreeStepShowOneRunnable showOneRunnable) {
        this.showOneRunnable = showOneRunnable;
    }

    @Override
    public void run() {
        showOneRunnable.shrinkRunnable.showTwoRunnable.numberRunnable.numberText.startAnimation(AnimationUtils.loadAnimation(showOneRunnable.shrinkRunnable.showTwoRunnable.numberRunnable.activity, R.anim.zahlverkleinern));
        showOneRunnable.shrinkRunnable.showTwoRunnable.numberRunnable.thirdDot.setImageResource(R.drawable.ic_radio_button_checked);
        showOneRunnable.shrinkRunnable.showTwoRunnable.numberRunnable.activity.handler.postDelayed(new ThreeStepFinishRunnable(this), 500);
    }
}
