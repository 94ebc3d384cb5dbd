package di

import android.net.Uri
import app.deeplink.BaseQueryParam
import app.navigation5.NavDestination
import app.usecase.ProfileByTagUseCase
import io.reactivex.rxjava3.core.Single

/** A user page link by `userTag`: the tag is looked up for the user id, then the page opens on the `tab` given. */
class UserIdHolder(
    val getUserId: ProfileByTagUseCase
) {
    fun parse(uri: Uri): Single<NavDestination> {
        val userTag = BaseQueryParam.UserTagParam.resolve(uri)?.takeIf { it.isNotBlank() }
            ?: return Single.just(NavDestination.InvalidParameter(BaseQueryParam.UserTagParam.key))
        return getUserId(userTag).map { userId -> userPage(uri, userId as String) }
    }
}
