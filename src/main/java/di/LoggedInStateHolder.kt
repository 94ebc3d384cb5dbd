package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import app.usecase.LoginStatusUseCase
import io.reactivex.rxjava3.core.Single

/**
 * The WelveVia link: the campaign its `campaignId` names, else the WelveVia home. A logged-out
 * user is sent to log in first and comes back by the link.
 */
class LoggedInStateHolder(
    val isLoggedIn: LoginStatusUseCase
) {
    fun parse(uri: Uri): Single<NavDestination> =
        isLoggedIn(Unit).firstOrError().map { loggedIn ->
            if (!loggedIn) return@map NavDestination.LoginDialog(uri.toString())
            val campaignId = BaseQueryParam.CampaignIdParam.resolve(uri)
            if (campaignId.isNullOrBlank()) NavDestination.WelveViaHome else NavDestination.WelveViaCampaign(campaignId)
        }
}
