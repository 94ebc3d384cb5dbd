/*
 * A KSerializer that also exposes non-null arrays of its child serializers and of its
 * type-parameter serializers.
 */
package serial.kotlin;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public interface ParametrizedSerializer<T> extends KSerializer<T> {
    @NotNull
    KSerializer<?>[] childSerializers();

    @NotNull
    KSerializer<?>[] typeParametersSerializers();
}
