package unnamed;

import androidx.lifecycle.LifecycleObserver;

/** An item that observes a lifecycle: androidx LifecycleObserver. */
public interface ObservedItem extends LifecycleObserver {
}
