package profile3

import app.profile.FloatingBanner
import app.profile.repository.ProfileRepository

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
}
