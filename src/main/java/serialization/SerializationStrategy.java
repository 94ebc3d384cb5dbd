package serialization;

import org.jetbrains.annotations.NotNull;

import serialization.descriptors.SerialDescriptor;
import serialization2.Encoder;

/**
 * Writes one value of type T to an encoder, shaped by its descriptor.
 */
public interface SerializationStrategy<T> {
    @NotNull
    SerialDescriptor getDescriptor();

    void serialize(@NotNull Encoder encoder, T value);
}
