/*
 * Activates Facebook app-event logging for the application, then subscribes to the
 * authenticated-user stream.
 */
package app.analytics5

import com.facebook.appevents.AppEventsLogger
import android.app.Application
import app.usecase.UserInfoFlowUseCase
import app.startup.Initializable

class FirebaseInitializer(
    val application: Application,
    val getAuthUser: UserInfoFlowUseCase
) : Initializable {

    override fun init() {

        // This call runs before the subscription is made, so activation does not wait for a user
        // to be emitted.
        AppEventsLogger.activateApp(application, null)

        val userInfo = getAuthUser.execute(Unit)

        userInfo.subscribe {
            it.userId
        }
    }
}
