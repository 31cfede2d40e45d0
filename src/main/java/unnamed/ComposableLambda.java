package unnamed;

/** A composable lambda as MainActivity names it: the same as ComposableBlock. */
public class ComposableLambda extends ComposableBlock {
    public ComposableLambda(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
