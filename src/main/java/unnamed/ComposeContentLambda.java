/*
 * Holds the arguments for one of two composable text bodies and runs that body when invoked with a
 * composer and an Integer. The constructor used fixes kind. The first constructor sets 0, which
 * routes invokeBody to CopyHelpers.f, and the second sets 1, which routes it to
 * TextComposableBodies.m. Both paths pass the stored host, root and enabled flag, plus the four
 * p-values cast back to their constructor types, and return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda implements CoroutineBody {

    public final byte kind;

    public final boolean enabled;

    public final TextRoot root;
    public final TextHost host;
    public final Object p0;
    public final Object p1;
    public final Object p2;
    public final Object p3;

    public ComposeContentLambda(
        TextHost host,
        TextRoot root,
        boolean enabled,
        ll1 p0,
        fk p1,
        kk p2,
        w31 p3,
        int kind) {
        // Fixing kind at 0 ties invokeBody's first branch to this constructor's parameter types,
        // whatever int is passed.
        this.kind = 0;
        this.host = host;
        this.root = root;
        this.enabled = enabled;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }

    @Override
    public final Object invokeBody(Object p0, Object p1) {
        byte i = this.kind;
        Object u = Unit.INSTANCE;
        Object p3 = this.p3;
        Object p2 = this.p2;
        Object p1local = this.p1;
        Object p0local = this.p0;
        switch (i) {
            case 0:{
                    ll1 ll = (ll1) p0local;
                    fk z = (fk) p1local;
                    kk l = (kk) p2;
                    w31 g = (w31) p3;
                    UiComposer composer = (UiComposer) p0;
                    ((Integer) p1).getClass();
                    int override = ChangedFlags.update(805306417);
                    CopyHelpers.f(host, this.root, this.enabled, ll, z, l, g, composer, override);
                    return u;
                }
            default:{
                    va1 w = (va1) p0local;
                    g4 t = (g4) p1local;
                    Function3 h = (Function3) p2;
                    wp p = (wp) p3;
                    UiComposer composer = (UiComposer) p0;
                    ((Integer) p1).getClass();
                    int override = ChangedFlags.update(1573249);
                    TextComposableBodies.m(this.enabled, host, this.root, w, t, h, p, composer, override);
                    return u;
                }
        }
    }

    public ComposeContentLambda(
        boolean enabled,
        TextHost host,
        TextRoot root,
        va1 p0,
        g4 p1,
        Function3 p2,
        wp p3,
        int kind) {
        // kind 1 sends invokeBody to its default branch, whose casts match this constructor's
        // parameter types.
        this.kind = 1;
        this.enabled = enabled;
        this.host = host;
        this.root = root;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }

}
