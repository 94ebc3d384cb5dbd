package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single

/** Deep link to one story (`storyId`). */
class StoryParser {
    fun parse(uri: Uri): Single<NavDestination> {
        val storyId = BaseQueryParam.StoryIdParam.resolve(uri)?.takeIf { it.isNotBlank() }
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.StoryIdParam.key))
        return Single.just(
            NavDestination.StoryDetail(
                storyId,
                BaseQueryParam.SharedFromParam.getIntValue(uri),
                BaseQueryParam.ReferrerUniqueIdParam.resolve(uri),
            )
        )
    }
}
