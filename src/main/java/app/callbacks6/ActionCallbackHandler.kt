/*
 * Runs one of ten small actions chosen by the kind fixed at construction. Each action reads target
 * as the object it acts on and input as the per-call argument. Kinds 0 to 8 have their own branch,
 * and every other kind falls into the focused-comment lookup. Each branch casts target and input
 * to the types it expects, so a mismatched pairing throws a ClassCastException at call time. A
 * branch either acts and returns Unit, or returns a computed value or an unsubscribed reactive
 * object for the caller to run.
 */
package app.callbacks6

import android.content.Intent
import android.net.Uri
import android.util.Size
import banner3.BannerState
import app.binding6.ListenerMarker
import app.common2.toObservable
import app.dispatch9.TabResetRunnable
import app.feed3.ActionAdapter
import app.holders.ListenerHolder
import app.model7.CommentItem
import navigation.NavControllerFinder
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.rx.adapter.DispatchingFunction
import app.rx5.CompletableSource
import app.rx5.ErrorSuppressingCompletable
import app.rx8.Schedulers
import app.ui.binding.StreamerViewBinding2
import app.usecase.GameCommandUseCase
import app.usecase.invokeUnitAsSingle
import comment.list.CommentListViewModel
import show.grip.domain.model.Game
import show.grip.domain.model.OutLinkWebCallbackData
import show.grip.presentation.blockuserlist.BlockUserListNavDestFragment
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.gamestart.initial.InitialQuizStartViewModel
import show.grip.presentation.gamestart.notifier.GameStartNotifier
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.phonenumberauth.PhoneNumberAuthViewModel

class ActionCallbackHandler(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val param = input as OutLinkWebCallbackData.Param
            // Opens the URL in an external viewer. Android requires the new-task flag when an
            // activity is started from a context that is not itself an Activity.
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(param.url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val vm = target as ContentPlayProductsViewModel
            vm.navigator.launch(webIntent)
            Unit
        }

        1 -> {
            val vm = target as DiscoverViewModel
            vm.discoverAdditionalInfoUseCase.invokeUnitAsSingle().toStream()
        }

        2 -> {
            val position = input as Int
            val bannerListSize = (target as BannerState).discoverNewBanners.items.size
            // Wraps the position into the banner count
            if (bannerListSize > 0) {
                // Example: position 7 with 3 banners gives 1. With no banners the result is 0,
                // which avoids a division by zero.
                position % bannerListSize
            } else {
                0
            }
        }

        3 -> {
            val state = target as ObservableValue<Any?>
            // setValue must run on the main thread, unlike the postValue used by kind 5.
            state.setValue(input)
            Unit
        }

        4 -> {
            NavControllerFinder.find(target as BlockUserListNavDestFragment).r()
            Unit
        }

        5 -> {
            (target as GameStartNotifier).signal.postValue(Unit)
        }

        6 -> {
            val size = input as Size
            val binding = target as ListenerMarker?
            if (binding != null) {
                val chatMessageInfo =
                    ((binding as ListenerHolder).target as StreamerViewBinding2).chatMessageInfo
                chatMessageInfo?.updateSize(size)
            }
            Unit
        }

        7 -> {
            val vm = target as PhoneNumberAuthViewModel
            (if (input as Boolean) vm.authCode else vm.phoneNumber).toObservable()
        }

        8 -> {
            val answer = input as String
            val vm = target as InitialQuizStartViewModel
            // validateQuestion and execute are both called right now, while the arguments are
            // being built; only the returned completable waits for a subscriber. TabResetRunnable
            // runs after completion, and errors go to the onErrorResume adapter.
            ErrorSuppressingCompletable(
                CompletableSource(
                    vm.checkQuestionValidateUseCase.quizRepository.validateQuestion(answer),
                    vm.commandGame.execute(
                        GameCommandUseCase.GameCommandParam(
                            vm.contentId,
                            null,
                            Game.InitialQuiz.Params.Question(answer)
                        )
                    )
                ).doAfterCompletion(TabResetRunnable(vm, 2))
                    .onErrorResume(ActionAdapter(28, DispatchingFunction(vm, 6))),
                Schedulers.errorLogger
            )
        }

        else -> {
            // Index of the focused comment among the given comments
            val comments = input as List<CommentItem>
            // Example: seqs [10, 20, 30] with focusSeq 20 give 1. A missing focusSeq gives -1, and
            // a repeated one gives its first index.
            comments.map(CommentItem::commentSeq).indexOf((target as CommentListViewModel).focusSeq)
        }
    }
}
