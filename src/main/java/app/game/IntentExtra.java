/*
 * Key and serializable value for one intent extra, read back through its getters by
 * ActivityLauncher.
 */
package app.game;

import java.io.Serializable;

public class IntentExtra
{
	String key;
	Serializable value;

	public IntentExtra(String key, Serializable value)
	{
		this.key = key;
		this.value = value;
	}

	public Serializable getValue()
	{
		return value;
	}

	public String getKey()
	{
		return key;
	}
}
