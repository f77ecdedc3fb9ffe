/*
 * Shows the solved-code screen: time and attempt strings from the intent extras are written into
 * the layout, then onCreate posts a staggered entrance on the views' own queues. The left button
 * and back both return result 0, the right button returns 1, and every exit goes through
 * closeWithFade.
 */
package de.evmenia.nico.melpha.classicmode;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.UiUtils;
import de.evmenia.nico.melpha.R;

public class CodeSolvedActivity extends AppCompatActivity {
	// Close this screen with a fade transition.
	void closeWithFade() {
		// finish comes first because overridePendingTransition replaces the animation of a
		// transition that has just been requested; here both sides use the platform fade.
		finish();
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	public void onBackPressed() {
		// Back reports 0, the same value as the left button, and 0 equals
		// Activity.RESULT_CANCELED.
		setResult(0);
		closeWithFade();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UiUtils.setStatusBarColor(this, R.color.level_solved_green);
		setContentView(R.layout.code_solved);

		final TextView time = (TextView) findViewById(R.id.tvTime);
		final TextView triesneeded = (TextView) findViewById(R.id.tvTries);
		final LinearLayout time_line_as_linearlayout = (LinearLayout) findViewById(R.id.llTimeNeeded);
		final LinearLayout triesneeded_line_as_linearlayout = (LinearLayout) findViewById(R.id.llAttemptsNeeded);
		// getStringExtra gives null when an extra is absent, and a TextView shows null as empty
		// text.
		time.setText(getIntent().getStringExtra("amountTime"));
		triesneeded.setText(getIntent().getStringExtra("amountTries"));

		// Each runnable fades its row to full opacity over 700 ms; the 700 and 900 ms delays make
		// the attempts row follow the time row by 200 ms.
		time_line_as_linearlayout.postDelayed(new Runnable() {
			public void run() {
				time_line_as_linearlayout.animate().alpha(1f).setDuration(700);

			}
		}, 700);

		triesneeded_line_as_linearlayout.postDelayed(new Runnable() {
			public void run() {
				triesneeded_line_as_linearlayout.animate().alpha(1f).setDuration(700);

			}
		}, 900);

		final TextView levelSolved = (TextView) findViewById(R.id.tvLevelSolved);
		// The grow animation starts on the next pass of the UI queue, and 700 ms later
		// startAnimation with shrink_level_to_normal replaces it on the same view.
		levelSolved.post(new Runnable() {
			public void run() {
				Animation animation = AnimationUtils.loadAnimation(CodeSolvedActivity.this,
						R.anim.grow_level);
				levelSolved.startAnimation(animation);
			}
		});
		levelSolved.postDelayed(new Runnable() {
			public void run() {
				Animation animation = AnimationUtils.loadAnimation(CodeSolvedActivity.this,
						R.anim.shrink_level_to_normal);
				levelSolved.startAnimation(animation);
			}
		}, 700);

		View imageViewbottomleft_just_for_OnClickListener_or_als_Button = findViewById(R.id.ivBottomLeft);
		View imageViewbottomright_just_for_OnClickListener_or_als_Button = findViewById(R.id.ivBottomRight);

		final RelativeLayout bottombuttons_layout_as_relativelayout = (RelativeLayout) findViewById(R.id.rlBottomButtons);

		// The bottom buttons start last, at 1000 ms, and their 1200 ms fade runs until about 2.2 s
		// after onCreate.
		bottombuttons_layout_as_relativelayout.postDelayed(new Runnable() {
			public void run() {
				bottombuttons_layout_as_relativelayout.animate().alpha(1f)
						.setDuration(1200).start();

			}
		}, 1000);

		imageViewbottomleft_just_for_OnClickListener_or_als_Button
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						setResult(0);
						closeWithFade();

					}
				});
		imageViewbottomright_just_for_OnClickListener_or_als_Button
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// 1 is the only result that differs from back and the left button.
						setResult(1);
						closeWithFade();

					}
				});

	}
}
