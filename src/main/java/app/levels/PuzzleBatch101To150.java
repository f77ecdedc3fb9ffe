/*
 * Builds the fixed puzzles numbered 101 to 150. getLevel stores the requested number in
 * levelIndex, and a switch then calls one private builder; any other number gets a no-argument
 * Level. Each builder writes its solution digits into the shared value fields, wraps them in a
 * SecretCode, and passes that to the Level constructor together with a start pattern string, the
 * literal 1, levelIndex, an attempt count and a code length. Numbers 101 to 120 give four-digit
 * codes with 4 attempts and length 5 − sizeOffset = 4. Numbers 121 to 150 give five-digit codes
 * with 5 attempts and length 5.
 */
package app.levels;

import app.game.Level;
import app.game.SecretCode;

/**
 * This class contains puzzles to play.
 */
public class PuzzleBatch101To150
{
    /**
     * These fields hold the digits of the code being built. Each builder overwrites the ones it
     * uses before it creates its SecretCode, so values from an earlier call never reach a new
     * code. Only the five-digit builders write valueE.
     */
    private int valueA;
    private int valueB;
    private int valueC;
    private int valueD;
    private int valueE;

    /**
     * Builders 101 to 105 read these starting digits instead of literals, so changing one changes
     * every code that reads it. For example, initialTwo appears in levels 101, 102, 103 and 105.
     */
    private int initialOne   = 1;
    private int initialThree = 3;
    private int initialTwo   = 2;
    private int initialFour  = 4;

    /**
     * The four-digit builders subtract this from 5 to get the code length. It starts at 0, and
     * each of those builders sets it to 1 and never resets it. The five-digit builders use the
     * literal 5 and never read it.
     */
    private int sizeOffset = 0;

    /**
     * Holds the number of the level being built. getLevel writes it before it dispatches, and
     * every builder passes it to Level. Between calls it keeps the last requested number.
     */
    private int levelIndex = 0;

