/*
 * Renders the follow and profile-action row for a finished profile state as a lazy list item. It
 * maps the ownership, follow, autoplay and writable-review flags, plus their click callbacks, onto
 * ProfileLayout. It keeps no state of its own, so each recomposition rereads the current state
 * passed in at construction.
 */
package profile2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.profile.actions.ProfileMainActions
import app.profile.event.ProfileState

class FlagItemRenderer(
    private val state: ProfileState.Done,
    private val callbacks: ProfileMainActions,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        ProfileLayout(
            isMyProfile = state.isMyProfile,
            isFollowedByMe = state.profile.followed,
            isAutoPlayEnabled = state.isAutoPlayEnabled,
            hasWritableReview = state.profile.hasWritableReview,
            onClickFollow = callbacks.onClickFollow,
            onClickFollowerNumber = callbacks.onClickFollowerNumber,
            onClickEditProfile = callbacks.onClickEditProfile,
            onClickInquiry = callbacks.onClickInquiry,
            onClickBusinessCenter = callbacks.onClickBusinessCenter,
            onClickManageInquiry = callbacks.onClickManageInquiry,
        )
    }
}
