package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A lifecycle that keeps its state i and its observers. */
public class SimpleLifecycle extends ObservableLifecycle {
    public LifecycleStage i = LifecycleStage.INITIALIZED;
    public final List<Object> observers = new ArrayList<>();

    @Override
    public void a(Object observer) {
        observers.add(observer);
    }

    @Override
    public void b(Object observer) {
        observers.remove(observer);
    }
}
