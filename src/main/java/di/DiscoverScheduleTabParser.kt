package di

import android.net.Uri
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single

/** Deep link to the schedule tab of Discover; it carries no parameters. */
class DiscoverScheduleTabParser {
    fun parse(uri: Uri): Single<NavDestination> = Single.just(NavDestination.DiscoverSchedule)
}
