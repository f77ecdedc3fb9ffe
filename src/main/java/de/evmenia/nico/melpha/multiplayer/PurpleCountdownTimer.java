/*
 * Keeps the purple listener's clock. Each one-second tick writes the time counted up from 00:00
 * into the timer text and records elapsedSeconds on the activity. The finish callback replaces the
 * text with the time-over string. The activity's codeCracked flag gates every write, so the stored
 * seconds stop at the solve.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.os.CountDownTimer;

import de.evmenia.nico.melpha.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

class PurpleCountdownTimer extends CountDownTimer {

    final PurpleTileClickListener listener;

    PurpleCountdownTimer(PurpleTileClickListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

        @Override
        public void onFinish() {
            if (!listener.game.codeCracked) {
                listener.timerText.setText(listener.game.getString(R.string.time_over_5_minutes));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 300 seconds is the 300000 ms the purple listener passes in. With 1000 ms left, 1000
            // / 1000 = 1 and 300 - 1 = 299, shown as 04:59.
            int seconds = (int) (300 - (millisUntilFinished / 1000));
            Date date = new Date(seconds * 1000);
            SimpleDateFormat format = new SimpleDateFormat("mm:ss");
            // Without UTC, the device's zone offset would be added to this elapsed span when
            // formatting.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            String time = format.format(date);
            // After codeCracked is set, neither the text nor elapsedSeconds changes again.
            if (!listener.game.codeCracked) {
                listener.timerText.setText(time);
                // Speichert die Zeit der vergangenen Sekunden
                listener.game.elapsedSeconds = seconds;
            }
        }
    }
