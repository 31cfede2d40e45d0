/*
 * Removes from the end of the backing list, so pop undoes NodeVector.add and shifts no elements.
 */
package unnamed;

/** Pops the last node of a node stack; a missing or empty stack gives null. */
public final class NodeStacks {
    private NodeStacks() {
    }

    public static ChainNode pop(NodeVector stack) {
        return stack == null || stack.items.isEmpty() ? null : stack.items.remove(stack.items.size() - 1);
    }
}
