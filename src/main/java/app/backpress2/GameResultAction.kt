/*
 * Runs one of three deferred actions chosen by kind, casting owner and arg to the types that
 * branch expects. Kind 0 returns a value built from the formatted transaction-id string. The other
 * branches start asynchronous work and return Unit immediately.
 */
package app.backpress2

import show.grip.R

import app.common2.getFormattedString
import app.launcher.launchSafely
import app.main.navigation.UserActionViewModel
import app.model7.TitledItem
import app.request.UserActionRequest
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlin.text.x_2
import show.grip.presentation.gameresult.GameResultDialogFragment
import shorts.history.ShortsHistoryPresenter

class GameResultAction(val kind: Int, val owner: Any, val arg: Any) : () -> Any {
    override fun invoke(): Any {
        when(kind){
            0-> {
                val context = (owner as GameResultDialogFragment).requireContext()
                val transactionId = (arg as TitledItem).transactionId
                // A missing transaction id is formatted as an empty string rather than failing.
                return x_2.Y(context.getFormattedString(R.string.game_result_transcation_id, transactionId ?: ""))
            }
            1-> {
                val viewModel = owner as UserActionViewModel
                // The subscription goes into the view model's disposables, so it is released along
                // with them; errors are routed to onUnfollowFailed.
                viewModel.repository.execute(UserActionRequest.Unfollow(arg as String))
                    .i { viewModel.onUnfollowFinished() }
                    .subscribeBy(onError = { viewModel.onUnfollowFailed(it) })
                    .addTo(viewModel.disposables)
                return Unit
            }
            else-> {
                val presenter = owner as ShortsHistoryPresenter
                launchSafely(presenter.scopeProvider(), null) { presenter.onProfileClick(arg as String) }
                return Unit
            }
        }
    }
}
