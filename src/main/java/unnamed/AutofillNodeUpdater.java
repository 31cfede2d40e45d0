package unnamed;

import android.view.autofill.AutofillValue;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends autofill notifications for the difference between a node's earlier values and its current
 * configuration.
 */
public final class AutofillNodeUpdater {
    public final SemanticsLayoutNode rootNode;
    public final SemanticsModifierNode viewContext;
    public final SemanticsReadContext inputContext;
    public final ElementArray changeList = new ElementArray(2);

    public AutofillNodeUpdater(SemanticsLayoutNode rootNode, SemanticsModifierNode viewContext, OwnerSemanticsContext inputContext) {
        this.rootNode = rootNode;
        this.viewContext = viewContext;
        this.inputContext = inputContext;
    }

    public final SemanticsNode createTransaction() {
        SemanticsConfiguration delta = new SemanticsConfiguration();
        return new SemanticsNode(this.viewContext, false, this.rootNode, delta);
    }

    /**
     * For each entry in changeList, values read from delta are compared with those from
     * currentNode.v(). A null side counts as "absent".
     */
    public final void applyChanges(SemanticsLayoutNode currentNode, SemanticsConfiguration delta) {
        ElementArray list = this.changeList;
        Object[] elements = list.a;
        int size = list.b;
        for (int i = 0; i < size; i++) {
            ViewAutofill node = (ViewAutofill) elements[i];
            PlatformAutofillManager view = node.f;
            ContentDataType role = null;
            AutofillHostView autofillNode = node.h;
            int id = currentNode.g;
            SemanticsConfiguration oldConfig = currentNode.v();
            SemanticsPropertyKey roleKey = SemanticsProperties.s;
            ContentDataType oldRole = null;
            if (delta != null) {
                Object obj = delta.f.get(roleKey);
                if (obj == null) {
                    obj = null;
                }
                oldRole = (ContentDataType) obj;
            }
            if (oldConfig != null) {
                Object obj = oldConfig.f.get(roleKey);
                if (obj == null) {
                    obj = null;
                }
                role = (ContentDataType) obj;
            }
            ContentDataType none = ContentDataTypes.NONE;
            // Entering role ContentDataTypes.NONE reports the node as gone. While in it, text, toggle and range
            // changes are not reported.
            if (Intrinsics.areEqual(role, none)) {
                if (!Intrinsics.areEqual(oldRole, none)) {
                    view.G(autofillNode, id, false);
                }
            } else {
                // Leaving role ContentDataTypes.NONE reports the node as present again.
                if (Intrinsics.areEqual(oldRole, none) && !Intrinsics.areEqual(role, none)) {
                    view.G(autofillNode, id, true);
                }
                String oldText = null;
                String newText = null;
                if (delta != null) {
                    Object entry = delta.f.get(SemanticsProperties.F);
                    if (entry == null) {
                        entry = null;
                    }
                    RichText oldContent = (RichText) entry;
                    if (oldContent != null) {
                        oldText = oldContent.text;
                    }
                }
                if (oldConfig != null) {
                    Object entry = oldConfig.f.get(SemanticsProperties.F);
                    if (entry == null) {
                        entry = null;
                    }
                    RichText newContent = (RichText) entry;
                    if (newContent != null) {
                        newText = newContent.text;
                    }
                }
                // Text appearing or disappearing reports presence. A value change is sent only for
                // role ContentDataTypes.TEXT.
                if (!Intrinsics.areEqual(oldText, newText)) {
                    if (oldText == null) {
                        view.G(autofillNode, id, true);
                    } else if (newText == null) {
                        view.G(autofillNode, id, false);
                    } else if (Intrinsics.areEqual(role, ContentDataTypes.TEXT)) {
                        AutofillValue valueText = AutofillValue.forText(ty1.I(newText));
                        view.C().notifyValueChanged(autofillNode, id, valueText);
                    }
                }
                ToggleState oldToggle = null;
                ToggleState newToggle = null;
                if (delta != null) {
                    Object entry = delta.f.get(SemanticsProperties.L);
                    if (entry == null) {
                        entry = null;
                    }
                    oldToggle = (ToggleState) entry;
                }
                if (oldConfig != null) {
                    Object entry = oldConfig.f.get(SemanticsProperties.L);
                    if (entry == null) {
                        entry = null;
                    }
                    newToggle = (ToggleState) entry;
                }
                if (oldToggle != newToggle) {
                    if (oldToggle == null) {
                        view.G(autofillNode, id, true);
                    } else if (newToggle == null) {
                        view.G(autofillNode, id, false);
                    } else if (Intrinsics.areEqual(role, ContentDataTypes.TOGGLE)) {
                        Boolean booleanToggle;
                        // Ordinal 0 maps to true and 1 to false. Any other state sends no
                        // notification.
                        int ordinal = newToggle.ordinal();
                        if (ordinal == 0) {
                            booleanToggle = Boolean.TRUE;
                        } else if (ordinal != 1) {
                            booleanToggle = null;
                        } else {
                            booleanToggle = Boolean.FALSE;
                        }
                        if (booleanToggle != null) {
                            AutofillValue valueToggle = AutofillValue.forToggle(booleanToggle);
                            view.C().notifyValueChanged(autofillNode, id, valueToggle);
                        }
                    }
                }
                AutofillContentValue oldRange = null;
                AutofillContentValue newRange = null;
                if (delta != null) {
                    Object entry = delta.f.get(SemanticsProperties.t);
                    if (entry == null) {
                        entry = null;
                    }
                    oldRange = (AutofillContentValue) entry;
                }
                if (oldConfig != null) {
                    Object entry = oldConfig.f.get(SemanticsProperties.t);
                    if (entry == null) {
                        entry = null;
                    }
                    newRange = (AutofillContentValue) entry;
                }
                // A changed range sends newRange.a as the new value.
                if (!Intrinsics.areEqual(oldRange, newRange)) {
                    if (oldRange == null) {
                        view.G(autofillNode, id, true);
                    } else if (newRange == null) {
                        view.G(autofillNode, id, false);
                    } else {
                        AutofillValue valueRange = newRange.a;
                        view.C().notifyValueChanged(autofillNode, id, valueRange);
                    }
                }
            }
            // Only a change in whether SemanticsProperties.r is present matters. It adds id to node.m or removes
            // it.
            boolean hadCollection = delta != null && delta.f.contains(SemanticsProperties.r);
            boolean hasCollection = oldConfig != null && oldConfig.f.contains(SemanticsProperties.r);
            if (hadCollection != hasCollection) {
                IntIdSet oos = node.m;
                if (hasCollection) {
                    oos.a(id);
                } else {
                    oos.e(id);
                }
            }
        }
    }
}
