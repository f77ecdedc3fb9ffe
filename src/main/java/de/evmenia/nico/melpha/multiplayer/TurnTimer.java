/*
 * Countdown tied to a BlueCellClickListener: on each tick it writes elapsed time as mm:ss into
 * that listener's timerText and into multiplayerActivity.elapsedSeconds, and when it finishes it
 * shows the time-over string. Both updates stop once codeCracked is set.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.os.CountDownTimer;

import de.evmenia.nico.melpha.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

class TurnTimer extends CountDownTimer {
    final BlueCellClickListener listener;

    TurnTimer(BlueCellClickListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        if (!listener.multiplayerActivity.codeCracked) {
            listener.timerText.setText(this.listener.multiplayerActivity.getString(R.string.time_over_5_minutes));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Elapsed seconds since the timer started
        int seconds = (int) (300L - (millisUntilFinished / 1000L));
        // The millisecond count is formatted as "mm:ss" in UTC, so the time zone does not shift
        // the minutes.
        Date date = new Date(seconds * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String timeText = sdf.format(date);
        if (!listener.multiplayerActivity.codeCracked) {
            listener.timerText.setText(timeText);
            listener.multiplayerActivity.elapsedSeconds = seconds;
        }
    }
}
