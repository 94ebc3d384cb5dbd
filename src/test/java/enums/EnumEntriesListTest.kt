/*
 * Checks the list that enumEntries builds over an enum array: its size, positional access,
 * ordinal-based lookups, and how it behaves when the array is shorter than the enum.
 */
package enums

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EnumEntriesListTest {
    private enum class Colour { RED, GREEN, BLUE }

    @Test
    fun indexesByOrdinal() {
        val list = enumEntries(Colour.values())
        assertEquals(3, list.size)
        assertEquals(Colour.GREEN, list[1])
        assertEquals(2, list.indexOf(Colour.BLUE))
        assertEquals(2, list.lastIndexOf(Colour.BLUE))
        assertTrue(list.contains(Colour.RED))
    }

    @Test
    fun aShorterArrayDoesNotContainLaterConstants() {
        // The array holds only RED, so BLUE's ordinal 2 is past its end. contains must give false
        // and indexOf -1 instead of an index error.
        val list = enumEntries(arrayOf(Colour.RED))
        assertFalse(list.contains(Colour.BLUE))
        assertEquals(-1, list.indexOf(Colour.BLUE))
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun outOfRangeThrows() {
        // Index 3 equals the size of the three-constant array, so it is the first index out of
        // range.
        enumEntries(Colour.values())[3]
    }
}
