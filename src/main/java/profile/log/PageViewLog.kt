/*
 * Sends a page-view log once the profile's view model first emits a loaded state. The inner flow
 * narrows the view model's uiState to ProfileState.Done values. The state then fills the event's
 * page, tab code and follow mode, and useCase's logger sends it.
 */
package profile.log

import analytics.AnalyticsEvent
import analytics.LogEvent
import app.profile.event.ProfileState
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

class PageViewLog(
    private val useCase: ProfileViewModel,
    private val viewModel: ProfileViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // first() suspends until a Done state arrives and then stops collecting, so each call logs
        // one event; if no Done state ever comes, the call never returns.
        val state = PageViewLogFlow().first()
        useCase.gripLogger.logGripPageView(
            LogEvent(
                page = if (state.isMyProfile) "my.store" else "profile",
                eventLog = AnalyticsEvent(
                    value = state.selectedTabType.code,
                    filterMode = when (state.profile.followed) {
                        // Only followed profiles get a filter mode; for the rest it is null.
                        true -> "followed"
                        false -> null
                    },
                    pageUserId = useCase.userId,
                ),
            ),
        )
    }

    // Waits for the first loaded state of the view model.
    private inner class PageViewLogFlow : Flow<ProfileState.Done> by viewModel
        .uiState
        .filterIsInstance<ProfileState.Done>()
}
