/*
 * Text value held in an immutable value property and tagged STRING by createReader; AmfObject keys
 * are of this type, and findProperty matches against their value text.
 */
package amf

import java.io.ByteArrayOutputStream
import java.io.InputStream

open class AmfString(
    val value: String = ""
): ByteStreamCodec() {

    override fun sizeInBytes(): Int {
        TODO("Not yet implemented")
    }

    override fun createReader(): BooleanOperator {
        return BooleanOperator.STRING
    }

    override fun readFrom(input: InputStream) {
        TODO("Not yet implemented")
    }

    override fun writeTo(output: ByteArrayOutputStream) {
        TODO("Not yet implemented")
    }
}
