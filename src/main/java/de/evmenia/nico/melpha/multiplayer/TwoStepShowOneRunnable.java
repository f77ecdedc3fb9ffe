/*
 * Fourth step, 1500 ms after TwoStepNumberRunnable runs. It checks the second dot, shows "1" with
 * the grow animation and posts TwoStepShrinkOneRunnable 500 ms later. Views come via
 * shrinkRunnable, showTwoRunnable and numberRunnable.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.animation.AnimationUtils;

import de.evmenia.nico.melpha.R;

class TwoStepShowOneRunnable implements Runnable {
    final TwoStepShrinkRunnable shrinkRunnable;

    TwoStepShowOneRunnable(TwoStepShrinkRunnable shrinkRunnable) {
        this.shrinkRunnable = shrinkRunnable;
    }

    @Override
    public void run() {
        shrinkRunnable.showTwoRunnable.numberRunnable.secondDot.setImageResource(R.drawable.ic_radio_button_checked);
        shrinkRunnable.showTwoRunnable.numberRunnable.numberText.setText("1");
        shrinkRunnable.showTwoRunnable.numberRunnable.numberText.startAnimation(AnimationUtils.loadAnimation(shrinkRunnable.showTwoRunnable.numberRunnable.activity, R.anim.zahlvergroesen));
        shrinkRunnable.showTwoRunnable.numberRunnable.activity.handler.postDelayed(new TwoStepShrinkOneRunnable(this), 500);

    }
}
