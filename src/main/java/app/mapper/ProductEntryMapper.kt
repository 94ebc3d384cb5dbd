/*
 * Converts stored product entries into the ProductEntry model through two entry points. map takes
 * a database view and unpacks its entry and product entity, while convert takes the two parts
 * directly. Both funnel into toProductEntry, so one set of field assignments serves both callers.
 */
package app.mapper

import app.convert.BiConverter
import app.convert.Mapper
import app.model7.ProductEntry
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.ProductEntryEntity
import show.grip.data.database.views.ProductEntryView

/**
 * Implementing both Mapper and BiConverter lets this single object be passed wherever either
 * interface is expected.
 */
object ProductEntryMapper : Mapper<ProductEntryView, ProductEntry>, BiConverter<Entry, ProductEntryEntity, ProductEntry> {
    override fun convert(first: Entry, second: ProductEntryEntity): ProductEntry = toProductEntry(first, second)

    /**
     * The view's entry is extracted only to fit toProductEntry's signature; productEntryEntity
     * alone determines the result.
     */
    override fun map(from: ProductEntryView): ProductEntry = toProductEntry(from.entry, from.productEntryEntity)

    /**
     * The Entry argument is never read; every field comes from the entity under its own name.
     */
    fun toProductEntry(first: Entry, second: ProductEntryEntity): ProductEntry =
        ProductEntry(
            productId = second.productId,
            name = second.name,
            imageUrl = second.imageUrl,
            price = second.price,
            discountRate = second.discountRate,
            livePrice = second.livePrice,
            live = second.live,
            costPrice = second.costPrice,
            freeDelivery = second.freeDelivery,
            soldout = second.soldout,
            reviewScore = second.reviewScore,
            introduction = second.introduction,
            reviewSeq = second.reviewSeq,
            review = second.review,
            userName = second.userName,
            startAt = second.startAt,
            endAt = second.endAt,
            couponPrice = second.couponPrice,
            liveSellingEndAt = second.liveSellingEndAt,
            isFlash = second.isFlash,
            salesCountText = second.salesCountText,
            reviewCount = second.reviewCount,
            couponInfo = second.couponInfo,
            profileUrl = second.profileUrl,
            userId = second.userId,
        )
}
