/*
 * Domain value for a full shorts video: owner, optional linked product and reservation, engagement
 * counts, moderation status, tags and duration.
 */
package app.shorts.domain

data class ShortsDomain(
    val shortsId: String,
    val title: String,
    val playbackUrl: String,
    val coverImageUrl: String,
    val owner: ShortsOwnerDomain,
    val activatedProduct: ShortsActivatedProductDomain?,
    val likeCount: Long,
    val commentCount: Long,
    val couponCount: Long,
    val description: String,
    val viewCount: Long,
    val createdAt: Long,
    val isPublished: Boolean,
    val isLiked: Boolean,
    val isFollowCouponReceivable: Boolean,
    val isPunished: Boolean,
    val punishedReason: String,
    val tags: List<String>,
    val duration: Long,
    val reservation: ShortsReservationDomain?,
) {
    /**
     * The empty companion lets factory extensions be declared on ShortsDomain.Companion.
     */
    companion object
}
