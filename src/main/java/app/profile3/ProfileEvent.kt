/*
 * Names the one-off actions a profile can hand to its host as a closed set, so a when over
 * ProfileEvent can cover every case without an else branch.
 */
package app.profile3

import show.grip.domain.model.Referrer
import show.grip.domain.model.UserPageTabType

sealed class ProfileEvent {
    data class NavigateUserPage(
        val userId: String,
        val tabType: UserPageTabType,
    ) : ProfileEvent()

    /**
     * Data objects carry no payload, so each is one shared instance.
     */
    data object ShowServiceQuality : ProfileEvent()

    data object ShowLogin : ProfileEvent()

    data class ShowErrorMessage(
        val errorMessage: String,
    ) : ProfileEvent()

    data class ShowAddKeyword(
        val keyword: String,
    ) : ProfileEvent()

    /**
     * The referrer is typed as Referrer.Live, so only a live referrer can be given here.
     */
    data class Follow(
        val userId: String,
        val userName: String,
        val referrer: Referrer.Live,
    ) : ProfileEvent()

    data class NavigateInquiryByUser(
        val userId: String,
    ) : ProfileEvent()
}
