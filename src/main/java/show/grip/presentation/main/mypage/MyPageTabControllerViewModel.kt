package show.grip.presentation.main.mypage

import com.jakewharton.rxrelay3.BehaviorRelay as b_2
import android.app.Application
import app.viewmodel2.BaseViewModel
import show.grip.domain.model.SwitchMyPageTabParam

class MyPageTabControllerViewModel(application: Application) : BaseViewModel(application) {
    /**
     * A single stream shared through this view model so that other screens can request a MyPage
     * tab switch.
     */
    val switchTabRequests: b_2<SwitchMyPageTabParam> = b_2.create()
}
