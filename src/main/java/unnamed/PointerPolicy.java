package unnamed;

/** How a lazy list shows overscroll. */
public class PointerPolicy {
}
