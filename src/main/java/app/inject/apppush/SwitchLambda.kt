/*
 * Packs many small callbacks into one function object: each invoke picks a branch by id, casts the
 * captured inject and, in most branches, arg to the types that branch expects, and then acts on
 * them. Some branches only cause effects, such as dismissing or showing dialogs, navigating,
 * animating a tooltip or pushing values into events and relays, and return Unit. Others map the
 * input or build a stream and return that value. A captured object or argument of the wrong type
 * for the chosen id fails at the first cast with ClassCastException.
 */
package app.inject.apppush

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.badge.BadgeKind
import di.BlockUser
import app.bundle.BundleBuilder
import app.common2.dismissSafely
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.toBufferedFlowable
import app.convert.toListMapper
import app.dialogs.ChildFragmentDialogs
import app.dispatch12.BooleanAndCombiner
import app.dispatch12.ElementAtFunction
import app.dispatch2.ConsumerFunctionAdapter2
import app.dispatch3.ActionDispatcher
import app.dispatch3.LambdaDispatcher
import app.dispatch8.DispatchAdapter
import app.dispatch8.DispatchLambda
import app.dispatch8.FragmentActionHandler
import app.event.UiEvent
import app.ext.orFalse
import app.factory2.CallbackDispatcher
import app.ui.contract.ItemViewModel
import app.feed3.AuthRepositoryImpl
import app.feed3.BlockRepositoryImpl
import app.feed3.MainScreenAction
import app.feed3.ReviewRepositoryImpl
import app.feed3.RxUpdateShoppingUrlCoroutine
import app.feed3.SearchRepositoryImpl
import app.feed3.SwitchFunctionWrapper
import app.feed3.UpdateTokenCoroutine
import app.feed3.UpdateUserCoroutine
import app.flag.FlagInverter
import app.gallery.UriImage
import app.image2.StreamController
import app.join.callbacks.ActionLambda
import app.lambdas.ResultLambda
import app.galnoto.launch.LaunchResult
import app.main.navigation.ImageSubscribeAction
import app.main.navigation.LikeReviewAction
import app.main.navigation.formatRemainingTime
import app.model7.CommentEntry
import app.model7.ContentAndUserEntry
import app.model7.Live
import navigation.NavControllerFinder
import app.review.navigation.CallbackAdapter
import app.search.UserPageNavAction
import app.servicecode.MapFunctionAdapter
import app.servicecode.ServiceCodeLoader
import app.ui.callbacks.TooltipHideAnimatorListener
import app.ui.callbacks.TooltipShowAnimatorListener
import app.userpage.UserPageNavDestFragmentArgs
import co.dalleno.common.type.GameType
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.player.VideoPlayerView
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import co.dalleno.walk.through.ui.view.fragment.InviteDrawWalkThroughDialogFragment
import java.util.Optional
import live.grip.presentation.launch.viewmodel.GripLiveLaunchViewModel
import live.viewmodel2.LiveViewModel
import show.grip.data.api.responses.BlockingsResponse
import show.grip.data.api.responses.LaunchResponse
import show.grip.data.api.responses.SearchPrepareResponse
import show.grip.domain.model.ReviewEntry
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.editprofle.EditProfileViewModel
import show.grip.presentation.beltefen.capture.CaptureBelteFenScreen
import show.grip.presentation.beltefen.detailimages.DetailImagesBelteFenFragment
import show.grip.presentation.followeruserlist.FollowerUserListNavDestFragment
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.inapppush.InAppPushDialogFragment
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel
import show.grip.presentation.join.JoinViewModel
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.discover.schedule.ScheduleViewModel
import show.grip.presentation.makeHighlight.MakeHighlightNavDestFragment
import show.grip.presentation.makeHighlight.MakeHighlightViewModel
import show.grip.presentation.myhistory.contentlist.HistoryOfContentListViewModel
import show.grip.presentation.reviewhistory.ReviewHistoryViewModel
import show.grip.presentation.search.SearchNavDestFragment
import show.grip.presentation.settings.SettingsViewModel
import show.grip.presentation.shared.view.GripToolTipView
import show.grip.presentation.shared.view.TimeDealTimerView
import show.grip.presentation.web.dialog.WebFlowDialogViewModel

