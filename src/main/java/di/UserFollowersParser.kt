package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single

/** Deep link to the followers of a user (`userId`), in the `sort` order given. */
class UserFollowersParser {
    fun parse(uri: Uri): Single<NavDestination> {
        val userId = BaseQueryParam.UserIdParam.resolve(uri)?.takeIf { it.isNotBlank() }
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.UserIdParam.key))
        return Single.just(NavDestination.UserFollowers(userId, BaseQueryParam.SortParam.resolve(uri)))
    }
}
