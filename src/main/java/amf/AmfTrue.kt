/*
 * Stands for true entirely through its TRUE tag, so it has no payload: size is zero and readFrom
 * and writeTo touch no bytes.
 */
package amf

import java.io.ByteArrayOutputStream
import java.io.InputStream

class AmfTrue: ByteStreamCodec() {

    override fun sizeInBytes(): Int {
        return 0
    }

    override fun createReader(): BooleanOperator {
        return BooleanOperator.TRUE
    }

    override fun readFrom(input: InputStream) { }

    override fun writeTo(output: ByteArrayOutputStream) { }
}
