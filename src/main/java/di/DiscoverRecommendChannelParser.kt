package di

import android.net.Uri
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single

/** Deep link to the recommended channels of Discover; it carries no parameters. */
class DiscoverRecommendChannelParser {
    fun parse(uri: Uri): Single<NavDestination> = Single.just(NavDestination.DiscoverRecommendChannel)
}
