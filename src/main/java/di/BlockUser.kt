package di

import android.net.Uri
import app.navigation5.NavDestination
import app.usecase.UserInfoFlowUseCase
import io.reactivex.rxjava3.core.Single

/** The edit-seller-profile link: the profile editor of the logged-in user. */
class BlockUser(
    val getAuthUser: UserInfoFlowUseCase
) {
    fun parse(uri: Uri): Single<NavDestination> =
        getAuthUser(Unit).firstOrError().map { NavDestination.EditSellerProfile(it.userId) }
}
