/*
 * Reads a T from a kotlinx Decoder; getDescriptor describes the structure the decoder should
 * expect.
 */
package serialization;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface Deserializer<T> {
    T deserialize(@NotNull Decoder decoder);

    @NotNull
    SerialDescriptor getDescriptor();
}
