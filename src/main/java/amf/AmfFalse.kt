/*
 * Stands for false entirely through its FALSE tag, so it has no payload: size is zero and reading
 * and writing touch no bytes.
 */
package amf

import java.io.ByteArrayOutputStream
import java.io.InputStream

class AmfFalse: ByteStreamCodec() {

    override fun sizeInBytes(): Int {
        return 0
    }

    override fun createReader(): BooleanOperator {
        return BooleanOperator.FALSE
    }

    override fun readFrom(input: InputStream) { }

    override fun writeTo(output: ByteArrayOutputStream) { }
}
