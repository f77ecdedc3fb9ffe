/*
 * Turns a level number into a ready Level. loadLevel first stores the number in currentLevel, then
 * a switch sends each number from 151 through 200 to its own private builder. Each builder writes
 * fixed values into the shared int fields, passes them to a SecretCode constructor, and wraps that
 * SecretCode in a Level together with a space-separated digit string, the constant 1, currentLevel
 * and a closing pair of ints. Levels 161 to 200 use the four-argument SecretCode and end with 4,
 * 6; levels 151 to 157 add extraOne and end with 5, 5; levels 158 to 160 also add extraTwo and end
 * with 6, 6. Any other number gets a Level built from the number alone.
 */
package app.levels;

import app.game.Level;
import app.game.SecretCode;

/**
 * Builders take no parameters and talk to each other only through the instance fields below. The
 * values a builder passes are the ones it assigned just before, and the fields keep the last
 * loaded level's values afterwards. The builders are private, so loadLevel is the only entry
 * point, and it sets currentLevel before any builder reads it.
 */
public class LevelFactory {

    /**
     * Every builder reassigns width, height, blockCount and maxValue before use, so between calls
     * they hold whatever the previous level left. A new builder must assign all four, or its
     * SecretCode would quietly reuse the prior level's numbers.
     */
    private int width;
    private int height;
    private int blockCount;
    private int maxValue;
    /**
     * Only the builders for 151 to 160 assign this, and only the five- and six-argument SecretCode
     * calls read it. After loading 158 (extraOne 6) and then 161, it still holds 6, but 161 never
     * passes it on.
     */
    private int extraOne;
    /**
     * Only the builders for 158, 159 and 160 assign this, each just before the six-argument
     * SecretCode call that reads it. It starts at 0 and otherwise keeps the value from the last of
     * those three levels that was loaded.
     */
    private int extraTwo;

    /**
     * Starts at 0 and is overwritten at the top of loadLevel. When a builder passes it to Level it
     * therefore equals the requested number; for example, loadLevel(176) hands 176 to the Level
     * built by createLevel176.
     */
    private int currentLevel = 0;

