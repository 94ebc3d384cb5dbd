/*
 * Maps an integer case id to one of many unrelated handlers, so one function class can serve as a
 * callback for view models, fragments and repositories. Each call casts the captured receiver and
 * the incoming value to the types its case expects, does the work, and returns either Unit or a
 * computed value such as a mapped list, a copied state, a pair or a new view model. Receiver and
 * caseId are fixed at construction, so a given instance runs the same branch on every call. If the
 * runtime types do not match the case, the `as` casts throw ClassCastException.
 */
package app.dispatch10

import Vy.P_2
import actions.ActionFunction
import alert.AlertHelper
import app.dialog6.AlertDialogBuilder
import analytics.AnalyticsEvent
import analytics.LogEvent
import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import booleans.orFalse
import callbacks.ButtonFunction
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.shorts.ui.listplay.hashtag.fragment.HashtagShortsListPlayFragment
import co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel
import com.dordavel.channel.plugin.android.activity.chat.view.chat.ChatInteractionView
import databinding.NotificationSettingsKeywordBinding
import dialogrequest.DialogRequest
import dialogs.CallbackFunction
import dialogs.SelectorDialogFactory
import directions.ActionToWebFragment
import extensions.ListMappers
import app.convert.orZero
import app.convert.toOptional
import functions.MessageFunction
import app.model5.HashtagShortsListPlayDomain
import app.model6.PlaybackEntity
import io.channel.plugin.android.model.color.FormSubmitButtonColorSet
import live.viewmodel2.LiveViewModel
import maindirections.ActionToSearch
import navigation.NavigationHelper
import options.DialogContentFunction
import options.ReplyMenuAction
import pager.PageSelectedEvent
import ui.listener.PresenterHolder
import app.productlist.ProductListDialogFragmentArgs
import productnav.ProductNavigation
import profiletheme.ThemeItem
import app.model7.ReplyEntry
import launch.repository.LaunchRepository
import repository.LiveCouponRepository
import repository.MediaEntryRepository
import repository.RxFunctionAdapter
import review.ReviewItem
import review.ReviewSummaryViewModel
import reviewmenu.ReviewMenuAction
import reviewoptions.ReviewOptionAction
import reviewoptions.ReviewOptionCallback
import shorts.usecase.ShortsKeyDomain
import app.shorts.model.ShortsDescriptionState
import show.grip.data.api.responses.LaunchResponse
import show.grip.data.database.model.MediaEntryRelation
import show.grip.domain.model.GameResult
import show.grip.domain.model.Referrer
import show.grip.domain.model.SearchType
import show.grip.domain.model.ThemeEntry
import show.grip.presentation.contentproductlist.ProductListDialogFragment
import show.grip.presentation.contents.user.UserContentsViewModel
import show.grip.presentation.editprofle.background.ProfileThemeSelectViewModel
import show.grip.presentation.beltefen.capture.CaptureBelteFenFragment
import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.gameresult.initialquiz.InitialQuizResultFragment
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.calletra.CalleTraViewModel
import show.grip.presentation.loginmanage.LoginManageFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.notificationsettings.keyword.NotificationSettingsKeywordNavDestFragment
import show.grip.presentation.personalinfo.optional.OptionalPersonalInfoNavDestFragment
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import show.grip.presentation.settings.SettingsNavDestFragment
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.termsandpolicy.TermsAndPolicyNavDestFragment
import uiutil.FragmentUtils
import uiutil.RelayUtils
import uiutil.RxUtils
import webevent.WebNavigationEvent

/**
 * Single-argument callback that runs one of several actions against [receiver],
 * chosen by [caseId].
 */
