/*
 * Builds the two-player results screen once the result dialog's button is pressed: it swaps the
 * activity's layout, fills in names, times, tries and points for both players, then reveals them
 * step by step. Apart from the opponent's time and tries given to the constructor, the values come
 * from fields of MultiplayerActivity, so those fields must already hold the finished round's data
 * when the dialog fires. The reveal is driven by runnables posted to the activity's handler at
 * fixed delays. Each runnable gets this listener and the views it shows, and the sequence ends
 * with the winner and the two buttons.
 */
package de.evmenia.nico.melpha.multiplayer;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import de.evmenia.nico.melpha.R;

/**
 * Holds the opponent's time and tries as display strings; here they are only appended to labels
 * and never parsed.
 */
class ResultDialogListener2 implements DialogInterface.OnClickListener {

    final MultiplayerActivity multiplayer;
    final String opponentTime;
    final String opponentTries;

    ResultDialogListener2(MultiplayerActivity multiplayer, String opponentTime, String opponentTries) {
        this.multiplayer = multiplayer;
        this.opponentTime = opponentTime;
        this.opponentTries = opponentTries;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The new layout must be set before the lookups below, because findViewById searches the
        // view tree installed here.
        this.multiplayer.setContentView(R.layout.auswertung2m2);
        final TextView tvversucheselbst=(TextView) this.multiplayer.findViewById(R.id.tvversucheselbst);
        final  TextView tvversuchegegner=(TextView)this.multiplayer.findViewById(R.id.tvversuchegegner);
        final TextView tvzeitselbst=(TextView) this.multiplayer.findViewById(R.id.tvzeitselbst);
        final TextView tvzeitgegner=(TextView)this.multiplayer.findViewById(R.id.tvzeitgegner);
        final TextView tvpunkteselbst=(TextView)this.multiplayer.findViewById(R.id.tvpunkteselbst);
        final TextView tvpunktegegner=(TextView)this.multiplayer.findViewById(R.id.tvpunktegegner);
        final TextView tvusernameselbst=(TextView)this.multiplayer.findViewById(R.id.tvusernameselbst);
        final TextView tvusernamegegner=(TextView)this.multiplayer.findViewById(R.id.tvusernamegegner);
        final TextView tvred5=(TextView)this.multiplayer.findViewById(R.id.tvred5);
        final TextView tvhauptmenu=(TextView)this.multiplayer.findViewById(R.id.tvhauptmenu);
        final TextView tvvs9=(TextView)this.multiplayer.findViewById(R.id.tvversuchvs9);
        final TextView tv30versuche=(TextView)this.multiplayer.findViewById(R.id.tvversuch30);
        final TextView tv40versuche=(TextView)this.multiplayer.findViewById(R.id.tvversuch40);
        final TextView tvsieg=(TextView)this.multiplayer.findViewById(R.id.tvsieg);
        final TextView tvrevanche=(TextView)this.multiplayer.findViewById(R.id.tvrrevanche);
        this.multiplayer.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getString("username","Melpha");


        // The opponent score is built from the activity's guessCountText and finalScore, not from
        // the opponentTries string passed in; parseInt throws NumberFormatException if that field
        // is not a plain integer.
        tvpunktegegner.setText(String.valueOf(multiplayer.calculateScore(multiplayer.finalScore, Integer.parseInt(this.multiplayer.guessCountText)) / 500));
        tvzeitgegner.setText(opponentTime + " " + this.multiplayer.getString(R.string.m2atext38));
        tvversuchegegner.setText(opponentTries + " " + this.multiplayer.getString(R.string.m2atext39));

        tvusernameselbst.setText(this.multiplayer.playerOneName);
        tvusernamegegner.setText(this.multiplayer.playerTwoName);

        tvzeitselbst.setText(String.valueOf(this.multiplayer.scoreSeconds) + " "+ this.multiplayer.getString(R.string.m2atext38));
        tvversucheselbst.setText(multiplayer.savedGuessCount + " "+ this.multiplayer.getString(R.string.m2atext39));
        // Own points are the score from the saved seconds and guess count divided by 500 with
        // integer division, so a score of 1499 shows as 2. savedGuessCount must be a plain integer
        // string or parseInt throws NumberFormatException.
        tvpunkteselbst.setText(String.valueOf(multiplayer.calculateScore(multiplayer.scoreSeconds, Integer.parseInt(multiplayer.savedGuessCount)) / 500));

        // Everything the posted runnables reveal starts hidden; the two names and the vs label are
        // left visible and animate in at once below.
        tvversucheselbst.setVisibility(View.INVISIBLE);
        tvversuchegegner.setVisibility(View.INVISIBLE);
        tvzeitselbst.setVisibility(View.INVISIBLE);
        tvzeitgegner.setVisibility(View.INVISIBLE);
        tvpunkteselbst.setVisibility(View.INVISIBLE);
        tvpunktegegner.setVisibility(View.INVISIBLE);
        tvred5.setVisibility(View.INVISIBLE);
        tvhauptmenu.setVisibility(View.INVISIBLE);
        tvrevanche.setVisibility(View.INVISIBLE);
        tv30versuche.setVisibility(View.INVISIBLE);
        tv40versuche.setVisibility(View.INVISIBLE);
        tvsieg.setVisibility(View.INVISIBLE);
        tvsieg.setVisibility(View.INVISIBLE);

        tvusernameselbst.startAnimation(AnimationUtils.loadAnimation(this.multiplayer, R.anim.einblenden_listview_fast));

        tvusernamegegner.startAnimation(AnimationUtils.loadAnimation(this.multiplayer,  R.anim.einblenden_textview_fast));
        tvvs9.startAnimation(AnimationUtils.loadAnimation(this.multiplayer, R.anim.layout_einblenden));

        // Reveal order with delays in ms: own tries 1200, own time 2000, the tvred5 view 2800, own
        // points with the 30 label 3600, opponent tries 4400, opponent time 5400, opponent points
        // with the 40 label 6700, winner 7300, buttons 9300. Changing one delay can reorder the
        // sequence.
        multiplayer.handler.postDelayed(new FadeInListViewAltRunnable(this, tvversucheselbst), 1200);
        multiplayer.handler.postDelayed(new FadeInListViewAltSecondRunnable(this, tvzeitselbst), 2000);
        multiplayer.handler.postDelayed(new FadeInLayoutAltRunnable(this, tvred5),2800);
        multiplayer.handler.postDelayed(new FadeInTwoListViewsAltRunnable(this, tvpunkteselbst,tv30versuche),3600);
        multiplayer.handler.postDelayed(new FadeInTextViewAltRunnable(this, tvversuchegegner), 4400);
        multiplayer.handler.postDelayed(new FadeInTextViewAltSecondRunnable(this, tvzeitgegner), 5400);
        multiplayer.handler.postDelayed(new FadeInTwoTextViewsAltRunnable(this, tvpunktegegner,tv40versuche),6700);
        // Receives both point views so it can compare the two players' shown values after both
        // have appeared.
        multiplayer.handler.postDelayed(new WinnerRevealAltRunnable(this, tvpunkteselbst, tvpunktegegner, tvsieg), 7300);
        multiplayer.handler.postDelayed(new ButtonRevealAltRunnable(this, tvhauptmenu, tvrevanche), 9300);

        // Click handlers are attached right away, while both buttons stay hidden until the 9300 ms
        // step.
        tvhauptmenu.setOnClickListener(new ExitClickListener(this));

        tvrevanche.setOnClickListener(new RestartClickListener(this));

    }
}
