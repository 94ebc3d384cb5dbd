/*
 * Keyed container of codecs whose properties map is insertion-ordered by default through
 * LinkedHashMap and is shared with subclasses such as AmfDictionary; it reports the OBJECT tag and
 * offers a lookup by plain key text.
 */
package amf

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * AmfObject
 *
 * @property properties Holds all the properties inside the object
 */
open class AmfObject(
    val properties: HashMap<AmfString, ByteStreamCodec> = LinkedHashMap()
): ByteStreamCodec() {

    override fun sizeInBytes(): Int {
        TODO("Not yet implemented")
    }

    override fun createReader(): BooleanOperator {
        return BooleanOperator.OBJECT
    }

    override fun readFrom(input: InputStream) {
        TODO("Not yet implemented")
    }

    override fun writeTo(output: ByteArrayOutputStream) {
        TODO("Not yet implemented")
    }

    fun findProperty(
        name: String
    ): ByteStreamCodec? {
        // Linear scan comparing each key's text, so cost grows with the property count; if two
        // keys share text, the first in iteration order wins, and no match yields null.
        for ((key, value) in this.properties) {
            if (key.value == name)
                return value
        }
        return null
    }
}
