/*
 * Shows the level-solved screen and returns the player's choice to the calling activity as a
 * result code: 0 for the left button or back, 1 for the right button. The heading grows and then
 * shrinks back, and the bottom buttons fade in, all scheduled through view posts when the screen
 * is created.
 */
package de.evmenia.nico.melpha.singleplayer;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.UiUtils;
import de.evmenia.nico.melpha.R;

public class CodeSolvedActivity extends AppCompatActivity {

    /**
     * overridePendingTransition is called right after finish so this close uses a cross-fade
     * instead of the default transition.
     */
    void closeWithFade() {
        finish();
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        // Back is reported with the same code as the left button.
        setResult(0);
        closeWithFade();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.setStatusBarColor(this, R.color.level_solved_green);
        setContentView(R.layout.level_solved);

        final TextView levelSolvedText = (TextView) this
                .findViewById(R.id.tvLevelSolved);
        // post delays the grow animation until the view is attached and laid out.
        levelSolvedText.post(new Runnable() {

            @Override
            public void run() {

                levelSolvedText.startAnimation(AnimationUtils.loadAnimation(
                        CodeSolvedActivity.this,
                        R.anim.grow_level));
            }
        });

        // After 700 ms the shrink animation replaces the grow one, so the heading ends at its
        // normal size.
        levelSolvedText.postDelayed(new Runnable() {

            @Override
            public void run() {
                levelSolvedText.startAnimation(AnimationUtils.loadAnimation(CodeSolvedActivity.this,
                        R.anim.shrink_level_to_normal));
            }
        }, 700);

        final ImageView bottomLeft = (ImageView) this.findViewById(R.id.ivBottomLeft);
        final ImageView bottomRight = (ImageView) this.findViewById(R.id.ivBottomRight);
        final RelativeLayout bottomButtons = (RelativeLayout) this.findViewById(R.id.rlBottomButtons);

        // Fade the bottom buttons in after one second
        bottomButtons.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Alpha rises to full over 1200 ms.
                bottomButtons.animate().alpha(1.0F).setDuration(1200).start();
            }
        }, 1000);


        bottomLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setResult(0);
                closeWithFade();
            }
        });

        bottomRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Result 1 is the only code that tells the caller the right-hand option was
                // picked.
                setResult(1);
                closeWithFade();
            }
        });
    }
}
