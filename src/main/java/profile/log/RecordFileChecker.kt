/*
 * Adds up the durations of the recorded broadcast videos kept in the app cache. If they reach one
 * minute, it emits a navigation effect; otherwise it emits an error dialog effect.
 */
package profile.log

import android.net.Uri
import app.profile.event.ProfileNavigationEvent
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import java.io.File

class RecordFileChecker(
    private val model: ProfileViewModel
) {
    suspend fun invoke() {
        val recordFileManager = model.liveHelper
        // The first entry of the broadcast video folder is named after the live id
        val recordRoot = File("${recordFileManager.context.cacheDir.path}/gripBroadcastVideo")
        // If the root folder is missing or empty, the id stays empty and liveDir resolves to the
        // root folder itself.
        var liveId = ""
        if (recordRoot.exists()) {
            val name = recordRoot.listFiles()?.firstOrNull()?.name
            if (name != null) {
                liveId = name
            }
        }
        val liveDir = File("${recordFileManager.context.cacheDir.path}/gripBroadcastVideo/$liveId")
        var uris: List<Uri> = emptyList()
        // A missing folder, a plain file or a failed listing leaves the list empty, so the total
        // stays 0 and the error dialog follows.
        if (liveDir.exists() && liveDir.isDirectory) {
            val files = liveDir.listFiles()
            if (files != null) {
                uris = files.map(recordFileManager::getFileUri)
            }
        }
        var totalDuration = 0L
        for (uri in uris) {
            totalDuration += model.mediaInfoExtractor.extractVideoDuration(uri)
        }

        // 60000 ms is one minute: clips of 25 s and 30 s sum to 55000 and show the error, while 40
        // s and 20 s sum to exactly 60000 and navigate.
        if (totalDuration < 60000L)
            model.effects.emit(ProfileNavigationEvent.ShowMakeShortsErrorDialog)
        else model.effects.emit(ProfileNavigationEvent.NavigateToJalteTix)
    }
}
