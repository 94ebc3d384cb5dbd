/*
 * Holds thirty callback bodies in one callable class: codes 0 to 28 plus a fallback. The
 * constructor fixes a receiver object and a branch code. Each invoke casts target and arg to the
 * types that branch expects and then runs that body. Some branches return built values such as
 * pairs, labels, drawables, booleans or mapped lists. Others update view-model state, log
 * analytics, show dialogs or navigate, and then return Unit. If target or arg has the wrong type
 * for the fixed branch, the cast throws.
 */
package app.dispatch2

import CC.DispatchLambda
import analytics.AnalyticsEvent
import analytics.LogEvent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import app.common2.dialogFragmentManager
import app.common2.dialogFragmentManagerForPlayer
import app.common2.dismissSafely
import app.common2.formatString
import app.convert.toListMapper
import app.navigation5.NavDestination
import app.badge.BadgeKind
import app.raldanix.RaldaNixViewModel
import co.dalleno.share.ui.fragment.ShareDialogFragment
import dialog.ConfirmDialogBuilder
import app.live.callbacks.ConstantSupplier
import consumers.ResultConsumer
import control.SeekBarController
import dialogstate.ImagePagerState
import app.common2.navigateSafely
import ext.TextUtil
import app.util.BooleanUtils
import app.lazyinit.LazyInitializer
import java.util.concurrent.TimeUnit
import app.ui.labels.LabelIdSupplier
import live.viewmodel2.LiveViewModel
import app.callbacks3.MultiActionSupplier
import app.model7.AuthUser
import app.model7.GalnoToPrepare
import navigation.NavControllerFinder
import profile.edit.dialog.ProfileEditDialogShower
import profile.edit.dialog.ResourceSupplier
import app.factory5.FragmentProvider
import app.cart.putin.PutInCartDialogArgs
import app.feed3.NoticeRepository
import app.feed3.UserRepositoryImpl
import app.booster.ui2.SendBoosterArgs
import share.args.ShareDialogFragmentArgs
import show.grip.R
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.domain.model.NoticeFilter
import show.grip.domain.model.OpenGarteToWebCallbackData
import show.grip.domain.model.PutInCart
import show.grip.domain.model.ScheduleEntry
import show.grip.domain.model.ShowToastWebCallbackData
import show.grip.presentation.activity.NoticeFilterViewModel2
import show.grip.presentation.activity.NoticeListViewModel
import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogArgs
import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogFragment
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.contentplayproducts.ProductListAndCartDialogFragment
import show.grip.presentation.editprofle.EditProfileViewModel
import show.grip.presentation.beltefen.start.BelteFenStartViewModel
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel
import show.grip.presentation.join.JoinViewModel
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.discover.corecontent.experiment.item.BindingModel
import show.grip.presentation.main.discover.schedule.list.ScheduleListViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.putincart.PutInCartDialogFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import show.grip.presentation.settings.SettingsViewModel
import show.grip.presentation.shared.view.AuctionCountdownView
import show.grip.presentation.shared.view.LiveCouponView
import app.ui.actions3.CreateStreamingViewModel
import app.dortadex.DortaDexContext
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import streams.RxConversions
import app.compose.StringResourceProvider
import calvarix.UiViewInitiator

