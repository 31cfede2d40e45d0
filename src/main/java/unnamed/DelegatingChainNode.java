/*
 * Adds a single mutable delegate node, null until assigned.
 */
package unnamed;

/** A chain node that delegates to a list of other nodes (DelegatingNode). */
public class DelegatingChainNode extends ChainNode {
    public ChainNode delegate;
}
