package unnamed;

/** The host a text composable draws in. */
public class TextHost {
}
