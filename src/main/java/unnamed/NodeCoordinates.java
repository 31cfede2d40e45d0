package unnamed;

/** The coordinates of a laid-out node (LayoutCoordinates). */
public interface NodeCoordinates {
}
