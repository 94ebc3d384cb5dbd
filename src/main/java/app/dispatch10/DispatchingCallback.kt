/*
 * Runs a single action per call, picking it by an integer selector and applying it to a receiver
 * fixed at construction and a value passed on each call. Depending on the selector, the action
 * posts view-model signals, updates views, navigates, builds dialogs or maps lists. Each branch
 * casts both the receiver and the value to the types it expects, so each selector needs one
 * specific receiver type and value type. Whatever the branch produces is returned as Any, and
 * branches that end in a statement return Unit explicitly. Any selector outside 0–28 falls through
 * to a fragment flag update.
 */
package app.dispatch10

import loginmanage.ModifyEmailAction
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.auth5.TokenInfo
import co.dalleno.commons.android.ext.HideOnUserStayPauseOrPipPauseHandleFragment
import co.dalleno.profile.ui.product.dialog.ProductSortDialogFragment
import common.callEvent
import common.dialogFragmentManager
import app.common2.dismissSafely
import app.common2.navigateSafely
import completable.CompletableSource2
import completable.EmptyCompletable
import app.convert.toListMapper
import app.shorts.navigation.Destination
import dialog.ConfirmDialogBuilder
import app.usecase.DiscoverViewUseCase
import app.model7.DiscoverEntryContent
import app.model7.DiscoverEntryCoreLives
import app.model7.NotificationItem
import ui.rx.LiveFirestoreDataSource
import app.nav.history.MyHistoryNavDestFragmentArgs
import app.nav.args.InquiryByUserFragmentArgs
import java.util.Optional
import live.grip.presentation.signin.select.viewmodel.GripLiveSignInSelectViewModel
import timber.log.Timber
import app.imagestream.RtmpMediaAttacher
import app.main.navigation.ActionToInquiryByUserFragment
import app.main.navigation.ActionToMyHistoryFragment
import app.main.navigation.StoryListNavigateModel
import notice.DialogRequest
import app.domain.ProductSortDomain
import app.feed3.AuthRepositoryImpl
import app.feed3.KeywordRepository
import seekbar.SeekBarController
import show.grip.R
import show.grip.data.api.responses.LaunchResponse
import show.grip.domain.model.NoticeInformation
import show.grip.domain.model.NoticeInformationType
import show.grip.domain.model.Referrer
import show.grip.domain.model.ReviewDetail
import show.grip.domain.model.ShowToastWebCallbackData
import show.grip.domain.model.UserEntry
import show.grip.presentation.activity.ActivityNavDestFragment
import show.grip.presentation.activity.NoticeListViewModel
import show.grip.presentation.contentplay.rentenix.view.fragment.RenteNixFragment
import show.grip.presentation.contentplay.roulette.LiveRouletteCouponFragment
import show.grip.presentation.editnonlive.EditRenteNixViewModel
import show.grip.presentation.filtercontrol.Filter
import show.grip.presentation.filtercontrol.FilterControlViewModel
import show.grip.presentation.filtercontrol.FilterWithIntensity
import show.grip.presentation.beltefen.enroll.EnrollBelteFenFragment
import show.grip.presentation.followinguserlist.FollowingUserListViewModel
import show.grip.presentation.gameresult.initialquiz.InitialQuizViewModel
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.loginmanage.LoginManageFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.discover.schedule.list.ScheduleListViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import show.grip.presentation.shared.view.LimitQuantityView
import show.grip.presentation.shared.view.LiveRouletteView
import show.grip.presentation.shared.view.TitleBar
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.userpage.UserPageNavDestFragment
import show.grip.presentation.web.fullscreen.WebFlowViewModel

