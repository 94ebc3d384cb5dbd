package serialization;

import org.jetbrains.annotations.NotNull;

import serialization.descriptors.SerialDescriptor;
import serialization2.Decoder;

/**
 * Reads one value of type T from a decoder, guided by its descriptor.
 */
public interface Deserializer<T> {
    T deserialize(@NotNull Decoder decoder);

    /**
     * Describes the shape this deserializer expects to read.
     */
    @NotNull
    SerialDescriptor getDescriptor();
}
