package unnamed;

/** A lifecycle that observers are added to (a) and removed from (b). */
public abstract class ObservableLifecycle {
    public abstract void a(Object observer);

    public abstract void b(Object observer);
}
