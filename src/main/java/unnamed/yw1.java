package unnamed;

/** The state of a toggle. */
public enum yw1 {
    On,
    Off,
    Indeterminate
}
