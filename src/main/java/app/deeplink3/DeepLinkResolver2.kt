/*
 * Resolves a Uri to a NavDestination by asking three spec lookups in turn and passing the first
 * non-null spec, with the cleaned Uri, to the parser paired with that lookup.
 */
package app.deeplink3

import io.reactivex.rxjava3.core.Single
import android.net.Uri
import app.deeplink2.UriRouteMatcher
import app.navigation5.NavDestination
import app.navigation6.DeepLinkSchemeSpecFinder
import app.navigation6.ParserRegistry
import app.url.UrlRouter
import app.deeplink.parser.DeepLinkParser
import web.links.WebUrlResolver

/**
 * Each lookup is paired with the parser of the same prefix, and a spec it returns goes only to
 * that parser.
 */
class DeepLinkResolver2(
    private val deepLinkSchemeSpecFinder: DeepLinkSchemeSpecFinder,
    private val appLinkSchemeSpecFinder: UriRouteMatcher,
    private val webLinkSchemeSpecFinder: UrlRouter,
    private val deepLinkSchemeParser: ParserRegistry,
    private val appLinkSchemeParser: DeepLinkParser,
    private val webLinkSchemeParser: WebUrlResolver
) {

    // Deep link schemes are tried first, then app links, then web links.
    fun resolve(uri: Uri): Single<NavDestination> {
        val uriString = uri.toString().trim()
        val targetUri = Uri.parse(uriString)
        val deepLinkScheme = deepLinkSchemeSpecFinder.findSchemeSpecByHostAndPathSegments(targetUri)
        if (deepLinkScheme != null) {
            return deepLinkSchemeParser.parse(targetUri, deepLinkScheme)
        } else {
            val appLinkScheme = appLinkSchemeSpecFinder.match(targetUri)
            if (appLinkScheme != null) {
                return appLinkSchemeParser.parse(targetUri, appLinkScheme)
            } else {
                val webLinkScheme = webLinkSchemeSpecFinder.resolve(targetUri)
                if (webLinkScheme != null) {
                    return webLinkSchemeParser.resolveLink(targetUri, webLinkScheme)
                }
            }
        }

        // Reached only when all three lookups return null; this emits a successful Undefined
        // destination, not an error.
        return Single.just(NavDestination.Undefined("schemeSpec"))
    }
}
