/*
 * Maps one instance of each AMF value type to the AMF3 marker byte its reader should report, and
 * checks them one by one, naming a failing class by its simple name.
 */
package amf

import org.junit.Assert.assertEquals
import org.junit.Test

class AmfTypeMarkerTest {

    /** Each value names the AMF3 marker byte that precedes it on the wire. */
    @Test
    fun everyValueReportsItsAmf3Marker() {
        val expected = mapOf(
            AmfUndefined() to 0x00,
            AmfNull() to 0x01,
            AmfFalse() to 0x02,
            AmfTrue() to 0x03,
            AmfInteger() to 0x04,
            AmfDouble() to 0x05,
            AmfString() to 0x06,
            AmfArray() to 0x09,
            AmfObject() to 0x0A,
            AmfDictionary(HashMap()) to 0x11,
        )
        for ((value, mark) in expected) {
            // The Int markers are converted to Byte so they compare equal to the reader's Byte
            // mark.
            assertEquals(value.javaClass.simpleName, mark.toByte(), value.createReader().mark)
        }
    }

}
