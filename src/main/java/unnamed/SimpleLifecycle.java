/*
 * Records observers in a list and exposes its stage as a public field; adding or removing an
 * observer sends it nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A lifecycle that keeps its state and its observers. */
public class SimpleLifecycle extends ObservableLifecycle {
    public LifecycleStage state = LifecycleStage.INITIALIZED;
    public final List<Object> observers = new ArrayList<>();

    @Override
    public void addObserver(Object observer) {
        // A list, so the same observer added twice is kept twice, and remove drops one copy.
        observers.add(observer);
    }

    @Override
    public void removeObserver(Object observer) {
        observers.remove(observer);
    }
}
