package di

import android.net.Uri
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single

/** Deep link to the notices; it carries no parameters. */
class NoticeParser {
    fun parse(uri: Uri): Single<NavDestination> = Single.just(NavDestination.Notice)
}
