/*
 * Serial value identified by a label, which also serves as its string form.
 * NamedSerialValueSerializer, named both by the annotation and by the companion, handles its
 * serialization.
 */
package app.serial;

import org.jetbrains.annotations.NotNull;

import serialization.Codec;
import serialization.SerializableWith;

@SerializableWith(with = NamedSerialValueSerializer.class)
public abstract class NamedSerialValue extends SerialValue {
    @NotNull
    public static final TypeCompanion Companion = new TypeCompanion();

    @NotNull
    public abstract String label();

    @Override
    @NotNull
    public String toString() {
        return label();
    }

    public static final class TypeCompanion {
        @NotNull
        public final Codec<NamedSerialValue> serializer() {
            // Returns the shared serializer instance rather than building a new one on each call.
            return NamedSerialValueSerializer.INSTANCE;
        }
    }
}
