/*
 * Builds the multiplayer result screen when the dialog is clicked. It swaps the activity's layout,
 * hides most result views, and fills in both players' names, attempts, times and scores. It then
 * staggers their reveal by posting delayed runnables on the activity's handler. Those runnables
 * hold this listener to reach the activity as their Context, and WinnerRevealRunnable later
 * compares the two score texts written here. Taps on tvhauptmenu and tvrevanche go to click
 * listeners that also hold this listener.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.content.DialogInterface;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

class ResultDialogListener implements DialogInterface.OnClickListener {
    final MultiplayerActivity activity;
    /**
     * The opponent's time and attempts arrive as ready-made strings; they are shown as given, each
     * followed by a unit string, and are never parsed.
     */
    final String opponentTime;
    final String opponentAttempts;

    ResultDialogListener(MultiplayerActivity activity, String opponentTime, String opponentAttempts) {
        this.activity = activity;
        this.opponentTime = opponentTime;
        this.opponentAttempts = opponentAttempts;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The layout must be set before any findViewById call, since every view looked up below
        // belongs to auswertung2m2; which is not read, so any button this listener is attached to
        // behaves the same.
        this.activity.setContentView(R.layout.auswertung2m2);

        // Views revealed later start INVISIBLE rather than GONE, so they keep their space and
        // nothing shifts in the layout when each one fades in.
        TextView tvversucheselbst = (TextView) this.activity.findViewById(R.id.tvversucheselbst);
        tvversucheselbst.setVisibility(View.INVISIBLE);
        TextView tvversuchegegner = (TextView) this.activity.findViewById(R.id.tvversuchegegner);
        tvversuchegegner.setVisibility(View.INVISIBLE);
        TextView tvzeitselbst = (TextView) this.activity.findViewById(R.id.tvzeitselbst);
        tvzeitselbst.setVisibility(View.INVISIBLE);
        TextView tvzeitgegner = (TextView) this.activity.findViewById(R.id.tvzeitgegner);
        tvzeitgegner.setVisibility(View.INVISIBLE);
        TextView tvscoremultiplayer = (TextView) this.activity.findViewById(R.id.tvpunkteselbst);
        tvscoremultiplayer.setVisibility(View.INVISIBLE);
        TextView tvscoremultiplayerp2 = (TextView) this.activity.findViewById(R.id.tvpunktegegner);
        tvscoremultiplayerp2.setVisibility(View.INVISIBLE);
        // The two name views are not hidden; they animate in at once further down.
        TextView tvusernamep1 = (TextView) this.activity.findViewById(R.id.tvusernameselbst);
        TextView tvusernamep2 = (TextView) this.activity.findViewById(R.id.tvusernamegegner);
        TextView tvgleich = (TextView) this.activity.findViewById(R.id.tvred5);
        tvgleich.setVisibility(View.INVISIBLE);
        TextView tvhauptmenu = (TextView) this.activity.findViewById(R.id.tvhauptmenu);
        tvhauptmenu.setVisibility(View.INVISIBLE);
        TextView tvrevanche = (TextView) this.activity.findViewById(R.id.tvrrevanche);
        tvrevanche.setVisibility(View.INVISIBLE);
        // tvversuchvs9 is left visible and gets layout_einblenden immediately, while tvversuch30
        // and tvversuch40 wait for their delayed runnables.
        TextView tvauswertung9vs9versuche = (TextView) this.activity.findViewById(R.id.tvversuchvs9);
        TextView tvauswertung9vs9zeit = (TextView) this.activity.findViewById(R.id.tvversuch30);
        tvauswertung9vs9zeit.setVisibility(View.INVISIBLE);
        TextView tvauswertung9vs9punkte = (TextView) this.activity.findViewById(R.id.tvversuch40);
        tvauswertung9vs9punkte.setVisibility(View.INVISIBLE);
        TextView tvsiegeranzeigen = (TextView) this.activity.findViewById(R.id.tvsieg);
        tvsiegeranzeigen.setVisibility(View.INVISIBLE);
        tvsiegeranzeigen.setVisibility(View.INVISIBLE);
        // Integer.parseInt throws NumberFormatException if guessCountText is not a plain integer.
        // The score text must stay a whole number because WinnerRevealRunnable parses it back; if
        // calculateScore returns an int, a result of 2600 / 500 shows as 5, with the remainder
        // dropped.
        tvscoremultiplayerp2.setText(String.valueOf(this.activity.calculateScore(this.activity.finalScore, Integer.parseInt(this.activity.guessCountText)) / 500));
        tvzeitgegner.setText(this.opponentTime + " " + this.activity.getString(R.string.m2atext38));
        tvversuchegegner.setText(this.opponentAttempts + " " + this.activity.getString(R.string.m2atext39));
        tvusernamep1.setText(this.activity.playerOneName);
        tvusernamep2.setText(this.activity.playerTwoName);
        // The player's own time and attempts come from the activity's fields, unlike the
        // opponent's, which come from the constructor strings.
        tvzeitselbst.setText(String.valueOf(this.activity.scoreSeconds) + " " + this.activity.getString(R.string.m2atext38));
        tvversucheselbst.setText(this.activity.savedGuessCount + " " + this.activity.getString(R.string.m2atext39));
        // The player's own score is built from scoreSeconds and savedGuessCount, matching the
        // opponent score above, which is built from finalScore and guessCountText; savedGuessCount
        // must parse as an integer too.
        tvscoremultiplayer.setText(String.valueOf(this.activity.calculateScore(this.activity.scoreSeconds, Integer.parseInt(this.activity.savedGuessCount)) / 500));

        // The names animate at once with two different animations, so they are the first thing
        // seen on the new screen.
        tvusernamep1.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.einblenden_listview_fast));
        tvusernamep2.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.einblenden_textview_fast));
        tvauswertung9vs9versuche.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.layout_einblenden));

        // All delays count from this click, not from each other: own attempts at 1200 ms, own time
        // at 2000, tvgleich at 2800, own score with tvversuch30 at 3600, opponent attempts at
        // 4400, opponent time at 5400, opponent score with tvversuch40 at 6700, winner at 7300,
        // buttons at 9300. Changing one delay does not move the others.
        this.activity.handler.postDelayed(new FadeInListViewRunnable(this, tvversucheselbst), 1200);
        this.activity.handler.postDelayed(new FadeInListViewSecondRunnable(this, tvzeitselbst), 2000);
        this.activity.handler.postDelayed(new FadeInLayoutRunnable(this,tvgleich), 2800);
        this.activity.handler.postDelayed(new FadeInTwoListViewsRunnable(this,tvscoremultiplayer,tvauswertung9vs9zeit), 3600);
        this.activity.handler.postDelayed(new FadeInTextViewRunnable(this,tvversuchegegner), 4400);
        this.activity.handler.postDelayed(new FadeInTextViewSecondRunnable(this,tvzeitgegner), 5400);
        this.activity.handler.postDelayed(new FadeInTwoTextViewsRunnable(this,tvscoremultiplayerp2,tvauswertung9vs9punkte), 6700);
        // The winner check runs at 7300 ms and reads the two score texts set above; it posts one
        // more animation 1300 ms later, at about 8600 ms.
        this.activity.handler.postDelayed(new WinnerRevealRunnable(this,tvscoremultiplayer,tvscoremultiplayerp2,tvsiegeranzeigen), 7300);
        this.activity.handler.postDelayed(new ButtonRevealRunnable(this,tvhauptmenu,tvrevanche), 9300);
        // The click listeners are attached now, before the buttons are revealed at 9300 ms.
        tvhauptmenu.setOnClickListener(new MainMenuClickListener(this));
        tvrevanche.setOnClickListener(new RematchClickListener(this));
    }
}
