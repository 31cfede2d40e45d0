package unnamed;

/** Standard selection adjustments: i keeps the previous selection as it is. */
public final class jg1 {
    public static final ni1 i = layout -> (li1) layout.c;

    private jg1() {
    }
}
