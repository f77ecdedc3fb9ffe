/*
 * Countdown started by RevealRunnable that shows elapsed, not remaining, time as mm:ss while
 * multiplayer.timerRunning is set and records it in elapsedSeconds. At the end it shows the
 * time-over string unless codeCracked is set.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.os.CountDownTimer;

import de.evmenia.nico.melpha.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

class RevealTimer extends CountDownTimer {
    final RevealRunnable reveal;

    RevealTimer(RevealRunnable reveal, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.reveal = reveal;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the remainder: 288500 ms left gives 288, so 12 seconds have
        // passed. The 300 matches the 300000 ms that RevealRunnable passes in.
        int seconds = (int) (300L - millisUntilFinished / 1000L);
        // The seconds become a Date so SimpleDateFormat can print mm:ss; 10 s gives "00:10" when
        // the offset from the epoch is read in UTC.
        Date date = new Date(seconds * 1000);
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String timeText = format.format(date);

        if (!reveal.multiplayer.codeCracked) {
            if (reveal.multiplayer.timerRunning) {
                reveal.timerText.setText(timeText);
                reveal.multiplayer.elapsedSeconds = seconds;
            } else {
                // While timerRunning is off, the text stays frozen and elapsedSeconds is pinned to
                // the full 300.
                reveal.multiplayer.elapsedSeconds = 300;
            }
        }
    }

    @Override
    public void onFinish() {
        if (!reveal.multiplayer.codeCracked) {
            reveal.timerText.setText(reveal.multiplayer.getString(R.string.time_over_5_minutes));
        }
    }
}
