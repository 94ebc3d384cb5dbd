package profile

import app.analytics2.GripLogger
import app.neterror.ErrorMessageConverter
import app.shorts.listplay.ShortsListPlayViewModel
import shorts.usecase.ProfileShortsPagingUseCase
import shorts.usecase.ShortsKeyDomain

/**
 * The shorts of a profile played as a list (ProfileShortsListPlayFragment): the profile's shorts
 * list [id] of [userId], starting with the tapped shorts.
 */
class ProfileShortsListPlayViewModel(
    profileShortsFactory: ProfileShortsPagingUseCase.ProfileShortsFactory,
    errorMessageConverter: ErrorMessageConverter,
    gripLogger: GripLogger,
    id: Long,
    userId: String,
    shortsKeyDomain: ShortsKeyDomain?,
) : ShortsListPlayViewModel(
    shortsPagingUseCase = profileShortsFactory.create(id, userId),
    errorMessageConverter = errorMessageConverter,
    gripLogger = gripLogger,
    initialItem = shortsKeyDomain,
) {

    interface Factory {
        fun create(id: Long, userId: String, shortsKeyDomain: ShortsKeyDomain?): ProfileShortsListPlayViewModel
    }
}
