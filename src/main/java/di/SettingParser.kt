package di

import android.net.Uri
import app.navigation5.NavDestination
import app.usecase.LoginStatusUseCase
import io.reactivex.rxjava3.core.Single

/** The settings link: a signed-in user's settings, or a guest's own settings (as My page opens them). */
class SettingParser(
    val isLoggedIn: LoginStatusUseCase
) {
    fun parse(uri: Uri): Single<NavDestination> =
        isLoggedIn(Unit).firstOrError().map { loggedIn ->
            if (loggedIn) NavDestination.Setting else NavDestination.GuestSetting
        }
}
