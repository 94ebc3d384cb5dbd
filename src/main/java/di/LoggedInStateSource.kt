package di

import android.net.Uri
import app.navigation5.NavDestination
import app.usecase.LoginStatusUseCase
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.SwitchMainTabParam

/** The login link: the Discover tab, asking to sign in when no one is logged in. */
class LoggedInStateSource(
    val isLoggedIn: LoginStatusUseCase
) {
    fun parse(uri: Uri): Single<NavDestination> =
        isLoggedIn(Unit).firstOrError().map { loggedIn ->
            NavDestination.MainTab(SwitchMainTabParam.Discover(isSignInRequired = !loggedIn))
        }
}
