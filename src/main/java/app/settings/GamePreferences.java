/*
 * Reads and writes the game's settings in one private SharedPreferences file named by
 * SHARED_PREF_ID, each getter giving a fixed default when its key is absent. Some on/off settings
 * are stored as ints, so a getter and its setter must agree on the encoding, such as 1/0 for
 * multi-color and 1/2 for the second row. Setters save with apply, and isSecondRowEnabled may
 * itself write when that setting is still unset.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class GamePreferences
{

	/**
	 * Every accessor opens the file by this name, so renaming it leaves earlier saved values
	 * behind under the old name.
	 */
	public static final String SHARED_PREF_ID = "SETTINGS"; //id for the game settings

	//////////////////
	// Getter methods for settings
	//////////////////

	public static boolean isMultiColorEnabled(Context context)
	{
		// Only exactly 1 counts as enabled; the default 0 or any other number reads as false.
		return context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).getInt("farbenmehrma\u013asverwendung", 0) == 1;
	}

	public static int getSinglePlayerColorCount(Context context)
	{
		return context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).getInt("anzahlfarbensingleplayer", 3);
	}

	public static int getCodePositionCount(Context context)
	{
		return context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).getInt("anzahlcodestellen", 4);
	}

	public static int getMaxTries(Context context)
	{
		return context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).getInt("amount_tries", 10);
	}

	public static int getBonusLevel(Context context)
	{
		// Returns -1 when no bonus level was ever saved.
		return context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).getInt("bonuslevel", -1);
	}

	public static int getHighestLevel(Context context)
	{
		// Both level getters fall back to 1 while nothing is stored.
		return context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).getInt("highestlevel", 1);
	}

	public static int getLastPlayedLevel(Context context)
	{
		return context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).getInt("lastplayedlevel", 1);
	}

	public static int getInARow(Context context)
	{
		return context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).getInt("inarow", 0);
	}

	public static int getLvl31Played(Context context)
	{
		return context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).getInt("lvl31played", 0);
	}

	public static boolean isColorblindMode(Context context)
	{
		return context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).getBoolean("colorblindmode", false);
	}

	public static boolean isSecondRowEnabled(Context context)
	{
		// The int has three states: 0 unset, 1 off, 2 on; setSecondRowEnabled only ever writes 1
		// or 2.
		int prefVal = context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).getInt("secondrow", 0);
		switch (prefVal)
		{
			case 1:
			// Unknown values share the off branch with 1.
			default:
				return false; //disable by user

			case 2:
				return true; //enable by user

			case 0:
				boolean isTablet = UiUtils.isTablet(context); //auto detect
				// Saving the detected answer turns the unset state into 1 or 2, so detection runs
				// only on the first read; e.g. a large screen stores 2 and later calls return true
				// via case 2.
				setSecondRowEnabled(isTablet, context);
				return isTablet;
		}
	}

	public static int getFirstStart(Context context)
	{
		return context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).getInt("firststart", 0);
	}

	//////////////////
	// Setter methods for settings
	//////////////////

	public static void setFirstStart(int value, Context context)
	{
		SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).edit();
		editor.putInt("firststart", value);
		// apply updates the in-memory values at once and writes to disk in the background, so an
		// immediate getter already sees the new value.
		editor.apply();
	}

	public static void setSinglePlayerColorCount(int count, Context context)
	{
		SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).edit();
		editor.putInt("anzahlfarbensingleplayer", count);
		editor.apply();
	}

	public static void setCodePositionCount(int count, Context context)
	{
		SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).edit();
		editor.putInt("anzahlcodestellen", count);
		editor.apply();
	}

	public static void setMaxTries(int tries, Context context)
	{
		SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).edit();
		editor.putInt("amount_tries", tries);
		editor.apply();
	}

	public static void setBonusLevel(int level, Context context)
	{
		SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).edit();
		editor.putInt("bonuslevel", level);
		editor.apply();
	}

	public static void setColorblindMode(boolean value, Context context)
	{
		SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).edit();
		editor.putBoolean("colorblindmode", value);
		editor.apply();
	}

	public static void setSecondRowEnabled(boolean value, Context context)
	{
		SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).edit();
		// Maps true to 2 and false to 1, never 0, so once written the automatic detection is not
		// used again.
		editor.putInt("secondrow", value ? 2 : 1);
		editor.apply();
	}

	public static void setMultiColorEnabled(boolean enable, Context context)
	{
		SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).edit();
		// Same int encoding that isMultiColorEnabled compares against 1.
		editor.putInt("farbenmehrma\u013asverwendung", enable ? 1 : 0);
		editor.apply();
	}

	public static void setHighestLevel(int level, Context context)
	{
		SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).edit();
		editor.putInt("highestlevel", level);
		editor.apply();
	}

	public static void setLastPlayedLevel(int level, Context context)
	{
		// Negative levels are dropped, keeping the previously stored value.
		if (level < 0)
			return;

		SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).edit();
		editor.putInt("lastplayedlevel", level);
		editor.apply();
	}

	public static void setInARow(int count, Context context)
	{
		SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).edit();
		editor.putInt("inarow", count);
		editor.apply();
	}

	public static void setLevelTries(int tries, Context context)
	{
		SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).edit();
		editor.putInt("levelversuch", tries);
		editor.apply();
	}

	public static void setLvl31Played(int value, Context context)
	{
		SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_ID, Context.MODE_PRIVATE).edit();
		editor.putInt("lvl31played", value);
		editor.apply();
	}


}
