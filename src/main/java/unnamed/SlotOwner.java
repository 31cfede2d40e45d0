package unnamed;

/** How a lazy list aligns its items across its axis. */
public class SlotOwner {
}
