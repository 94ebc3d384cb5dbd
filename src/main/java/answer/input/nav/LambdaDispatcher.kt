/*
 * Bundles many unrelated callback bodies into one Function1. `invoke` switches on the fixed
 * `index`, casts `target` to the object that case expects and, where the case uses it, casts the
 * argument `o` to that case's input type. Indices 0 to 27 have their own branches, and any other
 * index falls to the else branch. Cases that produce a value (a Boolean, a mapped list, a
 * completable or a string) return it directly, while the rest end at the shared `Unit` return. A
 * target or argument of the wrong type fails at the cast with ClassCastException, so `index` and
 * `target` must be paired correctly at construction.
 */
package answer.input.nav

import android.os.Bundle
import android.os.Parcelable
import app.auction.AuctionStartDialogArgs
import app.lifecycle3.BannerClickListener
import callbacks.IndexedCallbacks
import co.dalleno.common.type.GameType
import co.dalleno.common.ui.widget.player.VideoPlayerView
import app.convert.ListWrapper
import app.convert.Version
import app.convert.toListMapper
import app.model7.BannerEntry
import app.model7.CoreLiveEntry
import feeditems.FeedBannerItem
import app.common2.EventUtils
import app.common2.hideOnUserStayPauseFragmentManager
import game.type.GameTypeItem
import java.io.Serializable
import java.math.BigDecimal
import lambdas.IndexedLambdas
import dialog.commonConfirmDialog
import lanranex.LikeDialogPresenter
import live.grip.data.notification.model.request.GripLiveNotificationTokenRequest
import app.zalvofen.PermissionRequest
import live.viewmodel2.FunctionAdapter3
import live.viewmodel2.GamePostTask
import live.viewmodel2.LiveViewModel
import timber.log.Timber as Logger
import app.navigation7.ContentsPlayType
import app.navigation7.NavArgument
import navigation.NavControllerFinder
import navhelper.NavigationHelper
import notification2.NotificationRepositoryImpl
import notification2.PushTokenRunnable
import numberformat.NumberFormat2
import permission.PermissionChecker
import app.permission.types.LocationPermission
import app.player.listener.PlayerEventListener
import app.feed3.AppSettings
import app.feed3.ReservationRepositoryImpl
import app.feed3.ScheduleRepositoryImpl
import reservation.ReservationViewModel
import rxcompletable.ActionCompletable
import rxcompletable.ObservableCompletable
import rxcompletable.OnErrorCompleteCompletable
import rxcore.RxCompletable
import rxdisposable.DisposableUtils
import rxfunctions.RxFunctions
import rxobservable.ObservableFunctionOperator
import shoppingcallbacks.MyShoppingCallbacks
import show.grip.R
import show.grip.data.api.responses.ReservationPushSubscriptionResultResponse
import show.grip.data.firestore.entity.MessageFirestoreEntity
import show.grip.domain.model.GroupPurchase
import show.grip.domain.model.MapParam
import show.grip.domain.model.MapViewType
import show.grip.domain.model.OpenContentWebCallbackData
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel2
import show.grip.presentation.zalvofen.EditModel
import show.grip.presentation.game.GameCommand
import show.grip.presentation.gameresult.handsup.HandsUpViewModel
import show.grip.presentation.gamestart.auction.AuctionStartDialogFragment
import show.grip.presentation.inputtext.inputanswer.AnswerInputViewModel
import show.grip.presentation.join.JoinNavDestFragment
import show.grip.presentation.leave.LeaveNavDestFragment
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.loginmanage.LoginManageFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.discover.corecontent.experiment.item.BindingModel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.main.mypage.MyPageViewModel
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.makeHighlight.MakeHighlightViewModel
import show.grip.presentation.myhistorycontentplay.MyHistoryContentsPlayNavArgs
import show.grip.presentation.myhistorycontentplay.MyHistoryContentsPlayNavDestFragment
import show.grip.presentation.productwish.ProductWishViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import state.MutableStateHolder
import app.usecase.GameCommandUseCase
import wrappers.FunctionWrapper

/**
 * Shared function bodies; [index] selects the body and [target] is the object it works on.
 */
