package unnamed;

/** The elevations of a control in its states. */
public class ElevationSpec {
}
