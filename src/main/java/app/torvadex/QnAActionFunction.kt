/*
 * A no-argument callback that picks the fragment type and action by kind. Kind 0 deletes an answer
 * through the QnA view model in a coroutine. Kind 1 applies a game command to the current game
 * state. Any other kind opens a reply dialog for a reply's parent comment. firstArg and secondArg
 * are cast differently per kind, and QnADialogAction builds the kind 0 form as its confirm action.
 */
package app.torvadex

import app.common2.hideOnUserStayPauseFragmentManager
import app.discover.handlers.GalnoToTextHandler
import app.model7.ReplyEntry
import androidx.lifecycle.viewModelScope
import co.dalleno.common.ui.fragment.BindingFragment
import comment.list.CommentColorScheme
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import show.grip.domain.model.ContentQnA
import show.grip.domain.model.Game
import show.grip.presentation.contentnoticewithqna.qna.ContentQnAFragment
import show.grip.presentation.inputtext.inputComment.CommentInputDialogFragment
import show.grip.presentation.inputtext.inputComment.CommentInputDialogViewModel
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment

class QnAActionFunction constructor(
	private val fragment: BindingFragment,
	private val firstArg: Any?,
	private val secondArg: Any?,
	private val kind: Int,
) : () -> Unit {
	override fun invoke() {
		when (kind) {
			0 -> {
				(fragment as ContentQnAFragment).run {
					val viewModel = viewModel
					val qna = firstArg as ContentQnA
					val answer = secondArg as ContentQnA.Answer
					// Runs in viewModelScope on the view model's dispatcher, so the suspend
					// removal does not block the caller and is tied to the view model's scope.
					viewModel.viewModelScope.launch(viewModel.dispatcher) {
						viewModel.removeQnASuspend(
							qna = qna,
							answer = answer
						)
					}
				}
			}

			1 -> {
				with(fragment as GalnoToNavDestFragment) {
					val viewModel = this.galnoToViewModel
					val gameId = firstArg as String
					val command = secondArg as Game.Command
					// firstOrError takes only the current game value, or errors if the stream
					// completes empty. GalnoToTextHandler turns that value into a Completable,
					// errors go to handleError, and the subscription is tracked in
					// compositeDisposable.
					viewModel.gameStream
						.firstOrError()
						.flatMapCompletable(
							GalnoToTextHandler(
								viewModel,
								gameId,
								command
							)
						)
						.subscribeBy(onError = viewModel::handleError)
						.addTo(viewModel.compositeDisposable)
				}
			}

			else -> {
				(fragment as ReviewDetailNavDestFragment).let {
					// The reply uses the ReplyEntry's parentCommentSeq, so the new reply is
					// attached to the parent comment.
					CommentInputDialogFragment.newInstance(
						null,
						CommentInputDialogViewModel.InputType.AddReply((firstArg as ReplyEntry).parentCommentSeq),
						secondArg as CommentColorScheme,
						false
					).show(it.hideOnUserStayPauseFragmentManager(), null)
				}
			}
		}
	}
}
