package unnamed;

public abstract class Themes {
    /**
     * Shared default provider built from DefaultFactories.SHARED with kind 0.
     */
    public static final LocalProvider DEFAULT_PROVIDER = new LocalProvider(DefaultFactories.SHARED, (byte) 0);

    /** The content color that text and icons take (material3's LocalContentColor). */
    public static final ProvidableLocal CONTENT_COLOR = new ProvidableLocal(androidx.compose.material3.ContentColorKt.getLocalContentColor());
}
