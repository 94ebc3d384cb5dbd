/*
 * Passes tab events to StoreFragment through a conflated channel. loadUrl never suspends, only the
 * newest unread element is kept, and each element reaches a single collector.
 */
package show.grip.presentation.main.store

import android.app.Application
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.viewmodel2.BaseViewModel

class StoreTabControllerViewModel(application: Application) : BaseViewModel(application) {

    val tabEvents = Channel<Any>(Channel.CONFLATED)
    val tabFlow = tabEvents.receiveAsFlow()

    fun loadUrl(url: String) {
        tabEvents.trySend(url)
    }
}
