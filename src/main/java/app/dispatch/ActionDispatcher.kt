/*
 * Packs many unrelated one-argument callbacks into a single function object. caseIndex picks the
 * branch, target is the object that branch acts on, and the invoke argument carries its input.
 * Each branch casts target and p1 to the types it expects, so a dispatcher built with a mismatched
 * pair fails with ClassCastException on its first call. A branch returns either a derived value
 * (an observable, a Boolean, a copied entity, a string) or Unit when it only causes a side effect.
 */
package app.dispatch

import analytics.AnalyticsEvent
import analytics.AnalyticsParams
import android.os.Bundle
import androidx.navigation.NavController
import app.binding6.ListenerMarkerS
import app.callback3.LiveCouponListViewModel
import app.zalvofen.ZalvoFenDialogArgs
import app.functional2.ContentsPlayViewModel
import app.history.di.AuctionHistoryDialogArgs
import app.listeners.ReceiverAdapter
import show.grip.presentation.galnoto.GalnoToViewModel
import app.main.navigation.ActionToGripWebFragmentPopUp
import app.callbacks5.ActionToUserPage
import app.main.navigation.CreateReservationNavDirection
import app.main.navigation.LoadMoreType
import app.mainnav.actions.MainNavViewModel
import app.model7.AuthUser
import app.model7.Profile2
import app.model7.UserReviewEntry
import app.rentenix.viewmodel.RenteNixViewModel
import app.rx.adapter.StoryImageAdapter
import app.ui.binding.StreamerBinding2
import app.ui.binding.TextReportBinding
import app.usecase.FollowUser
import app.usecase.UserUnfollowUseCase
import app.usecase.executeUnit
import app.usecase.invokeUnit
import app.usecase.loadUnit
import app.userpage.UserPageNavDestFragmentArgs
import app.dispatch2.FunctionBridge
import clip.ClipResultHandler
import completables.Completable2
import completables.EmptyCompletable
import app.dispatch2.ConsumerFunctionAdapter
import coupon.ui.CouponListEvent
import calvarix.UiViewInitiator
import app.common2.EventUtils
import live.grip.presentation.signin.mailconnect.viewmodel.GripLivePririNiaConnectViewModel
import live.viewmodel2.GameResultPoster
import live.viewmodel2.LiveViewModel
import livegame.GameLambdas
import livelambdas.LiveViewModelLambdas
import timber.log.Timber
import media.Bitrate
import app.dispatch2.MultiFunctionAdapter
import navigation.NavControllerFinder
import observables.DefaultValueObservable
import observables.DerivedObservable
import rxadapters.CapturingLambdas
import rxadapters.FunctionAdapter
import rxsupport.RxFunctions
import rxutils.DisposableUtils
import show.grip.data.api.responses.ClipResponse
import show.grip.data.cache.entity.PersonalInfoCacheEntity
import show.grip.data.firestore.entity.MessageFirestoreEntity
import show.grip.domain.model.Game
import show.grip.domain.model.GameResult
import show.grip.domain.model.GenerateInviteOneLinkAndShareWebCallbackData
import show.grip.domain.model.OpenGarteToWebCallbackData
import show.grip.domain.model.SendCouponWebCallbackData
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.contents.ContentsNavDestFragment
import show.grip.presentation.customerservice.CustomerServiceViewModel
import show.grip.presentation.zalvofen.ZalvoFenDialogFragment
import show.grip.presentation.emaillogin.EmailLoginNavDestFragment
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.producerreviews.ProducerReviewsViewModel
import show.grip.presentation.report.TextReportDialogFragment
import show.grip.presentation.settings.SettingsViewModel
import show.grip.presentation.unfollowdialog.UnfollowDialogViewModel
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import app.auth.token.SignInResponse
import streams.TransformingObservable
import viewutils.InputFieldUtils
import app.rx.adapter.WebFragmentNavArgs

