/*
 * Reads the private theUnsafe field by reflection once, when the class loads.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Holds the JVM's sun.misc.Unsafe, for atomic updates of plain fields. */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure aborts class loading, so every later use of UnsafeAccess
            // fails too.
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeAccess() {
    }
}
