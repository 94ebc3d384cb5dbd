/*
 * A no-argument callback whose action depends on kind. Kind 0 treats the fragment as a
 * ContentQnAFragment and asks it to open an edit dialog for one answer. Any other kind treats the
 * fragment as a ReviewDetailNavDestFragment and opens a reply dialog for a comment. firstArg and
 * secondArg are cast to different types in each branch, so kind, fragment and arguments must be
 * chosen together or a ClassCastException follows.
 */
package app.torvadex

import app.common2.hideOnUserStayPauseFragmentManager
import app.event.Event
import app.model7.CommentEntry
import co.dalleno.common.ui.fragment.BindingFragment
import comment.list.CommentColorScheme
import show.grip.domain.model.ContentQnA
import show.grip.presentation.contentnoticewithqna.qna.ContentQnAFragment
import show.grip.presentation.inputtext.inputComment.CommentInputDialogFragment
import show.grip.presentation.inputtext.inputComment.CommentInputDialogViewModel
import show.grip.presentation.inputtext.inputqna.QnAInputType
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment

class AnswerActionFunction constructor(
	private val fragment: BindingFragment,
	private val firstArg: Any?,
	private val secondArg: Any?,
	private val kind: Int,
) : () -> Unit {
	override fun invoke() {
		when (kind) {
			0 -> {
				with(fragment as ContentQnAFragment) {
					val viewModel = this.viewModel
					val contentQnA = firstArg as ContentQnA
					val item = secondArg as ContentQnA.Answer
					// The Modify input carries the question's text, writer, type and seq together
					// with the answer's seq and current text, so the dialog can show the question
					// and edit this specific answer.
					viewModel.showInputTextDialog.postValue(
						Event(
							QnAInputType.Modify(
								viewModel.contentId,
								contentQnA.question.text,
								contentQnA.question.writer,
								contentQnA.type,
								contentQnA.seq,
								item.seq,
								item.text
							)
						)
					)
				}
			}

			else -> {
				(fragment as ReviewDetailNavDestFragment).let {
					// The reply targets the comment's commentSeq, and secondArg supplies the color
					// scheme used by the dialog.
					CommentInputDialogFragment.newInstance(
						null,
						CommentInputDialogViewModel.InputType.AddReply((firstArg as CommentEntry).commentSeq),
						secondArg as CommentColorScheme,
						false
					).show(it.hideOnUserStayPauseFragmentManager(), null)
				}
			}
		}
	}
}
