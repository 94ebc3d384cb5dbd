/*
 * Waits until the profile state has loaded, then sends one click log built from the constructor
 * values. The follow status is read from that Done state.
 */
package profile.log

import analytics.AnalyticsEvent
import analytics.LogEvent
import app.profile.event.ProfileState
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

class SendClickLog(
    private val useCase: ProfileViewModel,
    private val page: String,
    private val section: String,
    private val category: String?,
    private val value: String?,
    private val clickCode: String?,
    private val other: String?,
    private val viewModel: ProfileViewModel,
) {

    suspend operator fun invoke() {
        // Suspends until the state flow yields a Done value. If it never does, no log is sent.
        val uiState = viewModel.uiState.filterIsInstance<ProfileState.Done>().first()

        useCase.gripLogger.logClick(
            LogEvent(
                page = page,
                section = section,
                item = category,
                eventLog = AnalyticsEvent(
                    value = value,
                    profileTab = clickCode,
                    etcInfo = other,
                    pageUserId = useCase.userId.takeIf { page == "profile" },
                    filterMode = if (uiState.profile.followed) "followed" else null,
                ),
            )
        )
    }
}
