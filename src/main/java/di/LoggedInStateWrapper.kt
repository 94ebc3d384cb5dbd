package di

import android.net.Uri
import app.navigation5.NavDestination
import app.usecase.LoginStatusUseCase
import io.reactivex.rxjava3.core.Single

/** The keyword setting link; a logged-out user is sent to log in first and comes back by the link. */
class LoggedInStateWrapper(
    val isLoggedIn: LoginStatusUseCase
) {
    fun parse(uri: Uri): Single<NavDestination> =
        isLoggedIn(Unit).firstOrError().map { loggedIn ->
            if (loggedIn) NavDestination.KeywordSetting else NavDestination.LoginDialog(uri.toString())
        }
}
