package unnamed;

/** An argument of a text composable. */
public class ll1 {
}
