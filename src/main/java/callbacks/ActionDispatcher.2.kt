/*
 * Turns one stored target and a numeric kind into a single-argument function, so one class can
 * serve as many different callbacks. Each call casts the target, and for most kinds the argument
 * too, to the type that kind expects, then runs that kind's branch. Kinds 0 through 28 each have
 * their own branch, and any other value refreshes a NoticeFilterViewModel. Branches that only
 * cause effects return Unit, and the rest return a mapped value such as a list, an Optional, a
 * formatted string or a stream. The class keeps only the target and the kind, so one instance can
 * be invoked any number of times.
 */
package callbacks

import adapter.AdapterItem
import app.walkthrough.binder.InviteDrawBinder
import clickactions.ClickCallbacks
import app.common2.dismissSafely
import app.common2.dpToPx
import common.hostFragmentManager
import app.common2.playTogether
import common.prepareDrawable
import common.sendUnit
import common.toRxStream
import app.convert.Version
import app.convert.toListMapper
import app.convert.toOptional
import databinding.DialogContentReportBinding
import dialog.ConfirmDialogBuilder
import dialog.commonConfirmDialog
import dispatch.ItemActions
import dispatch.ResultActions
import event.EventCallback
import fragmentactions.FragmentCallbacks
import handlers.ButtonCallbacks
import app.messaging.MessageCallbacks
import ui.widget.KeyboardUtils
import logpayload.LiveLog
import logpayload.LiveLogSections
import mappers.LiveDataMappers
import app.model7.LiveCoupon
import app.model7.RenteNix
import app.model7.ProductEntry
import app.main.navigation.UserActionViewModel
import navigation.UserProfileDirections
import app.rentenix.viewmodel.RenteNixViewModel
import app.feed3.AuthRepositoryImpl
import app.feed3.ContentRepositoryImpl
import app.feed3.LiveRepositoryImpl
import searchitem.SearchMoreItem
import searchitem.SearchProductItem
import streamer.LiveStreamerController
import app.attachment.LiveStreamerErrorState
import titles.TitleCallbacks
import app.usecase.LiveEventUseCase
import userflow.JoinConfirmCallback
import userflow.UserProfileAction

import show.grip.data.cache.entity.PersonalInfoCacheEntity
import show.grip.data.firestore.entity.MessageFirestoreEntity
import show.grip.domain.model.ContentEntry
import show.grip.domain.model.Reservation
import show.grip.domain.model.SetFollowingWebCallbackData
import show.grip.presentation.activity.NoticeFilterViewModel
import show.grip.presentation.contentplay.roulette.RouletteViewModel
import show.grip.presentation.beltefen.capture.CaptureBelteFenFragment
import show.grip.presentation.join.JoinViewModel
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.loginmanage.LoginManageFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.discover.corecontent.experiment.item.CoreContentItem
import show.grip.presentation.main.mypage.MyPageViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.putincart.PutInCartDialogFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import show.grip.presentation.report.ContentReportDialogFragment
import show.grip.presentation.search.home.SearchHomeViewModel
import show.grip.presentation.shared.view.LimitQuantityView
import show.grip.presentation.web.dialog.WebFlowDialogViewModel

import co.dalleno.booster.ui.history.view.RaldaNixDialogFragment
import co.dalleno.common.ui.widget.player.VideoPlayerView
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Application
import android.view.View

import java.util.Optional
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * 種別ごとに対象オブジェクトへのコールバック処理を振り分けるクラスです。
 */
class ActionDispatcher(private val target: Any?, private val kind: Int) : (Any?) -> Any? {

