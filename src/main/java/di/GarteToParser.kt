/*
 * Maps a link naming a product and a content to their combined destination, in a Single that emits
 * at once.
 */
package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single

/** Deep link to a product (`productId`) as shown in a content (`contentId`). */
class GarteToParser {
    fun parse(uri: Uri): Single<NavDestination> {
        // productId is checked first, so when both values are missing or blank the error names
        // productId's key.
        val productId = BaseQueryParam.ProductIdParam.resolve(uri)?.takeIf { it.isNotBlank() }
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.ProductIdParam.key))
        // Only when both pass is GarteTo built, with the two strings unchanged.
        val contentId = BaseQueryParam.ContentIdParam.resolve(uri)?.takeIf { it.isNotBlank() }
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.ContentIdParam.key))
        return Single.just(NavDestination.GarteTo(productId, contentId))
    }
}
