/*
 * Models the profile screen as a loading placeholder or a finished snapshot holding the profile,
 * viewer-specific flags, the selected tab and whether a refresh is running.
 */
package app.profile.event

import app.domain.ProfileTabType
import app.profile.actions.ProfileItem

sealed interface ProfileState {
    data object Loading : ProfileState
    data class Done(val profile: ProfileItem,
                    val isMyProfile: Boolean,
                    val isAutoPlayEnabled: Boolean,
                    val isLivePushSubscription: Boolean,
                    val isShowMakeShortsButton: Boolean,
                    val selectedTabType: ProfileTabType,
                    val isRefreshing: Boolean, ) : ProfileState
}
