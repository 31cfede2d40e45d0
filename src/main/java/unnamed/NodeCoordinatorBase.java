/*
 * Coordinators form a layout node's measure-and-place pipeline: each points at wrapped, the next
 * step inward, and subclasses implement measuring, intrinsics, placing and drawing. Measuring
 * records its MeasureResult through setMeasureResult, which also fills measuredSize. Placing
 * stores position, zIndex, layer block and layer through placeSelf. draw only delegates to
 * drawContent, so a subclass changes its drawing there.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import kotlin.jvm.functions.Function1;

/**
 * One step of a layout node's measuring, placing and drawing (a node coordinator), which wraps the
 * next step; a subclass gives the measuring, intrinsics, drawing and alignment lines.
 */
public abstract class NodeCoordinatorBase extends PlaceableBase {
    public final LayoutTreeNode layoutNode;
    public NodeCoordinatorBase wrapped;
    /** Where it is placed: x in the high 32 bits, y in the low. */
    public long position;
    public float zIndex;
    public Function1 layerBlock;
    public LayerHandle layer;
    public long measurementConstraints;
    public boolean released;
    /**
     * Null until the first setMeasureResult, so getMeasureResult returns null before then.
     */
    private MeasureResult measureResult;

    public NodeCoordinatorBase(LayoutTreeNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    public abstract PlaceableResult measure(long constraints);

    public abstract int minIntrinsicWidth(int height);

    public abstract int maxIntrinsicWidth(int height);

    public abstract int minIntrinsicHeight(int width);

    public abstract int maxIntrinsicHeight(int width);

    public abstract void placeAt(long position, float zIndex, Function1 layerBlock);

    public abstract void placeAtWithLayer(long position, float zIndex, LayerHandle layer);

    public abstract void drawContent(DrawCanvas canvas, LayerHandle layer);

    /** The position of the line, or Integer.MIN_VALUE when there is none. */
    public abstract int calculateAlignment(AlignmentLineKey line);

    public abstract void ensureMeasureCache();

    public abstract MeasureCacheBase getMeasureCache();

    /** The modifier node that ends this step's part of the node's modifier chain. */
    public abstract ModifierNodeBase getLayoutNode();

    public void setMeasurementConstraints(long constraints) {
        this.measurementConstraints = constraints;
    }

    public MeasureResult getMeasureResult() {
        return measureResult;
    }

    /** Keeps the result; its width and height become the measured size. */
    public void setMeasureResult(MeasureResult result) {
        this.measureResult = result;
        // The width is cast to long before the shift so it cannot overflow int, and the height is
        // masked so a negative int does not fill the high bits; for example, 100 by 50 packs to
        // (100L << 32) | 50.
        this.measuredSize = (long) result.getWidth() << 32 | result.getHeight() & 0xffffffffL;
    }

    /** Called after measuring; a subclass that reacts to its new size overrides it. */
    public void onMeasured() {
    }

    /** Called when placed; a subclass that reacts to its placing overrides it. */
    public void onPlaced() {
    }

    /** Takes the position, z-index and layer it is placed with. */
    public void placeSelf(long position, float zIndex, Function1 layerBlock, LayerHandle layer) {
        // All four placement values are overwritten together, so a later placement replaces an
        // earlier layer or layer block.
        this.position = position;
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
        this.layer = layer;
    }

    public void draw(DrawCanvas canvas, LayerHandle layer) {
        // Drawing always goes through drawContent with the same canvas and layer.
        drawContent(canvas, layer);
    }
}
