/*
 * Checks SaleStatus.resolve, which puts sold out above the sale window. Otherwise it compares the
 * server timestamp with the window's start and end, and falls back to the device clock when that
 * timestamp is 0.
 */
package app.model7

import org.junit.Assert.assertEquals
import org.junit.Test

class SaleStatusTest {
    /**
     * Start 1000, end 2000, server time 1500 inside the window. The copies move it to 999, before
     * start, and 2001, after end.
     */
    private val window = TimePeriod(startAt = 1_000L, endAt = 2_000L, serverTimestamp = 1_500L)

    @Test
    fun soldOutWinsOverAnOpenWindow() {
        assertEquals(SaleStatus.SOLD_OUT, SaleStatus.resolve(true, window))
    }

    @Test
    fun theWindowDecidesWhenNotSoldOut() {
        assertEquals(SaleStatus.ON_SALE, SaleStatus.resolve(false, window))
        assertEquals(SaleStatus.SCHEDULED, SaleStatus.resolve(false, window.copy(serverTimestamp = 999L)))
        assertEquals(SaleStatus.NOT_FOR_SALE, SaleStatus.resolve(false, window.copy(serverTimestamp = 2_001L)))
    }

    @Test
    fun noServerTimeUsesTheDeviceClock() {
        val now = System.currentTimeMillis()
        val open = TimePeriod(startAt = now - 60_000L, endAt = now + 60_000L, serverTimestamp = 0L)
        assertEquals(SaleStatus.ON_SALE, SaleStatus.resolve(false, open))
    }
}
