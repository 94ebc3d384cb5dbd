package rootcheck

import java.io.File

/**
 * Where a root check looks for an su binary.
 */
object SuFinder {
    /** Directories that hold su on rooted devices; each ends with a separator. */
    @JvmField
    val paths = listOf(
        "/sbin/",
        "/system/bin/",
        "/system/xbin/",
        "/system/sd/xbin/",
        "/system/bin/failsafe/",
        "/data/local/xbin/",
        "/data/local/bin/",
        "/data/local/",
    )

    fun exists(path: String): Boolean = File(path).exists()
}
