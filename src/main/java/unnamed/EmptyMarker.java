package unnamed;

/** Type of the composer's "nothing remembered yet" marker as the floating menu names it. */
public class EmptyMarker {
}
