package di

import android.net.Uri
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single

/** Deep link to the user's one-on-one inquiries; it carries no parameters. */
class MyOneOnOneInquiryHistoryParser {
    fun parse(uri: Uri): Single<NavDestination> = Single.just(NavDestination.MyOneOnOneInquiryHistory)
}