// Runs one of several callbacks, selected by caseIndex, against the captured target.
class ActionDispatcher(val target: Any?, val caseIndex: Int) :
    (Any?) -> Any? {
    /**
     * The result is typed Any?, so a caller must cast it back to the type its branch produces.
     */
    override fun invoke(p1: Any?): Any? {
        // Any index not listed below, negative ones included, falls to the else branch, which
        // dismisses the tooltip tagged SETTING_TOOLTIP_TAG.
        return when (caseIndex) {
            // Looks up token info by the user id from the sign-in response and returns whatever
            // the getter yields.
            0 -> (target as GripLivePririNiaConnectViewModel).tokenInfoGetter.get((p1 as SignInResponse).userId)
            1 -> {
                val user = p1 as AuthUser
                val userSource = (target as CustomerServiceViewModel).adminUrlForUser.load(user.userId)
                // Wraps the loaded source so that each emission goes through a lambda that also
                // holds the same AuthUser.
                TransformingObservable(userSource, FunctionAdapter(0, CapturingLambdas(user, 0)))
            }
            // Reports a "no" click to the initiator's callback and returns Unit.
            2 -> {
                (target as UiViewInitiator).callback.onNoButtonClick()
                Unit
            }
            3 -> {
                // INITIAL and MORE both use this default filter.
                val errorFilter = RxFunctions.DEFAULT_FILTER
                val viewModel = target as ContentsPlayViewModel
                when (p1 as LoadMoreType) {
                    // INITIAL loads with true and sends errors to the view model's handleError.
                    // MORE loads with false and only logs its errors.
                    LoadMoreType.INITIAL -> Completable2(
                        viewModel.contentsLoader.loadUnit(true).doOnError(viewModel::handleError),
                        errorFilter
                    )
                    LoadMoreType.MORE -> {
                        val completable = viewModel.contentsLoader.loadUnit(false)
                        val logger = Timber
                        // The log tag is set in the error callback, right before the error is logged.
                        Completable2(completable.doOnError { logger.tag("ContentsPlayViewModel").e(it) }, errorFilter)
                    }
                    // REFRESH starts no load and returns the shared empty completable.
                    LoadMoreType.REFRESH -> EmptyCompletable.INSTANCE
                }
            }
            4 -> {
                // Puts focus on the dialog's input field. The binding is cast to
                // TextReportBinding, so it must be of that type.
                InputFieldUtils.focus(
                    ((target as TextReportDialogFragment).requireBinding() as TextReportBinding).inputEdit
                )
                Unit
            }
            // The comparison is strict, so a message must be newer than ten seconds ago. At a
            // current time of 100000 ms, a timestamp of 95000 passes, while 90000 and 85000 fail.
            5 -> (p1 as MessageFirestoreEntity).timestamp > System.currentTimeMillis()
                .minus(10_000)
            6 -> {
                // Makes a new dialog on each call, puts liveId in its argument bundle and passes
                // the LiveFragment's child fragment manager to u.
                val galnoToDialog = ZalvoFenDialogFragment()
                val b = Bundle()
                p1 as ZalvoFenDialogArgs
                b.putString("liveId", p1.liveId)
                galnoToDialog.arguments = b
                galnoToDialog.u((target as LiveFragment).childFragmentManager, null)
                Unit
            }
            7 -> {
                val webArgs = p1 as WebFragmentNavArgs
                // Navigates from the email login screen to the web pop-up destination, using the
                // args' fragment args and destination type.
                NavControllerFinder.find(target as EmailLoginNavDestFragment).navigate(
                    ActionToGripWebFragmentPopUp(
                        webArgs.webFragmentArgs,
                        webArgs.webDestType
                    )
                )
            }
            // Opens the fragment's media picker and returns Unit.
            8 -> {
                (target as GalnoToNavDestFragment).showMediaPicker()
                Unit
            }
            9 -> {
                // The Triple's third element is ignored. showPopup may be null here but is
                // force-unwrapped further down.
                val (gameResult, showPopup) = p1 as Triple<GameResult, Boolean?, *>
                // check is true when the result has no outcome: no auction winner, an empty
                // winners list, an empty quiz answer, or -1 in either Ox field. Such results skip
                // everything below and the branch returns Unit.
                val check: Boolean = when (gameResult) {
                    is GameResult.Auction -> gameResult.winner == null
                    is GameResult.Draw -> gameResult.winners.isEmpty()
                    is GameResult.Dice -> gameResult.winners.isEmpty()
                    is GameResult.HandsUp -> gameResult.winners.isEmpty()
                    is GameResult.InitialQuiz -> gameResult.answer.isEmpty()
                    is GameResult.Ox -> gameResult.answer == -1 || gameResult.result == -1
                }
                if (check.not()) {
                    val viewModel = target as LiveViewModel
                    // Proceeds only while gameResultShown holds false. The value is
                    // force-unwrapped, so a null value throws.
                    if (viewModel.gameResultShown.value!!.not()) {
                        val showPopupValue = showPopup!!
                        val eventFilter = FunctionBridge(22, GameLambdas(5))
                        val gameEvents = viewModel.gameEvents
                        // Filters the game events through the bridge with index 22 and wraps them
                        // with the default false. The two handlers passed to subscribe are
                        // GameResultPoster, carrying this result and flag, and a view-model
                        // lambda.
                        val firstEvent = DefaultValueObservable(DerivedObservable(gameEvents, eventFilter), false)
                        val disposable = firstEvent.subscribe(
                            ConsumerFunctionAdapter(20, GameResultPoster(viewModel, gameResult, showPopupValue)),
                            MultiFunctionAdapter(19, LiveViewModelLambdas(viewModel, 4))
                        )
                        // Stores the subscription in the view model's disposables instead of
                        // dropping it.
                        DisposableUtils.addTo(disposable, viewModel.disposables)
                    }

                }
                Unit
            }
            10 -> {
                val pair = p1 as Pair<SendCouponWebCallbackData.Param, Profile2>
                val couponId = pair.first.couponId
                (target as LiveCouponListViewModel).apply {
                    searchKeyword = couponId
                    sendingChannel.send(
                        CouponListEvent.ShowSendCouponDialog(
                            pair.first.couponName,
                            pair.second.userName
                        )
                    )
                }
                Unit
            }
            11 -> {
                // Fires the refresh event. The argument is not used.
                EventUtils.fire((target as RenteNixViewModel).refreshEvent)
                Unit
            }
            12 -> {
                // Passes the clip's id, title and cover URL on to the handler's listener.
                p1 as ClipResponse
                (this.target as ClipResultHandler).listener.onClip(p1.clipId, p1.title, p1.coverUrl)
                Unit
            }
            // Returns a copy of the cached personal info with signInType set to true and the
            // target string stored as signInBid. The input entity itself is not modified.
            13 -> (p1 as PersonalInfoCacheEntity).copy(
                signInType = true,
                signInBid = target as String
            )
            // Ignores p1 and navigates to reservation creation with an empty-string argument.
            14 -> (target as NavController).navigate(CreateReservationNavDirection(""))
            15 -> {
                // Logs an alarm event with status 1 or 0. It then follows the user when the flag
                // is true and unfollows otherwise, and returns what that use case call returns.
                val isSubscribeLivePush = p1 as Boolean
                (target as UnfollowDialogViewModel).run {
                    val logParams = AnalyticsParams(
                        alarmStatus = if (isSubscribeLivePush) 1 else 0,
                        userId = userId
                    )
                    gripLogger.log(AnalyticsEvent(pageId, "bottom", "content.alarm", logParams))
                    if (isSubscribeLivePush) {
                        followUser(FollowUser.Param(userId))
                    } else {
                        userUnfollowUseCase(UserUnfollowUseCase.Param(userId))
                    }
                }
            }
            16 -> {
                // Navigates the main nav controller to the user page, using the args' user id and
                // tab type.
                val args = p1 as UserPageNavDestFragmentArgs
                (target as MainNavFragment).mainNavController()
                    .navigate(ActionToUserPage(args.userId, args.userPageTabType))
            }
            17 -> {
                // true loads the inquiry count and false clears it.
                val show = p1 as Boolean
                val viewModel = target as MainNavViewModel
                if (show) viewModel.loadInquiryCount.invokeUnit()
                else viewModel.clearInquiryCount.executeUnit()
            }
            // Hands the args straight to the fragment's openUserPage.
            18 -> (target as MainTabNavDestFragment).openUserPage(p1 as UserPageNavDestFragmentArgs)
            // Emits true on the settings view events and returns Unit.
            19 -> {
                (target as SettingsViewModel).viewEvents.emit(true)
                Unit
            }
            // Posts auction history dialog args built from the game's id.
            20 -> (target as GameViewModel).auctionHistoryEvent.postValue(AuctionHistoryDialogArgs((p1 as Game).gameId))
            // Fires the web flow's back event and returns Unit.
            21 -> {
                EventUtils.fire((target as WebFlowViewModel).backEvents)
                Unit
            }
            // Here target is the invite param and p1 is the link. Every "#url#" in the message is
            // replaced, so "join #url#" with link L becomes "join L".
            22 -> (target as GenerateInviteOneLinkAndShareWebCallbackData.Param).message.replace(
                "#url#",
                p1 as String
            )
            // Passes every item's url, in list order, together with the clicked position p1 to
            // onItemClick.
            23 -> (target as StoryImageAdapter).let {
                it.onItemClick.invoke(it.currentList.map { item -> item.url }, p1 as Int)
            }
            // Opens the product through the navigator, using the callback's product id and content
            // id.
            24 -> {
                (target as ContentPlayProductsViewModel).navigator.openGarteTo(
                    (p1 as OpenGarteToWebCallbackData.Param).productId,
                    p1.contentId
                )
                Unit
            }
            25 -> {
                // A null listener does nothing. Otherwise it must be a ReceiverAdapter wrapping a
                // StreamerBinding2, and the bitrate is applied only when that binding has a
                // player.
                val bitrate = p1 as Bitrate
                val listener = target as ListenerMarkerS?
                if (listener != null) {
                    ((listener as ReceiverAdapter).target as StreamerBinding2).player?.applyBitrate(bitrate)
                }
                Unit
            }
            // Finds the fragment's NavController, calls r on it and returns Unit.
            26 -> {
                NavControllerFinder.find(target as ContentsNavDestFragment).r()
                Unit
            }
            // Opens the review detail with the entry's review sequence and the producer id. After
            // the first cast, target is smart-cast, so producerId needs no second cast.
            27 -> {
                (target as ProducerReviewsViewModel).navigator.openReviewDetail(
                    (p1 as UserReviewEntry).review.reviewSeq,
                    target.producerId
                )
                Unit
            }
            else -> {
                (target as GalnoToViewModel).tooltips.dismiss("SETTING_TOOLTIP_TAG")
                Unit
            }


        }

    }
}
