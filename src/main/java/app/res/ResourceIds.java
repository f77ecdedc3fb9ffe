package app.res;

/**
 * IDs to reference resources.
 */
public abstract class ResourceIds
{
    /**
     * Resource ID.
     */
    public static final int launchIcon = 2131231224;
}
