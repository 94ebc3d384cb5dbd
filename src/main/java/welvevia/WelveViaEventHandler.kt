package welvevia

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Carries the WelveVia messages that the main screen shows as toasts.
 */
class WelveViaEventHandler {
    val channel = Channel<String>(Channel.BUFFERED)

    val toastMessages: Flow<String> = channel.receiveAsFlow()

    suspend fun showMessage(message: String) {
        channel.send(message)
    }
}
