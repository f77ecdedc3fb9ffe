package de.evmenia.nico.melpha;

import android.os.CountDownTimer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Shows the time elapsed since the first yellow peg for up to five minutes. Display changes stop
 * once owner.timerStopped is set.
 */
class YellowCountdownTimer extends CountDownTimer {

    private final YellowClickListener clickListener;

    YellowCountdownTimer(YellowClickListener clickListener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.clickListener = clickListener;
    }

    @Override
    public void onFinish() {
        // Nachricht nur anzeigen, solange die Zeitanzeige nicht gestoppt ist
        if (!clickListener.owner.timerStopped) {
            // The end text replaces the time only when the display has not been stopped.
            clickListener.timeView.setText(clickListener.owner.getString(R.string.time_over_5_minutes));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // vergangene Zeit seit dem Start als mm:ss anzeigen
        int elapsedSeconds = (300 - (int) (millisUntilFinished / 1000));

        // Remaining time becomes elapsed seconds. Example: 240000 ms left gives 300-240 = 60,
        // shown as "01:00".
        SimpleDateFormat f = new SimpleDateFormat("mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date((long) elapsedSeconds*1000);
        String zeigeZeit = f.format(date);
        if (!clickListener.owner.timerStopped) {
            clickListener.timeView.setText(zeigeZeit);
        }
        // Diese Methode sorgt dafür, dass die Anzeige im 1-Sekunden-Takt aktualisiert wird

    }
}
