package unnamed;

/** The context semantics are read in, as the owner view gives it. */
public class uw0 extends hg0 {
}