    /**
     * Build a puzzle with solution (2 5 5 1 2)
     * @return puzzle
     */
    private Level buildLevel126()
    {
        // Each five-digit builder overwrites all five value fields, valueE included, so nothing
        // from a previous build reaches this SecretCode, whether that build was four-digit or
        // five-digit.
        valueA = 2;
        valueB = 5;
        valueC = 5;
        valueD = 1;
        valueE = 2;

        // Uses the five-argument SecretCode form and takes the digits in slot order, valueA to
        // valueE.
        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        // Length is the literal 5 rather than 5 − sizeOffset. It therefore stays 5 even if a
        // four-digit level built earlier on this same instance set sizeOffset to 1.
        int attempts = 5;
        int length = 5;

        // Holds 20 space-separated digits, four times the length of 5, with a space after the last
        // one as well. Every digit is between 1 and 5, like the solution.
        String startPattern = "2 1 1 1 3 5 3 3 5 2 5 5 5 5 4 5 5 5 5 2 ";

        // Only getLevel(126) calls this, so levelIndex is 126 when the Level is built.
        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (2 2 2 5 1)
     * @return puzzle
     */
    private Level buildLevel127()
    {
        valueA = 2;
        valueB = 2;
        valueC = 2;
        valueD = 5;
        valueE = 1;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        // Gives five attempts, against four in levels 101 to 120.
        int attempts = 5;
        int length = 5;

        // Has the same shape as every five-digit pattern: 20 digits from 1 to 5, each followed by
        // a space. A different count would no longer be four times the length.
        String startPattern = "4 4 5 1 4 5 5 3 5 3 2 2 2 5 4 2 4 4 4 1 ";

        // The arguments are the SecretCode, the pattern, the literal 1 that every builder here
        // passes, levelIndex (127 via getLevel), attempts 5 and length 5.
        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (1 1 1 3 5)
     * @return puzzle
     */
    private Level buildLevel128()
    {
        valueA = 1;
        valueB = 1;
        valueC = 1;
        valueD = 3;
        valueE = 5;

        // The SecretCode is built from the fields right after they are set, so the order matters:
        // building it before the assignments would pick up the previous level's digits.
        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        int length = 5;

        // Edits must keep the count at 20 and the digits within 1 to 5, matching the other
        // five-digit levels.
        String startPattern = "2 5 3 3 3 1 1 1 3 2 3 4 1 5 3 3 1 5 3 5 ";

        // levelIndex is 128 here because getLevel writes it before the switch.
        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (1 5 1 2 3)
     * @return puzzle
     */
    private Level buildLevel129()
    {
        // Digits come from literals. The initialOne to initialFour fields are read only by levels
        // 101 to 105.
        valueA = 1;
        valueB = 5;
        valueC = 1;
        valueD = 2;
        valueE = 3;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        // attempts and length are locals created fresh on each call. The value fields, by
        // contrast, persist on the instance after the method returns.
        int attempts = 5;
        int length = 5;

        String startPattern = "5 1 3 5 2 1 5 1 2 2 5 3 3 1 5 4 4 1 2 3 ";

        // A call to getLevel(129) passes index 129 here.
        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (2 3 3 2 2)
     * @return puzzle
     */
    private Level buildLevel130()
    {
        // Repeated digits, three 2s and two 3s, are passed as they are; nothing in this method
        // checks for distinct values.
        valueA = 2;
        valueB = 3;
        valueC = 3;
        valueD = 2;
        valueE = 2;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        int length = 5;

        // Kept at 20 digits (5 × 4), with the trailing space.
        String startPattern = "2 1 5 4 1 2 1 3 2 2 4 3 2 4 1 3 1 3 4 4 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (3 1 1 4 2)
     * @return puzzle
     */
    private Level buildLevel131()
    {
        // The fields are filled in slot order starting with valueA, and SecretCode receives them
        // in that same order, so slot order defines the code.
        valueA = 3;
        valueB = 1;
        valueC = 1;
        valueD = 4;
        valueE = 2;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        // Uses the same 5 attempts and length 5 as every builder for levels 121 to 150.
        int attempts = 5;
        int length = 5;

        String startPattern = "5 3 2 4 5 1 1 1 2 5 2 4 2 3 5 3 1 2 4 2 ";

        // Returns a new Level on each call and caches nothing, so calling getLevel(131) twice
        // yields two separate objects.
        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (5 2 2 1 1)
     * @return puzzle
     */
    private Level buildLevel132()
    {
        // valueE is set to 1 here and stays 1 on the instance after return. A later four-digit
        // build leaves it at 1 because it never writes valueE.
        valueA = 5;
        valueB = 2;
        valueC = 2;
        valueD = 1;
        valueE = 1;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        int length = 5;

        // Holds 20 digits from 1 to 5, with a trailing space.
        String startPattern = "5 4 3 2 1 1 3 2 3 3 1 1 1 1 3 1 2 2 1 3 ";

        // levelIndex is 132 on this path.
        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (5 1 2 1 5)
     * @return puzzle
     */
    private Level buildLevel133()
    {
        valueA = 5;
        valueB = 1;
        valueC = 2;
        valueD = 1;
        valueE = 5;

        // Built after all five fields are set, so it carries this level's digits and nothing from
        // an earlier level.
        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        int length = 5;

        // Holds twenty digits, which is 4 × length 5.
        String startPattern = "2 1 2 4 2 5 1 5 1 5 4 1 2 2 2 2 1 3 4 5 ";

        // When reached from getLevel, levelIndex is 133.
        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (5 1 3 5 3)
     * @return puzzle
     */
    private Level buildLevel134()
    {
        // Changing these literal digits changes only level 134, since no other builder reads these
        // assignments.
        valueA = 5;
        valueB = 1;
        valueC = 3;
        valueD = 5;
        valueE = 3;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        // Must agree with the SecretCode above, which receives five digits.
        int length = 5;

        // Holds 20 digits between 1 and 5.
        String startPattern = "5 1 3 3 3 4 1 5 4 4 2 4 5 4 4 2 4 5 5 4 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (3 2 2 2 1)
     * @return puzzle
     */
    private Level buildLevel135()
    {
        // Only valueA to valueE are touched here. sizeOffset keeps whatever value a previous
        // four-digit build left, and this method never reads it.
        valueA = 3;
        valueB = 2;
        valueC = 2;
        valueD = 2;
        valueE = 1;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        int length = 5;

        // Holds 20 digits, four times the code length.
        String startPattern = "5 5 1 2 3 1 2 2 5 1 1 5 3 4 2 3 4 4 2 4 ";

        // A call to getLevel(135) gives levelIndex 135.
        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (2 5 2 5 2)
     * @return puzzle
     */
    private Level buildLevel136()
    {
        // valueE ends as 2 and remains so on the instance until another five-digit builder runs.
        valueA = 2;
        valueB = 5;
        valueC = 2;
        valueD = 5;
        valueE = 2;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        int length = 5;

        // Holds 20 digits. Keep the trailing space when editing, since every pattern in this class
        // ends with one.
        String startPattern = "2 5 4 1 2 1 2 2 3 2 5 4 5 2 3 2 5 2 4 4 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (2 3 2 3 4)
     * @return puzzle
     */
    private Level buildLevel137()
    {
        valueA = 2;
        valueB = 3;
        valueC = 2;
        valueD = 3;
        valueE = 4;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        // Gives 5 attempts for a five-digit code.
        int attempts = 5;
        int length = 5;

        // Holds 20 digits from 1 to 5.
        String startPattern = "1 5 5 4 3 2 3 5 3 2 5 3 3 1 4 1 4 2 2 4 ";

        // Passes levelIndex, which getLevel set to 137.
        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (5 3 1 5 1)
     * @return puzzle
     */
    private Level buildLevel138()
    {
        valueA = 5;
        valueB = 3;
        valueC = 1;
        valueD = 5;
        valueE = 1;

        // Receives the digits in the order they were assigned just above.
        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        int length = 5;

        // Holds 20 digits within 1 to 5, four times the length.
        String startPattern = "1 3 4 1 1 5 1 1 5 4 5 2 4 2 2 3 1 1 1 4 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (4 3 1 2 1)
     * @return puzzle
     */
    private Level buildLevel139()
    {
        // Literal digits again; no initial field is involved.
        valueA = 4;
        valueB = 3;
        valueC = 1;
        valueD = 2;
        valueE = 1;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        int length = 5;

        // Holds twenty digits, each followed by a space.
        String startPattern = "3 3 1 3 2 4 3 2 2 5 3 5 2 3 5 5 3 1 4 1 ";

        // levelIndex is 139 here.
        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (3 2 2 1 3)
     * @return puzzle
     */
    private Level buildLevel140()
    {
        valueA = 3;
        valueB = 2;
        valueC = 2;
        valueD = 1;
        valueE = 3;

        // Both ends of the code are 3; the constructor receives them as valueA and valueE.
        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        int length = 5;

        // Holds 20 digits, 4 × 5.
        String startPattern = "2 4 2 1 3 4 2 1 2 3 3 4 5 3 3 3 2 1 2 5 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (4 1 3 2 2)
     * @return puzzle
     */
    private Level buildLevel141()
    {
        valueA = 4;
        valueB = 1;
        valueC = 3;
        valueD = 2;
        valueE = 2;

        // valueD and valueE both hold 2 at this point.
        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        int length = 5;

        // Holds 20 digits between 1 and 5, with a trailing space.
        String startPattern = "3 2 5 1 2 4 2 3 2 2 3 2 4 3 3 2 1 5 5 4 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (1 4 1 5 5)
     * @return puzzle
     */
    private Level buildLevel142()
    {
        valueA = 1;
        valueB = 4;
        valueC = 1;
        valueD = 5;
        valueE = 5;

        // Built from the five fields just set, in slot order.
        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        int length = 5;

        // Holds 20 digits, four times length 5.
        String startPattern = "3 3 4 3 4 1 5 2 4 2 3 4 1 5 5 4 2 1 2 1 ";

        // levelIndex is 142 here.
        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (4 1 2 3 5)
     * @return puzzle
     */
    private Level buildLevel143()
    {
        valueA = 4;
        valueB = 1;
        valueC = 2;
        valueD = 3;
        valueE = 5;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        int length = 5;

        // Holds twenty digits from 1 to 5.
        String startPattern = "4 3 2 2 5 4 1 2 4 5 3 4 1 4 2 1 3 3 3 1 ";

        // getLevel(143) arrives here with levelIndex 143.
        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (1 2 2 5 5)
     * @return puzzle
     */
    private Level buildLevel144()
    {
        valueA = 1;
        valueB = 2;
        valueC = 2;
        valueD = 5;
        valueE = 5;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        int length = 5;

        // Holds 20 digits, each followed by a space.
        String startPattern = "4 2 1 4 3 1 4 5 2 3 1 1 5 4 5 4 2 2 5 5 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (2 5 1 3 3)
     * @return puzzle
     */
    private Level buildLevel145()
    {
        valueA = 2;
        valueB = 5;
        valueC = 1;
        valueD = 3;
        valueE = 3;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        int length = 5;

        // Holds 20 digits, four times the length.
        String startPattern = "3 5 1 3 2 2 5 5 1 3 3 4 5 5 4 2 3 2 1 5 ";

        // levelIndex is 145 on this path.
        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (1 1 3 2 2)
     * @return puzzle
     */
    private Level buildLevel146()
    {
        valueA = 1;
        valueB = 1;
        valueC = 3;
        valueD = 2;
        valueE = 2;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        int length = 5;

        // Holds 20 digits in 1 to 5.
        String startPattern = "3 1 3 2 4 2 1 1 2 2 1 2 4 4 2 2 4 3 1 1 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (4 5 1 5 5)
     * @return puzzle
     */
    private Level buildLevel147()
    {
        valueA = 4;
        valueB = 5;
        valueC = 1;
        valueD = 5;
        valueE = 5;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        int length = 5;

        // Holds twenty digits, four times length 5.
        String startPattern = "3 5 1 1 5 4 3 3 4 5 2 5 1 5 3 4 1 4 1 4 ";

        // levelIndex is 147 here.
        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (4 5 4 4 3)
     * @return puzzle
     */
    private Level buildLevel148()
    {
        valueA = 4;
        valueB = 5;
        valueC = 4;
        valueD = 4;
        valueE = 3;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        int length = 5;

        // Holds 20 digits, keeping the trailing space.
        String startPattern = "4 3 4 4 1 2 1 4 2 5 1 1 5 2 2 1 5 1 2 3 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (2 4 5 2 3)
     * @return puzzle
     */
    private Level buildLevel149()
    {
        valueA = 2;
        valueB = 4;
        valueC = 5;
        valueD = 2;
        valueE = 3;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        int length = 5;

        // Holds 20 digits between 1 and 5.
        String startPattern = "4 4 1 5 1 1 4 5 3 5 2 2 4 2 3 1 3 4 5 2 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (2 1 5 2 5)
     * @return puzzle
     */
    private Level buildLevel150()
    {
        valueA = 2;
        valueB = 1;
        valueC = 5;
        valueD = 2;
        valueE = 5;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        int length = 5;

        // Holds 20 digits, 4 × 5. This is the last of the five-digit builders in switch order.
        String startPattern = "2 3 5 2 4 5 1 4 5 5 1 3 2 3 1 4 5 1 4 4 ";

        // levelIndex is 150, the top of the range that getLevel accepts.
        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (1 2 2 1)
     * @return puzzle
     */
    private Level buildLevel101()
    {
        // Reads initialOne and initialTwo, which default to 1 and 2. The code is 1 2 2 1 only
        // while those fields keep their defaults.
        valueA = initialOne;
        valueB = initialTwo;
        valueC = initialTwo;
        valueD = initialOne;

        // Must be set before the length line below reads it. On a fresh instance sizeOffset is 0,
        // which would give length 5 for a four-digit code.
        sizeOffset = 1;

        // Uses the four-argument SecretCode form. valueE is not passed and keeps whatever a
        // five-digit build left.
        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD
        );

        // Gives four attempts, against five in levels 121 to 150.
        int attempts = 4;
        // Computes 5 − 1 = 4, equal to the number of digits passed to SecretCode.
        int length = 5 - sizeOffset;

        // Holds 16 digits, four times the length of 4, each followed by a space. The four-digit
        // patterns use only the digits 1 to 4.
        String startPattern = "1 4 4 4 2 2 1 1 4 2 1 2 2 3 2 2 ";

        // levelIndex is 101 when reached via getLevel(101).
        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (4 2 2 2)
     * @return puzzle
     */
    private Level buildLevel102()
    {
        // Takes initialFour (default 4) followed by initialTwo three times.
        valueA = initialFour;
        valueB = initialTwo;
        valueC = initialTwo;
        valueD = initialTwo;

        // Each four-digit builder sets this itself rather than relying on an earlier one, so any
        // of levels 101 to 120 can be requested first on a fresh instance.
        sizeOffset = 1;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD
        );

        int attempts = 4;
        // Worked value: sizeOffset 1 gives 5 − 1 = 4.
        int length = 5 - sizeOffset;

        // Holds 16 digits from 1 to 4.
        String startPattern = "3 2 4 2 3 4 2 1 4 1 4 2 3 4 3 2 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (2 1 2 1)
     * @return puzzle
     */
    private Level buildLevel103()
    {
        // Alternates initialTwo and initialOne, so editing either field changes two slots of this
        // code.
        valueA = initialTwo;
        valueB = initialOne;
        valueC = initialTwo;
        valueD = initialOne;

        sizeOffset = 1;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD
        );

        int attempts = 4;
        int length = 5 - sizeOffset;

        // Holds 16 digits from 1 to 4, trailing space included.
        String startPattern = "3 3 3 2 3 3 2 2 1 1 4 4 4 1 4 2 ";

        // levelIndex is 103 on this path.
        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (4 1 4 1)
     * @return puzzle
     */
    private Level buildLevel104()
    {
        // Alternates initialFour and initialOne, defaults 4 and 1.
        valueA = initialFour;
        valueB = initialOne;
        valueC = initialFour;
        valueD = initialOne;

        sizeOffset = 1;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD
        );

        int attempts = 4;
        // Length comes out as 4 again, because sizeOffset was set to 1 two lines up.
        int length = 5 - sizeOffset;

        // Holds 16 digits within 1 to 4.
        String startPattern = "4 1 2 1 4 1 1 1 2 2 1 1 4 3 2 1 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (3 2 3 4)
     * @return puzzle
     */
    private Level buildLevel105() 
    {
        // Reads initialThree, initialTwo and initialFour. With their defaults of 3, 2 and 4 this
        // gives the documented code, but changing any of those fields changes this level too.
        valueA = initialThree;
        valueB = valueB = initialTwo;
        valueC = initialThree;
        valueD = valueD = initialFour;

        sizeOffset = 1;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD
        );

        int attempts = 4;
        int length = 5 - sizeOffset;

        // Holds 16 digits, four times length 4.
        String startPattern = "3 4 3 4 1 3 3 1 2 2 2 1 4 3 4 2 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (4 3 1 2)
     * @return puzzle
     */
    private Level buildLevel106() 
    {
        // From this level on, the four-digit builders use literal digits, so editing the initial
        // fields affects only levels 101 to 105.
        valueA = 4;
        valueB = 3;
        valueC = 1;
        valueD = 2;

        // Set here too, so length does not depend on which level was built before.
        sizeOffset = 1;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD
        );

        int attempts = 4;
        int length = 5 - sizeOffset;

        // Holds 16 digits from 1 to 4.
        String startPattern = "4 1 1 2 4 3 3 4 3 1 1 4 2 2 3 2 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (4 4 2 2)
     * @return puzzle
     */
    private Level buildLevel107() 
    {
        // Repeated digits, two 4s and two 2s, are passed without any check here.
        valueA = 4;
        valueB = 4;
        valueC = 2;
        valueD = 2;

        sizeOffset = 1;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD
        );

        int attempts = 4;
        // Length is 4, from 5 − 1.
        int length = 5 - sizeOffset;

        // Holds 16 digits, each followed by a space.
        String startPattern = "1 2 4 3 3 4 1 3 2 4 3 2 2 3 3 4 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (1 1 4 4)
     * @return puzzle
     */
    private Level buildLevel108() 
    {
        valueA = 1;
        valueB = 1;
        valueC = 4;
        valueD = 4;

        sizeOffset = 1;

        // Built from valueA to valueD only; valueE is left untouched.
        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD
        );

        int attempts = 4;
        int length = 5 - sizeOffset;

        // Holds sixteen digits within 1 to 4.
        String startPattern = "3 2 2 4 1 2 1 4 2 3 3 4 1 1 3 4 ";

        // levelIndex is 108 here.
        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (4 4 3 1)
     * @return puzzle
     */
    private Level buildLevel109() 
    {
        valueA = 4;
        valueB = 4;
        valueC = 3;
        valueD = 1;

        // This must stay above the length line, which reads it.
        sizeOffset = 1;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD
        );

        int attempts = 4;
        int length = 5 - sizeOffset;

        // Holds 16 digits, four times the length.
        String startPattern = "1 4 3 1 3 2 2 3 1 3 3 3 4 4 3 4 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (3 1 2 2)
     * @return puzzle
     */
    private Level buildLevel110() 
    {
        valueA = 3;
        valueB = 1;
        valueC = 2;
        valueD = 2;

        // Set before the length line, as in every four-digit builder.
        sizeOffset = 1;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD
        );

        int attempts = 4;
        int length = 5 - sizeOffset;

        // Holds 16 digits from 1 to 4.
        String startPattern = "1 2 4 1 1 1 2 1 2 4 4 4 4 2 4 3 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (1 1 3 1)
     * @return puzzle
     */
    private Level buildLevel111() 
    {
        // Three 1s fill three of the four slots; valueE keeps its earlier value, since this
        // builder does not write it.
        valueA = 1;
        valueB = 1;
        valueC = 3;
        valueD = 1;

        sizeOffset = 1;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD
        );

        int attempts = 4;
        int length = 5 - sizeOffset;

        // Holds 16 digits, trailing space included.
        String startPattern = "1 2 3 1 2 3 2 1 1 1 2 1 3 3 4 1 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (3 1 2 3)
     * @return puzzle
     */
    private Level buildLevel112() 
    {
        // Both ends of the code are 3.
        valueA = 3;
        valueB = 1;
        valueC = 2;
        valueD = 3;

        sizeOffset = 1;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD
        );

        int attempts = 4;
        int length = 5 - sizeOffset;

        // Holds 16 digits from 1 to 4.
        String startPattern = "1 3 3 4 1 4 1 1 3 4 1 3 3 2 4 2 ";

        // levelIndex is 112 on this path.
        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (3 1 2 2)
     * @return puzzle
     */
    private Level buildLevel113() 
    {
        // Same digits as level 110; only the pattern below differs between the two.
        valueA = 3;
        valueB = 1;
        valueC = 2;
        valueD = 2;

        sizeOffset = 1;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD
        );

        int attempts = 4;
        int length = 5 - sizeOffset;

        // Holds 16 digits, keeping the trailing space.
        String startPattern = "1 4 2 3 4 4 1 2 3 1 3 2 1 2 3 2 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (2 2 1 2)
     * @return puzzle
     */
    private Level buildLevel114() 
    {
        // Same digits as level 117, which pairs them with a different pattern.
        valueA = 2;
        valueB = 2;
        valueC = 1;
        valueD = 2;

        sizeOffset = 1;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD
        );

        int attempts = 4;
        int length = 5 - sizeOffset;

        // Holds sixteen digits from 1 to 4.
        String startPattern = "1 4 2 2 4 3 3 1 4 1 1 2 3 1 4 4 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (2 3 1 2)
     * @return puzzle
     */
    private Level buildLevel115() 
    {
        valueA = 2;
        valueB = 3;
        valueC = 1;
        valueD = 2;

        sizeOffset = 1;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD
        );

        int attempts = 4;
        int length = 5 - sizeOffset;

        // Holds 16 digits, four times length 4.
        String startPattern = "3 3 3 4 2 3 1 1 2 4 1 2 1 3 4 4 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (3 3 2 4)
     * @return puzzle
     */
    private Level buildLevel116() 
    {
        valueA = 3;
        valueB = 3;
        valueC = 2;
        valueD = 4;

        // Sets sizeOffset to 1, so length below is 4.
        sizeOffset = 1;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD
        );

        int attempts = 4;
        int length = 5 - sizeOffset;

        // Holds 16 digits from 1 to 4.
        String startPattern = "2 4 2 1 2 1 3 4 1 3 3 1 4 3 2 4 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (2 2 1 2)
     * @return puzzle
     */
    private Level buildLevel117() 
    {
        valueA = 2;
        valueB = 2;
        valueC = 1;
        valueD = 2;

        sizeOffset = 1;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD
        );

        int attempts = 4;
        int length = 5 - sizeOffset;

        // Holds 16 digits, trailing space included; this pattern differs from level 114's.
        String startPattern = "2 1 2 1 2 4 1 2 4 2 3 3 4 3 3 2 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (4 3 2 2)
     * @return puzzle
     */
    private Level buildLevel118() 
    {
        valueA = 4;
        valueB = 3;
        valueC = 2;
        valueD = 2;

        // Leaves sizeOffset at 1 after returning; the five-digit builders ignore it.
        sizeOffset = 1;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD
        );

        int attempts = 4;
        int length = 5 - sizeOffset;

        // Holds 16 digits within 1 to 4.
        String startPattern = "1 4 3 1 2 2 1 2 3 3 2 2 4 4 1 1 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (4 2 3 1)
     * @return puzzle
     */
    private Level buildLevel119() 
    {
        valueA = 4;
        valueB = 2;
        valueC = 3;
        valueD = 1;

        sizeOffset = 1;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD
        );

        int attempts = 4;
        int length = 5 - sizeOffset;

        // Holds 16 digits, four times length 4.
        String startPattern = "4 3 3 1 3 2 3 3 2 2 4 1 4 2 4 3 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (4 2 1 3)
     * @return puzzle
     */
    private Level buildLevel120() 
    {
        // This is the last four-digit builder in switch order; case 121 onward uses five digits.
        valueA = 4;
        valueB = 2;
        valueC = 1;
        valueD = 3;

        sizeOffset = 1;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD
        );

        int attempts = 4;
        int length = 5 - sizeOffset;

        // Holds 16 digits from 1 to 4.
        String startPattern = "3 1 3 3 3 3 1 3 1 1 3 3 4 2 1 1 ";

        // levelIndex is 120 on this path.
        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (4 2 1 5 5)
     * @return puzzle
     */
    private Level buildLevel121()
    {
        // valueE is written again here, the first time in switch order after the four-digit
        // levels.
        valueA = 4;
        valueB = 2;
        valueC = 1;
        valueD = 5;
        valueE = 5;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        // Switches to 5 attempts, one more than levels 101 to 120.
        int attempts = 5;
        // The literal 5 keeps the length independent of the sizeOffset of 1 left by the four-digit
        // builders.
        int length = 5;

        // Holds 20 digits from 1 to 5, four times the length.
        String startPattern = "4 2 1 2 5 1 2 2 5 1 5 4 2 2 2 3 2 4 5 5 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (5 3 3 1 2)
     * @return puzzle
     */
    private Level buildLevel122()
    {
        valueA = 5;
        valueB = 3;
        valueC = 3;
        valueD = 1;
        valueE = 2;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        int length = 5;

        // Holds 20 digits, each followed by a space.
        String startPattern = "5 3 2 1 3 3 5 3 5 2 2 1 3 1 2 5 2 4 1 2 ";

        // levelIndex is 122 here.
        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (4 5 2 2 3)
     * @return puzzle
     */
    private Level buildLevel123()
    {
        valueA = 4;
        valueB = 5;
        valueC = 2;
        valueD = 2;
        valueE = 3;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        int length = 5;

        // Holds twenty digits between 1 and 5.
        String startPattern = "3 3 1 1 2 2 3 5 1 5 4 3 2 2 3 4 5 3 5 2 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (3 4 2 3 4)
     * @return puzzle
     */
    private Level buildLevel124()
    {
        valueA = 3;
        valueB = 4;
        valueC = 2;
        valueD = 3;
        valueE = 4;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        int length = 5;

        // Holds 20 digits, 4 × 5.
        String startPattern = "4 5 3 3 1 3 4 2 2 3 1 5 3 1 3 5 4 1 3 4 ";

        // levelIndex is 124 on this path.
        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * Build a puzzle with solution (1 1 3 3 5)
     * @return puzzle
     */
    private Level buildLevel125()
    {
        valueA = 1;
        valueB = 1;
        valueC = 3;
        valueD = 3;
        valueE = 5;

        SecretCode solution = new SecretCode(
            valueA,
            valueB,
            valueC,
            valueD,
            valueE
        );

        int attempts = 5;
        int length = 5;

        // Holds 20 digits within 1 to 5, with a trailing space.
        String startPattern = "3 3 1 4 3 1 2 3 3 5 1 1 3 4 2 5 1 3 5 3 ";

        return new Level(
            solution,
            startPattern,
            1,
            levelIndex,
            attempts,
            length);
    }

    /**
     * @return puzzle
     */
    public Level getLevel(int level)
    {
        // Written before the switch because the builders read levelIndex when they construct the
        // Level. It is also kept for numbers that fall to the default case.
        levelIndex = level;

        // Each case returns directly, so no case falls through to the next.
        switch (level) {
            // Cases 101 to 120 go to the four-digit builders.
            case 101:
                return buildLevel101();
            case 102:
                return buildLevel102();
            case 103:
                return buildLevel103();
            case 104:
                return buildLevel104();
            case 105:
                return buildLevel105();
            case 106:
                return buildLevel106();
            case 107:
                return buildLevel107();
            case 108:
                return buildLevel108();
            case 109:
                return buildLevel109();
            case 110:
                return buildLevel110();
            case 111:
                return buildLevel111();
            case 112:
                return buildLevel112();
            case 113:
                return buildLevel113();
            case 114:
                return buildLevel114();
            case 115:
                return buildLevel115();
            case 116:
                return buildLevel116();
            case 117:
                return buildLevel117();
            case 118:
                return buildLevel118();
            case 119:
                return buildLevel119();
            case 120:
                return buildLevel120();
            // Cases 121 to 150 go to the five-digit builders; those for 126 to 150 are declared
            // first in the class.
            case 121:
                return buildLevel121();
            case 122:
                return buildLevel122();
            case 123:
                return buildLevel123();
            case 124:
                return buildLevel124();
            case 125:
                return buildLevel125();
            case 126:
                return buildLevel126();
            case 127:
                return buildLevel127();
            case 128:
                return buildLevel128();
            case 129:
                return buildLevel129();
            case 130:
                return buildLevel130();
            case 131:
                return buildLevel131();
            case 132:
                return buildLevel132();
            case 133:
                return buildLevel133();
            case 134:
                return buildLevel134();
            case 135:
                return buildLevel135();
            case 136:
                return buildLevel136();
            case 137:
                return buildLevel137();
            case 138:
                return buildLevel138();
            case 139:
                return buildLevel139();
            case 140:
                return buildLevel140();
            case 141:
                return buildLevel141();
            case 142:
                return buildLevel142();
            case 143:
                return buildLevel143();
            case 144:
                return buildLevel144();
            case 145:
                return buildLevel145();
            case 146:
                return buildLevel146();
            case 147:
                return buildLevel147();
            case 148:
                return buildLevel148();
            case 149:
                return buildLevel149();
            case 150:
                return buildLevel150();
            // Any number outside 101 to 150, negative ones included, gets the no-argument Level,
            // but levelIndex has still been set to that number.
            default:
                return new Level();
        }
    }
}
