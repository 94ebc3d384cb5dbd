/*
 * Integer codec that identifies itself through the INTEGER tag returned by createReader; the class
 * declares no field of its own to hold the number.
 */
package amf

import java.io.ByteArrayOutputStream
import java.io.InputStream

class AmfInteger: ByteStreamCodec() {

    override fun sizeInBytes(): Int {
        TODO("Not yet implemented")
    }

    override fun createReader(): BooleanOperator {
        return BooleanOperator.INTEGER
    }

    override fun readFrom(input: InputStream) {
        TODO("Not yet implemented")
    }

    override fun writeTo(output: ByteArrayOutputStream) {
        TODO("Not yet implemented")
    }
}
