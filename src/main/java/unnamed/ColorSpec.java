package unnamed;

/** The colors of a control in its states. */
public class ColorSpec {
}
