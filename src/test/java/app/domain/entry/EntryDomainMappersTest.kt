/*
 * Checks how feed entry data maps to domain models. A content entry maps its numeric type code to
 * a ContentType: 3 gives VIDEO_LIVE and 99 gives UNKNOWN. It carries over its user fields, product
 * and label, and a missing product or label stays null. A story entry keeps its like flag, its
 * comment flag, and its product id list, nulls included. The shared seller user and the content
 * builder keep each test to the inputs under test.
 */
package app.domain.entry

import app.feed.entry.ContentEntryData
import app.feed.entry.LabelEntryData
import app.feed.entry.ProductEntryData
import app.feed.entry.StoryEntryData
import app.feed.entry.UserEntryData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import show.grip.domain.model.ContentType

class EntryDomainMappersTest {

    private val user = UserEntryData(
        userId = "u1", userTag = "@seller", userName = "Seller", profileUrl = null,
        isMonthlySeller = true, isLive = false, followerCount = 12, categoryName = "food",
        sellerGrade = 3, introduceText = "hi", isNewbie = false, isFollowed = true,
    )
    private val product = ProductEntryData("p1", "Apple", null, "1000", "10")

    /**
     * All content entries built here differ only in type code, product and label, so each test
     * isolates those inputs.
     */
    private fun content(type: Int, product: ProductEntryData?, label: LabelEntryData?) = ContentEntryData(
        contentId = "c1", title = "Live", contentType = type, coverUrl = "cover", duration = 60L,
        highlightDuration = 5L, isHighlight = false, isNewMark = true, dateStr = "today", createdAt = 1L,
        eventType = 0, videoUrl = "video", viewCount = 3, likeCount = 4, user = user,
        product = product, productCount = 2, label = label,
    )

    @Test
    fun contentEntryMapsTypeCodeUserProductAndLabel() {
        val label = LabelEntryData("#000", "#fff", "img", "NEW", "#111")
        // Type code 3 is expected to map to VIDEO_LIVE. The nested user, product and label are
        // mapped along with it.
        val domain = ContentEntryDomain.toDomain(content(3, product, label))
        assertEquals(ContentType.VIDEO_LIVE, domain.contentType)
        assertEquals("u1", domain.user.userId)
        // isFollowed and followerCount come from the seller user set up above.
        assertTrue(domain.user.isFollowed)
        assertEquals(12, domain.user.followerCount)
        assertEquals("Apple", domain.product?.name)
        assertEquals("NEW", domain.label?.labelText)
        assertEquals(2, domain.productCount)
    }

    @Test
    fun contentEntryKeepsMissingProductAndLabelNullAndUnknownCodes() {
        // Code 99 matches no type, so it falls back to UNKNOWN rather than failing.
        val domain = ContentEntryDomain.toDomain(content(99, null, null))
        assertEquals(ContentType.UNKNOWN, domain.contentType)
        assertNull(domain.product)
        assertNull(domain.label)
    }

    @Test
    fun storyEntryTakesLikeAndCommentFlags() {
        val data = StoryEntryData(
            storyId = "s1", user = user, images = listOf("a"), product = null,
            productIdList = listOf("p1", null), likeCount = 1, commentCount = 2, isLike = true,
            description = "d", publishType = "PUBLIC", isAllowComment = false, createdAt = 5L,
            tags = listOf("t"), reservation = null,
        )
        val domain = StoryEntryDomain.Mapper.toDomain(data)
        assertTrue(domain.isLike)
        // A false value for comments is carried through as given.
        assertEquals(false, domain.isAllowComment)
        // The null inside the id list is kept in place and not filtered out.
        assertEquals(listOf("p1", null), domain.productIdList)
        assertNull(domain.product)
        assertNull(domain.reservation)
    }
}
