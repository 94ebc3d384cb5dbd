/*
 * Runs one of 29 numbered callback behaviours, chosen by an integer kind, or a default behaviour
 * for any other kind. Each behaviour casts the stored target, and usually the incoming value, to
 * the types that behaviour expects, then updates a view model, view, relay or navigation, or maps
 * the value to a new result. The kind and target are fixed at construction, so one instance always
 * runs the same behaviour. Most behaviours return Unit. Seven of them return a value: a model
 * copy, an image list, a mapped entity, a repository result, an upload stream or a drawable.
 */
package app.dispatch8

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.webkit.ValueCallback
import androidx.navigation.c_2
import app.booster2.SendBoosterViewModel
import app.booster.BoosterDialogState
import co.dalleno.android.streamer.view.GripRtmpStreamerViewV2
import co.dalleno.common.type.GameType
import co.dalleno.common.ui.model.ImageType
import com.google.android.material.appbar.AppBarLayout
import common.AppBarUtils
import common.DrawableUtils
import common.LiveDataUtils
import common.RxUtils
import drawables.DrawableLoader
import app.main.navigation.ActionToGripWebFragment
import directions.ContentTagHolder
import errors.ErrorCallbackDispatcher
import followcallbacks.FollowingUserCallbackDispatcher
import gameicon.GameIcon
import app.layout.model.RectBounds
import image.UriImage
import layout.Coordinates
import live.viewmodel2.LiveViewModel
import logformat.LogMessages
import timber.log.Timber
import app.navigation7.NavArgument
import maintab.NavTarget
import model.GameContent
import app.model7.GalnoTo
import navaction.NavActions
import navigation.NavControllerFinder
import app.rentenix.viewmodel.ForwardingAdapter
import rentenix.JoinContentMapper
import app.rentenix.viewmodel.RenteNixViewModel
import repository.ActivatedProductRepository
import rx.core.ResultEmitter
import rx.extensions.DisposableUtils
import rx.functions.RxFunctions
import rx.observers.CallbackObserver
import rx.operators.ChainedOperation
import rx.utils.DisposableRunner
import show.grip.R
import show.grip.data.firestore.entity.ActivatedProductFirestoreEntity
import show.grip.domain.model.UserEntry
import show.grip.domain.model.WebDestination
import show.grip.presentation.activity.NoticeListViewModel
import show.grip.presentation.beltefen.start.StartBelteFenFragment
import show.grip.presentation.followinguserlist.FollowingUserListViewModel
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel
import show.grip.presentation.join.JoinNavDestFragment
import show.grip.presentation.leave.LeaveNavDestFragment
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.login.dormantaccount.auth.DormantAccountAuthState
import show.grip.presentation.login.dormantaccount.auth.DormantAccountAuthViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.cards.CardListViewModel
import show.grip.presentation.main.discover.corecontent.experiment.item.ContentColorsHost
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.report.ContentReportViewModel
import show.grip.presentation.reviewhistory.ReviewHistoryScreen
import show.grip.presentation.shared.view.LiveCouponView
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.usercontentsplay.UserContentsPlayNavDestFragment
import show.grip.presentation.usercontentsplay.UserContentsPlayNavDestFragmentArgs
import state.WidthState
import stream.model.StreamingModel
import stream.model.UserModel
import upload.UploadResultData
import usecase.RechargeViewModel
import app.usecase.UploadCoverUseCase
import usecasecallbacks.UseCaseCallbackDispatcher
import app.userpage.UserPageNavDestFragmentArgs
import app.rx.adapter.WebFragmentNavArgs
import java.io.Serializable

// kind ごとに target に対する処理を切り替えるコールバック
class CallbackDispatcher(target: Any?, kind: Int) : (Any?) -> Any? {
    /**
     * Selects the branch in invoke. Values 0 through 28 have their own branches, and any other
     * value, including a negative one, runs the final default branch.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Declared nullable, but every branch casts it with a non-null cast. It must therefore be
     * non-null and of the type that the chosen kind expects, or the cast throws.
     */
    @JvmField
    val target: Any? = target

