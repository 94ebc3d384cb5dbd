/*
 * Maps a URI and its scheme kind to a one-value Single of a navigation destination, with one
 * branch per UrlScheme value; both branches open the external browser.
 */
package web.links

import android.net.Uri
import app.navigation5.NavDestination
import app.network3.ExternalWebParser
import app.network3.UrlProviderHolder
import app.deeplink.UrlScheme
import io.reactivex.rxjava3.core.Single

class WebUrlResolver(
    private val internalWebParser: UrlProviderHolder,
    private val externalWebParser: ExternalWebParser
) {

    fun resolveLink(uri: Uri, schemeSpec: UrlScheme): Single<NavDestination> {
        return when(schemeSpec) {
            UrlScheme.Https -> {  // internal links are moved onto the web host
                // Only the authority is replaced; scheme, path, query and fragment are kept.
                Single.just(NavDestination.ExternalBrowser(
                uri.buildUpon().authority("www.app.example").build()))
            }
            UrlScheme.World -> {
                Single.just(NavDestination.ExternalBrowser(uri))
            }
        }
    }
}
