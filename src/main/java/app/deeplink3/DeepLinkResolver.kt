/*
 * Resolves a deep-link Uri to a NavigationEvent: the finder picks a scheme spec, and the parser
 * builds the event from the Uri and that spec.
 */
package app.deeplink3

import android.net.Uri
import app.navigation5.NavigationEvent
import app.navigation6.BrowserStreamingParsers
import app.navigation6.GripLiveSchemeSpecFinder
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class DeepLinkResolver(
    val deepLinkSchemeSpecFinder: GripLiveSchemeSpecFinder,
    val deepLinkSchemeParser: BrowserStreamingParsers
) {

    fun parse(uri: Uri): Single<NavigationEvent> {
        // Timber's tag applies only to the next log call, so it must stay directly before
        // Timber.d.
        Timber.tag("ParseScheme")
        Timber.d("parse uri=$uri")
        // When no spec matches, an Undefined event is emitted rather than an error.
        return deepLinkSchemeSpecFinder.find(uri)?.let { spec ->
            deepLinkSchemeParser.parse(uri, spec)
        } ?: Single.just(NavigationEvent.Undefined("schemeSpec"))
    }
}
