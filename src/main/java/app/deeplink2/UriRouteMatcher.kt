/*
 * Resolves a deep-link Uri to the first Route whose scheme, host and path segments all fit,
 * narrowing the candidates in three stages and returning null as soon as a stage leaves none.
 */
package app.deeplink2

import android.net.Uri
import app.debug.UrlProvider
import app.navigation.route.Destination
import app.navigation.route.Route

class UriRouteMatcher(
    private val urlProvider: UrlProvider
) {

    fun match(uri: Uri): Route? {
        val matchedBySchemes = uri.scheme
            ?.takeIf { it.isNotBlank() }
            ?.let { scheme -> Route.entries.filter { it.schemes.contains(scheme) } }
            .orEmpty()
        if (matchedBySchemes.isEmpty()) return null

        // The host is compared with urlProvider's deep-link host, not with anything on the route,
        // so this stage keeps every scheme match or none; a null or blank host gives none.
        val matchedByHost = uri.host
            ?.takeIf { it.isNotBlank() }
            ?.let { h -> matchedBySchemes.filter { h == urlProvider.getDeepLinkHost() } }
            .orEmpty()
        if (matchedByHost.isEmpty()) return null

        val uriPathSegments = uri.pathSegments.orEmpty()
        // The filtered lists keep Route.entries order, so the earliest declared entry wins when
        // several fit.
        return matchedByHost.firstOrNull { route ->
            val routePathSegments = route.segments()
            // Segment counts must be equal, so trailing or missing segments reject a route; only
            // Path segments compare text, others accept any value.
            uriPathSegments.size == routePathSegments.size &&
                routePathSegments.mapIndexed { index, pathSegment ->
                    when (pathSegment) {
                        is Destination.Path -> uriPathSegments[index] == pathSegment.value
                        else -> true
                    }
                }.all { it }
        }
    }
}
