package app.main.navigation

import zendetec.ZendeTecEvent
import show.grip.presentation.MainActivity

class MainActivityUploadReference(
    val receiver: MainActivity
) {
    suspend operator fun invoke(p0: Any?) {
        // The argument must be a ZendeTecEvent or the cast throws.
        return receiver.handleUploadEvent(p0 as ZendeTecEvent)
    }
}
