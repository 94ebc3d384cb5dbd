/*
 * Runs one of many unrelated screen and view-model actions, chosen by the integer kind fixed at
 * construction. A DispatchLambda pairs a target object with a kind. When invoked, it casts the
 * target and the argument to the types that branch expects, then runs that branch's step: filling
 * an input field, starting a use case, navigating, setting loading flags or showing an error.
 * Branches that only cause side effects return Unit. The others return an Rx chain, a string or a
 * list that the caller keeps using. The caller must pass a target and argument that match the
 * kind, because each branch casts both to its own types.
 */
package app.dispatch8

import ui.widget.KeyboardUtils
import actions.ActionDispatch
import app.callback4.FunctionAdapter
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import answer.input.nav.AnswerInputDialogFragmentArgs
import app.history.di.AuctionHistoryUserItem
import app.history.di.AuctionHistoryViewModel
import app.banner9.BottomBannerViewModel
import app.dispatch2.FunctionBridge
import callbacks.CallbackDispatch
import app.categoryselection.CategorySelectionViewModel
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.safeNavigate
import convert.formatWithComma
import app.convert.getOrNull
import createstreaming.CreateStreamingUiState
import databinding.DialogGameAndChatInputBinding
import ui.rx.LiveFirestoreDataSource
import fallbacks.FallbackDispatch
import app.nav.history.MyHistoryNavDestFragmentArgs
import io.reactivex.Completable
import listeners.ListenerDispatch
import live.grip.presentation.main.navigation.viewmodel.GripLiveMainNavigationHostViewModel
import live.grip.presentation.streamer.create.viewmodel.GripLiveCreateStreamingViewModel
import show.grip.presentation.galnoto.GalnoToViewModel
import mappers.MapperDispatch
import app.model7.ContentAndUserEntry
import app.model7.DiscoverTextWithTipEntry
import app.main.navigation.ActionToMyHistoryFragment
import app.callbacks5.ActionToUserPage
import navigation.OptionalInfoSelector
import route.AppRoute
import settings.SettingsViewModel
import show.grip.domain.model.BandBanner
import show.grip.domain.model.Game
import show.grip.domain.model.UserEntry
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.followeruserlist.FollowingUsersViewModel
import show.grip.presentation.gameresult.handsup.HandsUpViewModel
import show.grip.presentation.inputtext.inputanswer.AnswerInputDialogFragment
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputDialogFragment
import show.grip.presentation.inputtext.inputqna.QnAInputType
import show.grip.presentation.inputtext.inputqna.QnAInputViewModel
import show.grip.presentation.join.JoinViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.main.mypage.MyPageViewModel
import show.grip.presentation.makeHighlight.MakeHighlightViewModel
import show.grip.presentation.myhistory.contentlist.HistoryOfContentListViewModel
import show.grip.presentation.personalinfo.optional.OptionalPersonalInfoNavDestFragment
import show.grip.presentation.personalinfo.optional.OptionalPersonalInfoViewModel
import show.grip.presentation.producttagnav.ProductTagNavFragment
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel
import show.grip.presentation.search.result.product.SearchProductViewModel
import show.grip.presentation.settings.SettingsNavDestFragment
import show.grip.presentation.tagcontents.TagContentsViewModel
import show.grip.presentation.userpage.UserPageNavDestFragment
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import timber.log.Timber
import tooltip.DiscoverTooltip
import usecase.CreateAnswerUseCase
import usecase.ModifyAnswerUseCase
import app.userpage.UserPageNavDestFragmentArgs
import java.util.Optional

/**
 * Implementing (Any?) -> Any? lets this class be passed wherever a one-argument function is
 * expected. Any kind not listed from 0 to 26 falls to the last branch, which needs a
 * ProductTagNavViewModel target and a Throwable argument.
 */
class DispatchLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * The suppression covers casts to generic types such as Pair in kind 1 and List in kind 21.
     * Their type arguments are not checked at runtime, so a wrong element type only fails later,
     * where an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val text = arg as CharSequence
            val editText = ((target as GameAndChatInputDialogFragment).binding as DialogGameAndChatInputBinding)
                .inputLayout.editText
            // The cursor is set only after setText, because the old text may be shorter than the
            // new length. For "hello" the selection becomes 5, the end of the new text.
            editText.setText(text)
            editText.setSelection(text.length)
            Unit
        }
        1 -> {
            // Both texts of the pair are turned into strings and passed as the answer texts to
            // whichever use case is picked below.
            val (firstInput, secondInput) = arg as Pair<CharSequence, CharSequence>
            val viewModel = target as QnAInputViewModel
            // The input type picks the use case. Create sends content id, message sequence and
            // question writer data, while Modify sends the QnA sequence, content id and answer
            // sequence. With no else branch, this when compiles only because these two cases cover
            // every QnAInputType.
            val completable = when (val inputType = viewModel.inputType) {
                is QnAInputType.Create -> viewModel.createAnswerUseCase.execute(
                    CreateAnswerUseCase.Param(
                        inputType.contentId,
                        inputType.msgSeq,
                        inputType.questionWriterId,
                        inputType.questionWriterNickname,
                        firstInput.toString(),
                        secondInput.toString()
                    )
                )
                is QnAInputType.Modify -> viewModel.modifyAnswerUseCase.execute(
                    ModifyAnswerUseCase.Param(
                        inputType.qnaSeq,
                        inputType.contentId,
                        firstInput.toString(),
                        secondInput.toString(),
                        inputType.answerSeq
                    )
                )
            }
            // The completion action is attached to the returned Completable. It runs only when
            // that Completable completes without error, after the caller subscribes.
            completable.doOnComplete(ActionDispatch(viewModel, 0))
        }
        // Returns a Single that takes the first join result the subject delivers to its
        // subscriber, and then ends.
        2 -> (target as JoinViewModel).joinResultSubject.firstOrError()
        3 -> {
            val args = arg as AnswerInputDialogFragmentArgs
            val fragment = target as LiveFragment
            // The keyboard is hidden before the dialog opens.
            KeyboardUtils.hide(fragment.requireView())
            val dialog = AnswerInputDialogFragment()
            // The dialog gets its content and game ids from this bundle under these exact keys.
            dialog.arguments = Bundle().apply {
                putString("contentId", args.contentId)
                putString("gameId", args.gameId)
            }
            dialog.showSafely(fragment.hideOnUserStayPauseFragmentManager(), "TEXT_INPUT_DIALOG_TAG")
            Unit
        }
        4 -> {
            val viewModel = target as GripLiveCreateStreamingViewModel
            // The data class copy changes only the loading flag and carries every other field of
            // the current state over unchanged.
            viewModel.setState((viewModel.getState() as CreateStreamingUiState).copy(isLoading = true))
            Unit
        }
        5 -> {
            val enabled = arg as Boolean
            val viewModel = target as MyPageViewModel
            // The boolean argument picks the direction: true turns notifications on and false
            // turns them off.
            if (enabled) {
                viewModel.notificationSettings.turnOn()
            } else {
                viewModel.notificationSettings.turnOff()
            }
            // The click log is sent after either change, on or off.
            viewModel.sendClickLog("setting")
            Unit
        }
        6 -> {
            (target as TagContentsViewModel.ContentsState).refreshingRelay.accept(false)
            Unit
        }
        // Here the roles are reversed: the argument is the data source and the target is the
        // string passed to it. The call's result is returned unchanged.
        7 -> (arg as LiveFirestoreDataSource).getManageActiveProduct(target as String)
        8 -> {
            (target as SearchProductViewModel.ProductState).loadingState.update(true)
            Unit
        }
        9 -> {
            (target as MakeHighlightViewModel).loadingState.update(true)
            Unit
        }
        10 -> {
            val contentId = arg as Long
            val route = AppRoute.ContentPlay
            val fragment = target as MainTabNavDestFragment
            val navController = fragment.findNavController()
            val context = fragment.requireContext()
            // The content id goes into a deep link for the content-play route, and the navigation
            // uses that route's shared nav options.
            navController.safeNavigate(route.createDeepLink(context, contentId), AppRoute.navOptions())
            Unit
        }
        11 -> {
            (target as FollowingUsersViewModel).navigator.openUserPage((arg as UserEntry).userId)
            Unit
        }
        12 -> {
            ((target as SettingsNavDestFragment).viewModel.value as SettingsViewModel).refresh()
            Unit
        }
        13 -> {
            // The user id and tab type are copied from the incoming args into the navigation
            // action, so the new page opens on the same user and tab.
            val args = arg as UserPageNavDestFragmentArgs
            (target as UserPageNavDestFragment).findNavController()
                .navigate(ActionToUserPage(args.userId, args.userPageTabType))
            Unit
        }
        14 -> {
            val isSignedIn = arg as Boolean
            val viewModel = target as GripLiveMainNavigationHostViewModel
            // Signed-in users sync through the member repository and guests through the guest use
            // case. The sync call's return value becomes this branch's result.
            if (isSignedIn) {
                viewModel.memberSyncUseCase.repository.sync()
            } else {
                viewModel.guestSyncUseCase.sync()
            }
        }
        15 -> {
            val uri = arg as Uri
            (target as WebFlowDialogViewModel).uriResolver.resolve(uri)
                .map(FunctionAdapter(19, MapperDispatch(27)))
                .onErrorReturn(FunctionBridge(23, FallbackDispatch(uri, 26)))
        }
        16 -> {
            (target as HistoryOfContentListViewModel).contentEntry.postValue(arg as ContentAndUserEntry)
            Unit
        }
        17 -> {
            val args = arg as MyHistoryNavDestFragmentArgs
            (target as NavController).navigate(ActionToMyHistoryFragment(args.myHistoryPageTabType))
            Unit
        }
        18 -> {
            (target as HandsUpViewModel).showVoteToast()
            Unit
        }
        19 -> {
            val entry = arg as DiscoverTextWithTipEntry
            (target as DiscoverViewModel).tooltipText.postValue(DiscoverTooltip(entry.text, entry.tipText))
            Unit
        }
        20 -> {
            // An empty Optional yields a null banner. In that case the stored id becomes null, no
            // impression is logged and an empty string is returned in place of the image URL.
            val banner = (arg as Optional<*>).getOrNull() as BandBanner?
            val bannerId = banner?.bannerId
            val streams = target as DiscoverViewModel.DiscoverStreams
            // The id is stored even when it is null, which replaces any id kept from an earlier
            // banner.
            streams.bandBannerId = bannerId
            if (bannerId != null) {
                // Logged once per banner id
                streams.bandBannerLogger.logImpression(bannerId)
            }
            banner?.imageUrl ?: ""
        }
        21 -> {
            val state = target as AuctionHistoryViewModel.AuctionHistoryState
            (arg as List<Game.Auction.User>).mapIndexed { index, user ->
                val label = if (index == 0) {
                    state.viewModel.getContext().getString(2132017938) + " " + formatWithComma(user.bidAmount)
                } else {
                    formatWithComma(user.bidAmount)
                }
                AuctionHistoryUserItem(user, index == 0, label)
            }
        }
        22 -> {
            val viewModel = target as BottomBannerViewModel
            val bannerId = viewModel.bannerState.currentBannerId()
            // With no current banner there is nothing to close. An already-completed Completable
            // then still lets the completion callback run once subscribed.
            val completable = if (bannerId != null) {
                viewModel.closeBottomBannerUseCase.execute(bannerId)
            } else {
                Completable.complete()
            }
            completable.doOnComplete(CallbackDispatch(viewModel, 2))
        }
        23 -> {
            val f = target as OptionalPersonalInfoNavDestFragment
            val vm = f.viewModel.value as OptionalPersonalInfoViewModel
            val selector = OptionalInfoSelector(vm, f.requireContext())
            // One option is added per Option entry, in declaration order, all under the selector's
            // single selection key. Each listener carries the selector and its own option.
            selector.createModalBottomDialog().apply {
                OptionalInfoSelector.Option.entries.forEach {
                    addOption(selector.optionSelectionKey, it.titleRes, ListenerDispatch(3, selector, it))
                }
            }.showSafely(f.hideOnUserStayPauseFragmentManager(), null)
            Unit
        }
        24 -> {
            (target as GalnoToViewModel).refreshTrigger.fire()
            Unit
        }
        25 -> {
            (target as CategorySelectionViewModel).selectedCategory.accept(arg as Optional<*>)
            Unit
        }
        26 -> {
            val fragment = target as ProductTagNavFragment
            // navigateUp on the child controller returns false when it has nothing to go back to.
            // Only then does the fragment's own controller navigate up.
            if (!(fragment.childNavController.value as NavController).navigateUp()) {
                fragment.findNavController().navigateUp()
            }
            Unit
        }
        else -> {
            // Kinds not matched above end here.
            val error = arg as Throwable
            // Timber.tag applies only to the next log call on this thread, so the error log must
            // follow it directly.
            Timber.tag("ProductTagViewModel")
            Timber.e(error)
            val viewModel = target as ProductTagNavViewModel
            // The view model's mapper turns the error into a message before it is shown.
            viewModel.messageView.showMessage(viewModel.errorMessageMapper.map(error))
            Unit
        }
    }
}
