/*
 * Abstract root of the serial value types. Its annotation and its companion both point to
 * SerialValueSerializer, which the companion returns as the shared INSTANCE.
 */
package app.serial;

import org.jetbrains.annotations.NotNull;

import serialization.Codec;
import serialization.SerializableWith;

@SerializableWith(with = SerialValueSerializer.class)
public abstract class SerialValue {
    @NotNull
    public static final SerialValueCompanion Companion = new SerialValueCompanion();

    public static final class SerialValueCompanion {
        @NotNull
        public final Codec<SerialValue> serializer() {
            return SerialValueSerializer.INSTANCE;
        }
    }
}
