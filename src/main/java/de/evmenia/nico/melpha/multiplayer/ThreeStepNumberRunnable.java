/*
 * Opens a five-step countdown in which each step posts the next on the activity's handler 500 ms
 * later: ShowTwo runs at 500 ms, Shrink at 1000, ShowOne at 1500, ShrinkOne at 2000 and Finish at
 * 2500. This step shrinks the number and checks the first dot. firstDot stays private because only
 * this step uses it.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

class ThreeStepNumberRunnable implements Runnable {

    final MultiplayerActivity activity;
    final TextView numberText;
    private final ImageView firstDot;
    final ImageView secondDot;
    final ImageView thirdDot;

    ThreeStepNumberRunnable(MultiplayerActivity activity, TextView numberText, ImageView firstDot, ImageView secondDot, ImageView thirdDot) {
        this.activity = activity;
        this.numberText = numberText;
        this.firstDot = firstDot;
        this.secondDot = secondDot;
        this.thirdDot = thirdDot;
    }

    @Override
    public void run() {
        numberText.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zahlverkleinern));
        firstDot.setImageResource(R.drawable.ic_radio_button_checked);
        activity.handler.postDelayed(new ThreeStepShowTwoRunnable(this), 500);
    }
}
