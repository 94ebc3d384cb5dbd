/*
 * Writes a T to a kotlinx Encoder, with getDescriptor giving the shape the encoder follows.
 */
package serialization;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public interface SerializationStrategy<T> {
    @NotNull
    SerialDescriptor getDescriptor();

    void serialize(@NotNull Encoder encoder, T value);
}
