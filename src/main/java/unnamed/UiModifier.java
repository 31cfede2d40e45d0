/*
 * Keeps Compose modifiers typed as UiModifier. of wraps any other Modifier in Wrapped, and Wrapped
 * forwards every fold and check to its inner chain. then unwraps on both sides before combining,
 * so the real chain never holds Wrapped shells.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose's Modifier as the app's code names it: then() keeps the name. */
public interface UiModifier extends Modifier {

    @Override
    default UiModifier then(Modifier other) {
        // Modifier's own then returns this when other is the empty Modifier, and otherwise a
        // combined modifier, which of then wraps.
        return of(Modifier.super.then(other));
    }

    static UiModifier of(Modifier modifier) {
        // A UiModifier is returned as it is, so wrapping never nests.
        return modifier instanceof UiModifier ? (UiModifier) modifier : new Wrapped(modifier);
    }

    /** A real modifier seen as a UiModifier; Compose walks it through all(). */
    class Wrapped implements UiModifier {
        public final Modifier inner;

        public Wrapped(Modifier inner) {
            this.inner = inner;
        }

        @Override
        public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return inner.foldIn(initial, operation);
        }

        @Override
        public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
            return inner.foldOut(initial, operation);
        }

        @Override
        public boolean any(Function1<? super Element, Boolean> predicate) {
            return inner.any(predicate);
        }

        @Override
        public boolean all(Function1<? super Element, Boolean> predicate) {
            return inner.all(predicate);
        }

        @Override
        public UiModifier then(Modifier other) {
            // Example: Wrapped(a).then(Wrapped(b)) combines a with b and wraps the result once.
            return of(inner.then(other instanceof Wrapped ? ((Wrapped) other).inner : other));
        }

        @Override
        public boolean equals(Object other) {
            // Equality and hashCode both come from inner, so two shells around one chain are equal
            // and hash alike.
            return other instanceof Wrapped && Objects.equals(((Wrapped) other).inner, inner);
        }

        @Override
        public int hashCode() {
            return inner.hashCode();
        }
    }
}
