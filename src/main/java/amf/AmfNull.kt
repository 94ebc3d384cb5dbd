/*
 * Stands for null entirely through its NULL tag, so it has no payload: size is zero and readFrom
 * and writeTo touch no bytes.
 */
package amf

import java.io.ByteArrayOutputStream
import java.io.InputStream

class AmfNull: ByteStreamCodec() {

    override fun sizeInBytes(): Int {
        return 0
    }

    override fun createReader(): BooleanOperator {
        return BooleanOperator.NULL
    }

    override fun readFrom(input: InputStream) { }

    override fun writeTo(output: ByteArrayOutputStream) { }
}
