/*
 * When invoked as a Provider, runs one of five deferred actions chosen by branchId, casting target
 * and payload per branch. Branches toggle playback, navigate to story creation, run the comment
 * use case's repository call for a comment, open a confirmation dialog for a review writer, or
 * launch an UnpinAction coroutine.
 */
package app.ui.actions2

import androidx.lifecycle.viewModelScope
import app.action.ActionRunner
import app.action.StoryDetailRouter
import app.callbacks.DelegatingConsumerPredicate
import app.common2.removeOnPauseFragmentManager
import app.common2.safeNavigate
import app.coroutine.CoroutineLauncher
import app.feed.errorhandling.ReferenceFunction
import app.functional.Provider
import dialog.commonConfirmDialog
import app.layout.model.ReviewMoreAction
import app.live.adapter.LambdaAdapter
import app.live.product.GarteToActions
import app.model7.CommentEntry
import playerstate.PlayerState2
import profile.actions.ProfileActionsHolder
import braberen.UnpinAction
import app.navigation.route.Destination
import app.story.menu.StoryMenuEvent
import app.util.DisposableUtils
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.search.result.review.SearchReviewFragment

class ReviewDispatchAction(
    val branchId: Int,
    val target: Any,
    val payload: Any
) : Provider {
    override fun invoke(): Any? {
        when (branchId) {
            0 -> {
                val receiver = this.target as PlayerState2
                // onPauseClicked runs only when playWhenReady is true, and before the flip. A
                // false value skips the callback and just becomes true. A null value fails the
                // Boolean cast.
                if (receiver.playWhenReady.value as Boolean) {
                    (this.payload as GarteToActions).onPauseClicked()
                }
                val isPlaying = receiver.playWhenReady
                isPlaying.setValue(!(isPlaying.value as Boolean))
                return Unit
            }
            1 -> {
                val receiver = this.target as StoryDetailRouter
                val arg = this.payload as StoryMenuEvent.ActionEvent.OpenMyStoryMenu
                val navigator = receiver.navigator
                // The controller is obtained by invoking navController at click time, not held in
                // advance.
                val controller = navigator.navController.invoke()
                val uri = Destination.CreateStory.buildUriRequest(navigator.context, arg.item.story.storyId)
                controller.safeNavigate(uri, Destination.createSlideOptions())
                return Unit
            }
            2 -> {
                val receiver = this.target as ReviewDetailNavDestFragment
                val arg = this.payload as CommentEntry
                val viewModel = receiver.getReviewDetailViewModel()
                val useCase = viewModel.commentUseCase
                // The call is keyed by the use case's requestKey and the comment's commentSeq. The
                // subscription joins the view model's disposables rather than the fragment's.
                val completable = useCase.repository.execute(useCase.requestKey, arg.commentSeq)
                val subscription = Ty.i_2(DelegatingConsumerPredicate(19, ReferenceFunction(viewModel)), Ry.a_2.c)
                completable.a(subscription)
                DisposableUtils.addTo(subscription, viewModel.disposables)
                return Unit
            }
            3 -> {
                val receiver = this.target as SearchReviewFragment
                val arg = this.payload as ReviewMoreAction
                commonConfirmDialog(
                    receiver.removeOnPauseFragmentManager(),
                    null,
                    LambdaAdapter(
                        ActionRunner(2, receiver, arg.writerId),
                        2
                    )
                )
                return Unit
            }
            else -> {
                val receiver = this.target as ProfileActionsHolder
                val arg = this.payload as String
                val viewModel = receiver.brabeRenViewModel
                // UnpinAction is launched on the view model's scope with its dispatcher.
                // StreamDispatchAction branch 2 passes null in that position instead.
                CoroutineLauncher.launch(viewModel.viewModelScope, viewModel.dispatcher, null, UnpinAction(viewModel, arg, null), 2)
                return Unit
            }
        }
    }
}
