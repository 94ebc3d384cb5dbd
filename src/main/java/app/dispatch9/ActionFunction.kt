/*
 * Dispatches one-argument callbacks for many unrelated screens through a single Function1: the
 * constructor fixes a receiver and a case number, and each invoke casts the receiver and the
 * incoming value to the types that case expects, then runs that screen's handler. All state lives
 * in the receiver, and the class keeps none of its own. Some cases return a result, such as a
 * mapped list, an inflated binding or a repository lookup, while others only cause side effects
 * and yield Unit. Any case number outside 0 to 28 falls to the last branch, which passes an Int to
 * the streamer's FPS listener if one is set.
 */
package app.dispatch9

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.auth.sign.FunctionAdapter
import app.adapters.ViewFunction
import analytics.AnalyticsEvent
import app.audio.effect.DataState
import app.capture.CaptureScreenFunction
import app.common2.dismissSafely
import app.common2.hideOnPipModeFragmentManager
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.removeOnPauseFragmentManager
import app.common2.setEndPadding
import app.common2.setStartPadding
import app.convert.toListMapper
import dialog.commonConfirmDialog
import app.dimens.Dimens
import app.dispatch2.PredicateFunction
import app.disposables.addTo
import app.zalvofen.ZalvoFenDialogArgs
import app.feed3.ClassificationRepositoryImpl
import app.feed3.ContentRepositoryImpl
import app.feed3.LiveRepositoryImpl
import app.filters.FilterFunction
import app.beltefen.BiFunctionAdapter
import app.beltefen.DetailImagesBelteFenArgs
import app.form.AuthMethod
import app.form.AuthRequestType
import app.handlers.ProfileUpdateBlock
import app.lazy.factory.MultiStepFunction
import app.main.navigation.GalnoToDirection
import app.model7.Profile2
import app.model7.SearchSuggestWord
import app.model7.SmsAuthCode
import webflow.dialog.NotificationSettingsAction
import app.pager.GripperPagerAdapter
import app.producttag.ProductTagNavFragmentArgs
import app.profile.args.ContentProfileArgs
import app.selection.SelectionToggle
import share.args.ShareDialogFragmentArgs
import app.state.StateHolder
import app.streamer.RxStreamer
import app.ui.binding.GripperPagerBinding
import app.usecase.ProductReviewUseCase
import app.userpage.ActionToFollowingUserList
import co.dalleno.common.type.UserType
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import discover.corecontent.chat.SpacingItemDecoration
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch
import live.viewmodel2.LiveViewModel
import show.grip.R
import show.grip.data.firestore.entity.NotificationFirestoreEntity
import show.grip.domain.model.Game
import show.grip.domain.model.GripperEntry
import show.grip.domain.model.ReportType
import show.grip.domain.model.ShareData
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.contentplay.ContentsPlayFragment
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplay.rentenix.view.fragment.RenteNixFragment
import show.grip.presentation.contentprofile.view.ContentProfileDialogFragment
import show.grip.presentation.beltefen.capture.CaptureBelteFenFragment
import show.grip.presentation.beltefen.capture.CaptureBelteFenNavigatorViewModel
import show.grip.presentation.beltefen.capture.CaptureBelteFenScreen
import show.grip.presentation.beltefen.model.BelteFenImage
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.gameresult.GameResultDialogFragment
import show.grip.presentation.join.JoinViewModel
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.MainTabViewModel
import show.grip.presentation.main.discover.ranking.detail.view.GripperRankingTabDetailViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.paidservicepolicy.PaidServicePolicyDialogFragment
import show.grip.presentation.report.ContentReportDialogFragment
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import show.grip.presentation.search.result.review.SearchReviewViewModel
import show.grip.presentation.search.suggest.SuggestItemViewModel
import show.grip.presentation.search.suggest.SuggestViewModel
import show.grip.presentation.settings.SettingsViewModel
import show.grip.presentation.shared.view.RandomEventAppearView
import show.grip.presentation.story.product.StoryProductViewModel
import user.navigation.FollowingUserListFragmentArgs

/**
 * Shared one-argument callback; [caseIndex] selects which screen's handler runs against [target].
 */
