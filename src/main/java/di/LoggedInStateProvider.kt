package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import app.usecase.LoginStatusUseCase
import io.reactivex.rxjava3.core.Single

/**
 * The Grip Run link: its `inviteCode` and all its query parameters go to the page. A logged-out
 * user is sent to log in first and comes back by the link.
 */
class LoggedInStateProvider(
    val isLoggedIn: LoginStatusUseCase
) {
    fun parse(uri: Uri): Single<NavDestination> =
        isLoggedIn(Unit).firstOrError().map { loggedIn ->
            if (!loggedIn) return@map NavDestination.LoginDialog(uri.toString())
            NavDestination.GripRun(
                inviteCode = BaseQueryParam.InviteCodeParam.resolve(uri).orEmpty(),
                queryParams = uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() },
                sharedFrom = BaseQueryParam.SharedFromParam.getIntValue(uri),
                referrerUniqueId = BaseQueryParam.ReferrerUniqueIdParam.resolve(uri),
            )
        }
}
