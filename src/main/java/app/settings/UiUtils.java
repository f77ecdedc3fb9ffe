/*
 * Static helpers for the game's screens: they turn peg color codes into drawable ids, convert
 * between spinner positions, color indexes and try counts, judge from screen size whether the
 * device counts as a tablet, open the store page or a share chooser, tint the status bar and wrap
 * Base64 text conversion. The same mappings appear in several methods and must be kept alike.
 */
package app.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import de.evmenia.nico.melpha.R;

import java.util.List;

public abstract class UiUtils
{
	//////////////////
	// Helper methods
	//////////////////

	//convert dp to pixels using the horizontal dpi
	public static int dpToPixels(int dp, Context context)
	{
		// The factor is horizontal physical dots per inch over 160; e.g. 10 dp at an xdpi of 320
		// gives round(10 × 2.0) = 20 px.
		return Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / 160));
	}

	public static String base64Decode(String code)
	{
		// Both the input bytes and the decoded text use the platform default charset.
		return new String(Base64.decode(code.getBytes(), Base64.DEFAULT));
	}

	public static String base64Encode(String string)
	{
		// Base64.DEFAULT wraps long output across lines and ends it with a newline, so the result
		// carries a trailing line break.
		return new String(Base64.encode(string.getBytes(), Base64.DEFAULT));
	}

	//return drawables out of constants in PegButton instances
	public static int getPegDrawable(int color, boolean isColorblind)
	{
		// The colorblind lookup replaces the whole table, including the white circles for 20 and
		// 21.
		if (isColorblind)
		{
			return getColorblindPegDrawable(color);
		}

		switch (color)
		{
			case 1:
				return R.drawable.greencircle;

			case 2:
				return R.drawable.yellowcircle;

			case 3:
				return R.drawable.bluecircle;

			case 4:
				return R.drawable.redcircle;

			case 5:
				return R.drawable.purplecircle;

			case 6:
				return R.drawable.orangecircle;

			case 7:
				return R.drawable.browncircle;

			case 8:
				return R.drawable.pinkcircle;

			case 20:
			case 21:
				// 20 gives the plain white circle and 21 the selected one that PegButton.setBlank
				// shows; unknown codes return 0, which is not a drawable id.
				return getWhiteCircleDrawable(color == 21);
			default:
				return 0;
		}
	}

	//Colorblind pegs
	public static int getColorblindPegDrawable(int color)
	{
		switch (color)
		{
			case 1:
				return R.drawable.green_colorblind;

			case 2:
				return R.drawable.yellow_colorblind;

			case 3:
				return R.drawable.blue_colorblind;

			case 4:
				return R.drawable.red_colorblind;

			case 5:
				return R.drawable.purple_colorblind;

			case 6:
				return R.drawable.orange_colorblind;

			case 7:
				return R.drawable.brown_colorblind;

			case 8:
				return R.drawable.pink_colorblind;

			case 20:
			case 21:
				return getWhiteCircleDrawable(color == 21);
			default:
				return 0;
		}
	}

	//Get whiteCircle for key and target place images
	public static int getWhiteCircleDrawable(boolean isTarget)
	{
		return isTarget ? R.drawable.whitecircleselected : R.drawable.whitecircle;
	}

	//position of the first adapter entry containing the number for the given color index
	public static int findPositionInAdapter(ArrayAdapter theAdapter, int colorIndex)
	{
		String levelString = "";
		// Color index -1 to 6 maps to the digit index + 2, i.e. "1" to "8"; any other index leaves
		// the empty string, which every entry contains, so position 0 comes back.
		switch (colorIndex)
		{
			case -1:
				levelString = "1";
				break;
			case 0:
				levelString = "2";
				break;
			case 1:
				levelString = "3";
				break;
			case 2:
				levelString = "4";
				break;
			case 3:
				levelString = "5";
				break;
			case 4:
				levelString = "6";
				break;
			case 5:
				levelString = "7";
				break;
			case 6:
				levelString = "8";
				break;
		}
		for (int i = 0; i < theAdapter.getCount(); i++)
		{
			// Matching is by substring and the first hit wins, so index 1 searching "3" would also
			// stop at an entry like "13"; entries must be Strings for the cast.
			if (((String) theAdapter.getItem(i)).contains(levelString))
			{
				return i;
			}
		}
		return 0;
	}

	/**
	 * Same mapping and first-substring rule as findPositionInAdapter, but tested on each element's
	 * toString().
	 */
	public static int findPositionInList(List toSearch, int colorIndex)
	{
		String levelString = "";
		switch (colorIndex)
		{
			case -1:
				levelString = "1";
				break;
			case 0:
				levelString = "2";
				break;
			case 1:
				levelString = "3";
				break;
			case 2:
				levelString = "4";
				break;
			case 3:
				levelString = "5";
				break;
			case 4:
				levelString = "6";
				break;
			case 5:
				levelString = "7";
				break;
			case 6:
				levelString = "8";
				break;
		}
		for (int i = 0; i < toSearch.size(); i++)
		{
			if (toSearch.get(i).toString().contains(levelString))
			{
				return i;
			}
		}
		return 0;
	}

	public static boolean isTablet(Context context)
	{
		boolean isTablet = false; //open as phone when it crashes
		// Diagonal in inches from pixels over physical dpi per axis; e.g. 1080×1920 pixels at 420
		// dpi gives about √(2.57² + 4.57²) ≈ 5.2, so false.
		try
		{
			// Compute screen size
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			// Tablet devices should have a screen size of at least 6 inches
			isTablet = Math.sqrt(Math.pow(dm.widthPixels / dm.xdpi, 2) + Math.pow(dm.heightPixels / dm.ydpi, 2)) >= 6;

		}
		catch (Throwable t)
		{
		}
		return isTablet;
	}

	public static void openPlayStore(Activity activity)
	{
		// Check if there is an activity
		if (activity == null)
			return;

		openPlayStoreOrWeb(activity);
	}

	public static void openPlayStoreOrWeb(Activity activity)
	{
		try
		{
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.codegame")));
		}
		catch (ActivityNotFoundException e)
		{
			// Without an app that handles the market scheme, the same details page opens in a
			// browser instead.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.codegame")));
		}
	}

	public static void shareApp(Activity activity)
	{
		// Check if there is an activity
		if (activity == null)
			return;

		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.recommend_melpha));
		sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.codegame");
		// createChooser forces the system app picker each time, here with an empty title.
		activity.startActivity(Intent.createChooser(sendIntent, ""));
	}

	/**
	 * Inverse of the color-index-to-digit mapping; the highest digit present wins, e.g. "18" gives 6.
	 */
	public static int parseColorIndex(String toParse)
	{
		if (toParse.contains("8"))
		{
			return 6;
		}

		if (toParse.contains("7"))
		{
			return 5;
		}

		if (toParse.contains("6"))
		{
			return 4;
		}

		if (toParse.contains("5"))
		{
			return 3;
		}

		if (toParse.contains("4"))
		{
			return 2;
		}

		if (toParse.contains("3"))
		{
			return 1;
		}

		if (toParse.contains("2"))
		{
			return 0;
		}

		if (toParse.contains("1"))
		{
			return -1;
		}

		// A string with none of the digits also returns 0, the value that "2" maps to.
		return 0;
	}

	public static int getDifficultyValue(int spinnerPosition)
	{
		// Positions 0–4 give 7, 10, 15, 20 and 100 tries; any other position gives 10.
		switch (spinnerPosition)
		{
			case 0:
				return 7;
			case 1:
				return 10;
			case 2:
				return 15;
			case 3:
				return 20;
			case 4:
				return 100;
		}
		return 10;
	}

	public static int getDifficultyIndex(int tries)
	{
		// Inverse of getDifficultyValue; any count outside the table, including 10, maps to
		// position 1.
		switch (tries)
		{
			case 7:
				return 0;
			case 15:
				return 2;
			case 20:
				return 3;
			case 100:
				return 4;
		}
		return 1;
	}

	public static void saveTriesForDifficulty(int spinnerPosition, Context context)
	{
		int tries = 10;
		// Repeats getDifficultyValue's table before saving, e.g. position 3 stores 20 tries; the
		// two must stay in step.
		switch (spinnerPosition)
		{
			case 0:
				tries = 7;
				break;
			case 1:
				tries = 10;
				break;
			case 2:
				tries = 15;
				break;
			case 3:
				tries = 20;
				break;
			case 4:
				tries = 100;
				break;
		}
		GamePreferences.setMaxTries(tries, context);

	}

	/**
	 * Always uses colorblind drawables whatever the mode, in the fixed color order 1, 3, 4, 2, 5,
	 * 6, 8, 7; null views are skipped.
	 */
	public static void setStartingPegImages(ImageView imgPeg0, ImageView imgPeg1, ImageView imgPeg2, ImageView imgPeg3, ImageView imgPeg4, ImageView imgPeg5, ImageView imgPeg6, ImageView imgPeg7)
	{
		if (imgPeg0 != null)
			imgPeg0.setImageResource(getColorblindPegDrawable(1));
		if (imgPeg1 != null)
			imgPeg1.setImageResource(getColorblindPegDrawable(3));
		if (imgPeg2 != null)
			imgPeg2.setImageResource(getColorblindPegDrawable(4));
		if (imgPeg3 != null)
			imgPeg3.setImageResource(getColorblindPegDrawable(2));
		if (imgPeg4 != null)
			imgPeg4.setImageResource(getColorblindPegDrawable(5));
		if (imgPeg5 != null)
			imgPeg5.setImageResource(getColorblindPegDrawable(6));
		if (imgPeg6 != null)
			imgPeg6.setImageResource(getColorblindPegDrawable(8));
		if (imgPeg7 != null)
			imgPeg7.setImageResource(getColorblindPegDrawable(7));
	}

	/**
	 * color is a color resource id resolved through ContextCompat, not a packed ARGB value.
	 */
	public static void setStatusBarColor(Activity activity, int color)
	{
		// Window.setStatusBarColor exists only from API 21, so older devices keep their bar
		// unchanged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			Window window = activity.getWindow();

			// clear FLAG_TRANSLUCENT_STATUS flag:
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

			// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

			// finally change the color
			window.setStatusBarColor(ContextCompat.getColor(activity, color));
		}
	}
}
