package unnamed;

/** The start of a job that replaces another (kind 1): it cancels the job it replaces. */
public final class v7 extends tq1 implements ga0 {
    public final sh0 replaced;
    public final dv holder;
    public final byte kind;

    public v7(sh0 replaced, dv holder, vs completion, byte kind) {
        super(2, completion);
        this.replaced = replaced;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object g(Object p1, Object p2) {
        return ((v7) o((vs) p2, p1)).q(qz1.a);
    }

    @Override
    public vs o(vs completion, Object value) {
        return new v7(replaced, holder, completion, kind);
    }

    @Override
    public Object q(Object result) {
        xt.J(result);
        if (replaced != null) {
            replaced.a(null);
        }
        return qz1.a;
    }
}
