/*
 * Routes a puzzle number to one provider by range. The bounds are checked in ascending order, so
 * each number reaches exactly one branch.
 */
package app.levels;

import app.game.Level;

public abstract class PuzzleFactory
{
    /**
     * Create a puzzle by index
     * @param num - puzzle index
     * @return puzzle
     */
    public static Level createPuzzle(int num)
    {
        if (num < 0) {
            return new PuzzleBatchNegative().getLevel(num);
        }
        if (num < 51) {
            return new LevelProvider().getLevel(num);
        }
        if (num < 101) {
            return new LevelTable().select(num);
        }
        // Numbers 101 to 150 go to a fresh batch instance on each call, so its fields start at
        // their defaults.
        if (num < 151) {
            return new PuzzleBatch101To150().getLevel(num);
        }
        if (num < 201) {
            return new LevelFactory().loadLevel(num);
        }

        return new LevelSource().getLevel(num);
    }
}
