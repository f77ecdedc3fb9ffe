/*
 * Wraps an image button with the peg color it shows; setColor swaps its background through UiUtils
 * and updates the flags.
 */
package app.game;

import android.widget.ImageButton;

import app.settings.UiUtils;

public class PegButton
{
	public boolean		highlighted;
	public int color;
	public ImageButton button;
	public boolean colorAssigned = false;
	public int selectedState;

	public PegButton(ImageButton button)
	{
		highlighted = false;
		this.button = button;
	}

	public PegButton setBlank(boolean useColorblindPegs)
	{
		// setColor clears both flags first, so setBlank sets them again afterwards; code 21 draws
		// the selected white circle.
		this.setColor(21, useColorblindPegs);
		highlighted = true;
		colorAssigned = false;
		return this;
	}

	public void setColor(int col, boolean useColorblindPegs)
	{
		button.setBackgroundResource(UiUtils.getPegDrawable(col, useColorblindPegs));
		highlighted = false;
		color = col;
		colorAssigned = true;
	}

}
