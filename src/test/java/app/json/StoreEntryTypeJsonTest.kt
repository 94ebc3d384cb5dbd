/*
 * Checks that store entry view types and ranking types go to and from JSON as numeric codes, with
 * unknown codes mapping to UNKNOWN. It also checks that a coupon payload with missing fields reads
 * them as defaults. One Gson instance carries the custom adapters for all tests.
 */
package app.json

import app.model7.EntryTopicsHolder
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import show.grip.data.api.responses.CouponResponse
import show.grip.domain.model.DiscoverRankingType

class StoreEntryTypeJsonTest {
    /**
     * One registration supplies the deserializer and the other the serializer for
     * `EntryTopicsHolder`. The tests use both directions.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(EntryTopicsHolder::class.java, MediaFormatDeserializer())
        .registerTypeAdapter(EntryTopicsHolder::class.java, MediaFormatSerializer())
        .registerTypeAdapter(DiscoverRankingType::class.java, DiscoverRankingTypeDeserializer())
        .create()

    @Test
    fun storeViewTypesAreReadByCodeAndUnknownCodesFallBack() {
        // 103, 105 and 19 are known codes. 7 is not, so it becomes UNKNOWN instead of failing the
        // whole array.
        val types = gson.fromJson("[103, 105, 19, 7]", Array<EntryTopicsHolder>::class.java)
        assertArrayEquals(
            arrayOf(
                EntryTopicsHolder.PRODUCT,
                EntryTopicsHolder.CART_PRODUCTS,
                EntryTopicsHolder.MIDDLE_BANNER,
                EntryTopicsHolder.UNKNOWN
            ),
            types
        )
    }

    @Test
    fun storeViewTypeIsWrittenAsItsCode() {
        // The enum is written as a bare number, so the JSON is the unquoted "112".
        assertEquals("112", gson.toJson(EntryTopicsHolder.HISTORY, EntryTopicsHolder::class.java))
    }

    @Test
    fun rankingContentTypeIsReadByCode() {
        // 3 maps to PRODUCT_RANKING, and 42 has no entry, so it falls back to UNKNOWN.
        val types = gson.fromJson("[3, 42]", Array<DiscoverRankingType>::class.java)
        assertArrayEquals(arrayOf(DiscoverRankingType.PRODUCT_RANKING, DiscoverRankingType.UNKNOWN), types)
    }

    @Test
    fun couponPayloadMissingFieldsKeepsTheDefaults() {
        val coupon = gson.fromJson(
            """{"couponId":"c7","owner":"shop","remainDuration":150,"showFirstTutorial":true}""",
            CouponResponse::class.java
        )
        assertEquals("c7", coupon.couponId)
        assertEquals(150L, coupon.remainDuration)
        assertEquals(true, coupon.showFirstTutorial)
        // `baseDuration`, `title` and `imageUrlBg` are absent from the JSON, and the test expects
        // 0, the empty string and null for them.
        assertEquals(0L, coupon.baseDuration)
        assertEquals("", coupon.title)
        assertEquals(null, coupon.imageUrlBg)
    }
}
