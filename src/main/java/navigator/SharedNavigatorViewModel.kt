package navigator

import livedata.SingleLiveEvent as ObservableValue
import androidx.lifecycle.ViewModel
import share.args.ShareDialogFragmentArgs

/**
 * The activity-scoped share navigator `MainNavFragment` binds: it shows the share dialog each
 * [shareEvent] carries (`SwitchFunction` case 25). No file posts to it yet.
 */
class SharedNavigatorViewModel : ViewModel() {
    val shareEvent = ObservableValue<ShareDialogFragmentArgs>()
}
