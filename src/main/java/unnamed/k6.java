package unnamed;

/** The kind of data a node takes for autofill: one of the platform's View.AUTOFILL_TYPE_* values. */
public final class k6 {
    public final int type;

    public k6(int type) {
        this.type = type;
    }
}
