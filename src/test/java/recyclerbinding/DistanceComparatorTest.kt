/*
 * Checks that DistanceComparator with target 400 orders pairs by how far their second value lies
 * from 400, nearest first, so 380, 450 and 100 come out in that order.
 */
package recyclerbinding

import org.junit.Assert.assertEquals
import org.junit.Test

class DistanceComparatorTest {

    @Test
    fun pairsAreOrderedByHowFarTheirSecondValueLiesFromTheTarget() {
        // target 400: 380 is 20 away, 450 is 50 away, 100 is 300 away
        val items = listOf(Pair(0, 100), Pair(1, 450), Pair(2, 380))
        val sorted = items.sortedWith(DistanceComparator<Pair<Int, Int>>(400f))
        assertEquals(listOf(2, 1, 0), sorted.map { it.first })
    }
}
