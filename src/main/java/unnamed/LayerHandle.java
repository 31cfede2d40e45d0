package unnamed;

/** A layer that a layout is drawn into. */
public final class LayerHandle {
}
