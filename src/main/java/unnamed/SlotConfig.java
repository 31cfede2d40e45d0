package unnamed;

/** How a lazy list arranges its items along its axis. */
public class SlotConfig {
}
