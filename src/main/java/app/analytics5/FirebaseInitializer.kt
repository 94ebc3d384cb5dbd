package app.analytics5

import Wq.q_2
import android.app.Application
import app.usecase.UserInfoFlowUseCase
import app.startup.Initializable

class FirebaseInitializer(
    val application: Application,
    val getAuthUser: UserInfoFlowUseCase
) : Initializable {

    override fun init() {

        q_2.a_2.b(application, null)

        val userInfo = getAuthUser.getUserInfo(Unit)

        userInfo.S {
            it.userId
        }
    }
}
