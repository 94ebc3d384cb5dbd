/*
 * Checks the Map.toBundle conversion: null values and empty lists add no key, keys become strings,
 * and a list becomes an array whose type is set by its first element.
 */
package app.common2

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MapBundleKtTest {

    @Test
    fun nullValuesAndEmptyListsAreLeftOut() {
        val bundle = mapOf("a" to null, "b" to emptyList<Int>(), "c" to 1L).toBundle()
        assertFalse(bundle.containsKey("a"))
        assertFalse(bundle.containsKey("b"))
        // The Long value keeps its type and is read back with getLong.
        assertEquals(1L, bundle.getLong("c"))
    }

    @Test
    fun firstListElementDecidesTheArrayType() {
        val bundle = mapOf(1 to listOf(1, "a", 2)).toBundle()
        // Keys become strings; elements of another type than the first are dropped.
        assertArrayEquals(intArrayOf(1, 2), bundle.getIntArray("1"))
    }
}