// One function object for many call sites: [id] selects the behavior, [inject] is the captured target.
class SwitchLambda(val inject: Any, val id: Int) : (Any?) -> Any? {
    /**
     * id is read on every call and no branch falls through; any id outside 0 to 28, including
     * negatives, reaches the final else, which treats inject as a content list state.
     */
    override fun invoke(arg: Any?): Any? {
        when (id) {
            // arg is never read, so any value, including null, works here.
            0 -> {
                inject as InAppPushDialogFragment
                inject.dismissSafely()
                return Unit
            }
            1 -> {
                // Only Unit is accepted as arg; each call posts true, never false.
                arg as Unit
                inject as GameAndChatInputViewModel
                inject.gameSelectEnabledEvent.postValue(true)
                return Unit
            }
            2 -> {
                // Writes the opposite of the incoming flag, so true leads to update(false) and
                // false to update(true), and returns whatever update returns.
                arg as Boolean
                inject as FlagInverter
                return inject.target.update(!arg)
            }
            3 -> {
                // The event's contents are never read; every event emits true.
                arg as UiEvent
                inject as EditProfileViewModel
                inject.eventChannel.emit(true)
                return Unit
            }
            4 -> {
                arg as Unit
                inject as JoinViewModel
                val relay = inject.receivedMarketingAgreed
                // Toggles the relay: its current value is read, null counts as false, and the
                // negation is accepted, so null or false becomes true and true becomes false.
                relay.accept(!(relay.a.get() as Boolean?).orFalse())
                return Unit
            }
            5 -> {
                // arg is Pair(visible, Pair(pivotX, pivotY)); the pivot numbers go through
                // Number.toFloat, so Int and Double both work, for example Pair(true, Pair(120,
                // 0)) sets the pivot to 120f and 0f.
                arg as Pair<*, *>
                val visible = arg.first as Boolean
                val pivot = arg.second as Pair<*, *>
                inject as GripToolTipView
                if (visible) {
                    val floatValue = (pivot.first as Number).toFloat()
                    val floatValue1 = (pivot.second as Number).toFloat()
                    val floatValue2 = 1f
                    val pivotBinding = inject.viewBinding
                    // The pivot is set in its own zero-length animator before the scale animator
                    // starts, so the scale grows from or shrinks toward that point.
                    ObjectAnimator.ofPropertyValuesHolder(pivotBinding.tooltipContainer,
                            PropertyValuesHolder.ofFloat("pivotX", floatValue),
                            PropertyValuesHolder.ofFloat("pivotY", floatValue1))
                            .apply { duration = 0L }.start()
                    val scaleBinding = inject.viewBinding
                    // Show path: scale runs 0 to 1.05 and back to 1, so the tooltip overshoots
                    // slightly before settling, while alpha fades from 0 to 1, all over 450 ms.
                    ObjectAnimator.ofPropertyValuesHolder(scaleBinding.tooltipContainer,
                            PropertyValuesHolder.ofFloat(View.SCALE_X,
                                    0f,
                                    1.05f,
                                    floatValue2),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y,
                                    0f,
                                    1.05f,
                                    floatValue2),
                            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, floatValue2))
                            .let { animator ->
                                animator.addListener(TooltipShowAnimatorListener(inject, 0))
                                // The show listener and the duration are both set before start, so
                                // they apply to this run.
                                animator.duration = 450L
                                animator.start()
                            }
                } else {
                    val floatValue = (pivot.first as Number).toFloat()
                    val floatValue1 = (pivot.second as Number).toFloat()
                    val floatValue2 = 1f
                    val pivotBinding = inject.viewBinding
                    ObjectAnimator.ofPropertyValuesHolder(pivotBinding.tooltipContainer,
                            PropertyValuesHolder.ofFloat("pivotX", floatValue),
                            PropertyValuesHolder.ofFloat("pivotY", floatValue1))
                            .apply { duration = 0L }.start()
                    val scaleBinding = inject.viewBinding
                    // Hide path shrinks scale and alpha straight from 1 to 0 with no overshoot,
                    // over the same 450 ms, and attaches the hide listener before start.
                    ObjectAnimator.ofPropertyValuesHolder(scaleBinding.tooltipContainer,
                            PropertyValuesHolder.ofFloat(View.SCALE_X, floatValue2, 0f),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, floatValue2, 0f),
                            PropertyValuesHolder.ofFloat(View.ALPHA, floatValue2, 0f))
                            .let { animator ->
                                animator.duration = 450L
                                animator.addListener(TooltipHideAnimatorListener(inject))
                                animator.start()
                            }
                }
                return Unit
            }
            6 -> {
                // Each comparison reads the clock anew. Example: startAt 1000, endAt 301000, now
                // 61000 gives neither fixed string but formatRemainingTime(240000, true); now
                // equal to startAt counts as started, and now equal to endAt still formats 0 ms
                // rather than the ended string.
                arg as TimeDealTimerView.Deal
                inject as TimeDealTimerView
                // Label depends on whether the deal has not started, has ended, or is running.
                return if (arg.startAt > System.currentTimeMillis())
                    inject.context.getString(2132018419)
                else if (System.currentTimeMillis() > arg.endAt)
                    inject.context.getString(2132018413)
                else formatRemainingTime(arg.endAt - System.currentTimeMillis(), true)
            }
            7 -> {
                // arg is Pair(gameCondition, titleHtmlMessage); the number is converted with
                // toInt, a new dialog is built on each call, and it is shown without a tag through
                // the manager from hideOnUserStayPauseFragmentManager.
                arg as Pair<*, *>
                val gameCondition = (arg.first as Number).toInt()
                val content = arg.second as String
                inject as LiveFragment
                InviteDrawWalkThroughDialogFragment().apply {
                    arguments = Bundle().apply {
                        putInt("gameCondition", gameCondition)
                        putString("titleHtmlMessage", content)
                    }
                }.showSafely(hideOnUserStayPauseFragmentManager(inject), null)
                return Unit
            }
            8 -> {
                arg as UiEvent
                inject as ScheduleViewModel.SchedulePages
                inject.refreshSubject.emit(true)
                return Unit
            }
            9 -> {
                // firstOrError takes the first session and turns an empty completion into an
                // error; that single and an ActionLambda carrying inject and the string are handed
                // to Zy.n_2, whose result is returned.
                arg as String
                inject as GalnoToViewModel
                return inject.sessionObservable.firstOrError()
                        .let { Zy.n_2(
                                it,
                                ConsumerFunctionAdapter2(
                                        14,
                                        ActionLambda(2, inject, arg))) }
            }
            10 -> {
                arg as ReviewEntry
                inject as ReviewHistoryViewModel
                // isLike chooses the action: true runs ImageSubscribeAction, false runs
                // LikeReviewAction, each built with the same review view model and the entry's
                // reviewSeq.
                if (arg.isLike) inject.reviewActionViewModel.runAction(ImageSubscribeAction(
                        inject.reviewActionViewModel,
                        arg.reviewSeq))
                else inject.reviewActionViewModel.runAction(LikeReviewAction(
                        inject.reviewActionViewModel,
                        arg.reviewSeq))
                return Unit
            }
            11 -> {
                arg as Live
                // Each product's imageUrl gets the F_W130_H130 postfix appended before parsing,
                // and product order is kept; an empty product list returns an empty list.
                val products = arg.products
                inject as LiveViewModel.LiveInteractionBindingModel
                return products.map { UriImage(Uri.parse(it.imageUrl
                        + ImageType.F_W130_H130.postfix)) }
            }
            12 -> {
                arg as UserPageNavDestFragmentArgs
                inject as SearchNavDestFragment
                // Navigation goes through the controller found from the fragment, with an action
                // built from the args' userId and userPageTabType.
                NavControllerFinder.find(inject).p(UserPageNavAction(
                        arg.userId,
                        arg.userPageTabType))
                return Unit
            }
            13 -> {
                arg as Pair<*, *>
                inject as CaptureBelteFenScreen
                (inject.captureState.firstValueRelay as Wv.b_2<Any?>).accept(arg.first)
                (inject.captureState.secondValueRelay as Wv.b_2<Any?>).accept(arg.second)
                // onCaptured runs only after both pair values have been passed to their relays,
                // first before second.
                inject.callback.onCaptured()
                return Unit
            }
            14 -> {
                // arg is not read, so any value, including null, triggers this branch.
                inject as DetailImagesBelteFenFragment
                NavControllerFinder.find(inject).s()
                return Unit
            }
            15 -> {
                arg as String
                inject as ServiceCodeLoader
                // A blank string, empty or whitespace only such as "  ", builds a stream from
                // source.observe through Vy.P_2 and Vy.l_2; any other string must match a
                // BadgeKind constant name exactly, case included, or valueOf throws
                // IllegalArgumentException.
                return if (arg.isBlank()) inject.source.observe()
                        .let { Vy.P_2(
                                it,
                                MapFunctionAdapter(
                                        0,
                                        ResultLambda(
                                                inject,
                                                14))) }
                        .let { Vy.l_2(
                                it,
                                DispatchAdapter(
                                        29,
                                        CallbackDispatcher(
                                                inject,
                                                16)),
                                Ry.a_2.d,
                                Ry.a_2.c) }
                else Jy.h_2.E(BadgeKind.valueOf(arg))
            }
            16 -> {
                arg as BlockingsResponse
                inject as BlockRepositoryImpl
                // The response's blocks go to a BlockUser run inside transactionRunner, and run's
                // result is cast to Unit and returned.
                return inject.transactionRunner.run(BlockUser(
                        2,
                        inject,
                        arg.blocks)) as Unit
            }
            17 -> {
                arg as LaunchResponse
                val authToken = arg.authToken
                inject as AuthRepositoryImpl
                // With a null authToken, Uy.g_2.a is passed instead of the token update, so the
                // other four completables are still handed over.
                val tokenCompletable = if (authToken != null)
                    kB.k_2.a(UpdateTokenCoroutine(inject, authToken, null))
                else Uy.g_2.a
                // Both sign-ins, the token step, the user update and the shopping URL update are
                // passed together in this order, and .h with Jy.A_2.j(arg) is applied to the
                // combined result, which is returned.
                return Jy.b_2.l(inject.liveFirestoreDataSourceDefault.signIn(arg.rtdbToken),
                        inject.liveFirestoreDataSourceKr.signIn(arg.rtdbTokenKr),
                        tokenCompletable,
                        kB.k_2.a(UpdateUserCoroutine(inject, arg.user, null)),
                        kB.k_2.a(RxUpdateShoppingUrlCoroutine(
                                inject,
                                arg.shoppingTabUrl,
                                null)))
                        .h(Jy.A_2.j(arg))
            }
            18 -> {
                arg as List<*>
                inject as ReviewRepositoryImpl
                // Maps the whole list, then drops only comments that are deleted and have no
                // replies. Example: [deleted with no replies, deleted with two replies, not
                // deleted] keeps the last two.
                return (inject.commentEntryViewWithRelationMapper.toListMapper().mapAll(arg) as Iterable<*>)
                        .filterNot { (it as CommentEntry).deleted && it.replyList.isEmpty() }
            }
            19 -> {
                arg as SearchPrepareResponse
                inject as SearchRepositoryImpl
                // Unlike id 16, run's result is discarded and Unit is returned.
                inject.transactionRunner.run(MainScreenAction(
                        0,
                        inject,
                        arg))
                return Unit
            }
            20 -> {
                arg as Throwable?
                inject as StreamController
                // With onErrorImage null the call, including the arg!! check, is skipped.
                inject.onErrorImage?.invoke(arg!!)
                return Unit
            }
            21 -> {
                arg as LaunchResult
                inject as GripLiveLaunchViewModel
                // The token update is subscribed with an observer built from the e of the logTree
                // taken with key "Launch" and Ry.a_2.c, and that observer is then passed to
                // addDisposable.
                val completable = inject.updateNotificationTokenUseCase.repository.updateToken()
                val logTree = kN.a_2.a.k("Launch")
                val observer = Ty.i_2(
                        CallbackAdapter(
                                20,
                                logTree::e),
                        Ry.a_2.c)
                completable.a(observer)
                inject.addDisposable(observer)
                return Unit
            }
            22 -> {
                inject as MakeHighlightNavDestFragment
                // arg is not read; the dialog helper gets the child fragment manager, a null
                // second argument and a LambdaDispatcher over this fragment.
                inject.childFragmentManager
                        .let { ChildFragmentDialogs.show(it, null,
                                LambdaDispatcher(inject, 20)) }
                return Unit
            }
            23 -> {
                arg as VideoPlayerView.PlayerEvent
                inject as MakeHighlightViewModel
                // Each player event is forwarded unchanged to playerEventRelay.
                inject.playerEventRelay.onNext(arg)
                return Unit
            }
            24 -> {
                arg as UserPageNavDestFragmentArgs
                inject as MainTabNavDestFragment
                inject.openUserPage(arg)
                return Unit
            }
            25 -> {
                inject as FollowerUserListNavDestFragment
                // A new dialog is built on each call with referrer set to null and shown without a
                // tag.
                AlmeLiaDialogFragment().apply {
                    arguments = BundleBuilder.of(Pair("referrer", null))
                }.showSafely(hideOnUserStayPauseFragmentManager(inject), null)
                return Unit
            }
            26 -> {
                // The copied text is arg itself, labelled with a string resource; the message is
                // shown only after setPrimaryClip returns.
                arg as String?
                inject as SettingsViewModel
                (inject.appContext()
                        .getSystemService("clipboard") as ClipboardManager)
                        .setPrimaryClip(ClipData.newPlainText(inject.appContext().getString(2132019262),
                                arg))
                inject.commonBrabeLia.show(inject.appContext().getString(2132019094))
                return Unit
            }
            27 -> {
                arg as Optional<*>
                // inject is cast to GameViewModel only when the Optional is empty, giving the
                // HANDS_UP game name; a present value must be a String.
                return if (arg.isPresent) arg.get() as String
                else (inject as GameViewModel).gameNameOf(GameType.HANDS_UP)
            }
            28 -> {
                arg as String
                inject as WebFlowDialogViewModel
                // Returns the parser's result for the raw callback string unchanged.
                return inject.parseWebCallbackData.parse(arg)
            }
            else -> {
                arg as List<*>
                inject as HistoryOfContentListViewModel.ContentListState
                // distinctBy keeps the first item for each itemKey after indexes are assigned, so
                // survivors keep their original index: for keys [a, b, a] the two kept items use
                // indexes 0 and 1, for [a, a, b] they use 0 and 2.
                val viewModel = inject.viewModel
                // Each item's view model combines autoPlayOnData with the element at that item's
                // index from the buffered disposables stream through BooleanAndCombiner, and gets
                // handlers built on the content list view model.
                return arg.mapIndexed { index, item ->
                    ItemViewModel(viewModel.lifecycleHandle,
                            Jy.h_2.j(viewModel.autoPlayOnData.asFlowable(),
                                    Vy.P_2(
                                            inject.disposables
                                                    .toBufferedFlowable(),
                                            SwitchFunctionWrapper(
                                                    18,
                                                    ElementAtFunction(index))),
                                    BooleanAndCombiner()),
                            item as ContentAndUserEntry,
                            null,
                            true,
                            true,
                            ActionDispatcher(viewModel, 22),
                            DispatchLambda(viewModel, 16),
                            FragmentActionHandler(viewModel, 24))
                }.distinctBy { it.itemKey }
            }
        }
    }
}
