/*
 * When the user is not logged in, emits one Unit on events, and only while initialLoad is still
 * true.
 */
package app.openurl

import app.usecase.executeUnitAsFlow
import kotlinx.coroutines.flow.first
import reactive.createStateFlow
import show.grip.presentation.openurl.OpenUrlSharedViewModel

internal suspend fun OpenUrlSharedViewModel.onViewCreated() {
    // Suspends until the login state's first value arrives.
    val isLoggedIn = executeUnitAsFlow(this.isLoggedIn).createStateFlow().first()
    if (isLoggedIn) return
    // Emits only on the first call
    if (initialLoad.compareAndSet(true, false)) {
        events.emit(Unit)
    }
}
