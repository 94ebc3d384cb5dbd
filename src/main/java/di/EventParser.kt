package di

import android.net.Uri
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single

/** Deep link to the events; it carries no parameters. */
class EventParser {
    fun parse(uri: Uri): Single<NavDestination> = Single.just(NavDestination.Event)
}
