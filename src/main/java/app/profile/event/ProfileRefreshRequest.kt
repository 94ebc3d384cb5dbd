/*
 * Refresh requests are either a full refresh or a single tab's refresh, and the tab defaults to
 * LIVE.
 */
package app.profile.event

import app.domain.ProfileTabType

sealed interface ProfileRefreshRequest{
    data object FullRefresh : ProfileRefreshRequest
    data class TabRefresh(
        val tabType: ProfileTabType = ProfileTabType.LIVE
    ) : ProfileRefreshRequest
}
