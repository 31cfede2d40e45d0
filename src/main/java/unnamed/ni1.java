package unnamed;

/** Adjusts a selection while its handles are dragged. */
public interface ni1 {
    li1 a(cm1 layout);
}
