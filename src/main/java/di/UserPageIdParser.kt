package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import io.reactivex.rxjava3.core.Single
import show.grip.domain.model.UserPageTabType

/** Deep link to a user page by `userId`, on the `tab` given. */
class UserPageIdParser {
    fun parse(uri: Uri): Single<NavDestination> {
        val userId = BaseQueryParam.UserIdParam.resolve(uri)?.takeIf { it.isNotBlank() }
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.UserIdParam.key))
        return Single.just(userPage(uri, userId))
    }
}

/** The user page of [userId], on the `tab`, shared-from and referrer that [uri] gives. */
internal fun userPage(uri: Uri, userId: String): NavDestination = NavDestination.UserPage(
    userId,
    UserPageTabType.fromValue(BaseQueryParam.TabParam.resolve(uri)),
    BaseQueryParam.SharedFromParam.getIntValue(uri),
    BaseQueryParam.ReferrerUniqueIdParam.resolve(uri),
)
