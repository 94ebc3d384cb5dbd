package profile3

import app.profile.usecase.GetProfileInfo

/**
 * The profile screen's use cases, handed to its tab view models as one object; each member is
 * called like a function (`profile.getProfileInfo(userId)`).
 */
class ProfileUseCases(
    val getProfileInfo: GetProfileInfo,
)
