/*
 * Computes a float from the list scroll state reached through the owner, with the formula chosen
 * by mode. Mode 0 returns index·500 + offset. Mode 1 adds 100 while the state is active. Any other
 * mode returns the viewport length along the scroll axis plus beforePadding minus afterPadding.
 */
package unnamed;

public final class PositionCalculator implements Callback0 {

    public final byte mode;
    public final ListScrollOwner owner;

    public PositionCalculator(ListScrollOwner owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object compute() {
        byte mode = this.mode;
        ListScrollOwner owner = this.owner;
        switch (mode) {
            case 0:
                {
                    ScrollListState state = owner.scrollHolder.listState;
                    // For example, index 3 and offset 40 give 1540. The product is computed in
                    // int, so indexes above about 4.29 million wrap.
                    return (float) (((IntStateHolder) state.scrollPosition.indexState).getIntValue() * 500 + ((IntStateHolder) state.scrollPosition.offsetState).getIntValue());
                }
            case 1:
                {
                    ScrollListState state = owner.scrollHolder.listState;
                    int index = ((IntStateHolder) state.scrollPosition.indexState).getIntValue();
                    int offset = ((IntStateHolder) state.scrollPosition.offsetState).getIntValue();
                    return state.isActive() ? index * 500 + offset + 100.0F : (float) (index * 500 + offset);
                }
            default:
                {
                    ScrollListState state = owner.scrollHolder.listState;
                    // The viewport size is packed; pick the half along the scroll axis.
                    int size = (int) (state.getLayoutInfo().orientation == ScrollAxis.Vertical ? state.getLayoutInfo().getViewportSize() & 0xffffffffL : state.getLayoutInfo().getViewportSize() >> 32);
                    ScrollListState current = owner.scrollHolder.listState;
                    return (float) (size - (-current.getLayoutInfo().beforePadding + current.getLayoutInfo().afterPadding));
                }
        }
    }

}
