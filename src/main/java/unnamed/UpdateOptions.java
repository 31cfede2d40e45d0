package unnamed;

/** How a lazy list flings. */
public class UpdateOptions {
}
