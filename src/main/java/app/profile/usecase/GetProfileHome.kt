/*
 * Turns one user's profile home response from the repository into a ProfileHomeDomain, copying
 * values across without changing them. Each section (coupon, story, live reservation, product,
 * live and shorts) is nullable and stays null when the response lacks it. A section that is
 * present is rebuilt field by field, with its item list mapped element by element in the same
 * order. Content type and resource state values are turned into the show.grip domain types through
 * their code, so the result holds those types rather than the repository's.
 */
package app.profile.usecase

import app.profile.repository.ProfileRepository
import profile.home.domain.ProfileHomeCouponDomain
import profile.home.domain.ProfileHomeDomain
import profile.home.domain.ProfileHomeLiveDomain
import profile.home.domain.ProfileHomeLiveReservationDomain
import profile.home.domain.ProfileHomeProductDomain
import profile.home.domain.ProfileHomeShortsDomain
import profile.home.domain.ProfileHomeStoryDomain
import show.grip.domain.model.ContentType as ContentType2
import show.grip.domain.model.ResourceState as ResourceState2

// 프로필 홈 데이터 조회
class GetProfileHome(
    private val profileRepository: ProfileRepository,
) {
    /**
     * Makes one repository call per invocation; a failure from getProfileHome propagates to the
     * caller unchanged.
     */
    suspend operator fun invoke(userId: String): ProfileHomeDomain {
        // Every section below is read from this single response, so mapping makes no further
        // repository calls.
        val data = profileRepository.getProfileHome(userId)
        // emptyMessage is copied whatever the sections hold, so a caller gets both and decides
        // which to show. Reservation and live content lists are collected into an ArrayList. Each
        // reservation's benefits become a new mutable list through toMutableList. Product and
        // shorts lists use plain map. For the contentType and resourceState codes, fromCode alone
        // decides what an unrecognised code yields.
        return ProfileHomeDomain(
            emptyMessage = data.emptyMessage,
            coupon = data.coupon?.let {
                // Only the title and the downloadable flag of the coupon are carried; a null
                // coupon gives a null coupon.
                ProfileHomeCouponDomain(
                    title = it.title,
                    isDownloadable = it.isDownloadable,
                )
            },
            story = data.story?.let {
                // createdAt is passed through in the response's own form, with no parsing or
                // formatting at this step.
                ProfileHomeStoryDomain(
                    storyId = it.storyId,
                    content = it.content,
                    imageUrl = it.imageUrl,
                    createdAt = it.createdAt,
                )
            },
            liveReservation = data.liveReservation?.let { details ->
                ProfileHomeLiveReservationDomain(
                    title = details.title,
                    reservations = details.reservations.mapTo(ArrayList()) { reservation ->
                        ProfileHomeLiveReservationDomain.ReservationItem(
                            reservationId = reservation.reservationId,
                            title = reservation.title,
                            nickname = reservation.nickname,
                            benefits = reservation.benefits.toMutableList(),
                            coverUrl = reservation.coverUrl,
                            text1 = reservation.text1,
                            text2 = reservation.text2,
                        )
                    },
                    isMore = details.isMore,
                )
            },
            product = data.product?.let { details ->
                ProfileHomeProductDomain(
                    title = details.title,
                    products = details.products.map { product ->
                        ProfileHomeProductDomain.ProductItem(
                            productId = product.productId,
                            imageUrl = product.imageUrl,
                            title = product.title,
                            price = product.price,
                            discountRate = product.discountRate,
                            reviewScore = product.reviewScore,
                            reviewCount = product.reviewCount,
                            isFreeDelivery = product.isFreeDelivery,
                            badgeText = product.badgeText,
                            badgeColor = product.badgeColor,
                        )
                    },
                )
            },
            live = data.live?.let { info ->
                ProfileHomeLiveDomain(
                    count = info.count,
                    title = info.title,
                    contents = info.contents.mapTo(ArrayList()) { item ->
                        ProfileHomeLiveDomain.ContentItem(
                            contentId = item.contentId,
                            contentType = ContentType2.fromCode(item.contentType.code),
                            title = item.title,
                            coverUrl = item.coverUrl,
                            videoUrl = item.videoUrl,
                            viewCount = item.viewCount,
                            createdAt = item.createdAt,
                            isPublished = item.isPublished,
                            isPunished = item.isPunished,
                            resourceState = ResourceState2.fromCode(item.resourceState.code),
                        )
                    },
                )
            },
            shorts = data.shorts?.let { details ->
                ProfileHomeShortsDomain(
                    count = details.count,
                    title = details.title,
                    shortsList = details.shortsList.map { item ->
                        ProfileHomeShortsDomain.ShortsItem(
                            shortsId = item.shortsId,
                            coverUrl = item.coverUrl,
                            videoUrl = item.videoUrl,
                            viewCount = item.viewCount,
                            isPunished = item.isPunished,
                            isPublished = item.isPublished,
                            resourceState = ResourceState2.fromCode(item.resourceState.code),
                        )
                    },
                )
            },
        )
    }
}