class SwitchingFunction(
    @JvmField val receiver: Any?,
    @JvmField val caseId: Int
) : (Any?) -> Any? {

    /**
     * Nothing checks caseId beforehand: any id outside 0 to 27, including a negative one, falls to
     * the else branch and is handled as a review-count update rather than rejected.
     */
    override fun invoke(value: Any?): Any? = when (caseId) {
        0 -> {
            // The cast result is discarded. It only asserts that this trigger carries Unit, and
            // any other value makes the call throw.
            value as Unit
            RelayUtils.emit((receiver as StoryProductViewModel).refreshSignal)
            Unit
        }
        1 -> {
            // Each ThemeEntry becomes a ThemeItem whose action wraps a CallbackFunction built from
            // the same view model with case 5. The output keeps the input's order and size, and an
            // element of another type throws.
            val viewModel = receiver as ProfileThemeSelectViewModel
            (value as List<*>).map { theme ->
                ThemeItem(theme as ThemeEntry, ActionFunction(CallbackFunction(viewModel, 5)))
            }
        }
        2 -> {
            val description = value as ShortsDescriptionState
            val viewModel = receiver as ShortsViewModel
            // The click is logged with the current shortsId on every call, before the toggled
            // state is built.
            viewModel.logger.log(
                LogEvent(
                    "shorts", "body", "description",
                    AnalyticsEvent(
                        shorts_id = viewModel.shortsId
                    )
                )
            )
            // Only the expanded flag is inverted: false becomes true, true becomes false. The new
            // state is returned to the caller, and the passed-in description is not reassigned
            // here.
            description.copy(
                isDescriptionExpanded = !description.isDescriptionExpanded
            )
        }
        3 -> {
            val dialogRequest = value as DialogRequest
            (receiver as PresenterHolder).dialogPresenter.showDialog(dialogRequest)
            Unit
        }
        4 -> {
            val itArgs = value as ProductListDialogFragmentArgs
            // A new dialog is created on each call, and its four arguments are copied into a fresh
            // Bundle. The two ids go in through putString, which also accepts null.
            val productListDialog = ProductListDialogFragment().apply {
                val productListDialogBundle = Bundle()

                productListDialogBundle.apply {
                    putString("liveId", itArgs.liveId)
                    putString("selectedProductId", itArgs.selectedProductId)
                    putBoolean("isGalnoTo", itArgs.isGalnoTo)
                    putBoolean("isMyLive", itArgs.isMyLive)
                }

                arguments = productListDialogBundle
            }

            // The dialog is shown with a null tag, through the fragment manager of the captured
            // GalnoTo fragment.
            productListDialog.show(FragmentUtils.fragmentManagerOf(receiver as GalnoToNavDestFragment), null)
            Unit
        }
        5 -> {
            val gameResult = value as GameResult
            // Here the receiver is a nullable nickname string rather than a screen object. The
            // result pairs it with the game result, nickname first.
            val nickname = receiver as String?

            Pair(nickname, gameResult)
        }
        6 -> {
            (receiver as MediatorLiveData<Any?>).setValue(value)
            Unit
        }
        7 -> {
            // The value must be a Triple in exactly this order: the reply, the current user's id,
            // then the review item.
            val (reply, userId, item) = value as Triple<ReplyEntry, String, ReviewItem>
            val fragment = receiver as ReviewDetailNavDestFragment
            val sheet = SelectorDialogFactory.create(SelectorDialogFragment.Companion)
            // The first option is added for every reply, whoever wrote it.
            sheet.addOption(fragment.getString(2132017682), ReviewMenuAction(fragment, reply, item, 2))
            // A reply counts as the user's own when its author id equals the passed userId. Own
            // replies get two more options, one after the other, and anyone else's reply gets one
            // report-style option through ReviewOptionAction. The split checks keep that order.
            val isOwnReply = reply.user.userId == userId
            if (isOwnReply) {
                sheet.addOption(fragment.getString(2132017673), ReplyMenuAction(fragment, reply, item))
            }
            if (!isOwnReply) {
                sheet.addOption(fragment.getString(2132019003), ReviewOptionAction(1, fragment, reply))
            }
            if (isOwnReply) {
                sheet.addOption(fragment.getString(2132017795), ReviewOptionCallback(1, fragment, reply))
            }
            sheet.show(FragmentUtils.fragmentManagerOf(fragment), null)
            Unit
        }
        8 -> {
            val productId = value as String?
            val openProductEvent = (receiver as ReviewDetailViewModel).openProductEvent
            // The `!!` throws NullPointerException for a null product id, so nothing is posted in
            // that case. postValue may be called from any thread, and the event is tagged with the
            // Review referrer.
            openProductEvent.postValue(ProductNavigation(productId!!, Referrer.Review))
            Unit
        }
        9 -> {
            val event = value as PageSelectedEvent
            val position = event.position
            val adapter = receiver as CalleTraViewModel
            // With 5 tips, lastIndex is 4: position 4 emits true and position 3 emits false. With
            // no tips, lastIndex is -1, so every position emits true.
            val lastIndex = adapter.tips.size - 1

            if (position >= lastIndex) {
                adapter.isVisibleSubject.onNext(true)
            } else {
                adapter.isVisibleSubject.onNext(false)
            }
            // The page index is emitted only after the visibility decision, so subscribers to both
            // subjects see the visibility first.
            adapter.pageIndexSubject.onNext(event.position)
            Unit
        }
        10 -> {
            // The Long is ignored. The captured Boolean is returned, and a null receiver throws at
            // `!!`.
            value as Long
            (receiver as Boolean?)!!
        }
        11 -> {
            value as Unit
            val liveVm = receiver as LiveViewModel
            // The panel is collapsed first, then the fold click is logged with the live status
            // code as the screen name, plus the live id.
            liveVm.panelController.collapse()
            liveVm.logClick(
                "top", "fold",
                AnalyticsEvent(
                    screenName = liveVm.liveStatus.code, live_id = liveVm.liveId
                )
            )
            Unit
        }
        12 -> {
            val fragment = receiver as CaptureBelteFenFragment
            // The value is not read at all. The alert is shown through the parent fragment
            // manager, with DispatchFunction(fragment, 9) passed as its callback.
            AlertHelper.show(fragment.parentFragmentManager, null, DispatchFunction(fragment, 9))
            Unit
        }
        13 -> {
            val event = value as WebNavigationEvent
            val navController = (receiver as TermsAndPolicyNavDestFragment).findNavController()
            // The navigation action is built from the event's web fragment args and its
            // destination type.
            navController.navigate(ActionToWebFragment(event.webFragmentArgs, event.webDestType))
            Unit
        }
        14 -> {
            val mapper = (receiver as MediaEntryRepository).mediaEntityMapper
            (value as List<*>).map { mapper.toMediaEntry(it as MediaEntryRelation) }
        }
        15 -> {
            val list = value as List<*>
            // The single-coupon mapper is lifted to a list mapper, and its result is cast back to
            // a List.
            ListMappers.toListMapper((receiver as LiveCouponRepository).liveCouponEntityToLiveCoupon).map(list) as List<*>
        }
        16 -> {
            val response = value as LaunchResponse
            val cacheDao = (receiver as LaunchRepository).welcomeHookMessageCacheDao
            // Every launch response pushes its welcome hook message, passed through toOptional,
            // into the cache DAO's subject.
            cacheDao.subject.onNext(response.welcomeHookMessage.toOptional())
            Unit
        }
        17 -> {
            // The error, which may be null, is not inspected. Every failure sets the same
            // localized label.
            value as Throwable?
            val viewModel = receiver as EnrollBelteFenViewModel
            val label = viewModel.createBelteFenFailLabel
            // The label text is read from the view model's context.
            label.setLabel(viewModel.getContext().getString(2132018749))
            Unit
        }
        18 -> {
            (receiver as LoginManageFragment).findNavController().r()
            Unit
        }
        19 -> {
            // The chosen SearchType is forwarded unchanged as the search destination's argument.
            val searchType = value as SearchType
            (receiver as MainTabNavDestFragment).findNavController().navigate(ActionToSearch(searchType))
            Unit
        }
        20 -> {
            val state = value as SavedStateHandle
            val fragment = receiver as HashtagShortsListPlayFragment
            // When the fragment has no arguments, the safe call yields null before orZero.
            // Bundle.getLong returns 0 when the key is missing.
            val navId = fragment.arguments?.getLong("navId").orZero()
            // The list-play arguments are stored under the fragment's navId.
            val entity = fragment.navigationArgument.getHashtagShortsListPlayArgument.argumentStore.get(navId)
                // `as?` yields null when no entry is stored under navId or the entry has another
                // type. Every field below then falls back, to empty strings and to orFalse for
                // openProduct.
                as? PlaybackEntity.HashtagShortsListPlayEntity
            val tagShortsArgs = entity?.let {
                HashtagShortsListPlayDomain(it.initialShortsId, it.coverUrl, it.hashtag, it.openProduct)
            }
            val initialShortsId = tagShortsArgs?.initialShortsId.orEmpty()
            val coverUrl = tagShortsArgs?.coverUrl.orEmpty()
            val hashtag = tagShortsArgs?.hashtag.orEmpty()
            val openProduct = tagShortsArgs?.openProduct.orFalse()
            val factory = fragment.viewModelFactory
            // The shorts key pairs the initial shorts id with the cover URL.
            val key = ShortsKeyDomain(initialShortsId, coverUrl)

            // The new view model is built from the saved state, key, hashtag and open-product
            // flag, and is returned to the caller.
            factory.create(state, key, hashtag, openProduct)
        }
        21 -> ChatInteractionView.c(receiver as ChatInteractionView, value as FormSubmitButtonColorSet)
        22 -> {
            // Navigates to a fixed destination id; the value is not read.
            NavigationHelper.navigate(2131361936, (receiver as SettingsNavDestFragment).findNavController())
            Unit
        }
        23 -> {
            // The string is only type-checked. The share messages come from the captured
            // ShareState instead.
            value as String
            val shareMessages = RxUtils.toFlowable((receiver as GameViewModel.ShareState).systemShareMessage)
            P_2(shareMessages, RxFunctionAdapter(11, MessageFunction(20))).Q(false)
        }
        // The binding is cast to the keyword screen's type before the search field's text is
        // cleared in place.
        24 -> {
            ((receiver as NotificationSettingsKeywordNavDestFragment).requireBinding() as NotificationSettingsKeywordBinding)
                .searchField.text.clear()
            Unit
        }
        25 -> {
            value as Unit
            (receiver as InitialQuizResultFragment).introPlayer?.start()
            Unit
        }
        26 -> {
            val alertDialog = value as AlertDialogBuilder
            // Sets the dialog content and a negative button, which receives false as its second
            // argument. The positive button is bound to the navigator view model's onNavigateUp.
            alertDialog.content(DialogContentFunction(2))
            alertDialog.negativeButton(ButtonFunction(0), false)
            val personalInfoNavigatorViewModel = (receiver as OptionalPersonalInfoNavDestFragment).navigatorViewModel
            alertDialog.positiveButton(personalInfoNavigatorViewModel::onNavigateUp)
            Unit
        }
        27 -> {
            (receiver as UserContentsViewModel).refreshRelay.emit(true)
            Unit
        }
        else -> {
            // The count may be null and is handed to countSubject as it is.
            val count = value as Int?
            (receiver as ReviewSummaryViewModel).countSubject.accept(count)
            Unit
        }
    }
}
