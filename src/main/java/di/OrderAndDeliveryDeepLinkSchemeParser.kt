package di

import android.net.Uri
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single

/** Deep link to orders and delivery; it carries no parameters. */
class OrderAndDeliveryDeepLinkSchemeParser {
    fun parse(uri: Uri): Single<NavDestination> = Single.just(NavDestination.OrderAndDelivery)
}
