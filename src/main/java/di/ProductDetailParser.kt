/*
 * Maps a product link to the product detail destination, in a Single that emits at once.
 */
package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.Referrer

/** Deep link to one product (`productId`). */
class ProductDetailParser {
    fun parse(uri: Uri): Single<NavDestination> {
        // Only productId is required; a missing or blank one gives InvalidParameter with its key.
        val productId = BaseQueryParam.ProductIdParam.resolve(uri)?.takeIf { it.isNotBlank() }
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.ProductIdParam.key))
        // The referrer is always Referrer.None here; the shared-from number and the referrer
        // unique id are optional and passed as read, possibly null.
        return Single.just(
            NavDestination.ProductDetail(
                productId,
                Referrer.None,
                BaseQueryParam.SharedFromParam.getIntValue(uri),
                BaseQueryParam.ReferrerUniqueIdParam.resolve(uri),
            )
        )
    }
}
