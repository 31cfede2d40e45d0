package unnamed;

import kotlin.collections.AbstractMutableSet;

/** Base of mutable sets that give their size through getSize(): kotlin's AbstractMutableSet. */
public abstract class MutableSetBase extends AbstractMutableSet {
}
