/*
 * Renders the profile header section for a finished profile state as a lazy list item. It reads
 * profile fields and click callbacks from the constructor arguments and passes them straight into
 * ProfileSectionDivider. onAction is handed through unchanged.
 */
package profile2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.profile.actions.ProfileMainActions
import app.profile.event.ProfileState

class DetailItemRenderer(
    private val state: ProfileState.Done,
    private val callbacks: ProfileMainActions,
    private val onAction: () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // These two lambdas are remembered with callbacks and state as keys. The same references
        // therefore reach the divider across recompositions until either key changes, while the
        // other callbacks are read fresh on every recomposition.
        val onClickLocation = remember(callbacks, state) { callbacks.onClickLocation }
        val onClickDescription = remember(callbacks, state) { callbacks.onClickDescription }
        ProfileSectionDivider(
            isLive = state.profile.live,
            profileImageUrl = state.profile.profileImageUrl,
            userName = state.profile.userName,
            sellerGradeIcon = state.profile.sellerGradeIcon,
            followerCount = state.profile.followerCount,
            geolocationAddress = state.profile.geolocationInfo?.shortAddress,
            profileTabsInfo = state.profile.tabList,
            geolocationTag = state.profile.geolocationTag,
            bio = state.profile.normalizedBio,
            onClickLocation = onClickLocation,
            onClickDescription = onClickDescription,
            onClickSellerGrade = callbacks.onClickSellerGrade,
            onClickReview = callbacks.onClickReview,
            onClickWriteReview = callbacks.onClickWriteReview,
            onAction = onAction,
        )
    }
}
