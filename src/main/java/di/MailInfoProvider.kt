package di

import android.net.Uri
import app.navigation5.NavDestination
import app.usecase.ScreenStateUseCase
import io.reactivex.rxjava3.core.Single

/** The mail-report link: a mail to customer service with the user's and device's details. */
class MailInfoProvider(
    val getMailInfo: ScreenStateUseCase
) {
    fun parse(uri: Uri): Single<NavDestination> = getMailInfo(Unit).map(CustomerServiceInfoFactory)
}
