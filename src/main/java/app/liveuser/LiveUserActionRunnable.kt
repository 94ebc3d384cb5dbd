/*
 * Action whose kind fixes what caller and name hold: kind 0 a view model and a Profile, kind 1 a
 * ClipRemovalUseCase and an optional string, any other kind web callback log data and a
 * WebCallbackDispatcher.
 */
package app.liveuser

import entity.Profile
import show.grip.domain.model.FirebaseLogEventWebCallbackData
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileViewModel
import app.usecase.ClipRemovalUseCase
import app.usecase.WebCallbackDispatcher

class LiveUserActionRunnable(
    private val kind: Int,
    private val caller: Any?,
    private val name: Any?,
) : io.reactivex.rxjava3.functions.Action {
    override fun run() {
        when (kind) {
            0 -> {
                val viewModel = caller as LiveUserProfileViewModel
                (name as Profile)
                    .userName
                    .let {
                        // The toast message, formatted with the user name, is set before the
                        // coupon recommendation event is sent.
                        val callbackSink = viewModel.toastEvent
                        val message = viewModel.getContext()
                            .getString(2132017638, it)
                        callbackSink.setMessage(message)
                        viewModel.couponRecommendEvent.send(Unit)
                    }
            }
            1 -> (caller as ClipRemovalUseCase).eventLogger.log("join_vod", name as String?)
            else -> {
                val payLogData = caller as FirebaseLogEventWebCallbackData
                // The event name and parameters both come from the callback data's param.
                val backCloseDoorActionInfo = payLogData.param
                (name as WebCallbackDispatcher)
                    .webCallbackEventLogger
                    .logEvent(backCloseDoorActionInfo.name, backCloseDoorActionInfo.parameters)
            }
        }
    }
}
