package di

import android.net.Uri
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single

/** Deep link to the streamer screen; it carries no parameters. */
class StreamerParser {
    fun parse(uri: Uri): Single<NavDestination> = Single.just(NavDestination.Streamer)
}
