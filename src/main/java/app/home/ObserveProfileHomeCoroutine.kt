/*
 * Turns a fetched profile home into the home tab's UI state and stores it in the view model's
 * profileState. If the domain carries an empty message, the tab gets an empty state and every
 * section is ignored. Otherwise each section that is present is copied field by field into its UI
 * model, and each absent section stays null. Reservation items are marked as subscribed by
 * checking their ids against the passed list of subscribed reservation ids. Every mapped list is
 * turned into an immutable list.
 */
package app.home

import app.home2.HomeContentItemModel
import app.home2.HomeCouponUiState
import app.home2.HomeLiveReservationItemModel
import app.home2.HomeLiveReservationUiState
import app.home2.HomeProductItemModel
import app.home2.HomeProductUiState
import app.home2.HomeShortsItemModel
import app.home2.HomeShortsUiState
import app.home2.HomeStoryUiState
import app.home2.HomeContentUiState
import co.dalleno.profile.ui.home.model.HomeTabState
import co.dalleno.profile.ui.home.viewmodel.HomeTabViewModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import profile.home.domain.ProfileHomeDomain

class ObserveProfileHomeCoroutine(private val viewModel: HomeTabViewModel) {
    suspend operator fun invoke(
        homeProfile: ProfileHomeDomain,
        subscribedReservationIds: List<String>
    ) {
        val emptyMessage = homeProfile.emptyMessage
        // The empty message wins. Even if sections are present, a non-null message yields
        // EmptyState, so DoneState is built only when the message is null.
        val homeTabState = when {
            emptyMessage != null -> HomeTabState.EmptyState(emptyMessage)

            else -> HomeTabState.DoneState(
                couponUiState = homeProfile.coupon?.run {
                    // A missing coupon section leaves couponUiState null. run maps a present one,
                    // using the section's own title and isDownloadable.
                    HomeCouponUiState(
                        title = title,
                        isDownloadable = isDownloadable,
                    )
                },
                storyUiState = homeProfile.story?.run {
                    HomeStoryUiState(
                        storyId = storyId,
                        content = content,
                        imageUrl = imageUrl,
                        createdAt = createdAt,
                    )
                },
                liveReservationUiState = homeProfile.liveReservation?.run {
                    // The section's title and isMore come from the section itself. Each
                    // reservation becomes one item model, in the same order.
                    HomeLiveReservationUiState(
                        title = title,
                        reservations = reservations.map {
                            HomeLiveReservationItemModel(
                                reservationId = it.reservationId,
                                title = it.title,
                                nickname = it.nickname,
                                benefits = it.benefits.toImmutableList(),
                                coverUrl = it.coverUrl,
                                isPushSubscription = subscribedReservationIds.contains(it.reservationId),
                                scheduledTime = it.subtitle
                            )
                        }.toImmutableList(),
                        isMore = isMore
                    )
                },
                productUiState = homeProfile.product?.run {
                    // Products map one to one in their given order, keeping price, discount,
                    // review and badge values unchanged.
                    HomeProductUiState(
                        title = title,
                        products = products.map {
                            HomeProductItemModel(
                                productId = it.productId,
                                imageUrl = it.imageUrl,
                                title = it.title,
                                price = it.price,
                                discountRate = it.discountRate,
                                reviewScore = it.reviewScore,
                                reviewCount = it.reviewCount,
                                isFreeDelivery = it.isFreeDelivery,
                                badgeText = it.badgeText,
                                badgeColor = it.badgeColor
                            )
                        }.toImmutableList()
                    )
                },
                contentUiState = homeProfile.live?.run {
                    // The content section is built from the domain's live section and keeps its
                    // title and count.
                    HomeContentUiState(
                        title = title,
                        count = count,
                        contents = contents.map {
                            HomeContentItemModel(
                                contentId = it.contentId,
                                contentType = it.contentType,
                                title = it.title,
                                coverUrl = it.coverUrl,
                                videoUrl = it.videoUrl,
                                viewCount = it.viewCount,
                                createdAt = it.createdAt,
                                isPublished = it.isPublished,
                                isPunished = it.isPunished,
                                resourceState = it.resourceState
                            )
                        }.toImmutableList()
                    )
                },
                shortsUiState = homeProfile.shorts?.run {
                    // Shorts map like the content items, without a title or a content type per
                    // item.
                    HomeShortsUiState(
                        title = title,
                        count = count,
                        shortsList = shortsList.map {
                            HomeShortsItemModel(
                                shortsId = it.shortsId,
                                videoUrl = it.videoUrl,
                                coverUrl = it.coverUrl,
                                viewCount = it.viewCount,
                                isPunished = it.isPunished,
                                isPublished = it.isPublished,
                                resourceState = it.resourceState
                            )
                        }.toImmutableList()
                    )
                },
            )
        }
        // The new state replaces the previous one whole, whatever it held, so sections from an
        // earlier load do not survive.
        viewModel.profileState.update { homeTabState }
    }
}
