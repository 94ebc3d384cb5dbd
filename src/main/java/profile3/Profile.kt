package profile3

import app.banner8.BannerState
import app.banner8.CouponSubType
import app.banner8.ProfileBannerItem
import app.profile.FloatingBanner
import app.profile.repository.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import show.grip.domain.model.ContentType

/**
 * The profile's floating-banner use cases, on the profile repository: [ProfileFloatingBannerViewModel][co.dalleno.profile.ui.profile.widget.viewModel.ProfileFloatingBannerViewModel]
 * and its coroutines in app/profile/banner load the user's banners, read the first one not
 * dismissed, and dismiss a banner type.
 */
class Profile(
    private val repository: ProfileRepository
) {
    suspend fun loadFloatingBanner(userId: String) = repository.loadFloatingBanner(userId)

    /** Null when nothing was loaded for the user or every loaded banner type was dismissed. */
    fun getFloatingBanner(userId: String): FloatingBanner? = repository.getCachedProfile(userId)

    /** Marks the banner type (a coupon's sub-type code, else the banner type) as dismissed for the user. */
    fun interactFloatingBanner(userId: String, type: String) = repository.updateNickname(userId, type)

    /** Loads the user's banners, then emits the first one not dismissed ([BannerState.Gone] when there is none). */
    fun observeFloatingBanner(userId: String): Flow<BannerState> = flow {
        loadFloatingBanner(userId)
        emit(getFloatingBanner(userId)?.let { BannerState.Show(it.toBannerItem()) } ?: BannerState.Gone)
    }

    private fun FloatingBanner.toBannerItem(): ProfileBannerItem {
        val type = getBannerType().code
        return when (this) {
            is FloatingBanner.Coupon -> ProfileBannerItem.Coupon(
                title = title,
                type = type,
                subType = listOf(CouponSubType.Discount, CouponSubType.Follow, CouponSubType.FirstPurchase)
                    .firstOrNull { it.code == subType } ?: CouponSubType.Undefined(subType),
            )
            is FloatingBanner.Live -> ProfileBannerItem.Live(
                title = title,
                type = type,
                contentId = contentId,
                contentType = ContentType.fromCode(contentType.code),
                coverUrl = coverUrl,
            )
            is FloatingBanner.LiveReservation -> ProfileBannerItem.LiveReservation(title, type, reservationId)
            is FloatingBanner.Product -> ProfileBannerItem.Product(title, type, productId)
        }
    }
}
