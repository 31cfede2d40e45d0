/*
 * Consumer for activity callbacks: whatever value arrives is ignored. Each call runs
 * markStateNotSaved on the object that activity.getHost() returns.
 */
package unnamed;

import androidx.core.util.Consumer;

import ru.raldara.vdi.MainActivity;

/** Kinds 0 (configuration change) and 1 (new intent): the fragment state counts as not saved. */
public final class HostListener<T> implements Consumer<T> {
    public final MainActivity activity;
    public final byte kind;

    public HostListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(T value) {
        activity.getHost().markStateNotSaved();
    }
}
