package unnamed;

/** Something with a lifecycle. */
public interface vn0 {
    pn0 getLifecycle();
}
