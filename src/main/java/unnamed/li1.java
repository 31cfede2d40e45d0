package unnamed;

/** A selection: its start a and end b, and c whether the start handle lies after the end. */
public final class li1 {
    public final ki1 a;
    public final ki1 b;
    public final boolean c;

    public li1(ki1 a, ki1 b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** A copy with the given values; each bit of mask keeps a value of this one instead (1 start, 2 end, 4 crossed). */
    public static li1 a(li1 selection, ki1 start, ki1 end, boolean crossed, int mask) {
        return new li1((mask & 1) != 0 ? selection.a : start, (mask & 2) != 0 ? selection.b : end, (mask & 4) != 0 ? selection.c : crossed);
    }
}
