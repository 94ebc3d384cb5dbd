/*
 * Maps a main browser link to a navigation event rather than a destination, in a Single that emits
 * at once.
 */
package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavigationEvent
import io.reactivex.rxjava3.core.Single

/** `griplive://navigateMainBrowser?url=…`: the main browser opens on `url`. */
class NavigateMainBrowserParser {
    fun parse(uri: Uri): Single<NavigationEvent> {
        // A missing or blank url gives NavigationEvent.Undefined carrying the key, not
        // InvalidParameter.
        val url = BaseQueryParam.UrlParam.resolve(uri)?.takeIf { it.isNotBlank() }
            ?: return Single.just(NavigationEvent.Undefined(BaseQueryParam.UrlParam.key))
        return Single.just(NavigationEvent.NavigateMainBrowser(url))
    }
}
