/*
 * A single-argument callback whose kind picks one of five actions on the owner, which is cast to
 * the type that action needs. Kind 0 fills in a confirm dialog. Kind 1 and kinds of 4 or more emit
 * events from view model fields. Kind 2 branches on a Boolean, and kind 3 calls execute on the
 * owner's ownerId with the first element of a pair.
 */
package app.dialog.binding

import JF.ResourceIdProvider
import app.callbacks5.ReviewDetailStringIdProvider
import dialog.ConfirmDialogBuilder
import app.common2.EventUtils
import show.grip.presentation.comment.content.CommentViewModel
import show.grip.presentation.gamestart.ox.OxStartViewModel
import sz.H_2
import sz.v_2
import app.deferred.VideoMenuEntry
import comment.list.CommentListViewModel

class DialogActionLambda(
    @JvmField val owner: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val builder: ConfirmDialogBuilder = p1 as ConfirmDialogBuilder
                builder.title(ReviewDetailStringIdProvider(3))
                builder.message(ResourceIdProvider(6))
                builder.negativeButton(SignInAction(), false)
                // The positive button gets CloseActionReference kind 0, which calls
                // onCloseConfirmDialogConfirmed on the host's receiver.
                builder.positiveButton(CloseActionReference((owner as DialogHost).dialogEventReceiver, 0))
                Unit
            }
            1 -> {
                EventUtils.emitEvent((owner as OxStartViewModel).toastMessage)
                Unit
            }
            2 -> {
                val mutedState = p1 as Boolean
                if (mutedState) {
                    v_2.k((owner as VideoMenuEntry).menuEntry.items)
                } else {
                    H_2.a
                }
            }
            3 -> {
                // Only the pair's first element is passed on.
                val pair = p1 as Pair<*, *>
                (owner as CommentListViewModel).ownerId.execute(pair.first)
            }
            else -> {
                EventUtils.emitEvent((owner as CommentViewModel).navigationEvents)
                Unit
            }
        }
}
