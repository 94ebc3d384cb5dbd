package di

import android.net.Uri
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single

/** Deep link to the category tab of Discover; it carries no parameters. */
class DiscoverCategoryParser {
    fun parse(uri: Uri): Single<NavDestination> = Single.just(NavDestination.DiscoverCategory)
}
