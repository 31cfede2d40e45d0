package unnamed;

/** The root a text composable belongs to. */
public class TextRoot {
}
