/*
 * Decoder that exposes its SerialFormat and can decode the next element as a SerialValue.
 */
package app.serial;

import serialization2.CompositeDecoder;
import serialization2.Decoder;

import org.jetbrains.annotations.NotNull;

public interface TypedSerialValue extends Decoder, CompositeDecoder {
    @NotNull
    SerialFormat getFormat();

    @NotNull
    SerialValue decodeValue();
}
