package di

import android.net.Uri
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.SwitchMainTabParam

/** Deep link to the my page tab. */
class MyPageMainTabParser {
    fun parse(uri: Uri): Single<NavDestination> =
        Single.just(NavDestination.MainTab(SwitchMainTabParam.MyPage(null)))
}
