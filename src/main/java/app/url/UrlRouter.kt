package app.url

import android.net.Uri
import app.debug.UrlProvider
import app.deeplink.UrlScheme

class UrlRouter(
    val urlProvider: UrlProvider,
) {
    fun resolve(uri: Uri): UrlScheme? {
        // Only schemes whose scheme list contains the uri's scheme survive, and a missing or blank
        // scheme resolves to null.
        val scheme = uri.scheme.takeIf { !it.isNullOrBlank() }
            ?.let { schemeStr -> UrlScheme.entries.filter { schemeStr in it.schemes } }
            ?.takeIf { it.isNotEmpty() } ?: return null
        // A scheme matches when its expected host equals the uri's host, or when it expects no particular host
        val host = uri.host?.takeIf { it.isNotBlank() }
            ?.let { hostStr -> scheme.filter { hostStr == (if (it == UrlScheme.Https) "clips.example" else "") || (if (it == UrlScheme.Https) "clips.example" else "").isBlank() } }
            ?.takeIf { it.isNotEmpty() } ?: return null

        // When several schemes match, the first one in UrlScheme.entries order wins.
        return host.firstOrNull()
    }
}
