package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single

/** Deep link to a story list: its `type`, and the user (`userId`) whose stories if any. */
class StoryListParser {
    fun parse(uri: Uri): Single<NavDestination> {
        val storyType = BaseQueryParam.StoryTypeParam.getIntValue(uri)
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.StoryTypeParam.key))
        return Single.just(NavDestination.StoryList(storyType, BaseQueryParam.UserIdParam.resolve(uri)))
    }
}