    /**
     * Casts are unchecked, so a target or value of the wrong type fails only when its branch runs.
     * Side-effect branches return Unit so that every kind fits the (Any?) -> Any? signature.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val viewModel = target as GameAndChatInputViewModel
            // The close event is sent on the relay before the input subscriptions are cleared, so
            // listeners still see it. The incoming value is ignored.
            val closeRelay = viewModel.events.closeRelay
            closeRelay.accept(Unit)
            RxUtils.clear(viewModel.inputDisposables)
            Unit
        }
        1 -> {
            (target as StoryProductViewModel).currentTitle = (value as WebDestination).url
            Unit
        }
        2 -> {
            (target as JoinNavDestFragment).apply {
                val navController = NavControllerFinder.find(this)
                // An IllegalArgumentException from the lookup is printed and turned into null. The
                // null then falls through to the else branch instead of crashing.
                val destinationId = try {
                    navController.f(R.id.joinFragment)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    null
                }?.b?.n
                // Both nullable steps of the chain must yield a value for this path. Otherwise the
                // fallback call on the found controller runs.
                if (destinationId != null) {
                    NavControllerFinder.find(this).t(destinationId, true)
                } else {
                    NavControllerFinder.find(this).r()
                }
            } // joinFragment をバックスタックから除去
            Unit
        }
        3 -> {
            (target as LiveCouponView).viewBinding.couponText.text = value as String
            Unit
        }
        4 -> {
            val log = Timber
            log.tag("WebDestinationWebView")
            // The throwable is logged under the tag WebDestinationWebView. The callback then still
            // receives null, so the caller gets an answer even after an error.
            log.error(value as Throwable)
            (target as ValueCallback<Any?>).onReceiveValue(null)
            Unit
        }
        // Returns the result of copy with only the streamer replaced by the incoming user. The
        // target itself is not changed here.
        5 -> (target as StreamingModel).copy(streamer = value as UserModel)
        6 -> {
            (target as LeaveNavDestFragment).apply {
                NavControllerFinder.find(this).t(NavControllerFinder.find(this).j().w, false)
            } // グラフの開始画面まで戻る
            Unit
        }
        7 -> {
            (target as ContentReportViewModel).reportText.onNext((value as CharSequence).toString())
            Unit
        }
        8 -> {
            val args = value as UserPageNavDestFragmentArgs
            val navController = NavControllerFinder.find(target as GalnoToNavDestFragment)
            // Builds a ContentTagHolder from the user id and tab type in the arguments and hands
            // it to the navigation controller found for the fragment.
            navController.p(ContentTagHolder(args.userId, args.userPageTabType))
            Unit
        }
        9 -> {
            val galnoTo = value as GalnoTo
            // The target is cast only to check its type; its members are not used. A target of the
            // wrong type still throws here.
            target as GalnoToViewModel.ProductImageMapper
            // Keeps the order and count of the products. Each image URL gets the F_W130_H130
            // postfix appended before parsing, so a URL with a query string would have the postfix
            // added after the query.
            galnoTo.products.map { UriImage(Uri.parse(it.imageUrl + ImageType.F_W130_H130.postfix)) }
        }
        10 -> {
            // Only the first element of the pair is used, and it must be an AppBarLayout. The
            // second element is ignored.
            val appBar = (value as Pair<*, *>).first as AppBarLayout
            (target as ReviewHistoryScreen.ReviewHistoryContent).scrollPosition.onNext(AppBarUtils.collapseRatio(appBar))
            Unit
        }
        11 -> {
            // サイズの上位32ビットが幅
            (target as WidthState).update(((value as Coordinates).size() shr 32).toInt())
            Unit
        }
        12 -> {
            // Switches the state to Loading through setOrPost. The incoming value is ignored.
            LiveDataUtils.setOrPost((target as SendBoosterViewModel).stateLiveData, BoosterDialogState.Loading)
            Unit
        }
        13 -> {
            val bounds = value as RectBounds
            (target as LiveViewModel).heightChanges.onNext(bounds.bottom - bounds.top)
            Unit
        }
        14 -> {
            val viewModel = target as RenteNixViewModel
            // joinContent or exitContent
            if (value as Boolean) {
                val contentId = viewModel.contentId
                val log = Timber
                log.debug(LogMessages.tagged(log, "RenteNixViewModel", "joinContent : ", contentId))
                // The join runs in order: enter the content, apply the join mapper, then join
                // through the view use case. An error anywhere in the chain reaches the error
                // dispatcher.
                val completable = viewModel.contentRepository.enter(contentId)
                    .flatMapCompletable(JoinContentMapper(viewModel, contentId))
                    .andThen(viewModel.contentViewUseCase.join(contentId))
                val observer = CallbackObserver(
                    ForwardingAdapter(1, ErrorCallbackDispatcher(viewModel, 1)),
                    RxFunctions.EMPTY_ACTION
                )
                completable.subscribe(observer)
                // The observer is added to the view model's disposables, so clearing them also
                // stops a join that is still in flight.
                DisposableUtils.addTo(observer, viewModel.disposables)
            } else {
                val contentId = viewModel.contentId
                val log = Timber
                log.debug(LogMessages.tagged(log, "RenteNixViewModel", "exitContent : ", contentId))
                val joinedAt = viewModel.joinedAt
                // Sends a watch duration only when a join time is recorded. For example, joinedAt
                // 1000 and a current time of 61000 send 60000 ms.
                if (joinedAt != null) {
                    val watchDuration = viewModel.sendWatchDuration(System.currentTimeMillis() - joinedAt)
                    ChainedOperation(watchDuration, UseCaseCallbackDispatcher(28, viewModel.watchHistoryUseCase)).subscribe()
                    // Reset after sending, so a second exit without a new join time sends no
                    // duplicate duration.
                    viewModel.joinedAt = null
                }
            }
            Unit
        }
        15 -> {
            val entity = value as ActivatedProductFirestoreEntity
            (target as ActivatedProductRepository).mapper.toActivatedProduct(entity)
        }
        16 -> {
            val args = value as UserContentsPlayNavDestFragmentArgs
            val fragment = target as MainNavFragment
            val navTarget = NavTarget.USER
            val bundle = Bundle()
            val param = args.param
            // Parcelable is checked first, so a Param class that implements both interfaces is
            // stored as a Parcelable under the key "param".
            if (Parcelable::class.java.isAssignableFrom(UserContentsPlayNavDestFragment.Param::class.java)) {
                bundle.putParcelable("param", param as Parcelable)
            } else {
                // Neither interface is implemented, so navigation is abandoned with an
                // UnsupportedOperationException that names the Param class.
                if (!Serializable::class.java.isAssignableFrom(UserContentsPlayNavDestFragment.Param::class.java)) {
                    throw UnsupportedOperationException(
                        UserContentsPlayNavDestFragment.Param::class.java.name
                            .plus(" must implement Parcelable or Serializable or must be an Enum.")
                    )
                }
                bundle.putSerializable("param", param as Serializable)
            }
            fragment.navigateTo(NavArgument(navTarget, bundle))
            Unit
        }
        17 -> {
            (target as DormantAccountAuthViewModel).postState(DormantAccountAuthState.IdleState)
            Unit
        }
        18 -> {
            // Only the fragment's navigation controller is used here, and the incoming value is
            // ignored. The same applies to the next branch.
            NavActions.navigate(R.id.actionToMainGame, NavControllerFinder.find(target as MainTabNavDestFragment))
            Unit
        }
        19 -> {
            NavActions.navigate(R.id.actionToMainTab, NavControllerFinder.find(target as StartBelteFenFragment))
            Unit
        }
        20 -> {
            (target as CardListViewModel).userNavigator.openUserPage((value as UserEntry).userId)
            Unit
        }
        21 -> {
            val userId = value as String
            val viewModel = target as RechargeViewModel
            // Chooses the repository call by comparing the given id with the current user. A match
            // loads the view model's own target, and any other id loads it on behalf of the
            // current user.
            val isCurrentUser = userId == viewModel.currentUserId
            val targetId = viewModel.targetId
            val repository = viewModel.repository
            if (isCurrentUser) repository.loadOwn(targetId) else repository.loadForUser(targetId, viewModel.currentUserId)
        }
        22 -> {
            val upload = value as UploadResultData
            (target as UploadCoverUseCase).galnoToRepository.upload(upload.path).map { upload }
        }
        23 -> {
            val viewModel = target as FollowingUserListViewModel
            // Passes the view model's disposable and a follow dispatcher of kind 10 to the
            // disposable runner.
            DisposableRunner.disposeAndRun(viewModel.disposable, FollowingUserCallbackDispatcher(viewModel, 10))
            Unit
        }
        // The value is a drawable resource id. It is loaded with the view model's application
        // context, and the result is wrapped before being returned.
        24 -> DrawableUtils.wrap(DrawableLoader.getDrawable((target as GameViewModel).requireApplication(), value as Int))
        25 -> {
            val args = value as WebFragmentNavArgs
            (target as c_2).p(ActionToGripWebFragment(args.webFragmentArgs, args.webDestType))
            Unit
        }
        26 -> {
            (target as GripRtmpStreamerViewV2).errorAttachImageListener?.invoke(value as Throwable)
            Unit
        }
        27 -> {
            val gameType = (value as GameContent).gameType
            val icon = when (gameType) {
                GameType.HANDS_UP -> GameIcon.HandsUp
                GameType.DRAW -> GameIcon.Draw
                GameType.AUCTION -> GameIcon.Auction
                GameType.DICE -> GameIcon.Dice
                GameType.OX -> GameIcon.Ox
                GameType.INITIAL_QUIZ -> GameIcon.InitialQuiz
                else -> GameIcon.Other
            }
            val application = (target as ContentColorsHost).requireApplication()
            // アイコンが取得できない場合は透明な Drawable を返す
            DrawableLoader.getDrawable(application, icon.iconRes) ?: ColorDrawable(0)
        }
        28 -> {
            val emitter = target as ResultEmitter<Any>
            // A value that arrives after the emitter is disposed is dropped. Otherwise a null
            // value is reported as a NullPointerException, and a non-null value is emitted as a
            // success.
            if (!emitter.isDisposed) {
                if (value == null) emitter.onError(NullPointerException()) else emitter.onSuccess(value)
            }
            Unit
        }
        else -> {
            (target as NoticeListViewModel.Session).loading.update(true)
            Unit
        }
    }
}
