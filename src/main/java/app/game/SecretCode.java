/*
 * Keeps a code of up to nine pegs in separate fields, reached by position through getPeg and
 * setPeg, where 0 means empty. buildColorCounts fills colors from the pegs; every constructor
 * except the empty one and both fill methods call it, but setPeg does not, so colors only reflects
 * the last tally.
 */
package app.game;

import java.io.Serializable;
import java.util.ArrayList;

public class SecretCode implements Serializable
{
	//count of pegs for each value 0-8 (index 0 counts empty places)
	public int[]			colors;
	//0: empty
	//1: green
	//2: yellow
	//3: blue
	//4: red
	//5: purple
	//6: orange
	//7: brown
	//8: pink
	//the numbers represent the id of the color images
	private int				peg0 = 0;
	private int				peg1 = 0;
	private int				peg2 = 0;
	private int				peg3 = 0;
	private int				peg4 = 0;
	private int				peg5 = 0;
	private int				peg6 = 0;
	private int				peg7 = 0;
	private int				peg8 = 0;

	private void buildColorCounts()
	{
		// All nine fields are counted, so unused positions add to colors[0]; e.g. code 1,1,3,2
		// gives colors[1]=2, colors[2]=1, colors[3]=1 and colors[0]=5. A peg outside 0–8 throws
		// ArrayIndexOutOfBoundsException.
		colors = new int[9];
		colors[peg0]++;
		colors[peg1]++;
		colors[peg2]++;
		colors[peg3]++;
		colors[peg4]++;
		colors[peg5]++;
		colors[peg6]++;
		colors[peg7]++;
		colors[peg8]++;
	}
	public int getPeg(int position)
	{
		switch (position)
		{
		case 0:
			return peg0;
		case 1:
			return peg1;
		case 2:
			return peg2;
		case 3:
			return peg3;
		case 4:
			return peg4;
		case 5:
			return peg5;
		case 6:
			return peg6;
		case 7:
			return peg7;
		case 8:
			return peg8;
		// Out-of-range positions read as empty, which is what ends the getLength loop after
		// position 8.
		default:
			return 0;
		}
	}

	public int getColor(int position)
	{
		return getPeg(position);
	}

	public int getLength()
	{
		int length = 0;
		// Counts pegs up to the first 0, so an empty position in the middle cuts the length short.
		while (getPeg(length) != 0)
		{
			length++;
		}
		return length;
	}

	public void setPeg(int position, int val)
	{
		// Positions outside 0–8 are ignored without error.
		switch (position)
		{
		case 0:
			peg0 = val;
			break;
		case 1:
			peg1 = val;
			break;
		case 2:
			peg2 = val;
			break;
		case 3:
			peg3 = val;
			break;
		case 4:
			peg4 = val;
			break;
		case 5:
			peg5 = val;
			break;
		case 6:
			peg6 = val;
			break;
		case 7:
			peg7 = val;
			break;
		case 8:
			peg8 = val;
			break;
		}
	}

	public SecretCode fillRandom(int codeLength, int colorRange)
	{
		for (int i = 0; i < codeLength; i++)
		{
			// Values run from 1 to colorRange with repeats allowed, never 0.
			setPeg(i, (int) (Math.random() * colorRange) + 1);
		}
		buildColorCounts();
		return this;
	}

	public SecretCode fillDistinct(int codeLength, int colorRange)
	{
		ArrayList<Integer> colorList = new ArrayList<Integer>();
		for (int i = 1; i <= colorRange; i++)
		{
			colorList.add(i);
		}

		for (int i = 0; i < codeLength; i++)
		{
			int tempIndex = (int) (Math.random() * colorList.size());
			setPeg(i, colorList.get(tempIndex));
			// Removing each drawn color keeps all pegs different, so codeLength must not exceed
			// colorRange.
			colorList.remove(tempIndex);
		}
		buildColorCounts();
		return this;
	}

	@Override
	public String toString()
	{
		StringBuilder build = new StringBuilder();
		for (int i = 0; i < getLength(); i++)
		{
			build.append("Place " + (i + 1) + ": " + getPeg(i) + " ");
		}
		return "Code: " + build;
	}

	public SecretCode(int val0, int val1, int val2, int val3, int val4, int val5)
	{
		peg0 = val0;
		peg1 = val1;
		peg2 = val2;
		peg3 = val3;
		peg4 = val4;
		peg5 = val5;
		buildColorCounts();
	}

	public SecretCode(int val0, int val1, int val2, int val3, int val4)
	{
		peg0 = val0;
		peg1 = val1;
		peg2 = val2;
		peg3 = val3;
		peg4 = val4;
		buildColorCounts();
	}

	public SecretCode(int val0, int val1, int val2, int val3)
	{
		peg0 = val0;
		peg1 = val1;
		peg2 = val2;
		peg3 = val3;
		buildColorCounts();
	}

	public SecretCode()
	{

	}

	public SecretCode(PegButton[] guess)
	{
		for (int i = 0; i < guess.length; i++)
		{
			// Each button color must lie within 0–8 for the tally, and buttons beyond the ninth
			// are dropped.
			this.setPeg(i, guess[i].color);
		}
		buildColorCounts();
	}
}
