package di

import android.net.Uri
import app.navigation5.NavDestination
import app.usecase.UserNameUseCase
import io.reactivex.rxjava3.core.Single

/** The my-followers link: the followers of the logged-in user. */
class AuthUserIdHolder(
    val getAuthUserId: UserNameUseCase
) {
    fun parse(uri: Uri): Single<NavDestination> =
        getAuthUserId(Unit).firstOrError().map(CommentDeepLinkFactoryRef)
}
