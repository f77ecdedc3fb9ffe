/*
 * Second countdown step, 500 ms after ThreeStepNumberRunnable. It shows "2" with the grow
 * animation and posts ThreeStepShrinkRunnable 500 ms later, passing itself so that step can reach
 * the shared views.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.animation.AnimationUtils;

import de.evmenia.nico.melpha.R;

class ThreeStepShowTwoRunnable implements Runnable {
    final ThreeStepNumberRunnable numberRunnable;

    ThreeStepShowTwoRunnable(ThreeStepNumberRunnable numberRunnable) {
        this.numberRunnable = numberRunnable;
    }

    @Override
    public void run() {
        numberRunnable.numberText.setText("2");
        numberRunnable.numberText.startAnimation(AnimationUtils.loadAnimation(numberRunnable.activity, R.anim.zahlvergroesen));
        numberRunnable.activity.handler.postDelayed(new ThreeStepShrinkRunnable(this), 500);
    }
}
