package app.navigation6

import android.net.Uri

/** The live side's deep links (`griplive://<host>`): the main browser and streaming. */
enum class GripLiveSchemeSpec(val host: String) {
    NAVIGATE_MAIN_BROWSER("navigateMainBrowser"),
    STREAMING("streaming"),
    ;

    companion object {
        const val SCHEME = "griplive"
    }
}

/** Picks the [GripLiveSchemeSpec] a link names. */
class GripLiveSchemeSpecFinder {

    /** The spec a `griplive://` link names by its host; null for any other link. */
    fun find(uri: Uri): GripLiveSchemeSpec? {
        if (!GripLiveSchemeSpec.SCHEME.equals(uri.scheme, ignoreCase = true)) return null
        val host = uri.host?.takeIf { it.isNotBlank() } ?: return null
        return GripLiveSchemeSpec.entries.firstOrNull { it.host.equals(host, ignoreCase = true) }
    }
}
