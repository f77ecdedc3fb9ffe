/*
 * Turns a level number into a new Level object. getLevel stores the requested number in levelIndex
 * and switches on it to one of fifty private builders. Each builder writes s_x, s_y, e_x, e_y and,
 * in all but one case, difficulty into the shared fields. It then passes those same four values to
 * a SecretCode and hands that code, a sixteen-value string and several numbers to the Level
 * constructor. Builders read levelIndex and difficulty back from the fields, so those writes must
 * come before the constructor call. Any number outside 1 to 50 yields a no-argument Level instead.
 */
package app.levels;

import app.game.Level;
import app.game.SecretCode;

/**
 * <p><i>s</i> stands for <i>start</i>,<br>
 * <i>e</i> stands for <i>end</i>
 */
class LevelProvider {

    /**
     * Holds the first value passed to SecretCode by whichever builder ran last. Every builder
     * overwrites it and a default-case call leaves it untouched, so it describes only the most
     * recent level built from cases 1 to 50.
     */
    private int s_x;
    /**
     * Second SecretCode value of the last builder, overwritten under the same rules as s_x.
     */
    private int s_y;
    /**
     * Third and fourth SecretCode values of the last builder, e_x here and e_y below; like s_x and
     * s_y they survive a default-case call unchanged.
     */
    private int e_x;
    private int e_y;
    /**
     * l_A to l_E are the constants 1 to 5 and are never reassigned in this class. Builders such as
     * buildLevelI, and buildLevelP onward, use them instead of literals, so l_C, l_B means 3, 2.
     */
    private int l_A = 1;
    private int l_B = 2;
    private int l_C = 3;
    private int l_D = 4;
    /**
     * Only buildLevelU and buildVariantK use l_E, and both set difficulty to 0, so their last
     * Level argument is 5 and matches the 5 they place in the code.
     */
    private int l_E = 5;
    /**
     * Set by every builder except buildVariantB just before its Level is built, where it becomes
     * the last argument as 5 minus difficulty: 0 gives 5, 1 gives 4, 2 gives 3 and 3 gives 2. It
     * starts at 0 and otherwise keeps the last builder's value.
     */
    private int difficulty = 0;
    /**
     * Written by getLevel before any builder runs and read by most builders as the fourth Level
     * argument. The builders are private and only getLevel calls them, so during a build it always
     * equals the case number being built.
     */
    private int levelIndex = 0;

