package profile3

import app.profile.usecase.GetProfileInfo
import story.usecase.GetStorySuggestions
import story.usecase.LoadProfileStories

/**
 * The profile screen's use cases, handed to its tab view models as one object; each member is
 * called like a function (`profile.getProfileInfo(userId)`).
 */
class ProfileUseCases(
    val getProfileInfo: GetProfileInfo,
    /** The user's profile stories as they are stored (the repository's `getProfileStories`). */
    val getProfileStories: GetStorySuggestions,
    val loadProfileStories: LoadProfileStories,
)
