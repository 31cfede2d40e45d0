package unnamed;

/** The styles a link is shown in. */
public final class LinkStyles {
}
