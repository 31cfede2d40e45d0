/*
 * Composable body that emits a text field's layout node and then its selection UI. It builds a
 * TextFieldLayout from the stored state to serve as the node's measure policy. It writes the
 * policy, local map, key hash and modifier into the node, then draws the toolbar and handles and,
 * in cursor mode, the cursor handle. When the composer decides not to execute, the whole group is
 * skipped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeBody implements BinaryFunction {
    public final TextFieldSelection selectionManager;
    public final TextFieldState fieldState;
    public final boolean enabled;
    public final TextValue value;
    public final TextDensity density;
    public final Function1 onTextLayout;
    public final OffsetMapper offsetMapper;
    public final KeyboardConfig keyboardConfig;
    public final FocusPosition focusPosition;
    public final SelectionCallback selectionCallback;
    public final int flags;

    public ComposeBody(TextFieldSelection selectionManager, TextFieldState fieldState, boolean enabled, TextValue value, TextDensity density, Function1 onTextLayout, OffsetMapper offsetMapper, KeyboardConfig keyboardConfig, FocusPosition focusPosition, SelectionCallback selectionCallback, int flags) {
        this.selectionManager = selectionManager;
        this.fieldState = fieldState;
        this.enabled = enabled;
        this.value = value;
        this.density = density;
        this.onTextLayout = onTextLayout;
        this.offsetMapper = offsetMapper;
        this.keyboardConfig = keyboardConfig;
        this.focusPosition = focusPosition;
        this.selectionCallback = selectionCallback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer sqVar = (UiComposer) obj;
        int intValue2 = (Integer) obj2;
        boolean showHandles = true;
        UiComposerImpl composer = (UiComposerImpl) sqVar;
        // shouldExecute gets bit 1 of the flags and whether their low two bits differ from 2; with
        // flags equal to 2, for example, the second argument is false.
        if (composer.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
            TextFieldState fieldState = this.fieldState;
            TextFieldSelection selectionManager = this.selectionManager;
            TextFieldLayout layout = new TextFieldLayout(fieldState, selectionManager, this.value, this.density, this.onTextLayout, this.offsetMapper, this.keyboardConfig, this.focusPosition, this.selectionCallback, this.flags);
            // The compound key hash is a long folded to an int through Long.hashCode, so different
            // keys can share a value.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap = composer.currentLocalMap();
            UiModifier modifier = ModifierUtils.materialize(composer, BaseModifier.INSTANCE);
            // Emit the layout node, creating it on first composition and reusing it afterwards.
            composer.startReusableNode();
            // A node is created only while the composer is inserting new content; on recomposition
            // the existing node is reused and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, SharedConstants.SET_MEASURE_POLICY, layout);
            NodeUpdater.set(composer, SharedConstants.SET_LOCAL_MAP, localMap);
            Integer hash = keyHash;
            NodeUpdater.set(composer, SharedConstants.SET_KEY_HASH, hash);
            NodeUpdater.checkReuse(composer);
            NodeUpdater.set(composer, SharedConstants.SET_MODIFIER, modifier);
            composer.end(true);
            HandleState handleState = fieldState.handleState();
            boolean isEnabled = this.enabled;
            // Handles show only when the handle state is not None, coordinates exist and are
            // attached, and the field is enabled; a disabled field with attached coordinates still
            // gets false.
            if (handleState != HandleState.None && fieldState.layoutCoordinates() != null) {
                LayoutNodeHandle coordinates = fieldState.layoutCoordinates();
                if (!coordinates.isAttached() || !isEnabled) {
                    showHandles = false;
                }
            } else {
                showHandles = false;
            }
            ComposableFunctions.selectionToolbarAndHandles(selectionManager, showHandles, composer, 0);
            // Each branch opens a replace group with its own key, so the composer can tell the
            // cursor-handle content from the empty group when the condition flips between
            // compositions.
            if (fieldState.handleState() == HandleState.Cursor && isEnabled) {
                composer.startReplaceGroup(-713510518);
                ComposableFunctions.cursorHandle(selectionManager, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-713433638);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
