package unnamed;

/** The border of a control: its width and color. */
public class BorderSpec {
}
