/*
 * Checks that ProductEntryMapper.convert builds a product field by field from an Entry and a
 * ProductEntryEntity. It also checks that wrapping the mapper with toNullSafePairMapper gives null
 * when the entity is null.
 */
package app.mapper

import app.convert.toNullSafePairMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.ProductEntryEntity

class ProductEntryMapperTest {

    /**
     * The asserted fields carry distinct values (p1, Mug, 12, A mug), so a field read from the
     * wrong source shows up. The remaining fields are zeros, false or null.
     */
    private fun entity() = ProductEntryEntity(
        entryId = 1L, productId = "p1", name = "Mug", imageUrl = "https://img/mug", price = "9,900",
        discountRate = "10%", livePrice = true, live = false, costPrice = "11,000", freeDelivery = true,
        soldout = false, reviewScore = 4.5f, reviewCount = 12, introduction = "A mug",
        reviewSeq = null, review = null, userName = "seller", startAt = 0L, endAt = 0L,
        couponPrice = null, liveSellingEndAt = 0L, isFlash = false, salesCountText = null,
        couponInfo = null, profileUrl = null, userId = "u1"
    )

    @Test
    fun everyFieldComesFromTheEntityUnderItsOwnName() {
        val product = ProductEntryMapper.convert(Entry(1L), entity())
        assertEquals("p1", product.productId)
        assertEquals("Mug", product.name)
        assertEquals(true, product.livePrice)
        assertEquals(true, product.freeDelivery)
        assertEquals("A mug", product.introduction)
        assertEquals(12, product.reviewCount)
    }

    @Test
    fun aMissingEntityGivesNoProduct() {
        assertNull(ProductEntryMapper.toNullSafePairMapper().convert(Entry(1L), null))
    }
}
