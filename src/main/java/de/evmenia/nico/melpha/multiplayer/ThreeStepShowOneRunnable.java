/*
 * Fourth step, 1500 ms after ThreeStepNumberRunnable runs. It shows "1" with the grow animation
 * and posts ThreeStepShrinkOneRunnable 500 ms later. It has no views of its own: text and activity
 * come through shrinkRunnable, showTwoRunnable and numberRunnable.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.animation.AnimationUtils;

import de.evmenia.nico.melpha.R;

class ThreeStepShowOneRunnable implements Runnable {
    final ThreeStepShrinkRunnable shrinkRunnable;

    ThreeStepShowOneRunnable(ThreeStepShrinkRunnable shrinkRunnable) {
        this.shrinkRunnable = shrinkRunnable;
    }

    @Override
    public void run() {
        shrinkRunnable.showTwoRunnable.numberRunnable.numberText.setText("1");
        shrinkRunnable.showTwoRunnable.numberRunnable.numberText.startAnimation(AnimationUtils.loadAnimation(shrinkRunnable.showTwoRunnable.numberRunnable.activity, R.anim.zahlvergroesen));
        shrinkRunnable.showTwoRunnable.numberRunnable.activity.handler.postDelayed(new ThreeStepShrinkOneRunnable(this), 500);

    }
}
