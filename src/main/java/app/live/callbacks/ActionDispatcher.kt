/*
 * Runs one of three UI actions chosen by kind. Kind 0 passes a string to the live fragment's
 * message handler, kind 1 opens a block dialog for a review's user, and any other kind reports an
 * others-menu click with the comment's id. Each branch casts target and argument to a fixed type,
 * so a mismatched pair throws ClassCastException.
 */
package app.live.callbacks

import app.comment.CommentUiEvent
import commentui.UiEventObserver
import app.join.callbacks.DialogCallback
import dialogs.BlockDialogLauncher
import fragments.FragmentManagers
import reviewactions.ReviewBlockAction
import app.layout.model.ReviewMoreAction
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.reviewhistory.ReviewHistoryNavDestFragment

// Several merged no-argument lambdas; [kind] selects which body runs on [target] and [argument].
class ActionDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> (target as LiveFragment).viewModel.messageHandler.handle(argument as String)
            1 -> {
                val userId = (argument as ReviewMoreAction).userId
                val fragment = target as ReviewHistoryNavDestFragment
                val manager = FragmentManagers.resolve(fragment)
                // The user id goes into the block action, which the dialog callback wraps, so the
                // id reaches the block-button handler.
                val onBlockButtonClicked = ReviewBlockAction(2, fragment, userId)
                BlockDialogLauncher.show(manager, null, DialogCallback(onBlockButtonClicked, 2))
            }
            else -> (target as UiEventObserver).listener.onOthersMenuClicked((argument as CommentUiEvent.OthersMenu).comment.id)
        }
        return Unit
    }
}