class LambdaDispatcher(
    val target: Any?,
    val index: Int,
) : Function1<Any?, Any?> {

    /**
     * The result type depends on `index`, so a caller must know which case it holds before using
     * the returned value.
     */
    override fun invoke(o: Any?): Any? {
        when (index) {
            0 -> {
                val viewModel = target as AnswerInputViewModel
                // Trimming happens before the emptiness check. Input of "  " becomes "" and emits
                // nothing, and " abc " is sent as "abc". A null input value also emits nothing.
                val s = viewModel.inputText.value?.trim()
                if (!s.isNullOrEmpty()) {
                    viewModel.answerSubject.onNext(s.toString())
                    // The submit event is sent only when an answer was emitted, and only after
                    // that emission.
                    EventUtils.send(viewModel.submitEvent)
                }
            }

            1 -> {
                val permitted = o as Boolean
                val viewModel = target as EditModel
                // `o` is the permission result. When it is true, a content-type map parameter is
                // posted right away without any further check.
                if (permitted) {
                    viewModel.mapParam.postValue(
                        MapParam(null, MapViewType.CONTENT, true, false, false, null, null, null, null),
                    )
                } else {
                    // Without permission, a location permission check starts and its result goes
                    // to `PermissionRequest`. The subscription is added to the model's disposables
                    // so it is disposed along with them.
                    val disposable = PermissionChecker.check(viewModel.permissionHandler, LocationPermission, 0, 14)
                        .subscribe(PermissionRequest(viewModel, 0), RxFunctions.ERROR_CONSUMER)
                    DisposableUtils.addTo(disposable, viewModel.disposables)
                }
            }

            2 -> {
                // Moves up one destination in the nav controller found for this fragment. Cases 5
                // and 8 do the same for their own fragments.
                NavControllerFinder.find(target as JoinNavDestFragment).navigateUp()
            }

            3 -> {
                val viewModel = target as ProductWishViewModel
                // Only marks loading as started; `o` is ignored.
                viewModel.loadingState.accept(true)
            }

            4 -> {
                val value = o as Boolean
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableStateHolder<Boolean>
                // A non-Boolean `o` fails at the cast before the holder is changed.
                state.value = value
            }

            5 -> {
                NavControllerFinder.find(target as LeaveNavDestFragment).navigateUp()
            }

            6 -> {
                val args = o as AuctionStartDialogArgs
                val fragment = AuctionStartDialogFragment()
                val bundle = Bundle()
                // The dialog receives only the content id from the args, under the key
                // "contentId".
                bundle.putString("contentId", args.contentId)
                fragment.arguments = bundle
                // The dialog is shown with a null tag, through the manager returned by
                // `hideOnUserStayPauseFragmentManager` on the live fragment.
                fragment.show((target as LiveFragment).hideOnUserStayPauseFragmentManager(), null)
            }

            7 -> {
                // Returns true only when `o` equals the model's `reservationId`. A null
                // `reservationId` yields false.
                return o as String == (target as ReservationViewModel).reservationId
            }

            8 -> {
                NavControllerFinder.find(target as GalnoToNavDestFragment).navigateUp()
            }

            9 -> {
                val action = o as GameCommand
                val viewModel = target as LiveViewModel

                // Normal commands go to the use case with the live id, game id and command.
                // Confirm commands become an ActionCompletable that runs `GamePostTask`. The when
                // has no else branch, so it covers only these two subtypes.
                return when (action) {
                    is GameCommand.NormalCommand -> viewModel.gameCommandUseCase.execute(
                        GameCommandUseCase.GameCommandParam(
                            viewModel.liveId,
                            action.gameId,
                            action.command,
                        ),
                    )

                    is GameCommand.ConfirmCommand -> ActionCompletable(GamePostTask(viewModel, action))
                }
            }

            10 -> {
                val result = o as GroupPurchase
                val bindingModel = target as LiveViewModel.LiveInteractionBindingModel

                // A non-null `success` routes the result to `purchaseWithResult`. A null one
                // routes the same object to `purchaseWithoutResult`.
                if (result.success != null) {
                    bindingModel.purchaseWithResult.accept(result)
                } else {
                    bindingModel.purchaseWithoutResult.accept(result)
                }
            }

            11 -> {
                val vm = target as MyPageViewModel
                // Returns the profile fetch with the shopping fetch chained after it through
                // `andThen`; neither starts until the result is subscribed.
                return vm.getProfile.profileRepository.fetch()
                    .andThen(vm.shoppingFunction.shoppingRepository.fetch())
            }

            12 -> {
                val mapper = (target as MyShoppingViewModel.SectionBindingModel)
                @Suppress("UNCHECKED_CAST")
                return (o as List<BannerEntry>).mapIndexed { index, entity ->
                    FeedBannerItem(
                        index,
                        entity,
                        BannerClickListener(MyShoppingCallbacks(mapper.outer, 0)),
                    )
                }.run {
                    // Lists of two or more items are wrapped in ListWrapper, and empty or one-item
                    // lists come back plain. For example, three banners give a ListWrapper of
                    // items 0, 1 and 2, while one banner gives a one-element list.
                    if (size > 1) ListWrapper(this) else this
                }
            }

            13 -> {
                val converter = (target as AppSettings).messageMapper
                @Suppress("UNCHECKED_CAST")
                return (o as List<MessageFirestoreEntity>).map(converter::toMessage)
            }

            14 -> {
                val response = o as ReservationPushSubscriptionResultResponse
                // Returns whatever the repository's result mapper produces for the response.
                return (target as ReservationRepositoryImpl).resultMapper.map(response)
            }

            15 -> {
                val list = o as List<*>
                // `toListMapper` lifts the single schedule mapper to whole lists, and the result
                // is cast back to `List<*>`.
                return (target as ScheduleRepositoryImpl).scheduleMapper.toListMapper().map(list) as List<*>
            }

            // Only dismisses the presenter's dialog; `o` is ignored.
            16 -> {
                (target as LikeDialogPresenter).dialog.dismiss()
            }

            17 -> {
                (target as VideoPlayerView.PlayerHolder).run {
                    // True sets full volume (1f), and false mutes the player (0f).
                    player.setVolume(if (o as Boolean) 1f else 0f)
                    // Attaches a new PlayerEventListener with the current mute state, using false
                    // when `muteState` has no value yet.
                    player.attach(PlayerEventListener(), muteState.value ?: false)
                }
            }

            18 -> {
                val navArgs = o as MyHistoryContentsPlayNavArgs
                val fragment = target as MainNavFragment
                val contentsPlayType = ContentsPlayType.MY_HISTORY
                // The param goes into the bundle as Parcelable or Serializable, whichever its class supports.
                val bundle = Bundle()
                val param = navArgs.value
                // The check looks at the Param class, not the runtime value, so every call takes
                // the same branch. A class that is both Parcelable and Serializable goes in as
                // Parcelable.
                if (Parcelable::class.java.isAssignableFrom(MyHistoryContentsPlayNavDestFragment.Param::class.java)) {
                    bundle.putParcelable("param", param as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(MyHistoryContentsPlayNavDestFragment.Param::class.java)) {
                        // This throws before any navigation, so nothing is pushed when Param fits
                        // neither interface.
                        throw UnsupportedOperationException(
                            MyHistoryContentsPlayNavDestFragment.Param::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                    bundle.putSerializable("param", param as Serializable)
                }
                // Navigates with the MY_HISTORY play type and a bundle that holds only "param".
                fragment.navigate(NavArgument(contentsPlayType, bundle))
            }

            // `o` must be a Boolean and is pushed as the new highlight state.
            19 -> {
                (target as MakeHighlightViewModel).highlightEnabled.onNext(o as Boolean)
            }

            20 -> {
                val token = o as String

                // Registers the push token with the server, then runs the local token step.
                val registration = (target as NotificationRepositoryImpl).notificationApi.register(
                    GripLiveNotificationTokenRequest(token),
                )
                // The server registration and the local PushTokenRunnable step for the same token
                // are handed to `combine` together.
                val combined = RxCompletable.combine(
                    registration,
                    ActionCompletable(PushTokenRunnable(token, 0)),
                )
                val handler = FunctionWrapper(23, IndexedLambdas(19))
                // The combined completable is turned into an observable, run through an operator
                // with `handler`, and wrapped back as a completable.
                val operated = ObservableCompletable(
                    ObservableFunctionOperator(combined.toObservable(), handler),
                )
                // Errors from that chain are passed to the FunctionAdapter3 resume function.
                val resumed = operated.onErrorResumeNext(FunctionAdapter3(14, IndexedCallbacks(21)))
                // The predicate passed is ALWAYS_TRUE, so every error that reaches this stage
                // matches it.
                return OnErrorCompleteCompletable(resumed, RxFunctions.ALWAYS_TRUE)
            }

            21 -> {
                val fragment = target as LoginManageFragment
                // Shows a confirm dialog through the fragment's manager, with a null second
                // argument and a ViewActionHandler built from this fragment and 20.
                commonConfirmDialog(
                    fragment.hideOnUserStayPauseFragmentManager(),
                    null,
                    ViewActionHandler(fragment, 20),
                )
            }

            22 -> {
                // Navigates to `nav_game_type_select` using the controller found for the main tab
                // fragment.
                NavigationHelper.navigate(
                    R.id.nav_game_type_select,
                    NavControllerFinder.find(target as MainTabNavDestFragment),
                )
            }

            23 -> {
                (target as WebFlowDialogViewModel).reviewRequester.requestReview()
            }

            24 -> {
                val entry = o as CoreLiveEntry
                val gameType = entry.gameType
                val holder = target as BindingModel.Holder

                // Unknown game types also show the formatted user count.
                return if (gameType == GameType.UNKNOWN) {
                    // `accUserCount` is converted through `BigDecimal.valueOf` before the compact
                    // formatter runs.
                    val userCount = NumberFormat2.COMPACT.format(BigDecimal.valueOf(entry.accUserCount))
                    holder.outer.requireContext().getString(
                        gameTypeItem(gameType).labelRes,
                        userCount,
                    )
                } else {
                    // Known types use their own label with no format arguments.
                    holder.outer.requireContext().getString(
                        gameTypeItem(gameType).labelRes,
                    )
                }
            }

            25 -> {
                val webCallbackParam = o as OpenContentWebCallbackData.Param
                val vm = target as ContentPlayProductsViewModel2

                // A null `entryPoint` is passed as an empty string.
                vm.webDialog.showToast(
                    webCallbackParam.contentId,
                    webCallbackParam.productId,
                    webCallbackParam.startTime,
                    vm.entryPoint ?: "",
                )
            }

            26 -> {
                val converter = (target as StreamerRepository)

                // Keeps messages without an upper version bound or whose bound is above the current version.
                @Suppress("UNCHECKED_CAST")
                return (o as List<MessageFirestoreEntity>).filter {
                    // A new Version is built for each message from the current version number. The
                    // comparison is strict, so a bound equal to the current version drops the
                    // message.
                    val showLessThan = it.showLessThan
                    (showLessThan == null) ||
                        (Version(converter.appVersion.currentVersionNumber) < Version(showLessThan))
                }
            }

            27 -> {
                val throwable = o as Throwable
                val logger = Logger.Forest
                // `tag` applies to the next log call, so it has to come right before `e`.
                logger.tag("HandsUpResultDialogVM")
                logger.e(throwable)

                (target as HandsUpViewModel).run {
                    // `errorMessages` turns the throwable into user text, which is shown as a top
                    // primary toast.
                    commonBrabeLia.showTopPrimaryToast(
                        errorMessages.convert(throwable),
                    )
                }
            }

            else -> {
                (target as DiscoverViewModel.DiscoverActions).loginEvents.accept(true)
            }
        }
        // Reached by every case without its own return, including the else branch, which sends
        // true to `loginEvents` for any index outside 0 to 27.
        return Unit
    }

    /**
     * Maps each listed GameType to its display item. Any other type, UNKNOWN included, becomes
     * GameTypeItem.Other.
     */
    private fun gameTypeItem(gameType: GameType): GameTypeItem = when (gameType) {
        GameType.HANDS_UP -> GameTypeItem.HandsUp
        GameType.DRAW -> GameTypeItem.Draw
        GameType.AUCTION -> GameTypeItem.Auction
        GameType.DICE -> GameTypeItem.Dice
        GameType.OX -> GameTypeItem.Ox
        GameType.INITIAL_QUIZ -> GameTypeItem.InitialQuiz
        else -> GameTypeItem.Other
    }
}
