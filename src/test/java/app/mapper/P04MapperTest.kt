/*
 * Exercises three mappers, each on one input built in the test. BlockUserEntryMapper.toEntity
 * turns a blocked-user response into an entry entity under a given parent id.
 * ContentExhibitionMapper turns a null title into an empty string and keeps a null height.
 * ReceivedCouponMapper turns a null background image into an empty image URL.
 */
package app.mapper

import app.mapper2.BlockUserEntryMapper
import co.dalleno.common.type.UserType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import show.grip.data.api.responses.BlockUserEntryResponse
import show.grip.data.database.entities.ContentExhibitionEntity
import show.grip.data.firestore.entity.ReceivedCouponFirestoreEntity

class P04MapperTest {

    @Test
    fun blockedUserIsStoredAsGuestUnderItsParent() {
        // The first argument, 7, becomes entryId. Fields the response does not carry come out
        // fixed: live, new mark and monthly seller false, type GUEST, category and grade null.
        val entity = BlockUserEntryMapper.toEntity(7L, BlockUserEntryResponse("u1", "@tag", "name", "http://p"))

        assertEquals(7L, entity.entryId)
        assertEquals("u1", entity.userId)
        assertEquals("@tag", entity.userTag)
        assertFalse(entity.live)
        assertFalse(entity.newMark)
        assertEquals(UserType.GUEST, entity.userType)
        assertFalse(entity.monthlySeller)
        assertNull(entity.categoryName)
        assertNull(entity.sellerGradeType)
    }

    @Test
    fun missingExhibitionTitleReadsAsEmpty() {
        val exhibition = ContentExhibitionMapper().map(ContentExhibitionEntity(3L, null, "http://i", 640, null))

        assertEquals("", exhibition.title)
        assertEquals(640, exhibition.imageWidth)
        assertNull(exhibition.imageHeight)
    }

    @Test
    fun missingCouponBackgroundBecomesEmptyImageUrl() {
        // map returns a nullable coupon, so the test asserts a non-null result with !!.
        val coupon = ReceivedCouponMapper().map(ReceivedCouponFirestoreEntity(title = "t", couponName = "c", imageUrlBg = null))!!

        assertEquals("", coupon.imageUrl)
        assertEquals("c", coupon.couponName)
    }
}
