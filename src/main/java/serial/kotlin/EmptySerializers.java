/*
 * Provides one shared, zero-length KSerializer array, created when the class loads.
 */
package serial.kotlin;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EmptySerializers {
    @NotNull
    public static final KSerializer<?>[] emptySerializers = new KSerializer[0];
}
