package unnamed;

/** The context semantics are read in. */
public class SemanticsReadContext {
}
