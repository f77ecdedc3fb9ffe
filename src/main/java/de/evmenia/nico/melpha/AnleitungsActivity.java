package de.evmenia.nico.melpha;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.game.SecretCode;
import app.settings.GamePreferences;
import app.settings.UiUtils;
import de.evmenia.nico.melpha.menu.MainMenuActivity;

/**
 * The guided first game: a hidden code of four pegs in yellow, blue, red and purple, guessed row by
 * row on the board of MainSpielfeld. The colour listeners fill the fields; a check scores the row.
 * Cracking the code, the last row or Back ends the tutorial for good and opens the main menu.
 */
public class AnleitungsActivity extends MainSpielfeld {

    // Colour word of each field, indexed by field number 1..40 ("weiss" is an empty field). The
    // listeners compare with ==, so an empty field holds the literal "weiss". Indexes up to 44
    // leave room for the cursor moving past the last row.
    static final ArrayList<String> fieldColors = new ArrayList<String>();

    private static final int[] ROW_IDS = {R.id.row1, R.id.row2, R.id.row3, R.id.row4, R.id.row5,
            R.id.row6, R.id.row7, R.id.row8, R.id.row9, R.id.row10};
    private static final int[] FIELD_IDS = {R.id.field1, R.id.field2, R.id.field3, R.id.field4};
    private static final int[] PIN_IDS = {R.id.pin1, R.id.pin2, R.id.pin3, R.id.pin4};

    boolean inputLocked;
    boolean timerNotStarted;
    boolean timerStopped;
    boolean pegStyle;
    boolean finished;

    SecretCode secretCode;
    final int[] positions = {1};
    final int[] targetRow = {1};
    final boolean[] firstTime = {true};

