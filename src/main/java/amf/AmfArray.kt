/*
 * Value that keeps an ordered list of other codecs as its items, which can be replaced because it
 * is a var, and identifies itself with the ARRAY tag from createReader.
 */
package amf

import java.io.ByteArrayOutputStream
import java.io.InputStream

/**
 * AmfArray
 *
 * @property items Holds all the codecs in this array
 */
class AmfArray(
    var items: List<ByteStreamCodec> = arrayListOf()
): ByteStreamCodec() {

    override fun sizeInBytes(): Int {
        TODO("Not yet implemented")
    }

    override fun createReader(): BooleanOperator {
        return BooleanOperator.ARRAY
    }

    override fun readFrom(input: InputStream) {
        TODO("Not yet implemented")
    }

    override fun writeTo(output: ByteArrayOutputStream) {
        TODO("Not yet implemented")
    }
}
