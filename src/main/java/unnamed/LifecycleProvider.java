/*
 * Registration is the only operation; nothing here removes an item.
 */
package unnamed;

/** Something with a lifecycle that items register with to observe it. */
public interface LifecycleProvider {
    void register(ObservedItem item);
}
