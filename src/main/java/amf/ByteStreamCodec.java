/*
 * Abstract contract for a value that reads itself from an InputStream, writes itself to a
 * ByteArrayOutputStream, reports its size in bytes and creates a BooleanOperator; subclasses
 * supply all four.
 */
package amf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

public abstract class ByteStreamCodec {

    @NotNull
    public abstract BooleanOperator createReader();

    public abstract void readFrom(@NotNull InputStream inputStream)
            throws IOException;

    public abstract int sizeInBytes();

    public abstract void writeTo(@NotNull ByteArrayOutputStream byteArrayOutputStream)
            throws IOException;

}
