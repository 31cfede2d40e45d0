/*
 * Bundles many two-argument callbacks behind one class, with the body chosen by the kind byte
 * given at construction; invoke switches on it and casts both arguments to the types that branch
 * expects, so a mismatched pair throws ClassCastException. Kinds 0 and 1 join elements into
 * comma-separated text, kinds 2 to 24 are composable bodies that emit a fixed text label or
 * nothing, kinds 25 to 28 push a value into a layout node, and any other value folds an element
 * into a context. Composable and layout kinds return Unit.
 */
package unnamed;

import kotlin.Unit;

public final class TwoArgLambdas implements BinaryFunction {
    /**
     * Fixed for the object's lifetime; any value outside 0 to 28 reaches the default branch.
     */
    public final byte kind;
    public TwoArgLambdas(byte kind){this.kind=kind;}
    @Override
    public final Object invoke(Object first, Object second) {
        // Kind 0 builds a running list: the getClass calls throw NullPointerException if either
        // argument is null, and an empty accumulator yields the element's text alone, without a
        // separator.
        switch (kind) {case 0: {String acc = (String) first;KeyedElement e = (KeyedElement) second;acc.getClass();e.getClass();
                // For example acc "a, b" and an element printing as "c" give the new String "a, b,
                // c".
                return acc.length() == 0 ? e.toString() : new StringBuilder(acc).append(", ").append(e).toString();

            } case 1: {StringBuilder b = (StringBuilder) first;PrintableNode node = (PrintableNode) second;if (b.length() > 1) b.append(", ");return b.append(node);
            } case 2: {UiComposer paramsChanged = (UiComposer) first;int changed = (Integer) second;boolean skipping = (changed & 0b0011) != 0b0010;int changed1 = changed & 1;UiComposerImpl composer1 = (UiComposerImpl) paramsChanged;if (composer1.shouldRun(changed1, skipping)) {} else composer1.skipGroup();

                // Kind 1 appends node to b and returns b itself, writing ", " first only once b
                // holds more than one character, so a buffer with a single starting character gets
                // no leading separator. Kind 2 decodes changed: skipping is false only when the
                // low two bits are exactly 0b10, and bit 0 goes to shouldRun; for example changed
                // = 2 gives false and 0, changed = 3 gives true and 1. Its run branch is empty, so
                // it draws nothing and only calls skipGroup when shouldRun refuses.
                return Unit.INSTANCE;
            } case 3: {UiComposer paramsChanged = (UiComposer) first;int changed = (Integer) second;boolean skipping = (changed & 0b0011) != 0b0010;int changed1 = changed & 1;UiComposerImpl composer1 = (UiComposerImpl) paramsChanged;if (composer1.shouldRun(changed1, skipping)) {} else composer1.skipGroup();

                // Kind 3 repeats kind 2 exactly: it decodes the same bits and draws nothing.
                return Unit.INSTANCE;
            } case 4: {UiComposer paramsChanged = (UiComposer) first;int changed = (Integer) second;boolean skipping = (changed & 0b0011) != 0b0010;int changed1 = changed & 1;UiComposerImpl composer2 = (UiComposerImpl) paramsChanged;if (composer2.shouldRun(changed1,skipping)) {TextWidgets.text("Перезагрузить",null,0L,0L,null,0L,null,0L,0,false,0,0,null,composer2,6,0,262142);
} else {composer2.skipGroup();
}

                // Kind 4 is the pattern for kinds 5 to 22: when shouldRun allows, it emits its
                // label through TextWidgets.text with zero or null for every other argument and
                // the flags 6, 0 and 262142; otherwise it calls skipGroup instead of emitting
                // anything.
                return Unit.INSTANCE;
            } case 5: {UiComposer paramsChanged = (UiComposer) first;int changed = (Integer) second;boolean skipping = (changed & 0b0011) != 0b0010;int changed1 = changed & 1;UiComposerImpl composer2 = (UiComposerImpl) paramsChanged;if (composer2.shouldRun(changed1,skipping)) {TextWidgets.text("Подключиться",null,0L,0L,null,0L,null,0L,0,false,0,0,null,composer2,6,0,262142);
} else {composer2.skipGroup();
}

                // Kind 5 emits the same label text as kind 16.
                return Unit.INSTANCE;
            } case 6: {UiComposer paramsChanged = (UiComposer) first;int changed = (Integer) second;boolean skipping = (changed & 0b0011) != 0b0010;int changed1 = changed & 1;UiComposerImpl composer3 = (UiComposerImpl) paramsChanged;if (composer3.shouldRun(changed1,skipping)) {TextWidgets.text("Сбросить",null,0L,0L,null,0L,null,0L,0,false,0,0,null,composer3,6,0,262142);
} else {composer3.skipGroup();
}

                return Unit.INSTANCE;
            } case 7: {UiComposer paramsChanged = (UiComposer) first;int changed = (Integer) second;boolean skipping = (changed & 0b0011) != 0b0010;int changed1 = changed & 1;UiComposerImpl composer1 = (UiComposerImpl) paramsChanged;if (composer1.shouldRun(changed1,skipping)) {TextWidgets.text("Настройки…",null,0L,0L,null,0L,null,0L,0,false,0,0,null,composer1,6,0,262142);
} else {composer1.skipGroup();
}

                return Unit.INSTANCE;
            } case 8: {UiComposer paramsChanged = (UiComposer) first;int changed = (Integer) second;boolean skipping = (changed & 0b0011) != 0b0010;int changed1 = changed & 1;UiComposerImpl composer1 = (UiComposerImpl) paramsChanged;if (composer1.shouldRun(changed1,skipping)) {TextWidgets.text("Изменить…",null,0L,0L,null,0L,null,0L,0,false,0,0,null,composer1,6,0,262142);
} else {composer1.skipGroup();
}

                return Unit.INSTANCE;
            } case 9: {UiComposer paramsChanged = (UiComposer) first;int changed = (Integer) second;boolean skipping = (changed & 0b0011) != 0b0010;int changed1 = changed & 1;UiComposerImpl composer1 = (UiComposerImpl) paramsChanged;if (composer1.shouldRun(changed1,skipping)) {TextWidgets.text("Удалить",null,Palette.WARNING,0L,null,0L,null,0L,0,false,0,0,null,composer1,390,0,262138);
} else {composer1.skipGroup();
}

                // Kind 9 differs from the other labels only by passing Palette.WARNING as the
                // third argument, together with the flag values 390 and 262138 instead of 6 and
                // 262142.
                return Unit.INSTANCE;
            } case 10: {UiComposer paramsChanged = (UiComposer) first;int changed = (Integer) second;boolean skipping = (changed & 0b0011) != 0b0010;int changed1 = changed & 1;UiComposerImpl composer1 = (UiComposerImpl) paramsChanged;if (composer1.shouldRun(changed1,skipping)) {TextWidgets.text("Всегда подключаться при запуске",null,0L,0L,null,0L,null,0L,0,false,0,0,null,composer1,6,0,262142);
} else {composer1.skipGroup();
}

                return Unit.INSTANCE;
            } case 11: {UiComposer paramsChanged = (UiComposer) first;int changed = (Integer) second;boolean skipping = (changed & 0b0011) != 0b0010;int changed1 = changed & 1;UiComposerImpl composer1 = (UiComposerImpl) paramsChanged;if (composer1.shouldRun(changed1,skipping)) {TextWidgets.text("Адрес, например server.example",null,0L,0L,null,0L,null,0L,0,false,0,0,null,composer1,6,0,262142);
} else {composer1.skipGroup();
}

                return Unit.INSTANCE;
            } case 12: {UiComposer paramsChanged = (UiComposer) first;int changed = (Integer) second;boolean skipping = (changed & 0b0011) != 0b0010;int changed1 = changed & 1;UiComposerImpl composer1 = (UiComposerImpl) paramsChanged;if (composer1.shouldRun(changed1,skipping)) {TextWidgets.text("Название (можно не заполнять)",null,0L,0L,null,0L,null,0L,0,false,0,0,null,composer1,6,0,262142);
} else {composer1.skipGroup();
}

                return Unit.INSTANCE;
            } case 13: {UiComposer paramsChanged = (UiComposer) first;int changed = (Integer) second;boolean skipping = (changed & 0b0011) != 0b0010;int changed1 = changed & 1;UiComposerImpl composer1 = (UiComposerImpl) paramsChanged;if (composer1.shouldRun(changed1,skipping)) {TextWidgets.text("Вход",null,0L,0L,null,0L,null,0L,0,false,0,0,null,composer1,6,0,262142);
} else {composer1.skipGroup();
}

                return Unit.INSTANCE;
            } case 14: {UiComposer paramsChanged = (UiComposer) first;int changed = (Integer) second;boolean skipping = (changed & 0b0011) != 0b0010;int changed1 = changed & 1;UiComposerImpl composer1 = (UiComposerImpl) paramsChanged;if (composer1.shouldRun(changed1,skipping)) {TextWidgets.text("логин@организация",null,0L,0L,null,0L,null,0L,0,false,0,0,null,composer1,6,0,262142);
} else {composer1.skipGroup();
}

                return Unit.INSTANCE;
            } case 15: {UiComposer paramsChanged = (UiComposer) first;int changed = (Integer) second;boolean skipping = (changed & 0b0011) != 0b0010;int changed1 = changed & 1;UiComposerImpl composer1 = (UiComposerImpl) paramsChanged;if (composer1.shouldRun(changed1,skipping)) {TextWidgets.text("Пароль",null,0L,0L,null,0L,null,0L,0,false,0,0,null,composer1,6,0,262142);
} else {composer1.skipGroup();
}

                return Unit.INSTANCE;
            } case 16: {UiComposer paramsChanged = (UiComposer) first;int changed = (Integer) second;boolean skipping = (changed & 0b0011) != 0b0010;int changed1 = changed & 1;UiComposerImpl composer1 = (UiComposerImpl) paramsChanged;if (composer1.shouldRun(changed1,skipping)) {TextWidgets.text("Подключиться",null,0L,0L,null,0L,null,0L,0,false,0,0,null,composer1,6,0,262142);
} else {composer1.skipGroup();
}

                // Same label and same call as kind 5.
                return Unit.INSTANCE;
            } case 17: {UiComposer paramsChanged = (UiComposer) first;int changed = (Integer) second;boolean skipping = (changed & 0b0011) != 0b0010;int changed1 = changed & 1;UiComposerImpl composer1 = (UiComposerImpl) paramsChanged;if (composer1.shouldRun(changed1,skipping)) {TextWidgets.text("Выйти из Windows",null,0L,0L,null,0L,null,0L,0,false,0,0,null,composer1,6,0,262142);
} else {composer1.skipGroup();
}

                return Unit.INSTANCE;
            } case 18: {UiComposer paramsChanged = (UiComposer) first;int changed = (Integer) second;boolean skipping = (changed & 0b0011) != 0b0010;int changed1 = changed & 1;UiComposerImpl composer1 = (UiComposerImpl) paramsChanged;if (composer1.shouldRun(changed1,skipping)) {TextWidgets.text("Сеанс Windows останется: программы продолжат работать, к ним можно вернуться, подключившись снова.",null,0L,0L,null,0L,null,0L,0,false,0,0,null,composer1,6,0,262142);
} else {composer1.skipGroup();
}

                return Unit.INSTANCE;
            } case 19: {UiComposer paramsChanged = (UiComposer) first;int changed = (Integer) second;boolean skipping = (changed & 0b0011) != 0b0010;int changed1 = changed & 1;UiComposerImpl composer1 = (UiComposerImpl) paramsChanged;if (composer1.shouldRun(changed1,skipping)) {TextWidgets.text("Жесты",null,0L,0L,null,0L,null,0L,0,false,0,0,null,composer1,6,0,262142);
} else {composer1.skipGroup();
}

                return Unit.INSTANCE;
            } case 20: {UiComposer paramsChanged = (UiComposer) first;int changed = (Integer) second;boolean skipping = (changed & 0b0011) != 0b0010;int changed1 = changed & 1;UiComposerImpl composer1 = (UiComposerImpl) paramsChanged;if (composer1.shouldRun(changed1,skipping)) {TextWidgets.text("Текст в Windows",null,0L,0L,null,0L,null,0L,0,false,0,0,null,composer1,6,0,262142);
} else {composer1.skipGroup();
}

                return Unit.INSTANCE;
            } case 21: {UiComposer paramsChanged = (UiComposer) first;int changed = (Integer) second;boolean skipping = (changed & 0b0011) != 0b0010;int changed1 = changed & 1;UiComposerImpl composer1 = (UiComposerImpl) paramsChanged;if (composer1.shouldRun(changed1,skipping)) {TextWidgets.text("Управление",null,0L,0L,null,0L,null,0L,0,false,0,0,null,composer1,6,0,262142);
} else {composer1.skipGroup();
}

                return Unit.INSTANCE;
            } case 22: {UiComposer paramsChanged = (UiComposer) first;int changed = (Integer) second;boolean skipping = (changed & 0b0011) != 0b0010;int changed1 = changed & 1;UiComposerImpl composer1 = (UiComposerImpl) paramsChanged;if (composer1.shouldRun(changed1,skipping)) {TextWidgets.text("Размер элементов Windows",null,0L,0L,null,0L,null,0L,0,false,0,0,null,composer1,6,0,262142);
} else {composer1.skipGroup();
}

                return Unit.INSTANCE;
            } case 23: {UiComposer paramsChanged = (UiComposer) first;int changed = (Integer) second;boolean skipping = (changed & 0b0011) != 0b0010;int changed1 = changed & 1;UiComposerImpl composer4 = (UiComposerImpl) paramsChanged;if (composer4.shouldRun(changed1,skipping)) {} else composer4.skipGroup();

                // Kinds 23 and 24 behave like kind 2: they emit nothing and call skipGroup only
                // when shouldRun refuses.
                return Unit.INSTANCE;
            } case 24: {UiComposer linkedTextRefs = (UiComposer) first;int changed = (Integer) second;boolean skipping = (changed & 0b0011) != 0b0010;int changed1 = changed & 1;UiComposerImpl composer1 = (UiComposerImpl) linkedTextRefs;if (composer1.shouldRun(changed1,skipping)) {} else composer1.skipGroup();

                return Unit.INSTANCE;
            } case 25: {UiNode linkedTextRefs = (UiNode) first;NodeCoordinates coordinates = (NodeCoordinates) second;LayoutTreeNode parent = (LayoutTreeNode) linkedTextRefs;parent.setCoordinates(coordinates);
                // Kind 25 stores the coordinates on the node; first must be a LayoutTreeNode, not
                // just any UiNode, or the cast fails.
                return Unit.INSTANCE;
            } case 26: {
                // Applies the resolved locals map: density, layout direction, view settings, then notifies local consumers in the chain
                UiNode frame = (UiNode) first;LocalsMap canvas = (LocalsMap) second;LayoutTreeNode childDrawTarget = (LayoutTreeNode) frame;childDrawTarget.localsMap = canvas;NodeChain drawParentForwarder = childDrawTarget.nodes;ScreenDensity density = (ScreenDensity) LocalReader.read((PersistentLocalsMap) canvas, UiLocals.DENSITY);
                // Density is applied unconditionally, but the direction branch runs only when the
                // read value differs from the current one: measurements are invalidated, then the
                // parent's layer or, for a node with no parent, the owner view if one is set, then
                // the node's own layers, and finally each chain node from head is notified. View
                // settings are then applied, and the scan that follows invalidates attached local
                // consumers and only flags unattached ones with awaitingInvalidation.
                childDrawTarget.setDensity(density);LayoutDir direction = (LayoutDir) LocalReader.read((PersistentLocalsMap) canvas, UiLocals.LAYOUT_DIRECTION);if (childDrawTarget.layoutDirection != direction) {childDrawTarget.layoutDirection = direction;childDrawTarget.invalidateMeasurements();LayoutTreeNode childDrawTarget2 = childDrawTarget.parentNode();if (childDrawTarget2 != null) {childDrawTarget2.invalidateLayer();}else {NodeOwner drawLayer = childDrawTarget.owner;if (drawLayer != null) {OwnerView view = (OwnerView) drawLayer;view.invalidate();}
}childDrawTarget.invalidateLayers();for (ChainNode node = drawParentForwarder.head; node != null; node = node.child) {node.onLayoutDirectionChanged();}
}ViewSettings resolvedLayoutSpans = (ViewSettings) LocalReader.read((PersistentLocalsMap) canvas, UiLocals.VIEW_SETTINGS);childDrawTarget.setViewSettings(resolvedLayoutSpans);ChainNode node = drawParentForwarder.head;if ((node.childKinds & 32768) != 0) for (; node != null; node = node.child) {if ((node.kinds & 32768) != 0) {ChainNode node2 = node;NodeVector stack = null;while (node2 != null) {if (node2 instanceof LocalsConsumer) {ChainNode node3 = ((ChainNode) (LocalsConsumer) node2).node;if (node3.attached) {NodeInvalidation.invalidateUpdated(node3);}
else {node3.awaitingInvalidation = true;}
}else if ((node2.kinds & 32768) != 0 && node2 instanceof DelegatingChainNode) {int count = 0;for (ChainNode part = ((DelegatingChainNode) node2).delegate; part != null; part = part.child) {if ((part.kinds & 32768) != 0) {count++;if (count == 1) {node2 = part;}
else {if (stack == null) {stack = new NodeVector(new ChainNode[16]);}
// On the second matching delegate, the one held in node2 is moved onto the stack first so both are
// kept; the stack is created lazily with room for 16.
if (node2 != null) {stack.add(node2);node2 = null;}
// Every matching delegate from the second on is pushed; for example matches a, b, c give node2 =
// a, then a and b pushed with node2 cleared, then c pushed.
stack.add(part);}
}
}
// With exactly one match the walk moves straight into that delegate without using the stack; with
// zero or several matches it falls through to pop.
if (count == 1) continue;}
// Nodes that are neither consumers nor matching delegating nodes also land here; the next node
// comes from the stack and the inner walk ends once this yields null.
node2 = NodeStacks.pop(stack);}
}
// The outer scan stops as soon as the current node's childKinds lacks bit 32768, and is skipped
// entirely when head's childKinds lacks it.
if ((node.childKinds & 32768) == 0) {break;}
}
return Unit.INSTANCE;
            } case 27: {UiNode frame = (UiNode) first;SizeConstraints constraints = (SizeConstraints) second;LayoutTreeNode childDrawTarget = (LayoutTreeNode) frame;childDrawTarget.setConstraints(constraints);
                // Kind 27 passes the constraints to setConstraints on the same cast node type as
                // kinds 25 and 26.
                return Unit.INSTANCE;
            } case 28: {UiNode target = (UiNode) first;((Integer) second).getClass();((LayoutTreeNode) target).getClass();
                // Kind 28 has no effect beyond its checks: the getClass calls throw
                // NullPointerException on a null count or node, and the cast throws if first is
                // not a LayoutTreeNode.
                return Unit.INSTANCE;
            } default: {
                // Adds an element to a context, keeping the interceptor outermost
                ContextElement acc = (ContextElement) first;KeyedElement e = (KeyedElement) second;ContextElement result = e;acc.getClass(); result.getClass();ContextElement combined = acc.minusKey(e.getKey());ContextElement emptyElement = EmptyContext.INSTANCE;if (combined != emptyElement) {SharedKeys interceptorKey = SharedKeys.INTERCEPTOR;BaseDispatcher interceptor = (BaseDispatcher) combined.get(interceptorKey);if (interceptor == null) {result = new JoinedContext(e,combined);}
else {ContextElement left = combined.minusKey(interceptorKey);if (left == emptyElement) {result = new JoinedContext(interceptor,result);}
else {result = new JoinedContext(interceptor,new JoinedContext(e, left));}
}
}
return result;
}}
    }
}
