/*
 * Emits the given splash state to the collector, then returns true only when that state is not
 * finished.
 */
package app.main.navigation

import kotlinx.coroutines.flow.FlowCollector
import app.splash3.SplashUiState

class ServiceCodeChecker {

    suspend fun check(
        collector: FlowCollector<SplashUiState>,
        uiState: SplashUiState
    ): Boolean {
        collector.emit(uiState)
        return !uiState.isFinished
    }
}
