/*
 * Countdown started on the first yellow tap that prints elapsed time as mm:ss in the listener's
 * timerText and copies it to elapsedSeconds until codeCracked is set. When it finishes, it shows
 * the time-over string.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.os.CountDownTimer;

import de.evmenia.nico.melpha.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

class YellowTimer extends CountDownTimer {
    final YellowTileClickListener listener;

    YellowTimer(YellowTileClickListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Elapsed seconds are measured against the 300000 ms the listener passes: 240000 ms left
        // gives 60, formatted in UTC as "01:00".
        int seconds = (int) (300L - millisUntilFinished / 1000L);
        Date date = new Date(seconds * 1000);
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String timeText = format.format(date);

        if (!listener.multiplayer.codeCracked) {
            listener.timerText.setText(timeText);
            listener.multiplayer.elapsedSeconds = seconds;
        }
    }

    @Override
    public void onFinish() {
        if (!listener.multiplayer.codeCracked) {
            listener.timerText.setText(listener.multiplayer.getString(R.string.time_over_5_minutes));
        }
    }
}
