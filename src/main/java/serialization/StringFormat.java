/*
 * Text format that turns values into strings and back using the given serializers plus its own
 * module.
 */
package serialization;

import org.jetbrains.annotations.NotNull;

public interface StringFormat extends SerializersModuleProvider {
    <T> T decodeFromString(@NotNull Deserializer<? extends T> deserializer, @NotNull String value);

    @NotNull
    <T> String encodeToString(@NotNull SerializationStrategy<? super T> serializer, T value);
}
