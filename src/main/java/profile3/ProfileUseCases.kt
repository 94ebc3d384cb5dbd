package profile3

import app.profile.repository.ProfileRepository
import app.profile.usecase.GetProfileHome
import app.profile.usecase.GetProfileInfo
import app.profile.usecase.GetProfileV2
import story.usecase.GetStorySuggestions
import story.usecase.LoadProfileStories

/**
 * The profile screen's use cases, handed to its tab view models as one object; each member is
 * called like a function (`profile.getProfileInfo(userId)`).
 */
class ProfileUseCases(
    val getProfileInfo: GetProfileInfo,
    val getProfileHome: GetProfileHome,
    val getProfileV2: GetProfileV2,
    val getSellerCenterDashboardUrl: GetSellerCenterDashboardUrl,
    /** The user's profile stories as they are stored (the repository's `getProfileStories`). */
    val getProfileStories: GetStorySuggestions,
    val loadProfileStories: LoadProfileStories,
    private val repository: ProfileRepository,
) {
    /** The user's live tab, paged (schedules and contents). */
    fun getProfileLive(userId: String) = repository.observeProfileState(userId)

    /** The ids of the live contents that are private (unpublished), as they change. */
    fun observePrivateLiveItemIds() = repository.getSessionFlow()
}
