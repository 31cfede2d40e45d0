/*
 * Value class for per-host settings, compared by scale and clipboard; copy$default always builds a
 * SessionSettings, so copies keep that subclass.
 */
package unnamed;

/**
 * Per-host session settings (scale in percent, clipboard sharing) as the session screen names them;
 * every instance is a SessionSettings.
 */
public class ServerSettings {
    public final int scale;
    public final boolean clipboard;

    public ServerSettings(int scale, boolean clipboard) {
        this.scale = scale;
        this.clipboard = clipboard;
    }

    /** Kotlin's copy with defaults: mask bit 1 keeps the scale, bit 2 keeps the clipboard setting. */
    public static ServerSettings copy$default(ServerSettings settings, int scale, boolean clipboard, int mask) {
        // Mask 1 keeps the old scale and takes the given clipboard value: copying scale 100,
        // clipboard false with 150 and true under mask 1 gives scale 100, clipboard true.
        return new SessionSettings((mask & 1) != 0 ? settings.scale : scale, (mask & 2) != 0 ? settings.clipboard : clipboard);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ServerSettings && ((ServerSettings) other).scale == scale
                && ((ServerSettings) other).clipboard == clipboard;
    }

    @Override
    public int hashCode() {
        // Matches equals: scale 125 with clipboard on hashes to 125 * 31 + 1 = 3876.
        return scale * 31 + (clipboard ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SessionSettings(scale=" + scale + ", clipboard=" + clipboard + ")";
    }
}
