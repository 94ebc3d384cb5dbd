/*
 * Builds one Action whose behavior depends on the constructor used. Kind 0 stores the marketing
 * flag, and kind 1 acts on the view model.
 */
package notification2

import app.common2.EventUtils
import app.galnoto.viewmodel.GalnoToViewModel
import io.reactivex.rxjava3.functions.Action

class NotificationSettingsActionRunnable private constructor(
    private val kind: Int,
    private val target: Any,
    private val enabled: Boolean,
): Action {
    /**
     * Kind 0 writes isMarketingEnabled, and NotificationSettingsRepositoryImpl.enableFlag runs it
     * after its API call completes.
     */
    constructor(opened: NotificationSettingsRepositoryImpl,isFollowed: Boolean) : this(0, opened, isFollowed)
    constructor(isFollowed: Boolean, viewModel: GalnoToViewModel) : this(1, viewModel, isFollowed)

    override fun run() {
        when (kind) {
            0 -> (target as NotificationSettingsRepositoryImpl).notificationSettingsPrefs.edit(SetThirdFlagFunction(enabled))

            else -> {
                if (enabled) {
                    // Enabled posts onAirEvent.
                    EventUtils.post((target as GalnoToViewModel).onAirEvent)
                } else {
                    val viewModel = target as GalnoToViewModel
                    // Disabled reposts the current abusive message to messageLiveData, and a null
                    // value posts nothing.
                    viewModel.abusiveMessageSource.value?.let { viewModel.messageLiveData.postValue(it) }
                }
            }
        }
    }
}
