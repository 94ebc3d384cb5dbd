/*
 * Routes one-argument callbacks to screen, view-model and data-source code. Each instance pairs a
 * captured target with an integer kind, and invoke casts the target and the argument to the types
 * that kind expects before acting. Most cases cause a side effect and return Unit, such as
 * emitting a refresh signal, navigating, showing a dialog or updating state. A few cases return a
 * value instead: a mapped domain model, an index, a Boolean check or a styled text. Case 19 hands
 * the confirm dialog a DialogCallbackHandler bound to the same fragment, and case 25 applies the
 * target itself as a function to each list element.
 */
package app.dispatch2

import Wy.j_2
import Wy.t_2
import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import co.dalleno.content.tutorial.ui.gripper.tutorial.SellerTutorialView
import app.ui.actions3.CreateStreamingViewModel
import datasource.LikeDataSource
import datasource.LiveCatchDataSource
import app.viewmodel.factory2.DeferredAction
import media2.DeferredProvider
import dialog.ConfirmDialogBuilder
import dialog.commonConfirmDialog
import dialogactions.CancelActionLambda
import dialogactions.ConfirmActionLambda
import dialoghost.ConfirmDialogHost
import dialogtext.DialogTextLambdas
import app.model7.GalnoTo
import app.model7.PersonalInfo
import app.callbacks3.EditProfileNavArgs
import errorhandling.ErrorReportingViewModel
import ext.setColorSpan
import ext.setUnderLineSpan
import ext.trigger
import flashproductargs.BelteFenDialogFragmentArgs
import labels.LabelLambdas
import livecastplayer.GalnoToPlayerViewModel
import mapping.MappingLambdas
import app.main.navigation.EditProfileAction
import app.convert.orZero
import app.model4.PlaybackState
import providers.ProviderLambdas
import app.review.navigation.ReviewCommentNavAction
import rxadapter.RxFunctionAdapter
import show.grip.data.cache.entity.LiveCatchEventResultCacheEntity
import show.grip.data.firestore.entity.LikeFirestoreEntity
import show.grip.domain.model.CreateBelteFenResult
import show.grip.domain.model.ReviewProductEntry
import show.grip.domain.model.WishWebCallbackData
import show.grip.presentation.comment.review.ReviewCommentNavDestFragment
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.customerservice.CustomerServiceViewModel
import show.grip.presentation.beltefen.BelteFenDialogFragment
import show.grip.presentation.followeruserlist.FollowingUsersViewModel
import show.grip.presentation.gameresult.handsup.HandsUpResultFragment
import show.grip.presentation.gameresult.initialquiz.InitialQuizResultViewModel
import show.grip.presentation.join.JoinViewModel
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.MainTabViewModel
import show.grip.presentation.main.discover.schedule.list.ScheduleListViewModel
import show.grip.presentation.main.mypage.MyPageViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.personalinfo.optional.OptionalPersonalInfoViewModel
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import show.grip.presentation.reviewhistory.ReviewHistoryNavDestFragment
import show.grip.presentation.search.result.review.SearchReviewViewModel
import show.grip.presentation.settings.SettingsNavDestFragment
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import span.ClickableColorSpan
import storyproduct.StoryProductLambdas
import toast.ToastBuilder
import toastduration.ToastDuration
import app.ui.labels.TextState
import toastui.ToastButton
import videoplayer.VideoPlayerController
import androidx.compose.runtime.MutableState

