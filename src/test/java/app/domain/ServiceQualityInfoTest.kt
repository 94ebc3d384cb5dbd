/*
 * Checks ServiceQualityInfo's rates, its zero handling, and its equality, then ProfileTabType's
 * code lookup. Rates are whole-number percentages: for example 3 of 4 gives 75%, and 2 of 3
 * (66.67) rounds to 67%. A zero numerator or denominator gives "0%". Equal counts give equal
 * values and hashes. Unknown tab codes fall back to UNKNOWN.
 */
package app.domain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ServiceQualityInfoTest {

    @Test
    fun ratesArePercentagesRoundedToWholeNumbers() {
        // 3/4 = 75%, and 2/3 = 66.67%, which rounds up to 67%.
        val info = ServiceQualityInfo(3, 4, 2, 3)
        assertEquals("75%", info.inquiryReplyRate)
        assertEquals("67%", info.dueDateDeliveryRate)
    }

    @Test
    fun zeroCountsGiveZeroPercentWithoutDividing() {
        // A zero denominator returns "0%" instead of dividing by zero.
        assertEquals("0%", ServiceQualityInfo.formatPercent(5, 0))
        assertEquals("0%", ServiceQualityInfo.formatPercent(0, 5))
    }

    @Test
    fun equalCountsHashAlikeAndOrderMatters() {
        assertEquals(ServiceQualityInfo(1, 2, 3, 4).hashCode(), ServiceQualityInfo(1, 2, 3, 4).hashCode())
        assertEquals(ServiceQualityInfo(1, 2, 3, 4), ServiceQualityInfo(1, 2, 3, 4))
        // The same four numbers in reverse order hash differently, so the hash depends on which
        // field holds which count.
        assertNotEquals(ServiceQualityInfo(1, 2, 3, 4).hashCode(), ServiceQualityInfo(4, 3, 2, 1).hashCode())
    }

    @Test
    fun profileTabCodesResolveAndUnknownCodesFallBack() {
        assertEquals(ProfileTabType.SHORTS, ProfileTabType.fromCode("shorts"))
        // "reels" is no known code, so the lookup returns UNKNOWN instead of failing.
        assertEquals(ProfileTabType.UNKNOWN, ProfileTabType.fromCode("reels"))
    }
}
