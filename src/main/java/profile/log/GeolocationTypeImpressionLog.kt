package profile.log

import analytics.AnalyticsEvent
import analytics.LogEvent
import app.profile.event.ProfileState
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

/**
 * 위치 노출 타입 노출 로그를 보낸다.
 */
class GeolocationTypeImpressionLog(
    private val useCase: ProfileViewModel,
    private val viewModel: ProfileViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the view model first emits ProfileState.Done, sends one impression, then
     * returns; later Done states are never logged.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A fresh flow is built on each call, so each invocation waits for and logs its own first
        // Done state.
        val state = GeolocationLogFlow().first()
        val profile = state.profile
        // The event goes through useCase's logger, while the state is read from viewModel.
        useCase.gripLogger.logImpression(
            LogEvent(
                page = "profile",
                section = "profile.header",
                item = "location",
                eventLog = AnalyticsEvent(
                    filterMode = when (profile.followed) {
                        // Only a followed profile sends a value; an unfollowed one leaves followed
                        // as null.
                        true -> "followed"
                        false -> null
                    },
                    etcInfo = "geolocation_expose_type:${profile.geolocationExposeType.code}",
                    pageUserId = useCase.userId,
                ),
            ),
        )
    }

    // Waits for the first loaded state of the view model.
    private inner class GeolocationLogFlow : Flow<ProfileState.Done> by viewModel
        .uiState
        .filterIsInstance<ProfileState.Done>()
}
