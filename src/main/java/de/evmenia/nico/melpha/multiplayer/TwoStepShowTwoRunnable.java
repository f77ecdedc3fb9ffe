/*
 * Second step, 500 ms after TwoStepNumberRunnable. It checks the first dot, shows "2" with the
 * grow animation and posts TwoStepShrinkRunnable 500 ms later, handing itself over so that later
 * steps can reach the views.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.animation.AnimationUtils;

import de.evmenia.nico.melpha.R;

class TwoStepShowTwoRunnable implements Runnable {
    final TwoStepNumberRunnable numberRunnable;

    TwoStepShowTwoRunnable(TwoStepNumberRunnable numberRunnable) {
        this.numberRunnable = numberRunnable;
    }

    @Override
    public void run() {
        numberRunnable.firstDot.setImageResource(R.drawable.ic_radio_button_checked);
        numberRunnable.numberText.setText("2");
        numberRunnable.numberText.startAnimation(AnimationUtils.loadAnimation(numberRunnable.activity, R.anim.zahlvergroesen));
        numberRunnable.activity.handler.postDelayed(new TwoStepShrinkRunnable(this), 500);
    }
}
