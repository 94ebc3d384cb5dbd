/*
 * Emits a one-shot event each time the user becomes logged in, skipping the first login state
 * observed. The fragment uses these events to reload after login.
 */
package show.grip.presentation.openurl

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import app.usecase.LoginStatusUseCase
import java.util.concurrent.atomic.AtomicBoolean

@HiltViewModel
class OpenUrlSharedViewModel @Inject constructor(
    private val isLoggedIn: LoginStatusUseCase,
) : ViewModel() {

    /**
     * The buffered channel keeps events sent while no one is collecting, and receiveAsFlow hands
     * each event to a single collector.
     */
    private val events = Channel<Unit>(Channel.BUFFERED)
    val eventsFlow: Flow<Unit> = events.receiveAsFlow()

    // Set until the first login state has been seen.
    private val initialLoad = AtomicBoolean(true)

    // Set once the login state collector has been started.
    private val collecting = AtomicBoolean(false)

    fun onViewCreated() {
        if (collecting.getAndSet(true)) return
        viewModelScope.launch {
            isLoggedIn.execute(Unit).asFlow().collect { loggedIn ->
                if (!initialLoad.getAndSet(false) && loggedIn) {
                    events.send(Unit)
                }
            }
        }
    }

}
