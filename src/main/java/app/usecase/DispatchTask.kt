/*
 * Runs as an RxJava Action and picks its work by kind. Kind 0 needs primary to be a FollowUseCase3
 * and secondary its Param. Any other kind needs a UserActionViewModel and a String, or the casts
 * throw ClassCastException.
 */
package app.usecase

import android.app.Application
import app.main.navigation.UserActionViewModel
import show.grip.R
import io.reactivex.rxjava3.functions.Action

// kind selects the action: 0 logs a follow event, anything else shows a toast
class DispatchTask(
    private val kind: Int,
    private val primary: Any,
    private val secondary: Any
) : Action {

    override fun run() {
        when (kind) {
            0 -> {
                (primary as FollowUseCase3).marketingEventLogger.logFollow(
                    (secondary as FollowUseCase3.Param).userId
                )
            }

            else -> {
                // The String is formatted into the message_followed_user resource, and the
                // application context resolves that string.
                val viewModel = primary as UserActionViewModel
                viewModel.commonBrabeLia.showMiddleToast(
                    viewModel.getApplication<Application>()
                        .getString(R.string.message_followed_user, (secondary as String))
                )
            }
        }
    }
}
