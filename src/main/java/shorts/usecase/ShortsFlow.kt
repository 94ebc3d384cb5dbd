/*
 * Maps each ShortsData from upstream to one ShortsDomain, in the order they arrive. Collecting
 * this flow subscribes to the upstream flow through a ShortsCollector that wraps the caller's
 * collector. That collector first builds the owner object, then builds the full domain object
 * around it, and emits the result. Several fields are renamed along the way. The optional product
 * and reservation stay null when the data has none.
 */
package shorts.usecase

import app.shorts.domain.ShortsActivatedProductDomain
import app.shorts.domain.ShortsDomain
import app.shorts.domain.ShortsOwnerDomain
import app.shorts.domain.ShortsReservationDomain
import app.shorts.history.ShortsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShortsFlow(
    private val upstream : Flow<ShortsData>
) : Flow<ShortsDomain> {
    override suspend fun collect(collector: FlowCollector<ShortsDomain>) {
        upstream.collect(ShortsCollector(collector))
    }
    class ShortsCollector(
        private val downstream: FlowCollector<ShortsDomain>
    ) : FlowCollector<ShortsData> {
        override suspend fun emit(value : ShortsData) {
            // Because of the let below, this holds the finished ShortsDomain, not the owner object
            // built first.
            val shortsDomain = ShortsOwnerDomain(
                sellerGrade = value.owner.sellerGrade,
                userId = value.owner.userId,
                name = value.owner.userName,
                imageUrl = value.owner.profileUrl,
                isLive = value.owner.live,
                isMonthlySeller = value.owner.monthlySeller
            ).let {
                // Here it is the owner. Renamed fields include coverUrl to coverImageUrl,
                // userLiked to isLiked, followCoupon to isFollowCouponReceivable and tagList to
                // tags.
                ShortsDomain(
                    shortsId = value.shortsId,
                    title = value.title,
                    playbackUrl = value.playbackUrl,
                    coverImageUrl = value.coverUrl,
                    owner = it,
                    activatedProduct = value.product?.let {
                        // This it shadows the owner and is the product. productId becomes id, and
                        // a null product gives a null activatedProduct.
                        ShortsActivatedProductDomain(
                            count = it.count,
                            id = it.productId,
                            name = it.name,
                            imageUrl = it.imageUrl,
                            price = it.price,
                            discountRate = it.discountRate,
                        )
                    },
                    likeCount = value.likeCount,
                    commentCount = value.commentCount,
                    couponCount = value.couponCount,
                    description = value.description,
                    viewCount = value.viewCount,
                    createdAt = value.createdAt,
                    isPublished = value.published,
                    isLiked = value.userLiked,
                    isFollowCouponReceivable = value.followCoupon,
                    isPunished = value.punished,
                    punishedReason = value.punishedReason,
                    tags = value.tagList,
                    duration = value.duration,
                    reservation = value.reservation?.let {
                        // A null reservation stays null; otherwise every field is copied under the
                        // same name.
                        ShortsReservationDomain(
                            reservationId = it.reservationId,
                            hasContent = it.hasContent,
                            contentId = it.contentId,
                            contentType = it.contentType,
                            scheduledAt = it.scheduledAt,
                            formattedScheduledTime = it.formattedScheduledTime,
                            formattedScheduledDay = it.formattedScheduledDay
                        )
                    }

                )
            }
            // Emitting suspends until the downstream collector has taken the value, so the next
            // upstream item waits.
            downstream.emit(shortsDomain)
        }
    }
}
