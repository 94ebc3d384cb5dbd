package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.SwitchMainTabParam

/** Deep link to the Discover tab; an `inviteCode` goes with it. */
class DiscoverMainTabParser {
    fun parse(uri: Uri): Single<NavDestination> {
        val inviteCode = BaseQueryParam.InviteCodeParam.resolve(uri).orEmpty()
        return Single.just(NavDestination.MainTab(SwitchMainTabParam.Discover(inviteCode = inviteCode)))
    }
}
