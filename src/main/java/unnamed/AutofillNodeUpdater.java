/*
 * Turns semantics changes of one layout node into autofill notifications for every ViewAutofill
 * held in changeList. applyChanges reads the data type, editable text, toggle state, content value
 * and Autofillable flag from both the old configuration and the node's current one. Presence
 * changes go out through notifyViewVisibilityChanged, and value changes go through the platform
 * manager's notifyValueChanged. It also keeps each ViewAutofill's currentlyDisplayedIDs in step
 * with the Autofillable flag. createTransaction builds a SemanticsNode with an empty configuration
 * from the stored root node and view context.
 */
package unnamed;

import android.view.autofill.AutofillValue;
import kotlin.jvm.internal.Intrinsics;

public final class AutofillNodeUpdater {
    public final SemanticsLayoutNode rootNode;
    public final SemanticsModifierNode viewContext;
    public final SemanticsReadContext inputContext;
    /**
     * Starts with capacity 2. applyChanges walks content only up to size, so slots past size are
     * never read.
     */
    public final ElementArray changeList = new ElementArray(2);

    public AutofillNodeUpdater(SemanticsLayoutNode rootNode, SemanticsModifierNode viewContext, OwnerSemanticsContext inputContext) {
        this.rootNode = rootNode;
        this.viewContext = viewContext;
        this.inputContext = inputContext;
    }

    /**
     * Each call returns a new SemanticsNode over a fresh, empty SemanticsConfiguration, with false
     * as its second argument. Nothing is cached between calls.
     */
    public final SemanticsNode createTransaction() {
        SemanticsConfiguration config = new SemanticsConfiguration();
        return new SemanticsNode(this.viewContext, false, this.rootNode, config);
    }

