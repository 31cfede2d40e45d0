/*
 * Every composer call from the app's code lands here and goes on to the real runtime Composer.
 * Group, node and skip calls run sync afterwards, while change checks and remember calls forward
 * alone. Many methods come in pairs under two names, one calling the other, so either spelling
 * gives the same result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.unit.Density;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The Compose composer bridge: wraps the real androidx.compose.runtime.Composer that the runtime
 * hands to every composable, under every member spelling the app's code calls. The fields the code
 * reads directly (inserting, compoundKey, compoundKeyHash) are refreshed after each call that can
 * change them. UiComposer is the interface the app's code names the composer by.
 */
public class UiComposerImpl implements UiComposer {
    /** Handed out instead of the runtime's Composer.Empty marker. */
    public static final Sentinel EMPTY = new Sentinel();

    /**
     * The runtime composer that every call forwards to; unwrap hands it back to runtime APIs.
     */
    public final Composer real;
    public boolean inserting;
    /** The compound key hash, kept so that Long.hashCode() of it gives the runtime's int back. */
    public long compoundKey;
    public long compoundKeyHash;
    /** A bridge is made for a composable the runtime is composing, so it is composing. */
    public boolean isComposing = true;

    UiComposerImpl(Composer real) {
        this.real = real;
        sync();
    }

    public static UiComposerImpl wrap(Composer composer) {
        return new UiComposerImpl(composer);
    }

    /** The real composer behind a bridge (or a real composer itself). */
    public static Composer unwrap(Object composer) {
        // Anything that is neither a bridge nor a Composer fails the cast.
        return composer instanceof UiComposerImpl ? ((UiComposerImpl) composer).real : (Composer) composer;
    }

    /** The stack trace of the composing thread now: the composables being composed, innermost first. */
    public final List currentStackTrace() {
        // Each entry is a StackTraceElement of the calling thread's frames, top of the stack
        // first.
        return Arrays.asList(Thread.currentThread().getStackTrace());
    }

    public final void sync() {
        this.inserting = real.getInserting();
        // Masking keeps the int's bits as an unsigned long: a hash of -1 becomes 4294967295, and
        // Long.hashCode of that gives -1 again.
        long key = real.getCompoundKeyHash() & 0xffffffffL;
        this.compoundKey = key;
        this.compoundKeyHash = key;
    }

    public final void beginRestartGroup(int key) {
        real.startRestartGroup(key);
        sync();
    }

    public final UiComposerImpl startRestartGroup(int key) {
        beginRestartGroup(key);
        return this;
    }

    public final RestartScope endRestartGroup() {
        ScopeUpdateScope update = real.endRestartGroup();
        sync();
        // The runtime gave no update scope, so there is no RestartScope to hand out.
        if (update == null) {
            return null;
        }
        RestartScope scope = new RestartScope();
        // The same object is registered with the runtime and returned, so whatever the caller sets
        // on it is what the runtime later invokes.
        update.updateScope(scope);
        return scope;
    }

    public final boolean shouldRun(int flags, boolean parametersChanged) {
        // The argument order swaps here: the bridge takes flags first, while the runtime takes
        // parametersChanged first.
        return real.shouldExecute(parametersChanged, flags);
    }

    public final boolean shouldExecute(int flags, boolean parametersChanged) {
        return shouldRun(flags, parametersChanged);
    }

    public final void skip() {
        // Skipping moves the runtime past the group, so the cached fields are refreshed.
        real.skipToGroupEnd();
        sync();
    }

    public final void skipGroup() {
        skip();
    }

    public final void skipToGroupEnd() {
        skip();
    }

    /**
     * Opens a replace group; close it with end(false).
     */
    public final void beginGroup(int key) {
        real.startReplaceGroup(key);
        sync();
    }

    public final void startReplaceGroup(int key) {
        beginGroup(key);
    }

    /** Ends a node (true) or a replace group (false). */
    public final void end(boolean node) {
        // The flag must match what was opened: true after beginNode, false after beginGroup.
        if (node) {
            real.endNode();
        } else {
            real.endReplaceGroup();
        }
        sync();
    }

    public final void beginNode() {
        real.startReusableNode();
        sync();
    }

    public final void startReusableNode() {
        beginNode();
    }

    /**
     * Compose expects createNode while inserting and reuseNode otherwise, right after beginNode.
     */
    public final void createNode(Function0 factory) {
        real.createNode(factory);
        sync();
    }

    public final void reuseNode() {
        real.useNode();
        sync();
    }

    public final void useNode() {
        reuseNode();
    }

    public final boolean changed(Object value) {
        // Change checks forward without sync, as they do not open or close groups.
        return real.changed(value);
    }

    public final boolean changedInstance(Object value) {
        return real.changedInstance(value);
    }

    public final boolean changedFloat(float value) {
        return real.changed(value);
    }

    public final boolean changedInt(int value) {
        return real.changed(value);
    }

    public final boolean changedLong(long value) {
        return real.changed(value);
    }

    public final boolean changedBoolean(boolean value) {
        return real.changed(value);
    }

    /** The remembered value, with the runtime's empty marker handed out as EMPTY. */
    public final Object remembered() {
        Object value = real.rememberedValue();
        // Callers test against EMPTY to learn that nothing has been remembered in this slot yet.
        return value == Composer.Companion.getEmpty() ? EMPTY : value;
    }

    public final Object rememberedValue() {
        return remembered();
    }

    public final void remember(Object value) {
        real.updateRememberedValue(value);
    }

    public final void updateRememberedValue(Object value) {
        remember(value);
    }

    /** The current value of a composition local; a Density comes back as a ScreenDensity. */
    public final Object current(CompositionLocal local) {
        Object value = real.consume(local);
        // Every Density read gets a fresh DensityValue wrapper; other values come back as the
        // runtime gave them.
        return value instanceof Density ? new DensityValue((Density) value) : value;
    }

    public final Object consume(CompositionLocal local) {
        return current(local);
    }

    public final LocalsMap currentLocals() {
        // A new ComposeValue wraps the map on each call, so two calls never return the same
        // object.
        return new ComposeValue(real.getCurrentCompositionLocalMap());
    }

    public final LocalsMap currentLocalMap() {
        return new ComposeValue(real.getCurrentCompositionLocalMap());
    }
}
