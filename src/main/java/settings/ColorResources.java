package settings;

import app.settings.UiUtils;

/**
 * Images of the colour buttons in colour-blind mode, matching the board pegs.
 */
public abstract class ColorResources
{
	public static int getColorImageResource(int color)
	{
		return UiUtils.getColorblindPegDrawable(color);
	}
}