    /**
     * Reached through case 32. Like every builder, it sets the position fields and difficulty
     * first and then builds the SecretCode and Level from the same values, so the fields and the
     * code agree after the call.
     */
    private Level buildLevelA() {
        this.s_x = 3;
        this.s_y = 3;
        this.e_x = 1;
        this.e_y = 1;
        this.difficulty = 1;
        // The four arguments repeat s_x, s_y, e_x, e_y in that order; editing one side without the
        // other leaves the fields disagreeing with the code inside the returned Level.
        SecretCode secretCode = new SecretCode(3, 3, 1, 1);
        // After the code come a string of sixteen space-separated values, a 1, the current
        // levelIndex (32 here), 4, and 5 minus difficulty, which is 4. In every builder in this
        // class, no value in the string and no SecretCode value exceeds that last argument; here
        // both top out at 4.
        return new Level(secretCode, "4 4 4 2 3 4 1 1 1 3 3 4 1 1 4 3", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    /**
     * Reached through case 33; s pair (3, 1), e pair (2, 4), difficulty 1, so the last argument is
     * again 4.
     */
    private Level buildLevelB() {
        this.s_x = 3;
        this.s_y = 1;
        this.e_x = 2;
        this.e_y = 4;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(3, 1, 2, 4);
        return new Level(secretCode, "2 4 3 1 4 3 1 2 1 2 4 3 3 3 2 2", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    /**
     * Case 34; the s pair (1, 2) and the e pair (4, 1) differ in both values.
     */
    private Level buildLevelC() {
        this.s_x = 1;
        this.s_y = 2;
        this.e_x = 4;
        this.e_y = 1;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(1, 2, 4, 1);
        return new Level(secretCode, "1 1 1 3 1 4 2 1 4 2 4 1 3 4 4 2", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    /**
     * Case 35; s and e share x = 3 and differ only in y, 3 against 4.
     */
    private Level buildLevelD() {
        this.s_x = 3;
        this.s_y = 3;
        this.e_x = 3;
        this.e_y = 4;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(3, 3, 3, 4);
        return new Level(secretCode, "2 2 3 3 3 3 2 2 3 3 3 3 4 1 2 4", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    /**
     * Case 36; again only the y values differ, here 4 and 1.
     */
    private Level buildLevelE() {
        this.s_x = 3;
        this.s_y = 4;
        this.e_x = 3;
        this.e_y = 1;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(3, 4, 3, 1);
        return new Level(secretCode, "1 4 3 1 4 4 4 1 3 1 3 1 3 3 3 1", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildLevelF() {
        this.s_x = 1;
        this.s_y = 2;
        this.e_x = 2;
        this.e_y = 1;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(1, 2, 2, 1);
        return new Level(secretCode, "1 2 4 2 2 1 2 1 4 3 1 2 3 1 4 2", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    /**
     * Case 38; the s pair (2, 3) is the e pair (3, 2) reversed.
     */
    private Level buildLevelG() {
        this.s_x = 2;
        this.s_y = 3;
        this.e_x = 3;
        this.e_y = 2;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(2, 3, 3, 2);
        return new Level(secretCode, "1 3 1 4 1 1 1 3 3 1 2 1 2 1 3 2", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    /**
     * Case 39; s pair (4, 3), e pair (1, 1), same difficulty 1 and last argument 4 as its
     * neighbours.
     */
    private Level buildLevelH() {
        this.s_x = 4;
        this.s_y = 3;
        this.e_x = 1;
        this.e_y = 1;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(4, 3, 1, 1);
        return new Level(secretCode, "4 2 4 4 3 4 2 3 2 4 1 1 4 3 2 1", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    /**
     * Reached through case 4. Its s and e pairs are identical, (3, 2) both times, and difficulty 2
     * makes the last Level argument 3; the string uses only the values 1 to 3, staying within that
     * bound.
     */
    private Level buildLevelI() {
        this.s_x = this.l_C;
        this.s_y = this.l_B;
        this.e_x = this.l_C;
        this.e_y = this.l_B;
        this.difficulty = 2;
        SecretCode secretCode = new SecretCode(this.l_C, this.l_B, this.l_C, this.l_B);
        // The third Level argument is 2 here, matching difficulty, but buildLevelS pairs
        // difficulty 2 with a 1, so that argument is set per level rather than derived from
        // difficulty.
        return new Level(secretCode, "3 1 3 1 1 2 1 2 1 3 1 3 1 1 1 1 ", 2, this.levelIndex, 4, 5 - this.difficulty);
    }

    /**
     * Case 40. The run of cases 32 to 49 goes through the L-prefixed builders in letter order but
     * passes over buildLevelI, because case 4 already takes it.
     */
    private Level buildLevelJ() {
        this.s_x = 1;
        this.s_y = 3;
        this.e_x = 2;
        this.e_y = 2;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(1, 3, 2, 2);
        return new Level(secretCode, "4 3 3 2 1 3 4 4 4 2 1 2 1 3 2 3", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildLevelK() {
        this.s_x = 3;
        this.s_y = 1;
        this.e_x = 2;
        this.e_y = 1;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(3, 1, 2, 1);
        return new Level(secretCode, "3 3 3 1 1 1 3 4 3 1 3 1 3 2 2 2", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildLevelL() {
        this.s_x = 2;
        this.s_y = 3;
        this.e_x = 2;
        this.e_y = 2;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(2, 3, 2, 2);
        return new Level(secretCode, "2 4 3 4 2 1 2 2 2 3 3 1 4 3 1 2", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    /**
     * Case 43; l_ constants are not used here, the literals 1, 3, 4, 2 go straight into the fields
     * and the code.
     */
    private Level buildLevelM() {
        this.s_x = 1;
        this.s_y = 3;
        this.e_x = 4;
        this.e_y = 2;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(1, 3, 4, 2);
        return new Level(secretCode, "4 3 4 2 4 3 1 2 1 3 3 4 3 2 1 4", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildLevelN() {
        this.s_x = 3;
        this.s_y = 1;
        this.e_x = 3;
        this.e_y = 2;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(3, 1, 3, 2);
        return new Level(secretCode, "4 4 2 3 3 3 3 1 4 1 3 2 4 4 3 1", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildLevelO() {
        this.s_x = 1;
        this.s_y = 3;
        this.e_x = 2;
        this.e_y = 1;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(1, 3, 2, 1);
        return new Level(secretCode, "1 2 1 4 2 2 2 3 1 3 3 4 1 3 1 1", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    /**
     * Case 46. From here on the L-prefixed builders use the l_ constants, so l_C, l_D, l_B, l_C
     * means SecretCode(3, 4, 2, 3).
     */
    private Level buildLevelP() {
        this.s_x = this.l_C;
        this.s_y = this.l_D;
        this.e_x = this.l_B;
        this.e_y = this.l_C;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(this.l_C, this.l_D, this.l_B, this.l_C);
        return new Level(secretCode, "2 1 1 3 4 4 2 1 2 4 3 4 3 3 4 3 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    /**
     * Case 47; l_A, l_B, l_D, l_C gives SecretCode(1, 2, 4, 3).
     */
    private Level buildLevelQ() {
        this.s_x = this.l_A;
        this.s_y = this.l_B;
        this.e_x = this.l_D;
        this.e_y = this.l_C;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(this.l_A, this.l_B, this.l_D, this.l_C);
        return new Level(secretCode, "4 2 3 1 2 3 1 4 3 4 3 2 2 4 2 4 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildLevelR() {
        this.s_x = this.l_B;
        this.s_y = this.l_D;
        this.e_x = this.l_A;
        this.e_y = this.l_C;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(this.l_B, this.l_D, this.l_A, this.l_C);
        // Passes the literal 48 where other builders pass levelIndex. Case 48 is the only path
        // here, so both equal 48, but moving this builder to another case would leave the Level
        // carrying 48.
        return new Level(secretCode, "1 2 2 4 2 4 2 4 1 1 1 4 2 3 4 3 ", 1, 48, 4, 5 - this.difficulty);
    }

    private Level buildLevelS() {
        this.s_x = this.l_B;
        this.s_y = this.l_A;
        this.e_x = this.l_A;
        this.e_y = this.l_C;
        // Case 49; difficulty 2 gives a last argument of 3, while the third argument stays 1.
        this.difficulty = 2;
        SecretCode secretCode = new SecretCode(this.l_B, this.l_A, this.l_A, this.l_C);
        return new Level(secretCode, "1 1 1 3 1 3 1 1 2 3 3 3 1 3 3 2 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildLevelT() {
        this.s_x = this.l_A;
        this.s_y = this.l_A;
        this.e_x = this.l_B;
        this.e_y = this.l_C;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(this.l_A, this.l_A, this.l_B, this.l_C);
        // Case 5; the third Level argument is 4 even though difficulty is 1, and the last argument
        // is 4 from 5 minus 1.
        return new Level(secretCode, "1 3 2 1 1 1 3 3 2 2 1 1 3 3 2 3", 4, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildLevelU() {
        this.s_x = this.l_C;
        this.s_y = this.l_E;
        this.e_x = this.l_D;
        this.e_y = this.l_A;
        // Case 50, the highest number handled. Difficulty 0 makes the last argument 5, and l_E
        // puts a 5 into s_y. The four builders with difficulty 0 are the only ones whose strings
        // contain a 5.
        this.difficulty = 0;
        SecretCode secretCode = new SecretCode(this.l_C, this.l_E, this.l_D, this.l_A);
        return new Level(secretCode, "3 2 4 3 5 4 3 4 2 2 4 1 4 4 4 4 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildLevelV() {
        this.s_x = this.l_C;
        this.s_y = this.l_C;
        this.e_x = this.l_C;
        this.e_y = this.l_B;
        // Case 6; difficulty 2 gives a last argument of 3, and the SecretCode is (3, 3, 3, 2).
        this.difficulty = 2;
        SecretCode secretCode = new SecretCode(this.l_C, this.l_C, this.l_C, this.l_B);
        return new Level(secretCode, "3 1 2 2 2 2 1 1 1 1 1 1 1 1 1 2 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildLevelW() {
        this.s_x = this.l_B;
        this.s_y = this.l_A;
        this.e_x = this.l_C;
        this.e_y = this.l_A;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(this.l_B, this.l_A, this.l_C, this.l_A);
        return new Level(secretCode, "1 1 4 4 4 4 2 2 1 1 3 3 1 2 1 3 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildLevelX() {
        this.s_x = this.l_C;
        this.s_y = this.l_D;
        this.e_x = this.l_B;
        this.e_y = this.l_D;
        // Case 8; s (3, 4) and e (2, 4) share y = 4.
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(this.l_C, this.l_D, this.l_B, this.l_D);
        return new Level(secretCode, "2 4 1 4 1 1 4 1 4 3 4 4 1 4 2 4 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildLevelY() {
        this.s_x = this.l_B;
        this.s_y = this.l_C;
        this.e_x = this.l_A;
        this.e_y = this.l_A;
        // Case 9; difficulty 2 with SecretCode(2, 1 + 2, 1, 1), that is (2, 3, 1, 1), all within
        // the last argument 3.
        this.difficulty = 2;
        SecretCode secretCode = new SecretCode(this.l_B, this.l_C, this.l_A, this.l_A);
        return new Level(secretCode, "1 1 3 2 2 3 3 3 2 1 3 3 2 1 3 1 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    // leaves the difficulty as it was and passes a fixed last value
    private Level buildVariantB() {
        // Case 1, the first level. Because no difficulty is written, the field keeps the previous
        // call's value: 0 on a new provider, or 3 right after case 3.
        this.s_x = this.l_A;
        this.s_y = this.l_C;
        this.e_x = this.l_A;
        this.e_y = this.l_C;
        SecretCode secretCode = new SecretCode(this.l_A, this.l_C, this.l_A, this.l_C);
        // Third argument 4 and a literal last argument 4, the value 5 minus 1 would give; the
        // carried-over difficulty field therefore has no effect on the returned Level.
        return new Level(secretCode, "1 3 2 1 3 3 3 3 1 1 1 1 3 1 3 1 ", 4, this.levelIndex, 4, 4);
    }

    private Level buildVariantC() {
        this.s_x = this.l_B;
        this.s_y = this.l_B;
        this.e_x = this.l_D;
        this.e_y = this.l_A;
        // Case 10. From here the Variant builders run in letter order through case 31, except M
        // and X, which take cases 2 and 3.
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(this.l_B, this.l_B, this.l_D, this.l_A);
        return new Level(secretCode, "3 1 2 4 1 2 1 4 4 1 2 2 2 2 2 3 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildVariantD() {
        this.s_x = this.l_A;
        this.s_y = this.l_C;
        this.e_x = this.l_D;
        this.e_y = this.l_D;
        this.difficulty = 1;
        // Case 11; l_A, l_C, l_D, l_D decode to SecretCode(1, 3, 4, 4).
        SecretCode secretCode = new SecretCode(this.l_A, this.l_C, this.l_D, this.l_D);
        return new Level(secretCode, "3 1 4 4 1 3 3 4 4 4 1 4 2 3 2 2 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildVariantE() {
        this.s_x = this.l_C;
        this.s_y = this.l_C;
        this.e_x = this.l_B;
        this.e_y = this.l_A;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(this.l_C, this.l_C, this.l_B, this.l_A);
        return new Level(secretCode, "2 3 3 3 1 2 3 3 4 1 2 4 2 4 1 4 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildVariantF() {
        this.s_x = this.l_C;
        this.s_y = this.l_D;
        this.e_x = this.l_C;
        this.e_y = this.l_B;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(this.l_C, this.l_D, this.l_C, this.l_B);
        return new Level(secretCode, "4 2 2 3 1 3 2 4 4 4 3 3 3 2 3 4 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildVariantG() {
        this.s_x = this.l_A;
        this.s_y = this.l_A;
        this.e_x = this.l_A;
        this.e_y = this.l_D;
        this.difficulty = 1;
        // Case 14; s (1, 1) and e (1, 4) share x = 1.
        SecretCode secretCode = new SecretCode(this.l_A, this.l_A, this.l_A, this.l_D);
        return new Level(secretCode, "1 1 2 2 1 1 3 1 3 1 1 4 3 3 4 3 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildVariantH() {
        this.s_x = this.l_D;
        this.s_y = this.l_D;
        this.e_x = this.l_C;
        this.e_y = this.l_D;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(this.l_D, this.l_D, this.l_C, this.l_D);
        return new Level(secretCode, "1 1 2 3 4 3 1 1 3 4 3 4 4 1 3 3 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildVariantI() {
        this.s_x = this.l_C;
        this.s_y = this.l_B;
        this.e_x = this.l_C;
        this.e_y = this.l_C;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(this.l_C, this.l_B, this.l_C, this.l_C);
        return new Level(secretCode, "1 2 3 2 1 1 4 2 1 4 3 4 3 4 3 2 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildVariantJ() {
        this.s_x = this.l_C;
        this.s_y = this.l_B;
        this.e_x = this.l_D;
        this.e_y = this.l_A;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(this.l_C, this.l_B, this.l_D, this.l_A);
        // Literal 17 in place of levelIndex; case 17 is the only path here, so the two match. The
        // third argument is 3.
        return new Level(secretCode, "1 1 4 4 1 1 2 2 1 1 3 3 2 3 1 4 ", 3, 17, 4, 5 - this.difficulty);
    }

    private Level buildVariantK() {
        this.s_x = this.l_D;
        this.s_y = this.l_D;
        this.e_x = this.l_C;
        this.e_y = this.l_E;
        // Case 18; difficulty 0 gives a last argument of 5, which both the SecretCode (4, 4, 3, 5)
        // and the string reach.
        this.difficulty = 0;
        SecretCode secretCode = new SecretCode(this.l_D, this.l_D, this.l_C, this.l_E);
        // Literal 18, equal to the only case that calls this builder.
        return new Level(secretCode, "1 1 5 5 1 1 2 2 3 3 4 4 4 4 5 3 ", 1, 18, 4, 5 - this.difficulty);
    }

    private Level buildVariantL() {
        this.s_x = this.l_C;
        this.s_y = this.l_B;
        this.e_x = this.l_C;
        this.e_y = this.l_B;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(this.l_C, this.l_B, this.l_C, this.l_B);
        return new Level(secretCode, "3 2 4 1 3 2 2 2 1 2 3 4 3 3 3 3 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildVariantM() {
        this.s_x = this.l_A;
        this.s_y = this.l_A;
        this.e_x = this.l_A;
        this.e_y = this.l_A;
        // Case 2; all four SecretCode values are 1, difficulty 0 gives a last argument of 5, and
        // the third argument is 2.
        this.difficulty = 0;
        SecretCode secretCode = new SecretCode(this.l_A, this.l_A, this.l_A, this.l_A);
        return new Level(secretCode, "1 1 3 3 2 2 1 1 1 1 4 4 5 5 1 1 ", 2, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildVariantN() {
        this.s_x = this.l_B;
        this.s_y = this.l_C;
        this.e_x = this.l_B;
        this.e_y = this.l_A;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(this.l_B, this.l_C, this.l_B, this.l_A);
        // Literal 20, matching case 20. Case 19 goes to buildVariantL and buildVariantM sits at
        // case 2, so buildVariantN lands on 20.
        return new Level(secretCode, "4 1 2 2 1 3 4 3 3 2 1 2 1 3 1 4 ", 1, 20, 4, 5 - this.difficulty);
    }

    private Level buildVariantO() {
        this.s_x = this.l_B;
        this.s_y = this.l_B;
        this.e_x = this.l_B;
        this.e_y = this.l_B;
        this.difficulty = 1;
        // Case 21; s and e are both (2, 2), so the SecretCode is four 2s.
        SecretCode secretCode = new SecretCode(this.l_B, this.l_B, this.l_B, this.l_B);
        return new Level(secretCode, "1 2 1 1 3 3 2 3 2 1 3 2 2 3 2 2 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildVariantP() {
        this.s_x = this.l_D;
        this.s_y = this.l_C;
        this.e_x = this.l_D;
        this.e_y = this.l_C;
        // Case 22; s and e are both (4, 3), difficulty 0 gives a last argument of 5, and the
        // string contains two 5s.
        this.difficulty = 0;
        SecretCode secretCode = new SecretCode(this.l_D, this.l_C, this.l_D, this.l_C);
        return new Level(secretCode, "3 2 3 4 1 5 4 4 2 5 1 2 3 4 2 4 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildVariantQ() {
        this.s_x = this.l_C;
        this.s_y = this.l_B;
        this.e_x = this.l_B;
        this.e_y = this.l_B;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(this.l_C, this.l_B, this.l_B, this.l_B);
        return new Level(secretCode, "2 4 1 1 3 2 1 3 1 2 1 2 4 2 2 4 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildVariantR() {
        this.s_x = this.l_A;
        this.s_y = this.l_D;
        this.e_x = this.l_D;
        this.e_y = this.l_D;
        this.difficulty = 1;
        // Case 24; l_A, l_D, l_D, l_D decode to SecretCode(1, 4, 4, 4).
        SecretCode secretCode = new SecretCode(this.l_A, this.l_D, this.l_D, this.l_D);
        return new Level(secretCode, "4 1 1 3 2 2 2 1 3 1 4 3 3 3 3 3 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildVariantS() {
        this.s_x = this.l_D;
        this.s_y = this.l_C;
        this.e_x = this.l_C;
        this.e_y = this.l_D;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(this.l_D, this.l_C, this.l_C, this.l_D);
        return new Level(secretCode, "4 4 1 2 3 2 3 2 1 4 4 2 2 2 4 1 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildVariantT() {
        this.s_x = this.l_D;
        this.s_y = this.l_A;
        this.e_x = this.l_C;
        this.e_y = this.l_D;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(this.l_D, this.l_A, this.l_C, this.l_D);
        return new Level(secretCode, "4 2 2 2 4 3 1 4 2 4 2 1 2 3 1 3 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildVariantU() {
        this.s_x = this.l_C;
        this.s_y = this.l_C;
        this.e_x = this.l_D;
        this.e_y = this.l_C;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(this.l_C, this.l_C, this.l_D, this.l_C);
        // Literal 27, matching case 27, the only path into this builder.
        return new Level(secretCode, "4 4 3 2 3 2 1 2 2 3 2 3 2 3 3 2 ", 1, 27, 4, 5 - this.difficulty);
    }

    private Level buildVariantV() {
        this.s_x = this.l_D;
        this.s_y = this.l_A;
        this.e_x = this.l_D;
        this.e_y = this.l_C;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(this.l_D, this.l_A, this.l_D, this.l_C);
        return new Level(secretCode, "1 4 4 1 2 3 4 4 3 2 4 2 4 3 4 3 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildVariantW() {
        this.s_x = this.l_D;
        this.s_y = this.l_B;
        this.e_x = this.l_B;
        this.e_y = this.l_C;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(this.l_D, this.l_B, this.l_B, this.l_C);
        return new Level(secretCode, "1 2 4 4 2 4 4 4 3 2 2 4 2 4 2 4 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildVariantX() {
        this.s_x = this.l_B;
        this.s_y = this.l_B;
        this.e_x = this.l_B;
        this.e_y = this.l_B;
        // Case 3 and the only builder with difficulty 3, giving a last argument of 2. The
        // SecretCode is (2, 2, 2, 2) and the string holds only 1s and 2s, within that bound; the
        // third argument is 3.
        this.difficulty = 3;
        SecretCode secretCode = new SecretCode(this.l_B, this.l_B, this.l_B, this.l_B);
        return new Level(secretCode, "1 2 1 2 2 1 2 1 1 1 2 2 2 1 1 1 ", 3, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildVariantY() {
        this.s_x = this.l_C;
        this.s_y = this.l_D;
        this.e_x = this.l_C;
        this.e_y = this.l_C;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(this.l_C, this.l_D, this.l_C, this.l_C);
        // Case 30; Y follows W at case 29 because X is taken by case 3.
        return new Level(secretCode, "2 3 3 1 3 3 3 3 3 3 2 3 3 4 1 2 ", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    private Level buildVariantZ() {
        this.s_x = this.l_D;
        this.s_y = this.l_A;
        this.e_x = this.l_C;
        this.e_y = this.l_A;
        this.difficulty = 1;
        SecretCode secretCode = new SecretCode(this.l_D, this.l_A, this.l_C, this.l_A);
        // Case 31, the last Variant case; s (4, 1) and e (3, 1) share y = 1.
        return new Level(secretCode, "2 3 2 2 4 3 3 2 3 1 1 1 1 4 4 2", 1, this.levelIndex, 4, 5 - this.difficulty);
    }

    /**
     * Dispatches a number from 1 to 50 to its fixed builder. Each call constructs a new Level and
     * overwrites the shared fields, so two calls with the same number return separate objects
     * built from equal inputs.
     */
    Level getLevel(int levelIndex) {
        // Must run before the switch: most builders pass this.levelIndex to Level, so writing it
        // afterwards would give them the previous call's number.
        this.levelIndex = levelIndex;
        // Case order is not alphabetical. Cases 1 to 3 go to VariantB, VariantM and VariantX; 4 to
        // 9 to LevelI, T, V, W, X and Y; 10 to 31 to the other Variant builders; and 32 to 50 to
        // the other Level builders. Each of the fifty builders is reached by exactly one case.
        switch (levelIndex) {
            case 1:
                return buildVariantB();
            case 2:
                return buildVariantM();
            case 3:
                return buildVariantX();
            case 4:
                return buildLevelI();
            case 5:
                return buildLevelT();
            case 6:
                return buildLevelV();
            case 7:
                return buildLevelW();
            case 8:
                return buildLevelX();
            case 9:
                return buildLevelY();
            case 10:
                return buildVariantC();
            case 11:
                return buildVariantD();
            case 12:
                return buildVariantE();
            case 13:
                return buildVariantF();
            case 14:
                return buildVariantG();
            case 15:
                return buildVariantH();
            case 16:
                return buildVariantI();
            case 17:
                return buildVariantJ();
            case 18:
                return buildVariantK();
            case 19:
                return buildVariantL();
            case 20:
                return buildVariantN();
            case 21:
                return buildVariantO();
            case 22:
                return buildVariantP();
            case 23:
                return buildVariantQ();
            case 24:
                return buildVariantR();
            case 25:
                return buildVariantS();
            case 26:
                return buildVariantT();
            case 27:
                return buildVariantU();
            case 28:
                return buildVariantV();
            case 29:
                return buildVariantW();
            case 30:
                return buildVariantY();
            case 31:
                return buildVariantZ();
            case 32:
                return buildLevelA();
            case 33:
                return buildLevelB();
            case 34:
                return buildLevelC();
            case 35:
                return buildLevelD();
            case 36:
                return buildLevelE();
            case 37:
                return buildLevelF();
            case 38:
                return buildLevelG();
            case 39:
                return buildLevelH();
            case 40:
                return buildLevelJ();
            case 41:
                return buildLevelK();
            case 42:
                return buildLevelL();
            case 43:
                return buildLevelM();
            case 44:
                return buildLevelN();
            case 45:
                return buildLevelO();
            case 46:
                return buildLevelP();
            case 47:
                return buildLevelQ();
            case 48:
                return buildLevelR();
            case 49:
                return buildLevelS();
            case 50:
                return buildLevelU();
            // any other index gets a default-constructed level
            default:
                // Covers 0, negatives and anything above 50. levelIndex still holds the
                // out-of-range number, while the s, e and difficulty fields keep the values from
                // the previous build.
                return new Level();
        }
    }
}
