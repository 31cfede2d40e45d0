/*
 * Coordinator that measures, places and draws one layout modifier node wrapped around an inner
 * coordinator. Intrinsic sizes and measure calls go through the modifier, with this as the scope
 * and the wrapped coordinator as the measurable. Drawing draws the wrapped coordinator first, then
 * optionally a bounds outline. A measure cache exists from construction when the content node has
 * a lookahead root, or later through ensureMeasureCache, and alignment lines are read from it when
 * it is present. Placing records position and layer, then invalidateLayer places the children.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ModifiedLayoutWrapper extends NodeCoordinatorBase {
    public MeasureModifierNode layoutModifier;

    public ModifierMeasureCache measureCache;

    public ModifiedLayoutWrapper(LayoutTreeNode content, MeasureModifierNode layoutModifier) {
        super(content);
        this.layoutModifier = layoutModifier;
        this.measureCache = content.lookaheadRoot != null ? new ModifierMeasureCache(this) : null;
        // A modifier whose node kind set has bit 0x200 is rejected through castFailure.
        if ((((ModifierNodeBase) layoutModifier).node.kindSet & 0x200) != 0) {
            ErrorHelper.castFailure();
            throw null;
        }
    }

    @Override
    public final int maxIntrinsicHeight(int h) {
        MeasureModifierNode layoutModifier = this.layoutModifier;
        NodeCoordinatorBase wrappedMeasurable = this.wrapped;
        // getClass acts as a null check, so a coordinator without a wrapped child throws before
        // the modifier is called.
        wrappedMeasurable.getClass();
        return layoutModifier.maxIntrinsicHeight(this, wrappedMeasurable, h);
    }


    public final void setLayoutModifier(MeasureModifierNode layoutModifier) {
        // An equal modifier is stored without the kind check.
        if (layoutModifier.equals(this.layoutModifier)) {
            this.layoutModifier = layoutModifier;
            return;
        }
        if ((((ModifierNodeBase) layoutModifier).node.kindSet & 0x200) == 0) {
            this.layoutModifier = layoutModifier;
            return;
        }
        ErrorHelper.castFailure();
    }

    @Override
    public final void ensureMeasureCache() {
        if (this.measureCache == null) {
            this.measureCache = new ModifierMeasureCache(this);
        }
    }

    @Override
    public final MeasureCacheBase getMeasureCache() {
        return this.measureCache;
    }

    @Override
    public final ModifierNodeBase getLayoutNode() {
        return ((ModifierNodeBase) this.layoutModifier).node;
    }

    @Override
    public final int minIntrinsicHeight(int height) {
        MeasureModifierNode layoutModifier = this.layoutModifier;
        NodeCoordinatorBase wrappedMeasurable = this.wrapped;
        wrappedMeasurable.getClass();

        return layoutModifier.minIntrinsicHeight(this, wrappedMeasurable, height);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        MeasureModifierNode layoutModifier = this.layoutModifier;
        NodeCoordinatorBase wrappedMeasurable = this.wrapped;
        wrappedMeasurable.getClass();

        return layoutModifier.maxIntrinsicWidth(this, wrappedMeasurable, height);
    }

    @Override
    public final PlaceableResult measure(long constraints) {
        // Constraints are recorded before measuring. The modifier's result is then stored, the
        // onMeasured hook runs, and this coordinator is returned as the placeable.
        setMeasurementConstraints(constraints);

        MeasureModifierNode layoutModifier = this.layoutModifier;
        NodeCoordinatorBase wrappedMeasurable = this.wrapped;
        wrappedMeasurable.getClass();

        this.setMeasureResult(layoutModifier.measure(this, wrappedMeasurable, constraints));
        this.onMeasured();

        return this;
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        MeasureModifierNode layoutModifier = this.layoutModifier;
        NodeCoordinatorBase wrappedMeasurable = this.wrapped;
        wrappedMeasurable.getClass();

        return layoutModifier.minIntrinsicWidth(this, wrappedMeasurable, height);
    }

    @Override
    public final void placeAt(long position, float zIndex, Function1 layerBlock) {
        placeSelf(position, zIndex, layerBlock, null);
        // Children are placed right after this coordinator's own position and layer are stored.
        invalidateLayer();
    }

    @Override
    public final void placeAtWithLayer(long position, float zIndex, LayerHandle layer) {
        placeSelf(position, zIndex, null, layer);
        invalidateLayer();
    }

    @Override
    public final void drawContent(DrawCanvas canvas, LayerHandle graphicsLayer) {
        NodeCoordinatorBase wrappedMeasurable = this.wrapped;
        wrappedMeasurable.getClass();
        wrappedMeasurable.draw(canvas, graphicsLayer);

        ComposeHostView owner = (ComposeHostView) OwnerLookup.requireOwner(this.layoutNode);
        // The outline is drawn only when the wrapped child differs in size or sits at a nonzero
        // offset. The half-pixel inset keeps the 1-pixel stroke inside the bounds, so a 100x40
        // size draws from (0.5, 0.5) to (99.5, 39.5).
        if (owner.getShowLayoutBounds()) {
            NodeCoordinatorBase actualWrapped = this.wrapped;
            if (actualWrapped != null) {
                if (!IntSizeOps.equal(this.measuredSize, actualWrapped.measuredSize) ||
                        !IntOffsetOps.equal(actualWrapped.position, 0x00L)) {
                    canvas.drawRect(0.5f, 0.5f, ((int) (this.measuredSize >> 32)) - 0.5f, ((int) (this.measuredSize & 0xFFFFFFFFL)) - 0.5f, layoutBoundsPaint);
                }
            }
        }
    }

    @Override
    public final int calculateAlignment(AlignmentLineKey line) {
        MeasureCacheBase measureCache = this.measureCache;
        if (measureCache != null) {
            AlignmentLineMap alignmentLines = measureCache.alignmentLines;
            int index = alignmentLines.indexOf(line);

            // A line missing from the cache gives Integer.MIN_VALUE.
            if (index >= 0) {
                return alignmentLines.values[index];
            }
            return Integer.MIN_VALUE;
        }

        return CommonFunctions.defaultAlignment(this, line);
    }

    public final void invalidateLayer() {
        // A released coordinator places nothing.
        boolean n = released;
        if (n) return;

        onPlaced();
        PlaceableBase parent = this.wrapped;
        parent.getClass();

        // The wrapped coordinator temporarily takes this coordinator's isPlacingForAlignment value
        // while the measure result places children. The old value is restored afterwards.
        boolean prevVal = parent.isPlacingForAlignment;
        parent.isPlacingForAlignment = this.isPlacingForAlignment;

        getMeasureResult().placeChildren();

        parent.isPlacingForAlignment = prevVal;
    }

    static {
        // One shared paint, with the bounds color and a 1-pixel stroke, is used for every bounds
        // outline.
        PaintHolder paint = UiFunctions.createPaint();
        paint.setColor(ColorValues.boundsColor);
        paint.nativePaint.setStrokeWidth(1.0f);
        paint.setStyle(1);

        layoutBoundsPaint = paint;
    }
    public static final PaintHolder layoutBoundsPaint;
}