    /**
     * Builders appear in source order 176 to 200, then 151 to 175. The order has no effect,
     * because loadLevel picks each one by its case label. This builder follows the four-argument
     * pattern shared by levels 161 to 200.
     */
    private Level createLevel176() {
        this.width = 6;
        this.height = 3;
        this.blockCount = 1;
        this.maxValue = 2;


        // The four-argument SecretCode takes exactly the four values assigned just above; extraOne
        // and extraTwo are left out even if an earlier level set them.
        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        // Across levels 161 to 200, only the digit string and currentLevel change; the 1 and the
        // trailing 4, 6 are the same in each. This string holds twenty tokens, each between 1 and
        // 6, and ends with a space.
        return new Level(secretCode, "5 6 5 1 3 4 5 3 5 1 3 2 5 4 1 4 5 6 5 6 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * No builder compares or range-checks its fields before the SecretCode call, so a combination
     * such as blockCount 4 with maxValue 1 here passes straight through.
     */
    private Level createLevel177() {
        this.width = 5;
        this.height = 5;
        this.blockCount = 4;
        this.maxValue = 1;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "1 6 4 3 1 5 5 3 3 5 3 2 5 6 6 2 1 5 5 4 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Reached only through case 178, so the Level it returns is given currentLevel 178.
     */
    private Level createLevel178() {
        this.width = 3;
        this.height = 6;
        this.blockCount = 1;
        this.maxValue = 6;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "2 2 6 2 3 6 6 1 2 6 3 6 1 3 1 1 2 1 5 1 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Like every builder, it reads currentLevel from the field instead of taking the number as a
     * parameter, so it gives the right value only because loadLevel assigned 179 just before
     * dispatching here.
     */
    private Level createLevel179() {
        this.width = 6;
        this.height = 2;
        this.blockCount = 5;
        this.maxValue = 2;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "5 1 6 6 5 5 6 4 4 1 5 6 3 2 3 2 1 3 3 1 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Uses the same width and height as 175 (6 and 6) but blockCount 2 and maxValue 5; the two
     * levels' Level constants match, and only these inputs and the digit string differ.
     */
    private Level createLevel180() {
        this.width = 6;
        this.height = 6;
        this.blockCount = 2;
        this.maxValue = 5;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "2 1 4 1 4 3 1 5 5 3 4 2 6 6 1 3 5 5 4 2 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Width 3 times height 1 gives 3, yet the string still has twenty tokens, so the token count
     * here does not follow width times height.
     */
    private Level createLevel181() {
        this.width = 3;
        this.height = 1;
        this.blockCount = 3;
        this.maxValue = 1;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "1 2 5 6 4 1 2 4 3 6 1 6 1 4 4 6 4 4 4 2 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Shares blockCount 1 and maxValue 2 with 176 and 189; only width, height and the digit string
     * tell these three levels apart.
     */
    private Level createLevel182() {
        this.width = 3;
        this.height = 3;
        this.blockCount = 1;
        this.maxValue = 2;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "1 3 2 3 6 5 4 6 4 6 3 3 1 1 3 1 5 5 1 2 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * blockCount and maxValue are both 1 here. They stay at 1 in the fields until the next
     * loadLevel call overwrites them.
     */
    private Level createLevel183() {
        this.width = 4;
        this.height = 5;
        this.blockCount = 1;
        this.maxValue = 1;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "3 1 4 3 6 2 3 2 4 1 2 2 6 5 5 1 5 4 3 3 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Builds a new SecretCode and a new Level on every call, so loading 184 twice gives two
     * separate objects rather than one shared instance.
     */
    private Level createLevel184() {
        this.width = 3;
        this.height = 6;
        this.blockCount = 4;
        this.maxValue = 2;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "4 1 2 4 5 2 6 3 3 1 5 2 3 4 5 3 5 4 3 6 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * blockCount 4 and maxValue 5 go into SecretCode exactly as assigned; this level's digit
     * string again stays within 1 to 6.
     */
    private Level createLevel185() {
        this.width = 4;
        this.height = 4;
        this.blockCount = 4;
        this.maxValue = 5;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "2 3 6 1 5 5 5 2 6 6 1 4 3 5 5 1 5 6 4 2 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * maxValue 6 is the largest maxValue any builder assigns; 166, 178, 192, 194, 195 and 200 use
     * it too.
     */
    private Level createLevel186() {
        this.width = 5;
        this.height = 3;
        this.blockCount = 5;
        this.maxValue = 6;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "5 5 1 6 5 2 6 1 3 5 2 1 2 6 3 5 1 6 5 5 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Width 1 with height 6. The builders impose no order on the two: 178 (3 and 6) and 176 (6 and
     * 3) use both arrangements.
     */
    private Level createLevel187() {
        this.width = 1;
        this.height = 6;
        this.blockCount = 5;
        this.maxValue = 1;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "4 6 1 3 6 5 5 3 6 4 5 4 3 6 3 1 5 3 3 5 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Overwrites all four shared fields it passes, so nothing from a previously loaded level
     * reaches this SecretCode.
     */
    private Level createLevel188() {
        this.width = 5;
        this.height = 4;
        this.blockCount = 3;
        this.maxValue = 1;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "3 1 4 5 3 5 5 5 5 5 6 1 3 6 3 2 2 4 4 3 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * The assignments must come before the SecretCode line; moving them after it would pass the
     * previous level's values instead of 2, 5, 1 and 2.
     */
    private Level createLevel189() {
        this.width = 2;
        this.height = 5;
        this.blockCount = 1;
        this.maxValue = 2;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "5 6 2 6 5 3 1 2 2 3 3 5 2 2 2 5 5 6 5 3 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Height 1, like 181; it is still paired with a full twenty-token string and the usual 1, 4, 6
     * Level constants.
     */
    private Level createLevel190() {
        this.width = 4;
        this.height = 1;
        this.blockCount = 3;
        this.maxValue = 1;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "5 2 2 3 3 3 2 1 5 3 4 4 4 3 3 2 2 6 4 6 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Uses the same blockCount, 3, as 181, 188 and 190, each with a different width, height and
     * maxValue.
     */
    private Level createLevel191() {
        this.width = 5;
        this.height = 2;
        this.blockCount = 3;
        this.maxValue = 2;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "4 4 3 5 6 1 4 3 4 2 2 5 3 6 1 5 4 5 2 5 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Width 1 and height 5 with blockCount 5 and maxValue 6; these values go to SecretCode
     * untouched.
     */
    private Level createLevel192() {
        this.width = 1;
        this.height = 5;
        this.blockCount = 5;
        this.maxValue = 6;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "4 4 6 4 5 5 1 1 3 2 3 1 4 1 4 6 5 3 3 5 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Width 1 times height 2 gives 2, tied with 172 (2 times 1) for the smallest product among the
     * four-argument levels.
     */
    private Level createLevel193() {
        this.width = 1;
        this.height = 2;
        this.blockCount = 1;
        this.maxValue = 5;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "3 4 2 6 4 4 5 5 5 3 4 1 5 2 1 5 2 5 1 3 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Same width and height as 191 (5 and 2) but blockCount 1 and maxValue 6, so the two
     * SecretCode inputs differ only in the last two values.
     */
    private Level createLevel194() {
        this.width = 5;
        this.height = 2;
        this.blockCount = 1;
        this.maxValue = 6;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "5 1 1 6 3 3 1 4 1 2 6 5 4 2 4 3 1 2 2 3 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Shares width 1, height 5 and maxValue 6 with 192; only blockCount (2 here, 5 there) and the
     * string differ.
     */
    private Level createLevel195() {
        this.width = 1;
        this.height = 5;
        this.blockCount = 2;
        this.maxValue = 6;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "2 5 2 6 2 4 2 4 2 6 1 5 3 1 5 1 6 2 2 4 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Width 2 and height 4 with blockCount 4 and maxValue 1; the fields keep these values until
     * the next load.
     */
    private Level createLevel196() {
        this.width = 2;
        this.height = 4;
        this.blockCount = 4;
        this.maxValue = 1;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "5 2 4 5 5 3 2 1 3 1 3 2 3 1 1 1 4 6 2 1 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Both blockCount and maxValue are 1, as in 183, with width 3 and height 5 instead of 4 and 5.
     */
    private Level createLevel197() {
        this.width = 3;
        this.height = 5;
        this.blockCount = 1;
        this.maxValue = 1;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "4 4 5 5 3 3 4 1 1 4 3 6 3 2 3 6 6 4 5 6 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Width 6 and height 5 multiply to 30, behind only 175 and 180 at 36 among the four-argument
     * levels.
     */
    private Level createLevel198() {
        this.width = 6;
        this.height = 5;
        this.blockCount = 4;
        this.maxValue = 5;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "6 3 6 2 3 5 3 4 6 5 5 3 5 3 4 5 6 4 5 3 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Reached through case 199; like its neighbours it returns the Level directly, with no state
     * beyond the shared fields changed.
     */
    private Level createLevel199() {
        this.width = 4;
        this.height = 6;
        this.blockCount = 2;
        this.maxValue = 4;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "3 5 4 1 6 6 5 4 6 1 1 3 1 3 4 3 4 6 1 6 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Handles the last case of the switch; a number above 200 matches no case and takes the
     * fallback after the switch instead.
     */
    private Level createLevel200() {
        this.width = 4;
        this.height = 3;
        this.blockCount = 4;
        this.maxValue = 6;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        // Twenty tokens here as well (4 5 3 2 6, then fifteen more), ending with a space like
        // every other level's string.
        return new Level(secretCode, "4 5 3 2 6 4 5 6 1 3 2 3 2 3 3 2 6 1 1 6 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * First of the five-argument group, 151 to 157. It also assigns extraOne (3 here), passes it
     * as the fifth SecretCode argument, and ends its Level with 5, 5 instead of 4, 6.
     */
    private Level createLevel151() {
        this.width = 5;
        this.height = 2;
        this.blockCount = 3;
        this.maxValue = 5;
        this.extraOne = 3;


        // extraTwo is not passed here, so a value left over from loading 158, 159 or 160 has no
        // effect on this level.
        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue, this.extraOne);
        // In the five-argument group the digit strings stay within 1 to 5, matching the closing 5,
        // 5 rather than the 6 ceiling of the four-argument group.
        return new Level(secretCode, "4 2 4 5 2 2 2 3 5 3 5 2 4 3 4 1 5 3 2 3 ", 1, this.currentLevel, 5, 5);
    }

    /**
     * width 1 and height 2 with blockCount 3, and extraOne 4 passed fifth; the Level constants
     * match the rest of the five-argument group.
     */
    private Level createLevel152() {
        this.width = 1;
        this.height = 2;
        this.blockCount = 3;
        this.maxValue = 4;
        this.extraOne = 4;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue, this.extraOne);
        return new Level(secretCode, "1 1 1 3 1 1 2 1 4 5 2 1 1 5 5 5 2 3 2 4 ", 1, this.currentLevel, 5, 5);
    }

    /**
     * extraOne 5 here is the largest extraOne in the five-argument group.
     */
    private Level createLevel153() {
        this.width = 1;
        this.height = 3;
        this.blockCount = 2;
        this.maxValue = 1;
        this.extraOne = 5;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue, this.extraOne);
        return new Level(secretCode, "1 1 4 1 4 3 2 2 3 5 2 2 5 5 4 1 3 1 1 4 ", 1, this.currentLevel, 5, 5);
    }

    /**
     * extraOne 2 is the smallest extraOne this group uses.
     */
    private Level createLevel154() {
        this.width = 1;
        this.height = 2;
        this.blockCount = 2;
        this.maxValue = 3;
        this.extraOne = 2;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue, this.extraOne);
        return new Level(secretCode, "2 2 4 3 2 1 4 2 2 3 2 3 2 1 5 4 1 2 1 5 ", 1, this.currentLevel, 5, 5);
    }

    /**
     * blockCount and maxValue are both 1, with extraOne 3 as in 151.
     */
    private Level createLevel155() {
        this.width = 2;
        this.height = 4;
        this.blockCount = 1;
        this.maxValue = 1;
        this.extraOne = 3;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue, this.extraOne);
        return new Level(secretCode, "5 4 3 5 3 4 3 1 1 3 2 4 5 4 3 2 1 3 3 3 ", 1, this.currentLevel, 5, 5);
    }

    /**
     * Sets extraOne 4, as 152 and 157 do; each of these builders assigns extraOne itself instead
     * of relying on the previous level's value.
     */
    private Level createLevel156() {
        this.width = 4;
        this.height = 1;
        this.blockCount = 1;
        this.maxValue = 5;
        this.extraOne = 4;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue, this.extraOne);
        return new Level(secretCode, "4 1 4 5 4 5 3 1 1 2 2 3 4 5 5 4 1 1 4 3 ", 1, this.currentLevel, 5, 5);
    }

    /**
     * Last five-argument level; its string, like the others in the group, has twenty tokens within
     * 1 to 5.
     */
    private Level createLevel157() {
        this.width = 4;
        this.height = 1;
        this.blockCount = 3;
        this.maxValue = 2;
        this.extraOne = 4;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue, this.extraOne);
        return new Level(secretCode, "3 3 4 4 4 2 3 5 2 2 4 1 3 5 2 5 3 2 2 4 ", 1, this.currentLevel, 5, 5);
    }

    /**
     * First of the three six-argument levels; extraTwo is assigned only here and in 159 and 160,
     * always right before the call that passes it.
     */
    private Level createLevel158() {
        this.width = 2;
        this.height = 4;
        this.blockCount = 1;
        this.maxValue = 1;
        this.extraOne = 6;
        this.extraTwo = 1;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount,this.maxValue, this.extraOne, this.extraTwo);
        // The six-argument levels use twenty-four tokens instead of twenty, values reach 6, and
        // the Level ends with 6, 6.
        return new Level(secretCode, "1 4 6 5 3 2 4 3 4 3 3 1 1 5 1 1 6 1 2 4 1 2 6 3 ", 1, this.currentLevel, 6, 6);
    }

    /**
     * extraOne 2 and extraTwo 4 here; both are passed as the fifth and sixth SecretCode arguments,
     * after the four shared ones.
     */
    private Level createLevel159() {
        this.width = 4;
        this.height = 3;
        this.blockCount = 5;
        this.maxValue = 5;
        this.extraOne = 2;
        this.extraTwo = 4;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount,this.maxValue, this.extraOne, this.extraTwo);
        return new Level(secretCode, "2 4 5 5 2 1 1 4 5 6 4 4 4 3 2 5 6 4 2 2 2 3 3 3 ", 1, this.currentLevel, 6, 6);
    }

    /**
     * Last six-argument level; its string also has twenty-four tokens (5 2 5 2 3, then nineteen
     * more).
     */
    private Level createLevel160() {
        this.width = 6;
        this.height = 1;
        this.blockCount = 3;
        this.maxValue = 1;
        this.extraOne = 6;
        this.extraTwo = 2;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount,this.maxValue, this.extraOne, this.extraTwo);
        return new Level(secretCode, "5 2 5 2 3 6 6 5 3 1 2 1 6 1 5 4 6 2 4 2 6 1 1 4 ", 1, this.currentLevel, 6, 6);
    }

    /**
     * Returns to the four-argument constructor. extraOne and extraTwo left from 160 stay in the
     * fields but are not passed.
     */
    private Level createLevel161() {
        this.width = 3;
        this.height = 6;
        this.blockCount = 5;
        this.maxValue = 1;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "6 4 6 1 4 6 1 3 6 1 5 5 3 3 4 1 5 1 6 6 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Four-argument pattern again: maxValue 5 with blockCount 1, and the Level ends with 1,
     * currentLevel, 4, 6.
     */
    private Level createLevel162() {
        this.width = 4;
        this.height = 5;
        this.blockCount = 1;
        this.maxValue = 5;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "3 4 5 4 4 2 1 3 2 5 1 2 1 6 5 4 4 2 4 1 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Height 1, as in 181 and 190, with width 6; the values reach SecretCode unchanged.
     */
    private Level createLevel163() {
        this.width = 6;
        this.height = 1;
        this.blockCount = 2;
        this.maxValue = 4;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "6 2 3 6 2 4 6 4 4 1 4 5 5 6 5 3 3 2 4 2 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Same width and height as 171 (3 and 2) and the same blockCount 5; only maxValue (4 here, 1
     * there) and the string differ.
     */
    private Level createLevel164() {
        this.width = 3;
        this.height = 2;
        this.blockCount = 5;
        this.maxValue = 4;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "2 1 4 5 5 4 2 1 2 3 1 1 5 1 6 1 3 6 6 6 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Width 5 and height 5 as in 177; blockCount and maxValue differ (2 and 3 here, 4 and 1
     * there).
     */
    private Level createLevel165() {
        this.width = 5;
        this.height = 5;
        this.blockCount = 2;
        this.maxValue = 3;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "4 2 6 5 6 4 2 2 5 1 3 1 2 5 1 2 4 3 5 5 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Width 1 and height 3, shared with 153, 169 and 170 across the two constructor groups.
     */
    private Level createLevel166() {
        this.width = 1;
        this.height = 3;
        this.blockCount = 5;
        this.maxValue = 6;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "2 1 6 5 3 3 4 6 1 2 6 2 5 1 2 2 4 3 2 6 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * blockCount 1 with maxValue 3; the fields keep these until the next load.
     */
    private Level createLevel167() {
        this.width = 5;
        this.height = 4;
        this.blockCount = 1;
        this.maxValue = 3;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "2 5 3 5 4 4 1 6 3 2 4 5 6 3 1 4 3 1 4 6 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Matches 187 in width, height, blockCount and maxValue (1, 6, 5, 1), so the two SecretCode
     * calls get identical arguments and only the digit strings differ.
     */
    private Level createLevel168() {
        this.width = 1;
        this.height = 6;
        this.blockCount = 5;
        this.maxValue = 1;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "2 3 1 4 3 5 4 4 1 2 2 1 3 4 5 1 4 6 3 2 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * blockCount 6 here is the largest blockCount any builder assigns; only 175 matches it.
     */
    private Level createLevel169() {
        this.width = 1;
        this.height = 3;
        this.blockCount = 6;
        this.maxValue = 1;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "6 4 4 2 3 3 4 1 6 4 2 6 6 3 1 3 2 4 1 3 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Width 1 and height 3 with blockCount 3 and maxValue 4.
     */
    private Level createLevel170() {
        this.width = 1;
        this.height = 3;
        this.blockCount = 3;
        this.maxValue = 4;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "4 4 6 2 4 5 3 1 3 2 3 4 5 5 4 3 6 2 2 1 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Shares width 3, height 2 and blockCount 5 with 164; maxValue is 1 here.
     */
    private Level createLevel171() {
        this.width = 3;
        this.height = 2;
        this.blockCount = 5;
        this.maxValue = 1;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "4 3 1 1 5 4 3 5 5 1 5 6 5 6 1 2 6 6 6 2 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Width 2 times height 1 gives 2, tied with 193 for the smallest product among the
     * four-argument levels.
     */
    private Level createLevel172() {
        this.width = 2;
        this.height = 1;
        this.blockCount = 1;
        this.maxValue = 4;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "3 4 2 1 2 1 2 6 1 1 3 1 1 6 4 5 5 1 4 1 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Width 5 and height 6 with blockCount 2 and maxValue 4.
     */
    private Level createLevel173() {
        this.width = 5;
        this.height = 6;
        this.blockCount = 2;
        this.maxValue = 4;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "4 4 6 6 3 2 4 2 3 6 4 6 5 2 4 5 6 6 5 3 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Width 4 and height 6 as in 199; blockCount 4 and maxValue 2 set it apart.
     */
    private Level createLevel174() {
        this.width = 4;
        this.height = 6;
        this.blockCount = 4;
        this.maxValue = 2;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "3 5 3 3 4 2 6 2 6 6 6 5 3 6 1 1 1 3 2 5 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Width, height and blockCount are all 6 here; this is the last of the 151 to 175 builders in
     * source order.
     */
    private Level createLevel175() {
        this.width = 6;
        this.height = 6;
        this.blockCount = 6;
        this.maxValue = 3;


        SecretCode secretCode = new SecretCode(this.width, this.height, this.blockCount, this.maxValue);
        return new Level(secretCode, "6 1 2 4 2 2 1 4 4 5 3 1 2 5 3 3 3 3 1 1 ", 1, this.currentLevel, 4, 6);
    }

    /**
     * Sets currentLevel before dispatching, because builders read the field instead of taking the
     * number. It is set even when no case matches, so loadLevel(150) leaves currentLevel at 150
     * while returning new Level(150). For example, loadLevel(158) sets 158, then createLevel158
     * assigns 2, 4, 1, 1, 6, 1, builds the six-argument SecretCode and returns a Level with 158
     * and 6, 6.
     */
    public Level loadLevel(int levelNum) {
        this.currentLevel = levelNum;
        // Each case returns at once, so no break statements are needed and nothing falls through
        // to the next case; a number that matches no case, including a negative one, leaves the
        // switch and reaches the fallback below.
        switch (levelNum) {
            case 151:
                return createLevel151();
            case 152:
                return createLevel152();
            case 153:
                return createLevel153();
            case 154:
                return createLevel154();
            case 155:
                return createLevel155();
            case 156:
                return createLevel156();
            case 157:
                return createLevel157();
            case 158:
                return createLevel158();
            case 159:
                return createLevel159();
            case 160:
                return createLevel160();
            case 161:
                return createLevel161();
            case 162:
                return createLevel162();
            case 163:
                return createLevel163();
            case 164:
                return createLevel164();
            case 165:
                return createLevel165();
            case 166:
                return createLevel166();
            case 167:
                return createLevel167();
            case 168:
                return createLevel168();
            case 169:
                return createLevel169();
            case 170:
                return createLevel170();
            case 171:
                return createLevel171();
            case 172:
                return createLevel172();
            case 173:
                return createLevel173();
            case 174:
                return createLevel174();
            case 175:
                return createLevel175();
            case 176:
                return createLevel176();
            case 177:
                return createLevel177();
            case 178:
                return createLevel178();
            case 179:
                return createLevel179();
            case 180:
                return createLevel180();
            case 181:
                return createLevel181();
            case 182:
                return createLevel182();
            case 183:
                return createLevel183();
            case 184:
                return createLevel184();
            case 185:
                return createLevel185();
            case 186:
                return createLevel186();
            case 187:
                return createLevel187();
            case 188:
                return createLevel188();
            case 189:
                return createLevel189();
            case 190:
                return createLevel190();
            case 191:
                return createLevel191();
            case 192:
                return createLevel192();
            case 193:
                return createLevel193();
            case 194:
                return createLevel194();
            case 195:
                return createLevel195();
            case 196:
                return createLevel196();
            case 197:
                return createLevel197();
            case 198:
                return createLevel198();
            case 199:
                return createLevel199();
            case 200:
                return createLevel200();
        }
        // Numbers outside 151-200 fall back to the number-only Level constructor.
        return new Level(levelNum);
    }
}
