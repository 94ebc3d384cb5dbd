package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single

/** Deep link to the product reviews, on the `tab` given if any. */
class ReviewProductParser {
    fun parse(uri: Uri): Single<NavDestination> =
        Single.just(NavDestination.ProductReview(BaseQueryParam.TabParam.resolve(uri)))
}
