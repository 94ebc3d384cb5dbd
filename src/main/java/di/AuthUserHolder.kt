package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import app.usecase.UserInfoFlowUseCase
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.LiveType

/**
 * The create-live link, for the broadcast `type` it names (live when none or unknown). Only a
 * logged-in user (one with a user id) can start one; anyone else is sent to log in first.
 */
class AuthUserHolder(
    val getAuthUser: UserInfoFlowUseCase
) {
    fun parse(uri: Uri): Single<NavDestination> =
        getAuthUser(Unit).firstOrError().map { authUser ->
            if (authUser.userId.isBlank()) return@map NavDestination.LoginDialog(uri.toString())
            val typeValue = BaseQueryParam.LiveTypeParam.resolve(uri)
            NavDestination.CreateLive(LiveType.entries.firstOrNull { it.schemeQueryParamValue == typeValue } ?: LiveType.LIVE)
        }
}
