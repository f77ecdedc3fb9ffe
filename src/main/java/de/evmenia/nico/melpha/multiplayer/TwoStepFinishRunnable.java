/*
 * Final step of the two-dot countdown. It replaces the number with the m2atext4 string and plays
 * the grow animation. If the activity's screenState is 2 when this runs, it calls startGame with
 * the activity's hintCode; otherwise the countdown ends with only the text shown.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.animation.AnimationUtils;

import de.evmenia.nico.melpha.R;

class TwoStepFinishRunnable implements Runnable {
    private final TwoStepShrinkOneRunnable shrinkOneRunnable;

    TwoStepFinishRunnable(TwoStepShrinkOneRunnable shrinkOneRunnable) {
        this.shrinkOneRunnable = shrinkOneRunnable;
    }

    @Override
    public void run() {
        // The text view and activity are reached through four back references ending at
        // TwoStepNumberRunnable.
        shrinkOneRunnable.showOneRunnable.shrinkRunnable.showTwoRunnable.numberRunnable.numberText.setText(shrinkOneRunnable.showOneRunnable.shrinkRunnable.showTwoRunnable.numberRunnable.activity.getString(R.string.m2atext4));
        shrinkOneRunnable.showOneRunnable.shrinkRunnable.showTwoRunnable.numberRunnable.numberText.startAnimation(AnimationUtils.loadAnimation(shrinkOneRunnable.showOneRunnable.shrinkRunnable.showTwoRunnable.numberRunnable.activity, R.anim.zahlvergroesen));
        if (shrinkOneRunnable.showOneRunnable.shrinkRunnable.showTwoRunnable.numberRunnable.activity.screenState == 2) {
            shrinkOneRunnable.showOneRunnable.shrinkRunnable.showTwoRunnable.numberRunnable.activity.startGame(shrinkOneRunnable.showOneRunnable.shrinkRunnable.showTwoRunnable.numberRunnable.activity.hintCode);
        }
    }
}
