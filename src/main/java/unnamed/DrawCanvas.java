/*
 * drawRect takes edge coordinates rather than a width and height, plus a paint.
 */
package unnamed;

/** A canvas that layouts draw on. */
public interface DrawCanvas {
    void drawRect(float left, float top, float right, float bottom, PaintHolder paint);
}
