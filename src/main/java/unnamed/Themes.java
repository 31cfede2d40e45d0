package unnamed;

public abstract class Themes {
    /**
     * Shared default provider built from DefaultFactories.SHARED with kind 0.
     */
    public static final LocalProvider DEFAULT_PROVIDER = new LocalProvider(DefaultFactories.SHARED, (byte) 0);
}
