package unnamed;

/** A node's semantics: f maps each qj1 property key to its value. */
public final class ej1 {
    public final nx0 f = new nx0();
}
