package di

import android.net.Uri
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single

/** Deep link to the user's coupons; it carries no parameters. */
class MyCouponsParser {
    fun parse(uri: Uri): Single<NavDestination> = Single.just(NavDestination.MyCoupons)
}