    /**
     * For each entry in changeList, values read from oldConfig are compared with those from
     * currentNode.getSemanticsConfiguration(). A null side counts as "absent".
     */
    public final void applyChanges(SemanticsLayoutNode currentNode, SemanticsConfiguration oldConfig) {
        ElementArray list = this.changeList;
        Object[] elements = list.content;
        // size is read once before the loop, so entries added to changeList while notifications
        // run are not visited in this pass.
        int size = list.size;
        for (int i = 0; i < size; i++) {
            ViewAutofill autofill = (ViewAutofill) elements[i];
            PlatformAutofillManager autofillManager = autofill.platformAutofillManager;
            ContentDataType dataType = null;
            AutofillHostView view = autofill.view;
            // The id and new configuration are the same for every entry. Each ViewAutofill still
            // receives its own notifications, addressed to its own view.
            int id = currentNode.semanticsId;
            SemanticsConfiguration newConfig = currentNode.getSemanticsConfiguration();
            SemanticsPropertyKey dataTypeKey = SemanticsProperties.ContentDataType;
            ContentDataType oldDataType = null;
            // A null oldConfig leaves oldDataType null. A node whose first configuration already
            // has type NONE still gets a visibility-false report, because null differs from NONE.
            if (oldConfig != null) {
                Object obj = oldConfig.props.get(dataTypeKey);
                oldDataType = (ContentDataType) obj;
            }
            if (newConfig != null) {
                Object obj = newConfig.props.get(dataTypeKey);
                dataType = (ContentDataType) obj;
            }
            ContentDataType none = ContentDataTypes.NONE;
            // Entering data type ContentDataTypes.NONE reports the node as gone. While in it, text, toggle and value
            // changes are not reported.
            if (Intrinsics.areEqual(dataType, none)) {
                if (!Intrinsics.areEqual(oldDataType, none)) {
                    autofillManager.notifyViewVisibilityChanged(view, id, false);
                }
            } else {
                // Leaving data type ContentDataTypes.NONE reports the node as present again.
                if (Intrinsics.areEqual(oldDataType, none) && !Intrinsics.areEqual(dataType, none)) {
                    autofillManager.notifyViewVisibilityChanged(view, id, true);
                }
                String oldText = null;
                String newText = null;
                if (oldConfig != null) {
                    Object entry = oldConfig.props.get(SemanticsProperties.EditableText);
                    RichText oldContent = (RichText) entry;
                    if (oldContent != null) {
                        oldText = oldContent.text;
                    }
                }
                if (newConfig != null) {
                    Object entry = newConfig.props.get(SemanticsProperties.EditableText);
                    RichText newContent = (RichText) entry;
                    if (newContent != null) {
                        newText = newContent.text;
                    }
                }
                // Text appearing or disappearing reports presence. A value change is sent only for
                // data type ContentDataTypes.TEXT.
                if (!Intrinsics.areEqual(oldText, newText)) {
                    // Example: oldText null and newText "abc" reports the node visible. "abc" to
                    // null reports it hidden. "abc" to "abd" sends forText("abd") only when
                    // dataType is TEXT, and otherwise sends nothing.
                    if (oldText == null) {
                        autofillManager.notifyViewVisibilityChanged(view, id, true);
                    } else if (newText == null) {
                        autofillManager.notifyViewVisibilityChanged(view, id, false);
                    } else if (Intrinsics.areEqual(dataType, ContentDataTypes.TEXT)) {
                        AutofillValue valueText = AutofillValue.forText(newText);
                        autofillManager.getPlatformAndroidManager().notifyValueChanged(view, id, valueText);
                    }
                }
                ToggleState oldToggle = null;
                ToggleState newToggle = null;
                if (oldConfig != null) {
                    Object entry = oldConfig.props.get(SemanticsProperties.ToggleableState);
                    oldToggle = (ToggleState) entry;
                }
                if (newConfig != null) {
                    Object entry = newConfig.props.get(SemanticsProperties.ToggleableState);
                    newToggle = (ToggleState) entry;
                }
                // Compared by reference, which works because ToggleState is an enum whose ordinal
                // is read below.
                if (oldToggle != newToggle) {
                    if (oldToggle == null) {
                        autofillManager.notifyViewVisibilityChanged(view, id, true);
                    } else if (newToggle == null) {
                        autofillManager.notifyViewVisibilityChanged(view, id, false);
                    } else if (Intrinsics.areEqual(dataType, ContentDataTypes.TOGGLE)) {
                        Boolean booleanToggle;
                        // Ordinal 0 sends true and ordinal 1 sends false. Any other ordinal gives
                        // null, and no value is sent.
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
                            autofillManager.getPlatformAndroidManager().notifyValueChanged(view, id, valueToggle);
                        }
                    }
                }
                AutofillContentValue oldValue = null;
                AutofillContentValue newValue = null;
                if (oldConfig != null) {
                    Object entry = oldConfig.props.get(SemanticsProperties.ContentValue);
                    oldValue = (AutofillContentValue) entry;
                }
                if (newConfig != null) {
                    Object entry = newConfig.props.get(SemanticsProperties.ContentValue);
                    newValue = (AutofillContentValue) entry;
                }
                // A changed content value sends newValue.autofillValue as the new value.
                if (!Intrinsics.areEqual(oldValue, newValue)) {
                    if (oldValue == null) {
                        autofillManager.notifyViewVisibilityChanged(view, id, true);
                    } else if (newValue == null) {
                        autofillManager.notifyViewVisibilityChanged(view, id, false);
                    } else {
                        AutofillValue valueContent = newValue.autofillValue;
                        autofillManager.getPlatformAndroidManager().notifyValueChanged(view, id, valueContent);
                    }
                }
            }
            // Only a change in whether SemanticsProperties.Autofillable is present matters. It adds id to
            // autofill.currentlyDisplayedIDs or removes it.
            boolean wasAutofillable = oldConfig != null && oldConfig.props.contains(SemanticsProperties.Autofillable);
            boolean isAutofillable = newConfig != null && newConfig.props.contains(SemanticsProperties.Autofillable);
            // This check sits outside the NONE branch, so it runs for every data type, NONE
            // included. Only a flip updates the set, so an unchanged flag never re-adds or
            // re-removes id.
            if (wasAutofillable != isAutofillable) {
                IntIdSet displayedIds = autofill.currentlyDisplayedIDs;
                if (isAutofillable) {
                    displayedIds.add(id);
                } else {
                    displayedIds.remove(id);
                }
            }
        }
    }
}
