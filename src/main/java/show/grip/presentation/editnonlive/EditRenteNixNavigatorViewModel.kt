package show.grip.presentation.editnonlive

import android.app.Application
import app.common2.EventUtils
import livedata.SingleLiveEvent as ObservableValue
import app.viewmodel2.BaseViewModel

/**
 * ナビゲーションを行うためのViewModel
 */
class EditRenteNixNavigatorViewModel(application: Application) : BaseViewModel(application), EditRenteNixViewModel.Navigator {
    /**
     * 画面遷移イベント
     */
    val navigationEvents = ObservableValue<Any?>()

    /**
     * Emits a signal with no payload; observers of navigationEvents decide how to close.
     */
    override fun close() {
        EventUtils.emit(navigationEvents)
    }
}
