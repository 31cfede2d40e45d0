package unnamed;

import android.view.autofill.AutofillValue;

/**
 * Sends autofill notifications for the difference between a node's earlier values and its current
 * configuration.
 */
public final class AutofillNodeUpdater {
    public final yj0 rootNode;
    public final b30 viewContext;
    public final hg0 inputContext;
    public final gx0 changeList = new gx0(2);

    public AutofillNodeUpdater(yj0 rootNode, b30 viewContext, uw0 inputContext) {
        this.rootNode = rootNode;
        this.viewContext = viewContext;
        this.inputContext = inputContext;
    }

    public final jj1 createTransaction() {
        ej1 delta = new ej1();
        return new jj1(this.viewContext, false, this.rootNode, delta);
    }

    /**
     * For each entry in changeList, values read from delta are compared with those from
     * currentNode.v(). A null side counts as "absent".
     */
    public final void applyChanges(yj0 currentNode, ej1 delta) {
        gx0 list = this.changeList;
        Object[] elements = list.a;
        int size = list.b;
        for (int i = 0; i < size; i++) {
            r4 node = (r4) elements[i];
            qf0 view = node.f;
            k6 role = null;
            n5 autofillNode = node.h;
            int id = currentNode.g;
            ej1 oldConfig = currentNode.v();
            qj1 roleKey = oj1.s;
            k6 oldRole = null;
            if (delta != null) {
                Object obj = delta.f.g(roleKey);
                if (obj == null) {
                    obj = null;
                }
                oldRole = (k6) obj;
            }
            if (oldConfig != null) {
                Object obj = oldConfig.f.g(roleKey);
                if (obj == null) {
                    obj = null;
                }
                role = (k6) obj;
            }
            k6 none = e4.G;
            // Entering role e4.G reports the node as gone. While in it, text, toggle and range
            // changes are not reported.
            if (eh0.j(role, none)) {
                if (!eh0.j(oldRole, none)) {
                    view.G(autofillNode, id, false);
                }
            } else {
                // Leaving role e4.G reports the node as present again.
                if (eh0.j(oldRole, none) && !eh0.j(role, none)) {
                    view.G(autofillNode, id, true);
                }
                String oldText = null;
                String newText = null;
                if (delta != null) {
                    Object entry = delta.f.g(oj1.F);
                    if (entry == null) {
                        entry = null;
                    }
                    zb oldContent = (zb) entry;
                    if (oldContent != null) {
                        oldText = oldContent.g;
                    }
                }
                if (oldConfig != null) {
                    Object entry = oldConfig.f.g(oj1.F);
                    if (entry == null) {
                        entry = null;
                    }
                    zb newContent = (zb) entry;
                    if (newContent != null) {
                        newText = newContent.g;
                    }
                }
                // Text appearing or disappearing reports presence. A value change is sent only for
                // role e4.H.
                if (!eh0.j(oldText, newText)) {
                    if (oldText == null) {
                        view.G(autofillNode, id, true);
                    } else if (newText == null) {
                        view.G(autofillNode, id, false);
                    } else if (eh0.j(role, e4.H)) {
                        AutofillValue valueText = AutofillValue.forText(ty1.I(newText));
                        view.C().notifyValueChanged(autofillNode, id, valueText);
                    }
                }
                yw1 oldToggle = null;
                yw1 newToggle = null;
                if (delta != null) {
                    Object entry = delta.f.g(oj1.L);
                    if (entry == null) {
                        entry = null;
                    }
                    oldToggle = (yw1) entry;
                }
                if (oldConfig != null) {
                    Object entry = oldConfig.f.g(oj1.L);
                    if (entry == null) {
                        entry = null;
                    }
                    newToggle = (yw1) entry;
                }
                if (oldToggle != newToggle) {
                    if (oldToggle == null) {
                        view.G(autofillNode, id, true);
                    } else if (newToggle == null) {
                        view.G(autofillNode, id, false);
                    } else if (eh0.j(role, e4.I)) {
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
                i7 oldRange = null;
                i7 newRange = null;
                if (delta != null) {
                    Object entry = delta.f.g(oj1.t);
                    if (entry == null) {
                        entry = null;
                    }
                    oldRange = (i7) entry;
                }
                if (oldConfig != null) {
                    Object entry = oldConfig.f.g(oj1.t);
                    if (entry == null) {
                        entry = null;
                    }
                    newRange = (i7) entry;
                }
                // A changed range sends newRange.a as the new value.
                if (!eh0.j(oldRange, newRange)) {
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
            // Only a change in whether oj1.r is present matters. It adds id to node.m or removes
            // it.
            boolean hadCollection = delta != null && delta.f.b(oj1.r);
            boolean hasCollection = oldConfig != null && oldConfig.f.b(oj1.r);
            if (hadCollection != hasCollection) {
                vw0 oos = node.m;
                if (hasCollection) {
                    oos.a(id);
                } else {
                    oos.e(id);
                }
            }
        }
    }
}
