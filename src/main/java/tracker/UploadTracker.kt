package tracker

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import uploadstatus.UploadStatus

/**
 * Keeps the last status an upload job reported, so the progress screen can read it after the
 * job ends; null when no upload has reported or after the screen has cleared it.
 */
class UploadTracker {
    private val lastStatus = MutableStateFlow<UploadStatus?>(null)
    val status: StateFlow<UploadStatus?> = lastStatus.asStateFlow()

    fun post(status: UploadStatus) {
        lastStatus.value = status
    }

    fun clear() {
        lastStatus.value = null
    }
}
