package unnamed;

/** Base of the annotations that mark a link in a text. */
public abstract class LinkAnnotationBase {
}
