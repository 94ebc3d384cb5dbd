package app.navigation6

import android.net.Uri

/** Picks the [DeepLinkSchemeSpec] a `gripshow://` link names; null for any other link. */
class DeepLinkSchemeSpecFinder {

    /**
     * Host and path segments must both match; the host is compared without case, the segments as
     * they stand. Query parameters play no part here, the parsers read them.
     */
    fun findSchemeSpecByHostAndPathSegments(uri: Uri): DeepLinkSchemeSpec? {
        if (!DeepLinkSchemeSpec.SCHEME.equals(uri.scheme, ignoreCase = true)) return null
        val host = uri.host?.takeIf { it.isNotBlank() } ?: return null
        val pathSegments = uri.pathSegments.orEmpty()
        return DeepLinkSchemeSpec.entries.firstOrNull { spec ->
            spec.host.equals(host, ignoreCase = true) && spec.pathSegments == pathSegments
        }
    }
}