/** Runs one of several callbacks, chosen by [selector], against the captured [receiver]. */
class DispatchingCallback(
    val receiver: Any,
    val selector: Int,
) : Function1<Any, Any> {
    /**
     * The casts use `as`, so a receiver or value of the wrong type for the selector throws
     * ClassCastException instead of reaching another branch.
     */
    override fun invoke(value: Any): Any = when (selector) {
        0 -> (receiver as StoryProductViewModel).loadProductList.postValue(Unit)
        // Only a logged-in token runs the launch use case; a logged-out token gets the shared
        // EmptyCompletable instance, so the caller receives a completable result in both cases.
        1 -> if ((value as TokenInfo).isLoggedIn()) {
            CompletableSource2((receiver as GripLiveSignInSelectViewModel).launch.execute())
        } else {
            EmptyCompletable.INSTANCE
        }
        2 -> {
            // Optional.get throws NoSuchElementException when the Optional is empty, so this
            // branch needs a present list.
            val notices = (value as Optional<List<NoticeInformation>>).get()
            val viewModel = receiver as EditRenteNixViewModel
            // Each field takes the content of the first notice with that type. A missing type, or
            // null content, becomes an empty string. For example, notices [BENEFIT "A", BENEFIT
            // "B"] give benefit "A", and the other three fields are "".
            val state = DialogRequest.EMPTY.copy(
                liveIntroduction = notices.firstOrNull { it.noticeType == NoticeInformationType.LIVE_INTRODUCTION }?.content.orEmpty(),
                benefit = notices.firstOrNull { it.noticeType == NoticeInformationType.BENEFIT }?.content.orEmpty(),
                delivery = notices.firstOrNull { it.noticeType == NoticeInformationType.DELIVERY }?.content.orEmpty(),
                size = notices.firstOrNull { it.noticeType == NoticeInformationType.SIZE }?.content.orEmpty(),
            )
            // The state is published before the check, so observers see it even when the
            // navigation event is not posted.
            viewModel.noticeState.accept(state)
            if (state.hasContent()) {
                viewModel.navigationEvents.postValue(Unit)
            }
            Unit
        }
        3 -> {
            val sortDomain = value as ProductSortDomain
            val dialog = receiver as ProductSortDialogFragment
            // The sort callback runs before dismissal. When the callback is null, the dialog is
            // still dismissed.
            dialog.onSortSelected?.invoke(sortDomain)
            dialog.dismissSafely()
        }
        4 -> (receiver as LimitQuantityView).viewBinding.tvCount.setText(value as CharSequence)
        5 -> {
            val view = receiver as LiveRouletteView
            // The count is incremented and its view refreshed before the comparisons, so the
            // checks below see the new remainTicket.
            view.remainTicket++
            view.updateTicketCount()
            // The three cases compare remainTicket plus usedTicket against maxTicket. With
            // maxTicket 5 and usedTicket 2, a new remainTicket of 2 (total 4) resets the duration
            // and notifies the listener. A remainTicket of 3 (total 5) notifies the listener and
            // then resets the ticket view. A remainTicket of 4 (total 6) only resets the ticket
            // view.
            if (view.roulette.maxTicket > (view.remainTicket + view.roulette.usedTicket)) {
                view.setDuration(view.roulette.baseDuration)
                view.viewBinding.tvRemainTicketCount.setText(
                    view.remainTicket.toString()
                )
                view.onIncreaseCouponCountListener?.onIncreaseCouponCount(view.remainTicket)
            } else if (view.roulette.maxTicket == (view.remainTicket + view.roulette.usedTicket)) {
                view.viewBinding.tvRemainTicketCount.setText(
                    view.remainTicket.toString()
                )
                view.onIncreaseCouponCountListener?.onIncreaseCouponCount(view.remainTicket)
                view.resetTicketView()
            } else {
                view.resetTicketView()
            }
            Unit
        }
        6 -> (receiver as TitleBar).notifyRightButtonClick(value as View)
        7 -> (receiver as SeekBarController).updateSeekBarValue(value as Float)
        8 -> (receiver as GalnoToViewModel).observeLimitQuantity(value as String)
        // The && short-circuits: shouldSort is called only when the value is true, and false
        // returns false without touching the view model.
        9 -> (value as Boolean) && (receiver as ScheduleListViewModel).shouldSort()
        10 -> {
            val result = value as Pair<ReviewDetail, Boolean>
            val viewModel = receiver as ReviewDetailViewModel
            // The Boolean picks the outcome: true posts the review's reviewSeq, and false fires
            // the toast event instead.
            if (result.second) {
                viewModel.reviewSeqSignal.postValue(result.first.reviewSeq)
            } else {
                viewModel.toastText.callEvent()
            }
        }
        11 -> {
            val pair = value as Pair<Int?, Filter>
            val selectedIntensity = pair.first
            val selectedFilter = pair.second
            val viewModel = receiver as FilterControlViewModel
            // Each filter kind writes to its own relay here and mirrors the same value to the
            // shared view model, so the two stay in step.
            when (selectedFilter) {
                is Filter.BrightnessFilter -> {
                    // For brightness and smooth, an intensity of 0 means off and sends an empty
                    // Optional to both relays. Brightness at 40 sends FilterWithIntensity(filter,
                    // 40) instead.
                    val intensity = when (selectedIntensity == 0) {
                        true -> Optional.empty()
                        false -> Optional.ofNullable(FilterWithIntensity(selectedFilter, selectedIntensity!!))
                    }
                    viewModel.brightnessIntensity.accept(intensity)
                    viewModel.sharedViewModel.brightnessFilter.accept(Optional.ofNullable(intensity.orElse(null)))
                    Unit
                }
                is Filter.LutFilter -> {
                    // The LUT filter has no zero case, so an intensity of 0 is passed on wrapped
                    // like any other value.
                    val intensity = FilterWithIntensity(selectedFilter, selectedIntensity!!)
                    viewModel.lutIntensity.accept(Optional.ofNullable(intensity))
                    viewModel.sharedViewModel.lutFilter.accept(Optional.ofNullable(intensity))
                    Unit
                }
                is Filter.LutNoFilter -> {}
                is Filter.SmoothFilter -> {
                    val intensity = when (selectedIntensity == 0) {
                        true -> Optional.empty()
                        false -> Optional.ofNullable(FilterWithIntensity(selectedFilter, selectedIntensity!!))
                    }
                    viewModel.smoothIntensity.accept(intensity)
                    viewModel.sharedViewModel.smoothFilter.accept(Optional.ofNullable(intensity.orElse(null)))
                    Unit
                }
            }
        }
        12 -> {
            val pair = value as Pair<LiveRouletteCouponFragment.Param, Boolean>
            val fragment = LiveRouletteCouponFragment()
            // Every call creates a new dialog fragment. It stores a copy of the Param under the
            // "CONTENT_ID" key and shows the dialog through the RenteNixFragment's dialog fragment
            // manager with a null tag.
            fragment.arguments = Bundle().apply {
                putParcelable("CONTENT_ID", pair.first.copy())
            }
            fragment.showSafely((receiver as RenteNixFragment).dialogFragmentManager(), null)
            Unit
        }
        // The keyword mapper is lifted to a list mapper, and the mapped list is the result.
        13 -> (receiver as KeywordRepository).keywordMapper
            .toListMapper()
            .map(value as List<*>)
        // Roles are swapped compared with selector 8: here the value is the data source, and the
        // receiver is the String passed to observeLimitQuantity.
        14 -> (value as LiveFirestoreDataSource).observeLimitQuantity(receiver as String)
        15 -> {
            val repository = receiver as AuthRepositoryImpl
            // Only the launch response's textBannerList is mapped and stored. The branch returns
            // whatever updateBandBanner returns.
            val textBannerList = repository.bandBannerMapper.toListMapper().map((value as LaunchResponse).textBannerList)
            repository.updateBandBanner(textBannerList)
        }
        16 -> {
            val builder = value as ConfirmDialogBuilder
            // Title, theme and button colour are given as lambdas that return resource ids.
            // Confirming calls closeNavigation on the fragment's belteFenViewModel through a bound
            // reference.
            builder.title { R.string.flash_product_enroll_load_notice_dialog_title }
            builder.theme { R.style.GripTheme_Dialog_Black }
            builder.buttonColor({ R.color.white }, false)
            builder.onConfirm((receiver as EnrollBelteFenFragment).belteFenViewModel::closeNavigation)
        }
        17 -> (receiver as RtmpMediaAttacher).onVideoError(value as VideoError)
        // Only the mini player inside the fragment's binding is hidden; nothing is navigated.
        18 -> {
            (receiver as MainNavFragment).binding.miniPlayer.hide()
            Unit
        }
        19 -> (receiver as LoginManageFragment).findNavController()
            .navigate(ModifyEmailAction(value as String))
        20 -> {
            val storyList = value as StoryListNavigateModel
            val fragment = receiver as MainTabNavDestFragment
            // The story list request takes sellerId, storyId and storyTypeCode as positional
            // arguments in that order, and opens with slide options.
            fragment.findNavController().navigateSafely(
                Destination.StoryList.buildUriRequest(
                    context = fragment.requireContext(),
                    args = arrayOf(storyList.sellerId, storyList.storyId, storyList.storyTypeCode),
                ),
                Destination.createSlideOptions()
            )
        }
        21 -> {
            val contentEntries = value as List<*>
            // Only two view types expose content keys; every other type yields an empty list
            when ((receiver as DiscoverViewUseCase).viewType.ordinal) {
                // The view type is matched by enum ordinal, so reordering that enum's constants
                // changes which branch runs. Entries of other classes in the list are dropped by
                // filterIsInstance.
                1 -> contentEntries
                    .filterIsInstance<DiscoverEntryContent>()
                    .map { it.content.item.contentKeyWithCover }
                // Each core-lives entry contributes one key per live, and the lists are flattened.
                // Two entries holding 2 and 3 lives give 5 keys.
                14 -> contentEntries
                    .filterIsInstance<DiscoverEntryCoreLives>()
                    .map { it.list.map { coreLive -> coreLive.contentKey } }
                    .flatten()
                else -> emptyList()
            }
        }
        // The user's id and name come from the entry, and the referrer is always Referrer.None.
        22 -> (receiver as FollowingUserListViewModel)
            .userActionViewModel
            .handleUserEntry(
                userId = (value as UserEntry).userId,
                userName = (value as UserEntry).userName,
                referrer = Referrer.None
            )
        23 -> (receiver as UserPageNavDestFragment)
            .findNavController()
            .navigate(
                ActionToInquiryByUserFragment(
                    userId = (value as InquiryByUserFragmentArgs).userId
                )
            )
        24 -> {
            // The toast text is supplied lazily as a lambda reading the param's webMessage, with
            // doImmediately set to false.
            val param = receiver as ShowToastWebCallbackData.Param
            (value as TopSecondaryToastController).show(
                value = { param.webMessage },
                doImmediately = false
            )
        }
        25 -> {
            val viewModel = receiver as WebFlowViewModel
            // The current right button type is mapped through the view model's mapper, and that
            // mapped value is the result.
            viewModel.buttonTypeToJsFuncMapper.map(viewModel.rightButtonType)
        }
        26 -> (receiver as ActivityNavDestFragment)
            .findNavController()
            .navigate(
                ActionToMyHistoryFragment(
                    myHistoryPageTabType = (value as MyHistoryNavDestFragmentArgs).myHistoryPageTabType
                )
            )
        27 -> {
            // After mapping, distinctBy keeps the first item for each stableId. Ids [a, b, a] give
            // [a, b].
            val items: List<NotificationItem> = value as List<NotificationItem>
            (receiver as NoticeListViewModel.ItemMapper)
                .map(items)
                .distinctBy { it.stableId }
        }
        28 -> {
            val error: Throwable = value as Throwable
            // The tag is set right before logging so that the error log carries it. The error is
            // then converted into the label shown by errorMessage.
            val tree = Timber
            tree.tag("InitialQuizResultDVM")
            tree.logError(error)
            (receiver as InitialQuizViewModel).errorMessage.label = (receiver as InitialQuizViewModel)
                .errorMessageConverter
                .convert(error)
            Unit
        }
        else -> {
            (receiver as HideOnUserStayPauseOrPipPauseHandleFragment).hasUserLeaveHint = true
            Unit
        }
    }
}
