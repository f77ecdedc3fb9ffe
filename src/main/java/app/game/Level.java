package app.game;

import java.io.Serializable;

/**
 * Puzzle setup: given rows, the solution and play limits.
 */
public class Level implements Serializable
{
	public boolean colorblind = false;
	public int levelNumber;
	public int startLevel;
	public int rowCount = 4; //number of given rows
	public SecretCode[] rows; //given rows
	public SecretCode solution; //solution code
	public int pegCount; //amount of pegs to guess
	public int colorCount;

	@Override
	public String toString()
	{
		return "" + solution.toString();
	}

	public Level()
	{
	}

	public Level(int levelNumber)
	{
		this.levelNumber = levelNumber;
	}

	public Level(SecretCode solution, String rowColors, int tries, int levelNumber, int pegsToGuess, int colorCount)
	{
		this.solution = solution;
		//create rows from string entry
		String[] rowArray = rowColors.split(" ");
		// Row count follows the string: e.g. 12 numbers with 4 pegs give 3 rows; leftover numbers
		// are ignored.
		rows = new SecretCode[rowCount = rowArray.length / pegsToGuess];
		for (int i = 0; i < rows.length; i++)
		{
			rows[i] = new SecretCode();
			for (int j = 0; j < pegsToGuess; j++)
			{
				rows[i].setPeg(j, Integer.parseInt(rowArray[i * pegsToGuess + j]));
			}
		}
		// With the default 4 rows startLevel equals tries; each extra row raises it by one.
		this.startLevel = rowCount - 4 + tries;
		this.levelNumber = levelNumber;
		this.pegCount = pegsToGuess;
		this.colorCount = colorCount;
	}

	/**
	 * Always builds exactly four rows, so rowColors needs at least 4 * pegsToGuess numbers.
	 */
	public Level(SecretCode solution, String rowColors, int pegsToGuess, int colorCount, boolean colorblind)
	{
		this.solution = solution;
		rows = new SecretCode[4];
		String[] rowArray = rowColors.split(" ");
		for (int i = 0; i < rowCount; i++)
		{
			rows[i] = new SecretCode();
			for (int j = 0; j < pegsToGuess; j++)
			{
				rows[i].setPeg(j, Integer.parseInt(rowArray[i * pegsToGuess + j]));
			}
		}
		this.startLevel = 1;
		this.pegCount = pegsToGuess;
		this.colorCount = colorCount;
		this.colorblind = colorblind;
		// Colorblind levels get the fixed number 190; otherwise levelNumber stays 0.
		if (colorblind)
		{
			levelNumber = 190;
		}
	}
}
