/*
 * Renders the cover card for a finished profile state as a lazy list item. It passes the cover,
 * shorts-button, monthly seller and ownership values, with their click callbacks, to
 * ProfileDetailsCard.
 */
package profile2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.profile.actions.ProfileMainActions
import app.profile.event.ProfileState

class TitleItemRenderer(
    private val state: ProfileState.Done,
    private val callbacks: ProfileMainActions,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The cover uses coverUrl first, then the cover template's path, and an empty string when
        // both are absent.
        ProfileDetailsCard(
            coverUrl = state.profile.coverUrl ?: state.profile.coverTemplate?.coverPath.orEmpty(),
            isShowMakeShortsButton = state.isShowMakeShortsButton,
            monthlySeller = state.profile.monthlySeller,
            isMyProfile = state.isMyProfile,
            onClickBackground = callbacks.onClickBgImage,
            onClickMonthlySellerMark = callbacks.onClickMonthlySellerMark,
            onClickEditBackgroundImage = callbacks.onClickEditBackgroundImage,
            onClickMakeShorts = callbacks.onClickMakeShorts,
        )
    }
}