/** Function callbacks bound to a captured [target]; [kind] selects the case. */
class CallbackHandler2(
    val target: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * The target and argument arrive untyped, so every case casts them. A kind paired with the
     * wrong target or argument type fails with ClassCastException at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? = when (kind) {
        // Kind 0 pushes true through the view model's compositeDisposable and returns Unit.
        0 -> {
            (target as CustomerServiceViewModel).compositeDisposable.emit(true)
            Unit
        }
        1 -> {
            // The uri is used twice: the view model's webCallbackParser parses it, and
            // StoryProductLambdas captures it with selector 0. The value of this case is whatever
            // t_2 returns.
            val uri = p0 as Uri
            val source = (target as StoryProductViewModel).webCallbackParser.parse(uri)
            val mapped = j_2(source, RxFunctionAdapter(3, MappingLambdas(2)))
            t_2(mapped, FallbackAdapter(3, StoryProductLambdas(uri, 0)))
        }
        2 -> {
            // Returns the result of the repository's validateUserName for the given name, reaching
            // the repository through getJoinPageInfo.
            val s = p0 as kotlin.String
            (target as JoinViewModel).getJoinPageInfo.repository.validateUserName(s)
        }
        // Writes the Boolean argument into a Compose MutableState, so composables that read that
        // state recompose with the new value.
        3 -> {
            (target as MutableState<Boolean>).setValue(p0 as Boolean)
            Unit
        }
        4 -> {
            // The nullable cast accepts null, but the !! below then throws NullPointerException,
            // so callers must pass a non-null set.
            val selectedIds = p0 as Set<Long>?
            val viewModel = target as CreateStreamingViewModel
            val state = viewModel.currentState()
            val ids = selectedIds!!
            // The nested copy keeps every other field of the state and of selectedProduct and
            // changes only selectedIds. For example, passing {3, 7} replaces the previous set as a
            // whole rather than merging into it.
            viewModel.setState(state.copy(selectedProduct = state.selectedProduct.copy(selectedIds = ids)))
            Unit
        }
        5 -> {
            val args = p0 as BelteFenDialogFragmentArgs
            val fragment = BelteFenDialogFragment()
            // Arguments are set before show, so the dialog can read them once it is created. It is
            // shown on the hosting fragment's childFragmentManager with no tag.
            fragment.arguments = args.toBundle()
            fragment.show((target as GalnoToNavDestFragment).childFragmentManager, null)
            Unit
        }
        6 -> {
            (target as ScheduleListViewModel.ScheduleListStreams).refreshSignal.emit(true)
            Unit
        }
        7 -> {
            val param = p0 as ReviewCommentNavDestFragment.Param
            (target as ReviewHistoryNavDestFragment).findNavController().navigate(ReviewCommentNavAction(param))
            Unit
        }
        8 -> {
            (target as MyPageViewModel.BindingModel).refreshSignal.emit(true)
            Unit
        }
        9 -> {
            val controller = target as VideoPlayerController
            val startPosition = controller.startPositionSeconds
            if (startPosition != null || startPosition == null || startPosition != 0) {
                // The start position is in seconds and is multiplied by 1000L to give
                // milliseconds, so 12 seconds starts playback at 12000 ms. The first argument is
                // passed as null.
                controller.startPlayback(null, controller.startPositionSeconds.orZero() * 1000L)
            }
            Unit
        }
        // Kinds 10 and 11 return a value rather than Unit. The data source's mapper converts the
        // entity to its domain model, so these kinds fit a mapping step.
        10 -> (target as LiveCatchDataSource).liveCatchEventResultMapper.toDomain(p0 as LiveCatchEventResultCacheEntity)
        11 -> (target as LikeDataSource).likeMapper.toDomain(p0 as LikeFirestoreEntity)
        12 -> {
            val toast = p0 as ToastBuilder
            // The toast is built in order: message from a deferred action over the result, then
            // duration, then button text. Each later step copies the current state, so it keeps
            // the earlier changes.
            toast.message(DeferredAction(target as CreateBelteFenResult, 7), true)
            val duration = ProviderLambdas(5)
            toast.state = toast.state.copy(durationMillis = (duration.invoke() as ToastDuration).millis)
            // Only the button text is replaced, with a string resource. onClicked is read from the
            // current state and reused, so the click behaviour stays the same.
            val textState = TextState.Resource(2132017641, emptyList(), false)
            val onClicked = toast.state.button.onClicked
            toast.state = toast.state.copy(button = ToastButton(textState, onClicked))
            Unit
        }
        13 -> {
            val dialog = p0 as ConfirmDialogBuilder
            dialog.title(DialogTextLambdas(4))
            dialog.message(ProviderLambdas(6))
            val host = target as ConfirmDialogHost
            // Confirm and cancel both wrap the same host listener with selector 1. finish is
            // called last, after title, message, actions and button are set.
            dialog.onConfirm(ConfirmActionLambda(host.listener, 1))
            dialog.positiveButton(LabelLambdas(5), false)
            dialog.onCancel(CancelActionLambda(host.listener, 1))
            dialog.finish()
            Unit
        }
        14 -> {
            // A null entry is ignored; otherwise navigation goes to the entry's product by its
            // productId.
            val entry = p0 as ReviewProductEntry?
            if (entry != null) {
                (target as SearchReviewViewModel).navigator.navigateToProduct(entry.productId)
            }
            Unit
        }
        15 -> {
            (target as MainNavFragment).openQuickContentsPlay(p0 as QuickContentsPlayNavDestFragmentArgs)
            Unit
        }
        16 -> {
            val args = p0 as EditProfileNavArgs
            // Only userId is carried from the nav args into EditProfileAction.
            val navController = (target as MainTabNavDestFragment).findNavController()
            val userId = args.userId
            navController.navigate(EditProfileAction(userId))
            Unit
        }
        17 -> {
            // Returns the position of the first tab whose type matches, compared by type rather
            // than by instance. A matching tab at position 2 yields 2, and no match yields -1 from
            // indexOfFirst.
            val currentTab = p0 as MainTabViewModel.TabItem
            (target as MainTabViewModel.TabState).tabItems.indexOfFirst { it.type == currentTab.type }
        }
        18 -> {
            // The error must be non-null. handleError runs before loadState.finish, so loading is
            // marked finished after the error is handled.
            val error = (p0 as Throwable?)!!
            val viewModel = target as FollowingUsersViewModel
            viewModel.handleError(error)
            viewModel.loadState.finish()
            Unit
        }
        19 -> {
            val fragment = target as SettingsNavDestFragment
            val childFragmentManager = fragment.childFragmentManager
            // The dialog's callbacks go to a DialogCallbackHandler bound to this fragment with
            // kind 26.
            commonConfirmDialog(childFragmentManager, null, DialogCallbackHandler(fragment, 26))
            Unit
        }
        20 -> {
            (target as WebFlowViewModel).closeEvent.trigger()
            Unit
        }
        21 -> {
            // A message is shown only when isWished is true; when it is false, nothing happens.
            // The text comes from the application's string resources.
            if ((p0 as WishWebCallbackData.Param).isWished) {
                val viewModel = target as ContentPlayProductsViewModel
                val messages = viewModel.messageEvents
                val string = viewModel.getApplication<Application>().getString(2132018911)
                messages.showMessage(string)
            }
            Unit
        }
        22 -> {
            val fragment = target as HandsUpResultFragment
            val soundId = fragment.soundId
            // Nothing happens without a soundId, and each soundPool call is skipped when soundPool
            // is null. play uses full volume on both channels, priority 0, no loop and normal
            // rate.
            if (soundId != null) {
                fragment.soundPool?.stop(soundId)
                fragment.soundPool?.play(soundId, 1f, 1f, 0, 0, 1f)
            }
            Unit
        }
        23 -> {
            // Returns true only when the quiz is not yet submitted and the game's user id differs
            // from authUserId. A null game user counts as different.
            val authUserId = p0 as String
            val viewModel = target as InitialQuizResultViewModel
            viewModel.isSubmitted.not() && viewModel.game.user?.id != authUserId
        }
        24 -> {
            // Builds the full sentence with infoText embedded and colours it by isPublic. Only the
            // infoText part is underlined and clickable.
            val personalInfo = p0 as PersonalInfo
            val isInfoPublic = personalInfo.isPublic
            val viewModel = target as OptionalPersonalInfoViewModel
            val context: Context = viewModel.getApplication<Application>()
            val infoText = context.getString(2132019371)
            val text = context.getString(2132019167, infoText)
            val color = if (isInfoPublic) {
                ContextCompat.getColor(context, 2131100430)
            } else {
                ContextCompat.getColor(context, 2131100440)
            }
            val spannable = SpannableString(text)
            spannable.setColorSpan(color)
            val onClick = DeferredProvider(viewModel, 10)
            // start comes from indexOf, so infoText must occur in text; otherwise start is -1 and
            // setSpan throws. For example, infoText of length 4 found at index 10 gives the span
            // 10 to 14.
            val start = spannable.indexOf(infoText)
            val end = infoText.length + start
            spannable.setUnderLineSpan(infoText)
            spannable.setSpan(ClickableColorSpan(onClick, color), start, end, 33)
            spannable
        }
        // The target must itself be a one-argument function. It is applied to each item, and the
        // results keep the list's order; an empty list gives an empty list.
        25 -> (p0 as List<*>).map { item ->
            (target as Function1<Any?, Any?>).invoke(item)
        }
        // Passes the clicked view and the target instance to SellerTutorialView's handleViewClick.
        26 -> SellerTutorialView.handleViewClick(target as SellerTutorialView, p0 as View)
        27 -> {
            val galnoTo = p0 as GalnoTo
            // Builds a PlaybackState for this item's id with fixed flags (true, false, false,
            // true, false) in constructor order, then posts it to the view model's playbackState.
            val state = PlaybackState(galnoTo.id, true, false, false, true, false)
            (target as GalnoToPlayerViewModel).playbackState.postValue(state)
            Unit
        }
        else -> {
            // Any kind not listed, including negative ones, passes the required non-null Throwable
            // to the target's onError.
            val error = (p0 as Throwable?)!!
            (target as ErrorReportingViewModel).onError(error)
            Unit
        }
    }
}
