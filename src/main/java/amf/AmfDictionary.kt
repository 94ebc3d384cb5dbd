/*
 * Object variant that reuses AmfObject's property map, keyed by AmfString, and inherits its
 * findProperty lookup, but reports the DICTIONARY tag from createReader instead of OBJECT, so
 * callers can tell the two apart.
 */
package amf

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.HashMap

/**
 * AmfDictionary
 *
 * @property properties Holds all the properties inside the dictionary
 */
class AmfDictionary(
    properties: HashMap<AmfString, ByteStreamCodec>
): AmfObject(properties) {

    override fun sizeInBytes(): Int {
        TODO("Not yet implemented")
    }

    override fun createReader(): BooleanOperator {
        return BooleanOperator.DICTIONARY
    }

    override fun readFrom(input: InputStream) {
        TODO("Not yet implemented")
    }

    override fun writeTo(output: ByteArrayOutputStream) {
        TODO("Not yet implemented")
    }
}