/** Runs one of several lambda bodies, chosen by [branch], against the captured [target]. */
class LambdaDispatcher2(
    @JvmField val target: Any,
    @JvmField val branch: Int
) : (Any?) -> Any? {

    override operator fun invoke(arg: Any?): Any? = when (branch) {
        // The captured user comes first in the pair and the incoming string second.
        0 -> { Pair(target as AuthUser, arg as String) }
        // Because && short-circuits, isInputEnabled is read only when the incoming flag is true.
        1 -> { (arg as Boolean) && (target as GameAndChatInputViewModel).isInputEnabled }
        2 -> {
            // arg is a pair of a logged-in flag and a user. Not logged in sets loginRequired.
            // Logged in but unverified sets verificationRequired. Verified sets sendBoosterArgs.
            // Each path copies the current state, so other fields keep their values.
            val (first, second) = arg as Pair<*, *>
            val isLoggedIn = first as Boolean
            val user = second as AuthUser
            val viewModel = target as RaldaNixViewModel
            if (isLoggedIn) {
                if (user.isVerified) {
                    viewModel.setState(viewModel.getState().copy(sendBoosterArgs = SendBoosterArgs(viewModel.contentId, viewModel.contentType)))
                } else {
                    viewModel.setState(viewModel.getState().copy(verificationRequired = Unit))
                }
            } else {
                viewModel.setState(viewModel.getState().copy(loginRequired = Unit))
            }
            // The click is logged in all three outcomes, including when login or verification
            // blocks it. Only the screen name depends on isBroadcast.
            val screen = if (viewModel.isBroadcast) "broadcast_booster_list" else "content_booster_list"
            viewModel.logger.log(LogEvent(screen, "bottom", "shoot_booster", AnalyticsEvent(contentId = viewModel.contentId, contentType = viewModel.contentType.code)))
            Unit
        }
        // The View is cast-checked but otherwise unused.
        3 -> { arg as View; (target as UiViewInitiator).controller.close(); Unit }
        // Example: a count of 3 is formatted into the string resource as "3", and that text is
        // passed with "*" to TextUtil.join.
        4 -> {
            // A null count fails this test, so no label is built before any count has loaded.
            val count = arg as Long?
            // Zero or null yields no label; any other value is formatted.
            if (count != null && count != 0L) TextUtil.join("*", (target as EditProfileViewModel).requireContext().getString(2132019194, count.toString())) else null
        }
        // toString takes a String copy, so later edits to a mutable CharSequence do not reach the
        // posted value.
        5 -> { (target as JoinViewModel).promotionCode.postValue((arg as CharSequence).toString()); Unit }
        // The event's content is ignored; every event pushes true into countdownRelay.
        6 -> { arg as My.c_2; (target as AuctionCountdownView).countdownRelay.accept(true); Unit }
        // A null drawable is passed through unchanged.
        7 -> { (target as LiveCouponView).viewBinding.couponImage.setImageDrawable(arg as Drawable?); Unit }
        8 -> { (target as SeekBarController).setProgress(arg as Float); Unit }
        9 -> {
            val prepare = arg as GalnoToPrepare
            val viewModel = target as CreateStreamingViewModel
            val state = viewModel.getState()
            // The pager opens at index 0 and holds one icon URL per seller tip, in list order.
            // sellerTips is assigned only after the state has been posted.
            val pagerState = ImagePagerState(0, prepare.sellerTipList.map { it.sellerTipIconUrl })
            viewModel.postState(state.copy(dialogState = state.dialogState.copy(imagePager = pagerState)))
            viewModel.sellerTips = prepare.sellerTipList
            Unit
        }
        10 -> {
            val cart = arg as PutInCart
            val args = PutInCartDialogArgs(cart)
            val fragment = target as LiveFragment
            // The dialog gets a MultiActionSupplier bound to the same fragment with code 2, and it
            // is shown through the player's fragment manager with no tag.
            PutInCartDialogFragment.newInstance(args, MultiActionSupplier(fragment, 2)).show(dialogFragmentManagerForPlayer(fragment), null)
            Unit
        }
        11 -> { TorvaDexWithQnADialogFragment.ArgsFactory.newInstance(arg as TorvaDexWithQnADialogArgs).show(dialogFragmentManager(target as GalnoToNavDestFragment), null); Unit }
        12 -> {
            // arg is a pair of a count and entries. Only the first count entries are visited.
            // Example: a count of 2 with three entries checks entries 0 and 1. A null count throws
            // at !!, and a count larger than the list throws on indexing.
            val (first, second) = arg as Pair<*, *>
            val count = first as Int?
            val entries = second as List<*>
            for (i in 0 until count!!) {
                val viewModel = target as ScheduleListViewModel
                val entry = entries[i] as ScheduleEntry
                // Logs each schedule entry only once.
                if (BooleanUtils.orFalse(viewModel.pendingImpressions[entry.scheduleSeq])) {
                    viewModel.pendingImpressions[entry.scheduleSeq] = false
                    viewModel.logger.sendLog(LogEvent("schedule", "list", "schedule", AnalyticsEvent(index = i, userId = entry.userId)))
                }
            }
            Unit
        }
        13 -> {
            val text = arg as String?
            val viewModel = target as ReviewDetailViewModel
            // A null text throws at !!. The second argument to open is always null.
            viewModel.navigator.open(viewModel.reviewId, null, text!!)
            Unit
        }
        14 -> {
            val hexColor = arg as String
            // An empty string gives color 0, which yields a black-to-transparent gradient.
            // Color.parseColor throws IllegalArgumentException on any other unparseable string.
            val color = if (hexColor.length == 0) 0 else Color.parseColor(hexColor)
            target as LiveViewModel.GradientFactory
            // The input's alpha is discarded. Example: "#FF8800" becomes an opaque orange at the
            // first stop and the same RGB at alpha 0 at the second. The target is only
            // cast-checked.
            val transparent = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color))
            val colors = intArrayOf(Color.argb(255, Color.red(color), Color.green(color), Color.blue(color)), transparent)
            val drawable = GradientDrawable(GradientDrawable.Orientation.BR_TL, colors)
            drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT)
            drawable.setGradientRadius(125.0f)
            drawable.setShape(GradientDrawable.RECTANGLE)
            drawable
        }
        15 -> {
            val builder = arg as ConfirmDialogBuilder
            builder.title(LabelIdSupplier(3))
            builder.message(StringResourceProvider(3))
            builder.negativeButton(ConstantSupplier(1))
            builder.positiveButton(ResourceSupplier(0), true)
            // The builder is only configured here. The confirm action is routed to the
            // ProfileEditDialogShower through FragmentProvider code 5.
            builder.onConfirm(FragmentProvider(target as ProfileEditDialogShower, 5))
            Unit
        }
        16 -> {
            val (first, second) = arg as Pair<*, *>
            val latestTime = (first as Number).toLong()
            val checkedTime = (second as Number).toLong()
            target as NoticeRepository
            // Both times are converted through Number, so Int and Long inputs both work. The
            // result is true only if latestTime is strictly newer than checkedTime and falls
            // within the last five days. Equal times give false.
            latestTime > checkedTime && latestTime > System.currentTimeMillis() - TimeUnit.DAYS.toMillis(5L)
        }
        // Each list element is converted with userEntryViewToUserEntry. The repository supplies
        // only that mapper.
        17 -> { (target as UserRepositoryImpl).userEntryViewToUserEntry.toListMapper().map(arg as List<*>) as List<*> }
        // The clicked View is ignored; only the captured dialog is dismissed.
        18 -> { arg as View; dismissSafely((target as DortaDexContext).dialog); Unit }
        19 -> { (target as MainNavFragment).openQuickContentsPlay(arg as QuickContentsPlayNavDestFragmentArgs); Unit }
        // arg is ignored, so every call navigates to search.
        20 -> { navigateSafely(R.id.action_main_tab_to_search, NavControllerFinder.findNavController(target as MainTabNavDestFragment)); Unit }
        21 -> { kotlin.text.x_2.Y(formatString((target as BelteFenStartViewModel).requireContext(), 2132018188, arg as String)) }
        22 -> {
            val badge = arg as BadgeKind
            val viewModel = target as SettingsViewModel
            // Unlike most branches, this one returns whatever badgeStore.update returns, not an
            // explicit Unit.
            viewModel.badgeStore.update(viewModel.badgeMapper.map(badge.type))
        }
        23 -> {
            val param = arg as OpenGarteToWebCallbackData.Param
            (target as WebFlowViewModel).navigator.openGarteTo(param.productId, param.contentId)
            Unit
        }
        // The destination is only cast-checked; the captured Uri is returned.
        24 -> { arg as NavDestination; target as Uri }
        // A false argument returns Jy.h_2.E(false) without touching the item. A true argument
        // returns the item's visibility.
        25 -> { if (!(arg as Boolean)) Jy.h_2.E(false) else (target as BindingModel.Item).visibility }
        26 -> {
            val (first, second) = arg as Pair<*, *>
            // A null position throws at !!, and an out-of-range position throws on indexing. Only
            // the selected filter's categoryLogKey is logged.
            val position = first as Int?
            val filters = second as List<*>
            val categoryLogKey = (filters[position!!] as NoticeFilter).categoryLogKey
            val viewModel = target as NoticeFilterViewModel2
            viewModel.logger.log(LogEvent("activity", "top", "tab", AnalyticsEvent(category = categoryLogKey)))
            Unit
        }
        27 -> {
            arg as Unit
            val viewModel = target as NoticeListViewModel
            // The current filter's scheme wins; the default filter's is the fallback.
            val emptyButtonScheme = viewModel.currentFilter.emptyButtonScheme ?: viewModel.defaultFilter.emptyButtonScheme
            val navigator = viewModel.navigator
            // Matching is exact string equality. A null or unknown scheme does nothing. For
            // "keywordSetting", the subscription's disposable is passed with viewModel.disposables
            // to jz.a_2.a, and results go to ResultConsumer with LazyInitializer code 8.
            // "myhistory" always opens the DEFAULT tab.
            when (emptyButtonScheme) {
                "keywordSetting" -> {
                    val onResult = LazyInitializer(viewModel, 8)
                    val disposable = RxConversions.asObservable(viewModel.keywordSettings).w().o(ResultConsumer(onResult, viewModel), Ry.a_2.e)
                    jz.a_2.a(disposable, viewModel.disposables)
                }
                "schedule" -> { navigator.openSchedule() }
                "home" -> { navigator.openHome() }
                "myhistory" -> { navigator.openMyHistory(MyHistoryPageTabType.DEFAULT) }
                else -> { }
            }
            Unit
        }
        // The toast parameter is wrapped in a DispatchLambda with code 22 before it is emitted.
        28 -> { (target as ContentPlayProductsViewModel).uiEvents.emit(DispatchLambda(arg as ShowToastWebCallbackData.Param, 22)); Unit }
        else -> { ShareDialogFragment.Factory.newInstance(arg as ShareDialogFragmentArgs).show(dialogFragmentManager(target as ProductListAndCartDialogFragment), null); Unit }
    }
}
