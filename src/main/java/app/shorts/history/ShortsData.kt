package app.shorts.history

/**
 * Unlike the list results, playbackUrl here is non-null, while product and reservation may be
 * null. Equality includes counts, userLiked and tagList, so any change to these yields an unequal
 * copy.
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

    }

}
