/*
 * Stands for undefined entirely through its UNDEFINED tag, so it carries no payload: size is zero
 * and readFrom and writeTo touch no bytes.
 */
package amf

import java.io.ByteArrayOutputStream
import java.io.InputStream

class AmfUndefined: ByteStreamCodec() {

    override fun sizeInBytes(): Int {
        return 0
    }

    override fun createReader(): BooleanOperator {
        return BooleanOperator.UNDEFINED
    }

    override fun readFrom(input: InputStream) { }

    override fun writeTo(output: ByteArrayOutputStream) { }
}
