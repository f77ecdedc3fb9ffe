package app.levels;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.game.Level;
import app.game.SecretCode;

/**
 * Bonus levels -1 to -80, made from their number: the number seeds the random source, so a level
 * is the same on every call. Each has a four-place code and four given rows that leave this code as
 * the only one matching all their pins; no given row is the code itself.
 */
public class PuzzleBatchNegative
{
	/**
	 * Any number outside -80..-1 gives an empty level, as LevelSource does for unknown ids.
	 */
	Level getLevel(int num)
	{
		if (num < -80 || num > -1)
		{
			return new Level(num);
		}
		// The first 40 bonus levels use five colors, the others six.
		int colors = num < -40 ? 6 : 5;
		int[] code = new int[4];
		String rows = makePuzzle(new Random(num), colors, code);
		return new Level(new SecretCode(code[0], code[1], code[2], code[3]), rows, 1, num, 4, colors);
	}

	/**
	 * Draws a code into code and four given rows, as a level's row string, that leave it as the only
	 * code of colors 1..colors matching all their pins; draws again until the four rows do.
	 */
	public static String makePuzzle(Random random, int colors, int[] code)
	{
		while (true)
		{
			List<int[]> candidates = new ArrayList<>();
			int total = colors * colors * colors * colors;
			for (int n = 0; n < total; n++)
			{
				candidates.add(new int[] { n % colors + 1, n / colors % colors + 1, n / colors / colors % colors + 1, n / colors / colors / colors + 1 });
			}
			int[] drawn = candidates.get(random.nextInt(total));
			System.arraycopy(drawn, 0, code, 0, 4);

			StringBuilder rows = new StringBuilder();
			int rowCount = 0;
			// A row is kept only when its pins rule out more codes, or once the code is the only one
			// left; after 500 draws the code is drawn again.
			for (int draw = 0; rowCount < 4 && draw < 500; draw++)
			{
				int[] row = { random.nextInt(colors) + 1, random.nextInt(colors) + 1, random.nextInt(colors) + 1, random.nextInt(colors) + 1 };
				int pins = pins(row, code);
				List<int[]> left = new ArrayList<>();
				for (int[] candidate : candidates)
				{
					if (pins(row, candidate) == pins)
					{
						left.add(candidate);
					}
				}
				if (pins != 40 && (left.size() < candidates.size() || left.size() == 1))
				{
					candidates = left;
					rowCount++;
					for (int peg : row)
					{
						rows.append(peg).append(' ');
					}
				}
			}
			if (rowCount == 4 && candidates.size() == 1)
			{
				return rows.toString();
			}
		}
	}

	/**
	 * The pins a row gets against a code, as 10 * exact hits + color-only hits, counted the way
	 * GameActivity.computeFeedback does; 40 means the row is the code.
	 */
	private static int pins(int[] row, int[] code)
	{
		int[] rowColors = new int[9];
		int[] codeColors = new int[9];
		int exact = 0;
		for (int i = 0; i < 4; i++)
		{
			rowColors[row[i]]++;
			codeColors[code[i]]++;
			if (row[i] == code[i])
			{
				exact++;
			}
		}
		int shared = 0;
		for (int color = 1; color < 9; color++)
		{
			shared += Math.min(rowColors[color], codeColors[color]);
		}
		return 10 * exact + shared - exact;
	}
}
