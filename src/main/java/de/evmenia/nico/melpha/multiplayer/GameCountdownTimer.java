/*
 * Shows how long a round has run. Each tick turns the remaining time into elapsed seconds, writes
 * it as mm:ss into the listener's timer text and stores it in the activity's elapsedSeconds. On
 * finish, a time-over message is shown instead. Nothing is written once codeCracked is set, so the
 * shown time stays where it was.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.os.CountDownTimer;

import de.evmenia.nico.melpha.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

class GameCountdownTimer extends CountDownTimer {
    private final GreenCellClickListener greenCellListener;

    GameCountdownTimer(GreenCellClickListener greenCellListener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.greenCellListener = greenCellListener;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Assumes the 300 s span that GreenCellClickListener passes in. For example, 287500 ms
        // left gives 287 after integer division, so 300 - 287 = 13, shown as 00:13.
        int totalTime = (int) (300 - millisUntilFinished / 1000);
        Date timerDate = new Date(totalTime * 1000);
        SimpleDateFormat timerFormat = new SimpleDateFormat("mm:ss");
        // Dauer in UTC formatieren, damit die Zeitzone die Minuten nicht verschiebt
        timerFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String stringFormatted = timerFormat.format(timerDate);
        if (!greenCellListener.activity.codeCracked) {
            greenCellListener.timerText.setText(stringFormatted);
            greenCellListener.activity.elapsedSeconds = totalTime;
        }
    }

    @Override
    public void onFinish() {
        if (!greenCellListener.activity.codeCracked) {
            greenCellListener.timerText.setText(greenCellListener.activity.getString(R.string.time_over_5_minutes));
        }
    }
}
