/*
 * Counts up the red listener's game clock from 00:00 against 300 seconds. Each tick shows mm:ss in
 * the timer text and stores the elapsed seconds on the activity. The finish callback shows the
 * time-over string. All writes depend on codeCracked being false, so the recorded value stays
 * fixed once the code is cracked.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.os.CountDownTimer;

import de.evmenia.nico.melpha.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

class RedCountdownTimer extends CountDownTimer {

    final RedTileClickListener listener;

    RedCountdownTimer(RedTileClickListener listener, long millisInFuture, long countDownInterval) {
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
            // Uses the 300000 ms the red listener starts it with. With 240000 ms left, 300 - 240 =
            // 60 seconds, shown as 01:00.
            int seconds = (int) (300 - (millisUntilFinished / 1000));
            Date date = new Date(seconds * 1000);
            SimpleDateFormat format = new SimpleDateFormat("mm:ss");
            // UTC prevents the local zone offset from being added to the elapsed time being
            // formatted.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            String time = format.format(date);
            // Freezes the display and elapsedSeconds at the moment the code is cracked.
            if (!listener.game.codeCracked) {
                listener.timerText.setText(time);
                // Speichert die Zeit der vergangenen Sekunden
                listener.game.elapsedSeconds = seconds;
            }
        }
    }
