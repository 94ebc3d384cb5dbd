/*
 * A one-argument callback chosen by kind. Kind 0 configures a ConfirmDialogBuilder to confirm
 * removing a QnA answer. Any other kind forwards two strings to a FollowingViewHolder's receiver
 * as an item click.
 */
package app.torvadex

import dialog.ConfirmDialogBuilder
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.feed.listener.DelegateFactoryFunction
import app.following.list.FollowingViewHolder
import show.grip.domain.model.ContentQnA
import show.grip.presentation.contentnoticewithqna.qna.ContentQnAFragment

class QnADialogAction constructor(
	private val firstArg: Any,
	private val secondArg: Any,
	private val thirdArg: Any,
	private val kind: Int,
) : (Any?) -> Unit {
	override fun invoke(p1: Any?) {
		when (kind) {
			0 -> {
				with(p1 as ConfirmDialogBuilder) {
					this.title(ResourceIdProvider(0))
					val contentQnA = firstArg as ContentQnA
					this.message(DelegateFactoryFunction(contentQnA, 1))
					this.positiveButton(ThemeIdSupplier(0))
					this.negativeButton(ColorIdSupplier(0), false)
					// Confirming runs QnAActionFunction kind 0 with the same QnA and answer, which
					// launches the removal.
					this.onConfirm(QnAActionFunction(secondArg as ContentQnAFragment, contentQnA, thirdArg as ContentQnA.Answer, 0))
				}
			}

			else -> {
				(firstArg as FollowingViewHolder).receiver.onItemClick(
					secondArg as String,
					thirdArg as String
				)
			}
		}
	}
}