class ActionFunction(val target: Any?, val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Each branch casts target and value to the types its case expects, so pairing a case number
     * with the wrong receiver or argument throws ClassCastException. The casts to Pair and List
     * check only the outer type, so wrong element types fail later, where the elements are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        // Both steps use the entry's userId, and the click is logged before navigation to the
        // user's home tab starts.
        0 -> run { target as GripperRankingTabDetailViewModel; value as GripperEntry
            target.apply {
                logRankingClick("user.info", AnalyticsEvent(uiFrom = value.userId))
                navigator.openUserPage(value.userId, UserPageTabType.HOME)
            }
            Unit
        }
        // Wraps the shared data in share-dialog arguments with the flag set to false and posts
        // them on the view model's authEvents.
        1 -> (target as StoryProductViewModel).authEvents.postValue(ShareDialogFragmentArgs(value as ShareData, false))
        // The incoming value is ignored. The bundle holds a "referrer" key whose value is null,
        // and the dialog is shown with a null tag.
        2 -> AlmeLiaDialogFragment().apply { arguments = bundleOf("referrer" to null) }
            .show(hideOnUserStayPauseFragmentManager(target as ContentsPlayFragment), null)
        // Runs after an SMS code is sent. It shows the success message, starts the countdown from
        // the code's expiry, marks the request as issued, then switches verification to entering
        // the auth code.
        3 -> (target as JoinViewModel).run {
            val result = value as SmsAuthCode
            message.setMessage(getApplication<Application>().getString(R.string.sign_up_mission_sms_send_success_message))
            smsCountdown.accept(result.expiredAt)
            smsAuthState.accept(AuthRequestType.REQUEST)
            verifyState.accept(AuthMethod.AUTH_CODE)
        }
        // When true, it builds the switchMapCompletable chain on the latest random-event request.
        // When false, it tells the view to ignore random events.
        4 -> { target as RandomEventAppearView; val willHide = value as Boolean
            if (willHide) { target.requestLatestRandomEvent.switchMapCompletable(FunctionAdapter(6, ViewFunction(target, 4))) } else { target.ignoreRandomEvents() }
        }
        5 -> (target as StateHolder<DataState>).setValue(value as DataState)
        // Reads the select button's activated state from the binding provider at the moment of the
        // click and forwards it with the stored args. The incoming value is ignored.
        6 -> (target as SelectionToggle).run { viewEventReceiver.onItemSelected(args, bindingProvider.invoke().selectButton.isActivated) }
        // Destructures the (report type, description) pair and passes it to the callback if one is
        // set. The dialog is dismissed either way, so with a null callback it just closes.
        7 -> (target as ContentReportDialogFragment).run {
            val (reportType, description) = value as Pair<ReportType, String>
            reportCallback?.invoke(reportType, description)
            dismissSafely(this)
        }
        // Inflates the pager layout against the given parent without attaching it, since
        // attachToRoot is false. It returns the binding, so the caller decides when to add its
        // root.
        8 -> {
            val group = value as ViewGroup
            val fragment = target as Fragment
            GripperPagerBinding.inflate(LayoutInflater.from(group.context), group, false).apply {
                pager.adapter = GripperPagerAdapter(fragment)
                pager.addItemDecoration(SpacingItemDecoration())
                // ViewPager2 hosts its pages in an inner RecyclerView
                val recyclerView = pager.getChildAt(0) as RecyclerView
                // Padding the inner list rather than the pager, with clipToPadding off, lets
                // neighbouring pages show inside the padded edges while scrolling still spans the
                // full width.
                setStartPadding(Dimens.pagerPadding, recyclerView)
                setEndPadding(Dimens.pagerPadding, recyclerView)
                recyclerView.clipToPadding = false
            }
        }
        // Closes any text-input dialog first, then puts the result sheet into the bottom-sheet
        // container, replacing whatever is already there.
        9 -> (target as LiveFragment).run {
            val param = value as GameResultDialogFragment.Param
            dismissTextInputDialog()
            val dialog = GameResultDialogFragment().apply { arguments = bundleOf("PARAM" to param) }
            // allowStateLoss lets the commit run even after the fragment's state has been saved,
            // but in that case the swap is not restored if the fragment is recreated.
            childFragmentManager.commit(allowStateLoss = true) { replace(R.id.bottom_sheet_container, dialog) }
        }
        // The incoming value is ignored. The policy dialog is shown through the fragment manager
        // from the PiP-mode helper, with a null tag.
        10 -> PaidServicePolicyDialogFragment().show(hideOnPipModeFragmentManager(target as GalnoToNavDestFragment), null)
        // Requests reviews for this review's sequence, with the incoming string as the second
        // parameter, and returns whatever the use case returns.
        11 -> { target as ReviewDetailViewModel; target.productReviewUseCase.productReviews(ProductReviewUseCase.ReviewParam(target.reviewSeq, value as String))
        }
        // Only makes the interaction layer visible, and the incoming value is ignored.
        12 -> { target as LiveViewModel.LiveInteractionBindingModel
            target.interactionVisible.onNext(true)
        }
        13 -> { target as LiveViewModel
            // The setting click is logged before the edit event is posted, both keyed by the same
            // galnoToId.
            target.logLiveClick("top", "setting", AnalyticsEvent(uiTo = target.galnoToId, sourceDepth = target.entrySource.code))
            target.zalvoFenEvent.postValue(ZalvoFenDialogArgs(galnoToSeq = target.galnoToId))
        }
        // Builds the profile dialog from the incoming args and shows it through the fragment
        // manager from the on-pause helper, with a null tag.
        14 -> ContentProfileDialogFragment.newInstance(value as ContentProfileArgs).show(removeOnPauseFragmentManager(target as RenteNixFragment), null)
        // Copies the image list into an array for the navigation args, together with the position
        // to open at.
        15 -> (value as CaptureBelteFenNavigatorViewModel.DetailImages).run {
            (target as CaptureBelteFenFragment).findNavController().navigate(DetailImagesBelteFenArgs(images.toTypedArray<BelteFenImage>(), currentPosition))
        }
        // An image that needs capturing is captured directly. Otherwise the screen subscribes to
        // filtered capture events combined with the latest current page.
        16 -> { value as BelteFenImage; target as CaptureBelteFenScreen.CaptureBelteFenImageObserver
            if (value.isImageRequired) {
                target.captureImage()
            } else {
                target.screen.apply {
                    // withLatestFrom drops capture events that arrive before currentPage has
                    // emitted once. The subscription goes into the screen's disposables, so it
                    // ends when they are disposed.
                    viewModel.captureEvents.filter(PredicateFunction(24, FilterFunction(14)))
                        .withLatestFrom(viewModel.currentPage, BiFunctionAdapter(CaptureScreenFunction(this, 1), 0))
                        .subscribe().addTo(disposables)
                }
            }
            Unit
        }
        // The pair's second element is passed to the update block before its first. The confirm
        // dialog is shown through the user-stay-pause helper's fragment manager with a null tag.
        17 -> ((value as Pair<String, String>).run { target as LiveUserProfileFragment
            commonConfirmDialog(hideOnUserStayPauseFragmentManager(target), null, ProfileUpdateBlock(target, second, first))
            Unit })
        // Returns the incoming list mapped through the list form of the entry mapper.
        18 -> (target as ClassificationRepositoryImpl).productTagEntryMapper.toListMapper().map(value as List<*>) as List<*>
        // Returns the DAO's result for the given user id unchanged.
        19 -> (target as ContentRepositoryImpl).userDao.getUser(value as String)
        // Converts the Firestore notification entity through the mapper and returns the result.
        20 -> (target as LiveRepositoryImpl).notificationMapper.toNotification(value as NotificationFirestoreEntity)
        // Only sets the navigation flag to true, and the incoming value is ignored.
        21 -> { target as SearchReviewViewModel.SearchReviewState
            target.navigationEvents.update(true)
            Unit
        }
        // Uses only tagSeq from the args and navigates on the main nav controller, not this
        // fragment's own controller.
        22 -> (target as MainNavFragment).mainNavController().navigate(GalnoToDirection(tagSequence = (value as ProductTagNavFragmentArgs).tagSeq))
        // Builds one suggestion item per word, each with a register listener bound to that word.
        // Items that share an itemId then collapse to the first one, and the original order is
        // kept.
        23 -> { target as SuggestViewModel
            (value as List<SearchSuggestWord>).map { word ->
                SuggestItemViewModel(
                            application = target.getApplication<Application>(),
                            searchSuggestWord = word,
                            searchSuggestRegisterListener = MultiStepFunction(6, target, word))
            }.distinctBy { it.itemId }
        }
        // Passes the args' user id, name and sort order on to the following-list action.
        24 -> (value as FollowingUserListFragmentArgs).run {
            (target as MainTabNavDestFragment).findNavController().navigate(ActionToFollowingUserList(userId, userName, sort))
        }
        // Only refreshes the tabs, and the incoming value is ignored.
        25 -> { target as MainTabViewModel
            target.tabRefresher.refresh()
            Unit
        }
        26 -> { value as Profile2; target as SettingsViewModel
            val type = value.userType
            // Gripper and producer accounts open the gripper profile, and every other user type
            // opens the regular user profile. Both are keyed by userId.
            when {
                type == UserType.GRIPPER || type == UserType.PRODUCER -> target.navigator.openGripperProfile(value.userId)
                else -> target.navigator.openUserProfile(value.userId)
            }
            Unit
        }
        // Clears the loading flag first. It then shows the finish label when the game state is
        // HandsUp Finished, and the cancel label for any other state.
        27 -> { target as GameViewModel.ButtonState; value as Game
            target.loading.accept(false)
            (value.state is Game.HandsUp.State.Finished).run { target.buttonTextRes.accept(if (this) R.string.grip_bottom_button_finish else R.string.grip_bottom_button_cancel) }
        }
        // Launches the settings action in the dialog's lifecycleScope, so the coroutine is
        // cancelled when the dialog's lifecycle is destroyed. The incoming value is ignored.
        28 -> (target as DialogFragment).run { lifecycleScope.launch(block = NotificationSettingsAction(this, null)); Unit }
        else -> { (target as RxStreamer).onFpsListener?.invoke(value as Int); Unit }
    }
}
