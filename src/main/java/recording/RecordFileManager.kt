package recording

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException

/**
 * The broadcast recordings kept in the app's cache, one folder per live under
 * `cacheDir/gripBroadcastVideo` (the folder the shorts maker, JalteTix, cuts from).
 */
class RecordFileManager(val context: Context) {
    /** Whether a broadcast recording is kept: the first live's folder holds at least one file. */
    fun hasRecordedBroadcast(): Boolean {
        val liveDir = File("${context.cacheDir.path}/gripBroadcastVideo").listFiles()?.firstOrNull() ?: return false
        return liveDir.listFiles()?.isNotEmpty() == true
    }

    /** The recording of live [liveId] (a folder name under `gripBroadcastVideo`): the first file of its folder. */
    fun getVideoUri(liveId: String): Uri {
        val file = File("${context.cacheDir.path}/gripBroadcastVideo/$liveId").listFiles()?.firstOrNull()
            ?: throw FileNotFoundException("no recording of live $liveId")
        return Uri.fromFile(file)
    }
}
