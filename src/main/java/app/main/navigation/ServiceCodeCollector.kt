/*
 * Relays SplashUiState values from a StateFlow only while the activity's service-unavailable flag
 * is false. Each collect wraps the downstream collector in a new filter. The filter reads the flag
 * on every emission, so states that arrive while it is true are dropped, not held back.
 */
package app.main.navigation

import app.splash3.SplashUiState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import show.grip.presentation.MainActivity

class ServiceCodeCollector(
        val flow: StateFlow<SplashUiState>,
        val activity: MainActivity
) : Flow<SplashUiState> {

    override suspend fun collect(collector: FlowCollector<SplashUiState>) {
        flow.collect(ServiceCodeFilterCollector<SplashUiState>(collector, activity))
    }

    // Passes values on only while the service is not marked unavailable.
    class ServiceCodeFilterCollector<T>(
            val upstream: FlowCollector<T>,
            val activity: MainActivity
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            value as SplashUiState
            if (!activity.serviceUnavailableViewModel.serviceUnavailable.value) {
                upstream.emit(value)
            }
        }

    }
}
