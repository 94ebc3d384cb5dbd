/*
 * Exposes one shared, non-null Object instance created when the class loads.
 */
package serial.kotlin;

import org.jetbrains.annotations.NotNull;

public final class LockHolder {
    @NotNull
    public static final Object lock = new Object();
}
