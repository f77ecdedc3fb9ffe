/*
 * Last step of the three-dot countdown, run 500 ms after ThreeStepShrinkOneRunnable. It replaces
 * the number with the m2atext4 string, plays the grow animation and, only when the activity's
 * screenState is 2 at that moment, calls startNewGame.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.animation.AnimationUtils;

import de.evmenia.nico.melpha.R;

class ThreeStepFinishRunnable implements Runnable {
    private final ThreeStepShrinkOneRunnable shrinkOneRunnable;

    ThreeStepFinishRunnable(ThreeStepShrinkOneRunnable shrinkOneRunnable) {
        this.shrinkOneRunnable = shrinkOneRunnable;
    }

    @Override
    public void run() {
        // The text view and activity are reached back through the chain of earlier steps, each
        // holding the step that posted it, down to ThreeStepNumberRunnable.
        shrinkOneRunnable.showOneRunnable.shrinkRunnable.showTwoRunnable.numberRunnable.numberText.setText(shrinkOneRunnable.showOneRunnable.shrinkRunnable.showTwoRunnable.numberRunnable.activity.getString(R.string.m2atext4));
        shrinkOneRunnable.showOneRunnable.shrinkRunnable.showTwoRunnable.numberRunnable.numberText.startAnimation(AnimationUtils.loadAnimation(shrinkOneRunnable.showOneRunnable.shrinkRunnable.showTwoRunnable.numberRunnable.activity, R.anim.zahlvergroesen));
        if (shrinkOneRunnable.showOneRunnable.shrinkRunnable.showTwoRunnable.numberRunnable.activity.screenState==2) {
            shrinkOneRunnable.showOneRunnable.shrinkRunnable.showTwoRunnable.numberRunnable.activity.startNewGame();
        }
    }
}
