package de.evmenia.nico.melpha.multiplayer;

import android.os.CountDownTimer;

import de.evmenia.nico.melpha.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Turn timer for the blue cell listener; it displays the time used as mm:ss.
 */
class TurnTimer extends CountDownTimer {
    final BlueCellClickListener listener;

    TurnTimer(BlueCellClickListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 300 s minus the whole seconds left: 250000 ms left gives 50, shown as "00:50".
        int secondsRemaining = (int) (300L - millisUntilFinished / 1000L);
        Date date = new Date((long) (secondsRemaining * 1000));
        String timeText = new SimpleDateFormat("mm:ss").format(date);

        // Once the code is cracked, neither the display nor elapsedSeconds changes again.
        if (!listener.multiplayer.codeCracked) {
            listener.timerText.setText(timeText);
            listener.multiplayer.elapsedSeconds = secondsRemaining;
        }
    }

    @Override
    public void onFinish() {
        if (!listener.multiplayer.codeCracked) {
            listener.timerText.setText(listener.multiplayer.getString(R.string.time_over_5_minutes));
        }
    }
}
