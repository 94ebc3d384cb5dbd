package app.channel.support

import androidx.work.Logger

/** Helper class for WorkManager database files. */
object WorkDbPathHelper {
    /**
     * The prefixed tag is built once, when the object first loads.
     */
    @JvmField
    val TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")

    /**
     * Suffixes of the side files that SQLite keeps next to a database file.
     */
    @JvmField
    val SIDECAR_SUFFIXES = arrayOf("-journal", "-shm", "-wal")
}
