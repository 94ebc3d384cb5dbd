/*
 * Holds a relay of my-page tab switch requests that replays the latest request to each new
 * subscriber and never terminates.
 */
package show.grip.presentation.main.mypage

import com.jakewharton.rxrelay3.BehaviorRelay
import android.app.Application
import app.viewmodel2.BaseViewModel
import show.grip.domain.model.SwitchMyPageTabParam

class MyPageTabControllerViewModel(application: Application) : BaseViewModel(application) {
    val switchTabRequests: BehaviorRelay<SwitchMyPageTabParam> = BehaviorRelay.create()
}
