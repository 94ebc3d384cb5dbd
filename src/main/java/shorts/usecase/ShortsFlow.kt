package shorts.usecase

import app.shorts.domain.ShortsActivatedProductDomain
import app.shorts.domain.ShortsDomain
import app.shorts.domain.ShortsOwnerDomain
import app.shorts.domain.ShortsReservationDomain
import app.shorts.history.ShortsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow turning each ShortsData into one ShortsDomain, in order and one emission per upstream
 * value.
 */
class ShortsFlow(
    private val upstream : Flow<ShortsData>
) : Flow<ShortsDomain> {
    override suspend fun collect(collector: FlowCollector<ShortsDomain>) {
        upstream.collect(ShortsCollector(collector))
    }
    class ShortsCollector(
        private val downstream: FlowCollector<ShortsDomain>
    ) : FlowCollector<ShortsData> {
        /**
         * Runs on the collecting coroutine, so a slow downstream delays reading the next upstream
         * value.
         */
        override suspend fun emit(value : ShortsData) {
            val shortsDomain = ShortsOwnerDomain(
                sellerGrade = value.owner.sellerGrade,
                userId = value.owner.userId,
                userName = value.owner.userName,
                profileUrl = value.owner.profileUrl,
                isLive = value.owner.isLive,
                monthlySeller = value.owner.monthlySeller
            ).let {
                // The owner is built first and passed in as it; the nested lets below shadow it
                // with their own receivers.
                ShortsDomain(
                    shortsId = value.shortsId,
                    title = value.title,
                    playbackUrl = value.playbackUrl,
                    coverUrl = value.coverUrl,
                    owner = it,
                    activatedProduct = value.activatedProduct?.let {
                        ShortsActivatedProductDomain(
                            count = it.count,
                            productId = it.productId,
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
                    published = value.published,
                    userLiked = value.userLiked,
                    followCoupon = value.followCoupon,
                    punished = value.punished,
                    punishedReason = value.punishedReason,
                    tagList = value.tagList,
                    duration = value.duration,
                    reservation = value.reservation?.let {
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
            // Emitting once per value keeps a one to one match with upstream; an exception from
            // the mapping ends collection.
            downstream.emit(shortsDomain)
        }
    }
}
