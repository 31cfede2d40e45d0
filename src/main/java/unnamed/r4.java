package unnamed;

/** Autofill of one view: f the platform manager, h the view, m the ids of its autofillable nodes. */
public final class r4 {
    public final qf0 f;
    public final n5 h;
    public final vw0 m = new vw0();

    public r4(qf0 f, n5 h) {
        this.f = f;
        this.h = h;
    }
}
