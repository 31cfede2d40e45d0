package unnamed;

/** Base of the classes that hold one reference for their owner. */
public abstract class HolderBase {
}
