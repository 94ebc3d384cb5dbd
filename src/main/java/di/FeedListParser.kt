package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.SwitchMainTabParam

/** Deep link to the feed tab: its sub-tab, tag, view mode and start index. */
class FeedListParser {
    fun parse(uri: Uri): Single<NavDestination> {
        val param = SwitchMainTabParam.Feed(
            tab = BaseQueryParam.FeedTabParam.resolve(uri),
            tagSeq = BaseQueryParam.TagSeqParam.getIntValue(uri),
            viewMode = BaseQueryParam.ViewModeParam.resolve(uri),
            index = BaseQueryParam.IndexParam.getIntValue(uri),
        )
        return Single.just(NavDestination.MainTab(param))
    }
}
