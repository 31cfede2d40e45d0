/*
 * Draws a draggable round handle and, while the expanded flag is true, a ring of item buttons
 * around it, as composable content that receives a constraints scope. The handle center comes from
 * the remembered offset state or, when that holds null, from a fraction of the container size
 * packed into initialFraction. The center is then clamped inside the container and above the
 * bottom inset. When expanded, a full-size clickable box runs an action bound to the expanded
 * state, and each item is placed on a full circle, a half circle or a quarter circle depending on
 * how close the center is to the edges. Item clicks, the handle's tap handler and its drag handler
 * all share the expanded state, and the drag handler also gets the center, the offset state,
 * onSelect and the container bounds.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class CircularSelectorContent implements Function3 {

    /**
     * Two floats packed into one long: the high 32 bits are the x fraction of the container width
     * and the low 32 bits are the y fraction of its height. It is read only while centerOffset
     * holds null.
     */
    public final long initialFraction;
    /**
     * Space kept free at the bottom, in the same units as the container height. When it is
     * positive, the center and the items stay above it.
     */
    public final float bottomInset;
    public final List items;
    public final Function1 onSelect;
    /**
     * Holds an OffsetBox with the stored center, or null to fall back to initialFraction. It is
     * also handed to the drag handler.
     */
    public final StateHolder centerOffset;
    /**
     * Boolean state that chooses whether the ring is shown. It is shared with the dismiss action,
     * the item clicks, the tap handler and the drag handler.
     */
    public final StateHolder isExpanded;

    public CircularSelectorContent(long initialFraction, float bottomInset, List items, Function1 onSelect, StateHolder centerOffset, StateHolder isExpanded) {
        this.initialFraction = initialFraction;
        this.bottomInset = bottomInset;
        this.items = items;
        this.onSelect = onSelect;
        this.centerOffset = centerOffset;
        this.isExpanded = isExpanded;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        NodeSetter setModifier = UiDefaults.setModifier;
        NodeSetter setKeyHash = UiDefaults.setCompositeKeyHash;
        NodeSetter setLocalMap = UiDefaults.setLocalMap;
        NodeSetter setMeasurePolicy = UiDefaults.setMeasurePolicy;
        ShapeSpec rectangle = SharedFunctions.rectangleShape;
        ConstrainedScope scope = (ConstrainedScope) scopeArg;
        UiComposer composerApi = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        BoxAlignment topStart = UiDefaults.topStart;
        scope.getClass();
        long constraints = scope.constraints;
        // When the caller has not already classified the scope argument, ask the composer whether
        // it changed and record 4 (changed) or 2 (unchanged).
        if ((changed & 6) == 0) {
            changed |= ((UiComposerImpl) composerApi).changed(scope) ? 4 : 2;
        }
        // mustRun is false only when the masked bits equal 18, meaning bit 0 is clear and bits 1
        // and 4 are set. shouldExecute then makes the final decision together with the force bit.
        boolean mustRun = (changed & 0x13) != 18;
        int forceBit = changed & 1;
        UiComposerImpl composer = (UiComposerImpl) composerApi;
        boolean execute = composer.shouldExecute(forceBit, mustRun);
        Unit unit = Unit.INSTANCE;
        if (execute) {
            ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.localDensity);
            float containerWidth = ConstraintsOps.maxWidth(constraints);
            float containerHeight = ConstraintsOps.maxHeight(constraints);
            // Dp sizes are converted to pixels. For example, at density 2 itemSize is 100,
            // minRadius is 152 and edgePadding (0.6 of itemSize) is 60.
            float itemSize = density.toPx(50.0F);
            float minRadius = density.toPx(76.0F);
            float edgePadding = itemSize * 0.6F;
            StateHolder offsetState = this.centerOffset;
            OffsetBox storedOffset = (OffsetBox) offsetState.getValue();
            long positioned;
            if (storedOffset != null) {
                positioned = storedOffset.packedValue;
            } else {
                // Scales the packed fractions by the container size. For example, (0.5, 0.25) in a
                // 1000x2000 container gives (500, 500), which is repacked the same way.
                long fraction = this.initialFraction;
                float fractionX = Float.intBitsToFloat((int) (fraction >> 32)) * containerWidth;
                float fractionY = Float.intBitsToFloat((int) (fraction & 0xffffffffL)) * containerHeight;
                positioned = (long) Float.floatToRawIntBits(fractionX) << 32 | Float.floatToRawIntBits(fractionY) & 0xffffffffL;
            }
            // Keeps the handle edgePadding away from every side. With width 1000 and padding 60, x
            // ends up in [60, 940]. coerceIn throws if the container is narrower than twice the
            // padding.
            float positionX = RangesKt.coerceIn(Float.intBitsToFloat((int) (positioned >> 32)), edgePadding, containerWidth - edgePadding);
            float positionY = RangesKt.coerceIn(Float.intBitsToFloat((int) (positioned & 0xffffffffL)), edgePadding, containerHeight - edgePadding);
            long center = (long) Float.floatToRawIntBits(positionX) << 32 | Float.floatToRawIntBits(positionY) & 0xffffffffL;
            float bottomInset = this.bottomInset;
            // Caps y at containerHeight - bottomInset - edgePadding. For example, height 2000,
            // inset 200 and padding 60 cap y at 1740.
            if (bottomInset > 0.0F) {
                float centerX = Float.intBitsToFloat((int) (center >> 32));
                float limitedY = Math.min(Float.intBitsToFloat((int) (center & 0xffffffffL)), containerHeight - bottomInset - edgePadding);
                center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(limitedY) & 0xffffffffL;
            }
            StateHolder centerState = CommonFunctions.rememberUpdated(new OffsetBox(center), composer);
            StateHolder expandedState = this.isExpanded;
            boolean expanded = (Boolean) expandedState.getValue();
            NodeFactory nodeFactory = LayoutTreeNode.factory;
            EmptyMarker empty = ComposerDefaults.empty;
            if (expanded) {
                // Each branch opens a replace group with its own key, so the slots used by the
                // expanded content never line up with the collapsed branch.
                composer.startReplaceGroup(-991671735);
                FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
                Object sourceSlot = composer.rememberedValue();
                // A slot equal to the empty marker means nothing has been remembered yet. The
                // tracker is created once and reused on later passes.
                if (sourceSlot == empty) {
                    sourceSlot = new InteractionTracker();
                    composer.updateRememberedValue(sourceSlot);
                }
                InteractionTracker interactionSource = (InteractionTracker) sourceSlot;
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new StateAction(expandedState, (byte) 11);
                    composer.updateRememberedValue(dismissSlot);
                }
                // The clickable box fills the whole container behind the items and runs the
                // remembered action bound to the expanded state.
                BoxFunctions.box(UiHelpers.clickableWithSource(fillMaxSize, interactionSource, null, false, (Callback0) dismissSlot, 28), composer, 0);
                float usableHeight = containerHeight - bottomInset;
                float slotSize = density.toPx(50.0F);
                // Distance from an edge within which the ring would not fit. At density 2 it is
                // 152 + 100 = 252.
                float edgeThreshold = minRadius + slotSize;
                int xBits = (int) (center >> 32);
                float directionX;
                // The direction is +1 near the left edge, -1 near the right edge and 0 otherwise.
                // With width 1000 and threshold 252: x=100 gives 1, x=800 (past 748) gives -1, and
                // x=500 gives 0.
                if (Float.intBitsToFloat(xBits) < edgeThreshold) {
                    directionX = 1.0F;
                } else {
                    float x = Float.intBitsToFloat(xBits);
                    float limit = containerWidth - edgeThreshold;
                    if (x > limit) {
                        directionX = -1.0F;
                    } else {
                        directionX = 0.0F;
                    }
                }
                int yBits = (int) (center & 0xffffffffL);
                float directionY;
                // Same test on y, but the far edge is the usable height above the bottom inset.
                if (Float.intBitsToFloat(yBits) < edgeThreshold) {
                    directionY = 1.0F;
                } else {
                    float y = Float.intBitsToFloat(yBits);
                    float limit = usableHeight - edgeThreshold;
                    if (y > limit) {
                        directionY = -1.0F;
                    } else {
                        directionY = 0.0F;
                    }
                }
                List items = this.items;
                int count = items.size();
                // Keeps the count at least 1, so that angleStep and the radius formula never
                // divide by zero.
                if (count < 1) {
                    count = 1;
                }
                int nearEdge;
                if (directionX == 0.0F && directionY == 0.0F) {
                    nearEdge = 0;
                } else {
                    nearEdge = 1;
                }
                // Items spread over a full circle, a half circle at an edge or a quarter in a corner.
                float coveredArc;
                // Both directions zero gives a full circle (2π). Exactly one nonzero gives a half
                // circle (π). Both nonzero means a corner and gives a quarter circle (π/2).
                if (directionX == 0.0F || directionY == 0.0F) {
                    if (nearEdge != 0) {
                        coveredArc = 3.1415927F;
                    } else {
                        coveredArc = 6.2831855F;
                    }
                } else {
                    coveredArc = 1.5707964F;
                }
                // On an arc, dividing by n-1 puts the first and last items on the two ends. For
                // example, 4 items on a half circle are 60° apart, from the start angle to start +
                // 180°. A full circle divides by n, so the last item does not land on the first.
                if (nearEdge != 0) {
                    count--;
                    if (count < 1) {
                        count = 1;
                    }
                }
                float countValue = count;
                // Makes the arc length per item at least 1.08 slot sizes, and never less than
                // minRadius. With slot 100 and 8 items on a full circle, 1.08·100·8/2π ≈ 137.5, so
                // the radius stays 152. With 20 items it grows to about 344.
                float radius = Math.max(minRadius, 1.08F * slotSize * countValue / coveredArc);
                float angleStep = coveredArc / countValue;
                float startAngle;
                if (nearEdge != 0) {
                    // atan2 of the direction points away from the nearby edges, and subtracting
                    // half the arc centers the arc on it. A left edge (1,0) gives an arc from -90°
                    // to +90°. A top-left corner (1,1) gives 0° to 90°. The full circle starts at
                    // -90°, which is up when y grows downward.
                    startAngle = (float) Math.atan2(directionY, directionX) - coveredArc / 2.0F;
                } else {
                    startAngle = -1.5707964F;
                }
                Iterator iterator = items.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // Guard against the running index wrapping past Integer.MAX_VALUE.
                    if (index < 0) {
                        MiscFunctions.throwIndexOverflow();
                        throw null;
                    }
                    MenuItem item = (MenuItem) next;
                    float originX = Float.intBitsToFloat(xBits);
                    double angle = index * angleStep + startAngle;
                    float rawX = (float) Math.cos(angle) * radius + originX;
                    float halfSlot = slotSize / 2.0F;
                    // Each item center stays half a slot inside the width and the usable height,
                    // so a clamped item may leave the circle.
                    float itemX = RangesKt.coerceIn(rawX, halfSlot, containerWidth - halfSlot);
                    float originY = Float.intBitsToFloat(yBits);
                    float itemY = RangesKt.coerceIn((float) Math.sin(angle) * radius + originY, halfSlot, usableHeight - halfSlot);
                    // The non-short-circuit | makes every changedFloat call run on every pass,
                    // which keeps the composer's slot sequence identical between passes.
                    boolean offsetChanged = composer.changedFloat(itemX) | composer.changedFloat(slotSize) | composer.changedFloat(itemY);
                    Object offsetSlot = composer.rememberedValue();
                    if (offsetChanged || offsetSlot == empty) {
                        offsetSlot = new ItemOffsetLambda(itemX, slotSize, itemY);
                        composer.updateRememberedValue(offsetSlot);
                    }
                    // Each item is offset, sized to 50 dp, clipped to a circle and filled with one
                    // of two colors chosen by item.active.
                    UiModifier itemBackground = MiscFunctions.background(GraphicsUtils.clipToShape(SizeModifiers.size(UiHelpers.offsetBy((Function1) offsetSlot), 50.0F), ShapeConstants.circle), UiHelpers.colorFromLong(item.active ? 4282090230L : 3003121664L),
                            rectangle);
                    // The click action is rebuilt only when the item itself changes. It also
                    // captures the expanded state.
                    boolean itemChanged = composer.changed(item);
                    Object clickSlot = composer.rememberedValue();
                    if (itemChanged || clickSlot == empty) {
                        clickSlot = new ItemClickAction(item, expandedState, (byte) 20);
                        composer.updateRememberedValue(clickSlot);
                    }
                    UiModifier itemModifier = UiHelpers.clickableModifier(itemBackground, false, null, (Callback0) clickSlot, 15);
                    LayoutMeasurePolicy itemPolicy = BoxFunctions.boxMeasurePolicy(topStart, false);
                    int itemKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap itemLocals = composer.currentLocalMap();
                    UiModifier itemMaterialized = UiFunctions.materializeModifier(composer, itemModifier);
                    UiNodeFactory.companion.getClass();
                    // Emits one layout node per item. A new node is created while inserting, and
                    // the existing one is reused otherwise. Then the measure policy, locals, key
                    // hash and modifier are set, the icon is emitted as a child, and end(true)
                    // closes the node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, itemPolicy);
                    NodeUpdater.set(composer, setLocalMap, itemLocals);
                    NodeUpdater.set(composer, setKeyHash, itemKeyHash);
                    NodeUpdater.applyKeyHash(composer);
                    NodeUpdater.set(composer, setModifier, itemMaterialized);
                    IconComposables.icon(item.icon, item.label, null, ColorValues.contentColor, composer, 3072, 4);
                    composer.end(true);
                    index = nextIndex;
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(-989533510);
                composer.end(false);
            }
            // The handle's offset lambda is rebuilt only when the packed center or the item size
            // changes.
            boolean centerChanged = composer.changedLong(center) | composer.changedFloat(itemSize);
            Object centerSlot = composer.rememberedValue();
            if (centerChanged || centerSlot == empty) {
                centerSlot = new CenterOffsetLambda(itemSize, center);
                composer.updateRememberedValue(centerSlot);
            }
            UiModifier handleBackground = MiscFunctions.background(GraphicsUtils.clipToShape(SizeModifiers.size(UiHelpers.offsetBy((Function1) centerSlot), 50.0F), ShapeConstants.circle), UiHelpers.colorFromInt(1493172224), rectangle);
            // The tap handler is created once and keyed on Unit, so pointerInput keeps the same
            // gesture handler across recompositions.
            Object toggleSlot = composer.rememberedValue();
            if (toggleSlot == empty) {
                toggleSlot = new ToggleGestureHandler(expandedState, (byte) 1);
                composer.updateRememberedValue(toggleSlot);
            }
            UiModifier tapModifier = PointerInputFunctions.pointerInput(handleBackground, unit, (PointerInputEventHandler) toggleSlot);
            Float widthKey = containerWidth;
            Float heightKey = containerHeight;
            boolean centerStateChanged = composer.changed(centerState);
            Function1 onSelect = this.onSelect;
            // The drag handler is rebuilt when the center state, onSelect, the container size or
            // the padding change. Otherwise the remembered instance is kept.
            boolean dragChanged = centerStateChanged | composer.changed(onSelect) | composer.changedFloat(containerWidth) | composer.changedFloat(containerHeight) | composer.changedFloat(edgePadding);
            Object dragSlot = composer.rememberedValue();
            if (dragChanged || dragSlot == empty) {
                dragSlot = new DragGestureHandler(expandedState, centerState, offsetState, onSelect, containerWidth, containerHeight, edgePadding);
                composer.updateRememberedValue(dragSlot);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) dragSlot;
            // The tap modifier comes first, and the drag element is chained after it, keyed on the
            // boxed width and height.
            UiModifier handleModifier = tapModifier.then(new GestureInputElement(widthKey, heightKey, handler, 4));
            LayoutMeasurePolicy handlePolicy = BoxFunctions.boxMeasurePolicy(topStart, false);
            int handleKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap handleLocals = composer.currentLocalMap();
            UiModifier handleMaterialized = UiFunctions.materializeModifier(composer, handleModifier);
            UiNodeFactory.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, handlePolicy);
            NodeUpdater.set(composer, setLocalMap, handleLocals);
            NodeUpdater.set(composer, setKeyHash, handleKeyHash);
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.set(composer, setModifier, handleMaterialized);
            // The icon is built only once and stored in the static IconCache.appsIcon for later
            // passes. Its path draws nine 4-unit squares in a 3x3 grid on a 24-unit canvas.
            VectorImage appsIcon = IconCache.appsIcon;
            if (appsIcon == null) {
                VectorBuilder iconBuilder = new VectorBuilder("Filled.Apps", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidBrush brush = new SolidBrush(ColorValues.pathFillColor);
                PathCommands path = new PathCommands((byte) 25);
                path.moveTo(4.0f, 8.0f);
                path.horizontalLineRelative(4.0f);
                path.lineTo(8.0f, 4.0f);
                path.lineTo(4.0f, 4.0f);
                path.verticalLineRelative(4.0f);
                path.close();
                path.moveTo(10.0f, 20.0f);
                path.horizontalLineRelative(4.0f);
                path.verticalLineRelative(-4.0f);
                path.horizontalLineRelative(-4.0f);
                path.verticalLineRelative(4.0f);
                path.close();
                path.moveTo(4.0f, 20.0f);
                path.horizontalLineRelative(4.0f);
                path.verticalLineRelative(-4.0f);
                path.lineTo(4.0f, 16.0f);
                path.verticalLineRelative(4.0f);
                path.close();
                path.moveTo(4.0f, 14.0f);
                path.horizontalLineRelative(4.0f);
                path.verticalLineRelative(-4.0f);
                path.lineTo(4.0f, 10.0f);
                path.verticalLineRelative(4.0f);
                path.close();
                path.moveTo(10.0f, 14.0f);
                path.horizontalLineRelative(4.0f);
                path.verticalLineRelative(-4.0f);
                path.horizontalLineRelative(-4.0f);
                path.verticalLineRelative(4.0f);
                path.close();
                path.moveTo(16.0f, 4.0f);
                path.verticalLineRelative(4.0f);
                path.horizontalLineRelative(4.0f);
                path.lineTo(20.0f, 4.0f);
                path.horizontalLineRelative(-4.0f);
                path.close();
                path.moveTo(10.0f, 8.0f);
                path.horizontalLineRelative(4.0f);
                path.lineTo(14.0f, 4.0f);
                path.horizontalLineRelative(-4.0f);
                path.verticalLineRelative(4.0f);
                path.close();
                path.moveTo(16.0f, 14.0f);
                path.horizontalLineRelative(4.0f);
                path.verticalLineRelative(-4.0f);
                path.horizontalLineRelative(-4.0f);
                path.verticalLineRelative(4.0f);
                path.close();
                path.moveTo(16.0f, 20.0f);
                path.horizontalLineRelative(4.0f);
                path.verticalLineRelative(-4.0f);
                path.horizontalLineRelative(-4.0f);
                path.verticalLineRelative(4.0f);
                path.close();
                VectorBuilder.addPath(iconBuilder, path.nodes, brush);
                appsIcon = iconBuilder.build();
                IconCache.appsIcon = appsIcon;
            }
            // Draws the cached icon on the handle with a fixed content description, in the content
            // color at 0.9 alpha.
            IconComposables.icon(appsIcon, "Меню сеанса", null, ColorValues.withAlpha(0.9F, ColorValues.contentColor), composer, 3120,
                    4);
            composer.end(true);
            return unit;
        }
        // When execution is skipped, the composer jumps past this group and keeps the previous
        // output.
        composer.skipToGroupEnd();
        return unit;
    }
}
