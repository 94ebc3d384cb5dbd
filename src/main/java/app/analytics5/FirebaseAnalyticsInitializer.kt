/*
 * Keeps two Firebase Analytics identifiers in step with app state. Each user emitted by
 * UserInfoFlowUseCase sets the analytics user id. Each non-null value from the component
 * repository state sets the sdk_user_id user property.
 */
package app.analytics5

import android.app.Application
import app.parts.ComponentHolder
import app.usecase.UserInfoFlowUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.startup.Initializable

class FirebaseAnalyticsInitializer(
    val application: Application,
    val getAuthUser: UserInfoFlowUseCase,
    val sdkUserId: ComponentHolder
) : Initializable {

    override fun init() {

        val userInfo = getAuthUser.execute(Unit)
        userInfo.subscribe { authUser ->
            FirebaseAnalytics.getInstance(application).setUserId(authUser.userId)
        }

        // Nulls are dropped before the cast. A non-null value that is not a String throws
        // ClassCastException inside the collector. Collection runs in a fresh MainScope.
        sdkUserId.tertiary.repository.state
            .filterNotNull()
            .onEach { userId ->
                FirebaseAnalytics.getInstance(application).setUserProperty("sdk_user_id", userId as String)
            }
            .launchIn(MainScope())
    }
}
