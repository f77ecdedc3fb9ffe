/*
 * Checks the bonus puzzles from PuzzleFactory and PuzzleBatchNegative. Each number from -1 to -80
 * gives a level with that number and four given rows. Building a level twice gives the same code
 * and rows, and no given row equals the code. Numbers outside that range give a level with no
 * solution.
 */
package app.levels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

import app.game.Level;
import app.game.SecretCode;

public class PuzzleBatchNegativeTest {

    /**
     * Copies the pegs into an array, so assertArrayEquals and Arrays.equals compare pegs instead
     * of object identity.
     */
    private static int[] pegs(SecretCode code) {
        return new int[] {code.getPeg(0), code.getPeg(1), code.getPeg(2), code.getPeg(3), code.getPeg(4)};
    }

    @Test
    public void aBonusLevelIsTheSameOnEveryCallAndNoGivenRowIsItsCode() {
        for (int num = -1; num >= -80; num--) {
            Level level = PuzzleFactory.createPuzzle(num);
            Level again = PuzzleFactory.createPuzzle(num);
            assertEquals(num, level.levelNumber);
            assertEquals(4, level.rows.length);
            // Building each level twice shows that the same number always gives the same puzzle.
            assertArrayEquals(pegs(level.solution), pegs(again.solution));
            for (int row = 0; row < level.rows.length; row++) {
                assertArrayEquals(pegs(level.rows[row]), pegs(again.rows[row]));
                assertFalse(Arrays.equals(pegs(level.rows[row]), pegs(level.solution)));
            }
        }
    }

    @Test
    public void numbersOutsideTheBonusLevelsGiveAnEmptyLevel() {
        assertNull(new PuzzleBatchNegative().getLevel(-81).solution);
        assertNull(new PuzzleBatchNegative().getLevel(0).solution);
    }
}
