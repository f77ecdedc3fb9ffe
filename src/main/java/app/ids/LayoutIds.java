/*
 * Exposes one layout resource id under a shorter static name.
 */
package app.ids;

import de.evmenia.nico.melpha.R;

public abstract class LayoutIds
{
    public static final int layoutRes = R.layout.menu_level_activity;
}