    /**
     * The target and the argument must already have the types that the chosen kind casts them to,
     * and a mismatch throws ClassCastException at the cast. Casts to List, Optional or Triple
     * check only the outer type, which is why unchecked warnings are suppressed. A wrong element
     * type therefore shows up later, where an element is first used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Closes the ranking dialog through the dismiss function the dependencies were built
            // with, and the argument is ignored.
            0 -> {
                (target as RankingDialogDependencies).dismissDialog.invoke()
                Unit
            }
            1 -> {
                // Fills in the confirm dialog builder passed as the argument, with the confirm
                // action bound to the JoinViewModel target. The builder is changed in place and is
                // not returned.
                val builder = arg as ConfirmDialogBuilder
                builder.title(TitleCallbacks(1))
                builder.message(MessageCallbacks(0))
                builder.positiveButton(ButtonCallbacks(0), false)
                val viewModel = target as JoinViewModel
                builder.onConfirm(JoinConfirmCallback(viewModel))
                Unit
            }
            2 -> {
                (target as PutInCartDialogFragment).dismissSafely()
                Unit
            }
            3 -> {
                // When the argument is true, the branch returns Jy.r_2.empty() without touching
                // the view, and when it is false it builds the limit-quantity animation.
                val cancelAnimation = arg as Boolean
                if (cancelAnimation) {
                    Jy.r_2.empty<Any>()
                } else {
                    val view = target as LimitQuantityView
                    // The container's alpha goes from 1 down to 0.7 and back to 1 over 660 ms.
                    val blinkAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        view.viewBinding.limitQuantityContainer,
                        PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.7f, 1.0f)
                    ).apply { duration = 660L }
                    val topAnimator = LimitQuantityView.createLightningAnimator(view.viewBinding.topLightningImageView, 0L)
                    val bottomAnimator = LimitQuantityView.createLightningAnimator(view.viewBinding.bottomLightningImageView, 150L)
                    // The two lightning animators are built with 0 and 150 as their second
                    // argument, and playTogether chains all three animators before the result is
                    // turned into a stream.
                    blinkAnimator.playTogether(topAnimator).playTogether(bottomAnimator).toRxStream()
                }
            }
            4 -> {
                val remaining = arg as Long
                var millis = 0L
                // A negative remaining time is treated as zero, so the result is 00:00 rather than
                // a negative value.
                if (remaining >= 0L) {
                    millis = remaining
                }
                val unit = TimeUnit.MILLISECONDS
                val minutes = unit.toMinutes(millis)
                // Seconds are taken from what is left after the whole minutes, so 125000 ms gives
                // 2 minutes and 5 seconds, formatted as 02:05. Minutes are not wrapped at 60, so
                // 3600000 ms gives 60:00.
                val seconds = unit.toSeconds(millis - TimeUnit.MINUTES.toMillis(minutes))
                StringBuilder(64)
                    .append(String.format("%02d", minutes))
                    .append(":")
                    .append(String.format("%02d", seconds))
                    .toString()
            }
            // Runs the binder's click handler, and the argument is ignored.
            5 -> {
                (target as InviteDrawBinder).onClick.invoke()
                Unit
            }
            6 -> {
                // Hides the soft keyboard for the reason field. The binding is cast to the report
                // dialog binding, so the fragment must use that layout.
                val binding = (target as ContentReportDialogFragment).requireViewBinding() as DialogContentReportBinding
                KeyboardUtils.hide(binding.reasonInput)
                Unit
            }
            7 -> {
                val item = arg as AdapterItem
                // Shows the dialog for the given adapter item on the GalnoTo fragment's host
                // fragment manager, with null as the second argument.
                RaldaNixDialogFragment.newInstance(item)
                    .u((target as GalnoToNavDestFragment).hostFragmentManager(), null)
                Unit
            }
            8 -> {
                (target as GalnoToViewModel).setControllerVisible(false)
                Unit
            }
            9 -> {
                // When the argument is true, the target coupon is wrapped through toOptional, and
                // when it is false an empty Optional is returned.
                if (arg as Boolean) {
                    (target as LiveCoupon).toOptional()
                } else {
                    Optional.empty<Any>()
                }
            }
            10 -> {
                val fragment = target as CaptureBelteFenFragment
                // closeScreen is sent only when V3.b_2.a(fragment).s() returns false, and
                // otherwise the branch does nothing.
                if (!V3.b_2.a(fragment).s()) {
                    sendUnit(fragment.viewModel.events.closeScreen)
                }
                Unit
            }
            11 -> {
                val products = arg as List<ProductEntry>
                val component = target as SearchHomeViewModel.SearchHomeComponent
                // Each product becomes a SearchProductItem whose click goes to
                // ItemActions(viewModel, 15). The list is built before the size checks, and for an
                // empty input it is simply empty.
                val items = products.map { product ->
                    SearchProductItem(product, EventCallback(ItemActions(component.viewModel, 15)))
                }
                // No products gives an empty list, one product gives one item, and two or more
                // products add a trailing SearchMoreItem, so three products return four items.
                if (products.isEmpty()) {
                    emptyList<Any>()
                } else if (products.size >= 2) {
                    val viewModel = component.viewModel
                    // The drawable and the colour are both looked up through the view model's
                    // Application, and the item size is 13 dp converted to pixels.
                    val drawable = prepareDrawable(
                        ContextCompat.getDrawable(viewModel.getApplication<Application>(), 2131230947)
                    )
                    val color = ContextCompat.getColor(viewModel.getApplication<Application>(), 2131100438)
                    val size = dpToPx(13)
                    items + SearchMoreItem(color, size, ClickCallbacks(viewModel, 5), drawable)
                } else {
                    items
                }
            }
            12 -> {
                (target as MyPageViewModel.Inputs).refreshing.update(true)
                Unit
            }
            13 -> {
                // Publishes the selected entry's coupon, wrapped in an Optional, to the view
                // model's selectedCoupon output.
                val entry = arg as RenteNix
                (target as RenteNixViewModel).outputs.selectedCoupon.onNext(entry.coupon.toOptional())
                Unit
            }
            14 -> {
                val list = arg as List<Any?>
                val mapper = (target as ContentRepositoryImpl).contentEntryMapper
                (mapper.toListMapper().map(list) as Iterable<ContentEntry>).distinctBy { it.contentKey }
            }
            15 -> {
                val messageFirestoreEntities = arg as List<MessageFirestoreEntity>
                // An entity without showLessThan always passes. An entity that has it is kept only
                // when Version orders showLessThan above the running app's version name, so a
                // compareTo result of 0 drops it. The version name is read again for each entity
                // that has the field.
                messageFirestoreEntities.filter { entity ->
                    val showLessThan = entity.showLessThan
                    if (showLessThan != null) {
                        val currentVersion = (target as LiveRepositoryImpl).appVersionProvider.versionName()
                        Version(showLessThan).compareTo(Version(currentVersion)) > 0
                    } else {
                        true
                    }
                }
            }
            16 -> {
                val entity = arg as PersonalInfoCacheEntity
                (target as AuthRepositoryImpl).personalInfoCacheMapper.toPersonalInfo(entity)
            }
            17 -> {
                val observer = target as VideoPlayerView.PlaybackObserver
                val duration = observer.player.duration
                val player = observer.player
                val currentPosition = player.currentPosition
                // Positions under 100 ms are reported as 0, so 80 ms becomes 0 while 100 ms stays
                // 100.
                val position = if (currentPosition < 100L) 0L else currentPosition
                val state = player.t()
                val mediaId = VideoPlayerView.PlaybackObserver.currentMediaId(player)
                VideoPlayerView.PlayerProgress(state, mediaId, position, duration)
            }
            18 -> {
                (target as MainNavFragment).openQuickContentsPlay(arg as QuickContentsPlayNavDestFragmentArgs)
                Unit
            }
            19 -> {
                val fragment = target as LoginManageFragment
                // Shows the common confirm dialog on the fragment's host fragment manager, with
                // null as the second argument and FragmentCallbacks(fragment, 19) as its
                // callbacks.
                commonConfirmDialog(fragment.hostFragmentManager(), null, FragmentCallbacks(fragment, 19))
                Unit
            }
            20 -> {
                val action = arg as UserProfileAction
                val navController = V3.b_2.a(target as MainTabNavDestFragment)
                // Builds UserProfileDirections from the action's user id and passes it to the
                // object that V3.b_2.a returns for the MainTabNavDestFragment target.
                navController.p(UserProfileDirections(action.userId))
                Unit
            }
            21 -> {
                val optional = arg as Optional<Reservation>
                // The target must be a reservation id String. An absent Optional, or a reservation
                // with a different id, gives an empty Optional, and a match returns the same
                // Optional instance.
                if (!optional.isPresent || optional.get().reservationId != target as String) {
                    Optional.empty<Reservation>()
                } else {
                    optional
                }
            }
            22 -> {
                // The argument must be a Triple of play state, viewer count and event parameters,
                // destructured in that order.
                val (isPlaying, viewerCount, param) = arg as Triple<Boolean, Int, LiveEventUseCase.Param>
                val useCase = target as LiveEventUseCase
                val session = useCase.accountRepository.getSession()
                val userId = session.user.userId
                val memberNo = session.member.memberNo
                val deviceInfo = useCase.accountRepository.getDeviceInfo()
                // The common section combines the viewer count and play flag with the session's
                // user id and member number, the device id, and the full-screen flag from the
                // parameters.
                val common = LiveLogSections.Common(
                    viewerCount, userId, memberNo, deviceInfo.deviceId, isPlaying, param.isFullScreen
                )
                val log = LiveLog(common, param.content, param.stream, param.viewer, param.product, param.screen, param.extra)
                // Every other section of the log is copied from the parameters, and the log is
                // sent for param.liveId through the use case's log repository.
                val completable = useCase.logRepository.sendLiveLog(param.liveId, log)
                Uy.r_2(completable, Ry.a_2.g).g(Jy.h_2.E(Unit))
            }
            23 -> {
                val param = arg as SetFollowingWebCallbackData.Param
                // Nothing is shown when the follow flag is false, and the branch still returns
                // Unit.
                if (param.follow) {
                    val viewModel = target as WebFlowDialogViewModel
                    val uiEvents = viewModel.uiEvents
                    // The count passed to the string is one less than the number of user IDs,
                    // because the named user is shown separately; with one ID or none, the shorter
                    // message is used instead.
                    val message = if (param.userIds.size > 1) {
                        viewModel.getApplication<Application>()
                            .getString(2132017910, param.userName, (param.userIds.size - 1).toString())
                    } else {
                        viewModel.getApplication<Application>().getString(2132017912, param.userName)
                    }
                    uiEvents.showToast(message)
                }
                Unit
            }
            24 -> {
                val fragment = AlmeLiaDialogFragment()
                // A new dialog is created on each call with a null referrer argument and shown on
                // the FragmentManager given as the target, and the argument is ignored.
                fragment.arguments = bundleOf("referrer" to null)
                fragment.u(target as FragmentManager, null)
                Unit
            }
            25 -> {
                val state = arg as LiveStreamerErrorState?
                val listener = (target as LiveStreamerController).onErrorStateChanged
                // The error listener is optional, and when none is set the state is dropped.
                if (listener != null) {
                    listener.invoke(state as LiveStreamerErrorState)
                }
                Unit
            }
            26 -> {
                val viewModel = target as RouletteViewModel
                // The view model's entries and selection go through the stream helpers together
                // with the result fetched for its content and roulette ids.
                // ResultActions(viewModel, 22) and viewModel::handleError are then attached, and
                // the built value is returned.
                val combined = Jy.h_2.f0(viewModel.entries, viewModel.selection, jz.f_2.a).w()
                val contentId = viewModel.contentId
                val rouletteId = viewModel.rouletteId
                val useCase = viewModel.rouletteResultUseCase
                val zipped = Jy.A_2.w(combined, useCase.repository.fetchResult(contentId, rouletteId), jz.m_2.a)
                Zy.i_2(Zy.k_2(zipped, ResultActions(viewModel, 22)), viewModel::handleError)
            }
            27 -> {
                val error = arg as Throwable
                // Timber.tag applies only to the next log call, so it has to come directly before
                // Timber.e. The error is then mapped to a message and shown through the view
                // model's UI events.
                Timber.tag("UserActionViewModel")
                Timber.e(error)
                val viewModel = target as UserActionViewModel
                viewModel.uiEvents.showErrorMessage(viewModel.errorMessageMapper.toMessage(error))
                Unit
            }
            28 -> {
                // When the argument is true, the items LiveData is mapped with
                // LiveDataMappers(20). When it is false, a new MutableLiveData holding an empty
                // list is created on every call.
                if (arg as Boolean) {
                    ((target as CoreContentItem.BindingModel).items).map(LiveDataMappers(20))
                } else {
                    MutableLiveData(emptyList<Any>())
                }
            }
            else -> {
                (target as NoticeFilterViewModel).noticeRefresher.refresh()
                Unit
            }
        }
    }
}
