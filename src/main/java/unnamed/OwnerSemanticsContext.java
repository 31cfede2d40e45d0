package unnamed;

/** The context semantics are read in, as the owner view gives it. */
public class OwnerSemanticsContext extends SemanticsReadContext {
}