    final ImageButton[] fields = new ImageButton[41];
    final ImageView[] pins = new ImageView[41];
    TextView messageView;
    ImageView checkView1;
    ImageView checkView2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial);

        pegStyle = GamePreferences.isColorblindMode(this);
        timerNotStarted = true;
        timerStopped = false;
        inputLocked = false;
        fieldColors.clear();
        for (int i = 0; i <= 44; i++) {
            fieldColors.add("weiss");
        }
        secretCode = new SecretCode(randomColor(), randomColor(), randomColor(), randomColor());

        for (int row = 1; row <= 10; row++) {
            View rowView = findViewById(ROW_IDS[row - 1]);
            for (int i = 0; i < 4; i++) {
                fields[4 * row - 3 + i] = (ImageButton) rowView.findViewById(FIELD_IDS[i]);
                pins[4 * row - 3 + i] = (ImageView) rowView.findViewById(PIN_IDS[i]);
            }
        }
        // The field the first peg goes into.
        getFieldView(1).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));

        TextView timeView = (TextView) findViewById(R.id.textViewTimer);
        messageView = (TextView) findViewById(R.id.tvMessage);
        checkView1 = (ImageView) findViewById(R.id.imagecheckbottom);
        checkView2 = (ImageView) findViewById(R.id.imagecheckbottom2);
        View.OnClickListener checkListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkRow();
            }
        };
        checkView1.setOnClickListener(checkListener);
        checkView2.setOnClickListener(checkListener);

        setColorButton(R.id.imageButtonyellow, 2, new YellowClickListener(this, timeView, positions, targetRow, firstTime, messageView, checkView1, checkView2));
        setColorButton(R.id.imageButtonblue, 3, new BlueClickListener(this, timeView, positions, targetRow, firstTime, messageView, checkView1, checkView2));
        setColorButton(R.id.imageButtonred, 4, new RedClickListener(this, timeView, positions, targetRow, firstTime, messageView, checkView1, checkView2));
        setColorButton(R.id.imageButtonpurple, 5, new PurpleClickListener(this, timeView, positions, targetRow, firstTime, messageView, checkView1, checkView2));
    }

    private void setColorButton(int id, int color, View.OnClickListener listener) {
        ImageView button = (ImageView) findViewById(id);
        button.setImageResource(UiUtils.getPegDrawable(color, pegStyle));
        button.setOnClickListener(listener);
    }

    // Only the four colours that have a listener: 2 yellow, 3 blue, 4 red, 5 purple.
    private static int randomColor() {
        return (int) (Math.random() * 4) + 2;
    }

    private static int colorOf(String word) {
        switch (word) {
            case "gelb":
                return 2;
            case "blau":
                return 3;
            case "rot":
                return 4;
            case "lila":
                return 5;
            default:
                return 0;
        }
    }

    View getFieldView(int field) {
        return fields[field];
    }

    // Called by the listeners after each peg; a full row locks input until it is checked, since
    // the cursor then already points into the next row.
    boolean isRowFilled(int row) {
        for (int field = 4 * row - 3; field <= 4 * row; field++) {
            if (fieldColors.get(field) == "weiss") {
                return false;
            }
        }
        inputLocked = true;
        return true;
    }

    // Once the tutorial is finished, the end message stays.
    void onInputLocked() {
        if (!finished) {
            messageView.setText(R.string.tutorial_input_locked);
        }
    }

    // Scores the target row like the game screens: a filled pin for each peg of the right colour
    // in the right place, a ring for each further peg whose colour is in the code.
    void checkRow() {
        if (finished) {
            endTutorial();
            return;
        }
        int first = 4 * targetRow[0] - 3;
        SecretCode guess = new SecretCode(colorOf(fieldColors.get(first)), colorOf(fieldColors.get(first + 1)),
                colorOf(fieldColors.get(first + 2)), colorOf(fieldColors.get(first + 3)));
        int exact = 0;
        int colorOnly = 0;
        for (int i = 1; i < guess.colors.length; i++) {
            colorOnly += Math.min(guess.colors[i], secretCode.colors[i]);
        }
        for (int i = 0; i < 4; i++) {
            if (guess.getPeg(i) == secretCode.getPeg(i)) {
                exact++;
                colorOnly--;
            }
        }
        int pin = first;
        for (int i = 0; i < exact; i++) {
            showPin(pin++, R.drawable.ic_radio_button_checked);
        }
        for (int i = 0; i < colorOnly; i++) {
            showPin(pin++, R.drawable.ic_radio_button_unchecked);
        }

        if (exact == 4 || targetRow[0] == 10) {
            // Input stays locked; the check images stay shown and now lead to the menu.
            timerStopped = true;
            finished = true;
            showCode();
            messageView.setText(exact == 4 ? R.string.tutorial_cracked : R.string.tutorial_not_cracked);
            return;
        }
        checkView1.setVisibility(View.GONE);
        checkView2.setVisibility(View.GONE);
        targetRow[0]++;
        positions[0] = 4 * targetRow[0] - 3;
        getFieldView(positions[0]).setBackgroundResource(UiUtils.getWhiteCircleDrawable(true));
        messageView.setText(R.string.tutorial_pins);
        inputLocked = false;
    }

    private void showPin(int pin, int drawable) {
        pins[pin].setBackgroundResource(drawable);
        pins[pin].setVisibility(View.VISIBLE);
    }

    private void showCode() {
        int[] codeIds = {R.id.code1, R.id.code2, R.id.code3, R.id.code4};
        for (int i = 0; i < 4; i++) {
            findViewById(codeIds[i]).setBackgroundResource(UiUtils.getPegDrawable(secretCode.getPeg(i), pegStyle));
        }
        findViewById(R.id.codeRow).setVisibility(View.VISIBLE);
    }

    // Marks the first start as done, so later starts open the menu straight away.
    void endTutorial() {
        timerStopped = true;
        GamePreferences.setFirstStart(1, this);
        startActivity(new Intent(this, MainMenuActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        endTutorial();
    }
}
