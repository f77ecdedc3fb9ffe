/*
 * Exposes three view resource ids as static fields under shorter names.
 */
package app.ids;

import de.evmenia.nico.melpha.R;

public abstract class ValueIds
{
    public static final int firstId = R.id.first_secondrow_layout;
    public static final int secondId = R.id.second_secondrow_layout;
    public static final int thirdId = R.id.third_secondrow_layout;
}
