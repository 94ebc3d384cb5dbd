package recording

import android.content.Context
import java.io.File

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
}
