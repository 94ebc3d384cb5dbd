/*
 * Calls a load-more action for each value passed to a, choosing it by the selected tab's position:
 * primary at ordinal 2, secondary at ordinal 5, nothing otherwise.
 */
package profile2

import app.profile.event.ProfileStoreUiState
import app.profile.actions.ProfileActions

class ProfileActionCollector(
    @JvmField val profileState: ProfileStoreUiState.Done,
    @JvmField val stickyActions: ProfileActions
) : fB.h_2<Boolean> {
    override suspend fun a(value: Boolean) {
        // Matching on ordinal ties this to the enum's declaration order, so reordering the tab
        // constants changes which tab loads more.
        when (profileState.selectedTab.ordinal) {
            2 -> {
                stickyActions.primary.onLoadMore.invoke()
            }

            5 -> {
                stickyActions.secondary.onLoadMore.invoke()
            }
            else -> { }
        }
    }
}
