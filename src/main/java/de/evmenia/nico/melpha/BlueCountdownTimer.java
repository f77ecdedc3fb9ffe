/*
 * Counts down five minutes and writes the time elapsed since start into the listener's timeView as
 * mm:ss, then a fixed message at the end. Both writes are skipped while owner.timerStopped is set.
 */
package de.evmenia.nico.melpha;

import android.os.CountDownTimer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

class BlueCountdownTimer extends CountDownTimer {

    private final BlueClickListener clickListener;

    BlueCountdownTimer(BlueClickListener clickListener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.clickListener = clickListener;
    }

    @Override
    public void onFinish() {
        // Nachricht nur anzeigen, solange die Zeitanzeige nicht gestoppt ist
        if (!clickListener.owner.timerStopped) {
            clickListener.timeView.setText(clickListener.owner.getString(R.string.time_over_5_minutes));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // vergangene Zeit seit dem Start als mm:ss anzeigen
        int elapsedSeconds = (300 - (int) (millisUntilFinished / 1000));

        // Example: millisUntilFinished 294400 gives 294 whole seconds, so 6 have elapsed and
        // "00:06" is shown. The UTC zone keeps the local offset out of the formatted minutes.
        SimpleDateFormat f = new SimpleDateFormat("mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date((long) elapsedSeconds*1000);
        String zeigeZeit = f.format(date);
        if (!clickListener.owner.timerStopped) {
            clickListener.timeView.setText(zeigeZeit);
        }

    }
}
