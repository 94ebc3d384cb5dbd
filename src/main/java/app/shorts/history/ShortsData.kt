/*
 * Merges a stored shorts row with its owner, optional product and optional reservation into one
 * immutable value. The companion's of reads a ShortsRelation and copies each shorts column by
 * name. It then builds the nested owner, product and reservation objects from their entities. A
 * missing product or reservation entity leaves that field null.
 */
package app.shorts.history

import co.dalleno.shorts.data.source.local.model.ShortsRelation

/**
 * deleted, punished and published are copied as stored flags, and nothing here filters by them.
 */
data class ShortsData(
    val shortsId: String,
    val ownerId: String,
    val title: String,
    val description: String,
    val coverUrl: String,
    val playbackUrl: String,
    val viewCount: Long,
    val likeCount: Long,
    val commentCount: Long,
    val couponCount: Long,
    val duration: Long,
    val width: Long,
    val height: Long,
    val punished: Boolean,
    val published: Boolean,
    val deleted: Boolean,
    val followCoupon: Boolean,
    val userLiked: Boolean,
    val createdAt: Long,
    val modifiedAt: Long,
    val publishedAt: Long,
    val punishedReason: String,
    val tagList: List<String>,
    val owner: ShortsOwnerData,
    val product: ShortsProductData?,
    val reservation: ShortsReservationData?
) {

    companion object {
        // ShortsData keeps no productCount of its own; the shorts row's count goes to the product.
        fun of(relation: ShortsRelation): ShortsData = with(relation) {
            // Named arguments tie each column to its field, because many neighbouring fields are
            // Long and a swapped pair would still compile.
            ShortsData(
                shortsId = shortsEntity.shortsId,
                ownerId = shortsEntity.ownerId,
                title = shortsEntity.title,
                description = shortsEntity.description,
                coverUrl = shortsEntity.coverUrl,
                playbackUrl = shortsEntity.playbackUrl,
                viewCount = shortsEntity.viewCount,
                likeCount = shortsEntity.likeCount,
                commentCount = shortsEntity.commentCount,
                couponCount = shortsEntity.couponCount,
                duration = shortsEntity.duration,
                width = shortsEntity.width,
                height = shortsEntity.height,
                punished = shortsEntity.punished,
                published = shortsEntity.published,
                deleted = shortsEntity.deleted,
                followCoupon = shortsEntity.followCoupon,
                userLiked = shortsEntity.userLiked,
                createdAt = shortsEntity.createdAt,
                modifiedAt = shortsEntity.modifiedAt,
                publishedAt = shortsEntity.publishedAt,
                punishedReason = shortsEntity.punishedReason,
                tagList = shortsEntity.tagList,
                owner = with(ownerEntity) {
                    // These arguments are positional, so their order must match ShortsOwnerData's
                    // constructor. Inside with(ownerEntity), the owner entity's members take
                    // precedence over the relation's.
                    ShortsOwnerData(userId, userTag, userName, profileUrl, monthlySeller, live, followerCount, categoryName, sellerGrade, bio, newbie)
                },
                product = productEntity?.run {
                    // Safe-call run yields null when there is no product entity. The argument
                    // order must follow ShortsProductData's parameters.
                    ShortsProductData(productId, name, imageUrl, price, shortsEntity.productCount, discountRate)
                },
                reservation = reservationEntity?.run {
                    // A null reservation entity gives a null reservation, and both formatted time
                    // strings are passed on as stored.
                    ShortsReservationData(reservationId, hasContent, contentId, contentType, scheduledAt, formattedScheduledTime, formattedScheduledDay)
                },
            )
        }
    }

}
