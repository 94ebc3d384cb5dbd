package app.dispatch7

import app.common2.EventUtils
import show.grip.presentation.galnoto.GalnoToViewModel
import com.zenvitec.booster.internal.feature.reward.presentation.FCMNotificationHandler
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.functions.Action
import show.grip.presentation.gamestart.ox.OxStartViewModel
import show.grip.presentation.makeHighlight.MakeHighlightViewModel
import show.grip.presentation.recommenduserlist.RecommendUserListViewModel

/** Runs one of several small actions on [target]; [kind] selects which. */
class SwitchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Action {
    override fun run() {
        // Any kind other than 0 to 3 is treated as a GalnoToViewModel, so an unexpected kind
        // fails with a ClassCastException on that cast.
        when (kind) {
            0 -> {
                FCMNotificationHandler.Companion
                // The target must be the user id String here. A null or other type throws before
                // anything is logged.
                BuzzLog.d("FCMNotificationHandler", "FCM token deleted. userId: ${this.target as String}")
            }
            1 -> {
                val vm = this.target as RecommendUserListViewModel
                vm.loadingState.emit(false)
            }
            2 -> {
                val vm = this.target as MakeHighlightViewModel
                vm.viewEventBus.emit(false)
            }
            3 -> {
                val vm = this.target as OxStartViewModel
                EventUtils.publish(vm.toastMessage)
            }
            else -> {
                val vm = this.target as GalnoToViewModel
                // postValue can be called from any thread and delivers on the main thread. The
                // idle value is cleared before the pause button is reset.
                vm.idledLiveData.postValue(null)
                vm.pauseButtonLiveData.postValue(false)
            }
        }
    }
}
