/*
 * Mutable holder of the chain's first node; it is null until a head is assigned.
 */
package unnamed;

/** A layout node's modifier chain: its first node. */
public final class NodeChain {
    public ChainNode head;
}
