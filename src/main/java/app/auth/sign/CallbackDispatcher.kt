/*
 * Routes one callback argument to one of thirty behaviours, chosen by the integer kind fixed at
 * construction, and casts the stored target and the argument to the types that branch expects. The
 * branches cover sign-in storage reset, streaming-update diffing, navigation, analytics logging,
 * repository mapping, per-live subscription bookkeeping and game state transitions. Some branches
 * act immediately and return Unit; others return an Rx source or a mapped list that the caller
 * must subscribe to or use. Kinds 0 through 28 have their own branches, and every other value
 * falls to the web content branch. If kind, target and argument do not match, the result is a
 * ClassCastException.
 */
package app.auth.sign

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import analytics.AnalyticsEvent
import app.analytics.AnalyticsLog
import app.util.BooleanUtils
import app.callbacks.BooleanCallbackDispatcher
import app.binding3.CaptureResultCallback
import app.common2.ShortsObservable
import app.content.mapping.ContentsPlayViewModel
import app.contentviewer.ContentViewerController
import app.feed3.StreamingIdMapper
import app.convert.orNull
import app.convert.toListMapper
import dialog.ConfirmDialogBuilder
import app.dispatch10.MultiTypeLambdaAdapter
import app.dispatch3.LambdaDispatcher
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.dormant.DormantNavigator
import app.dortatia.ActionLambda
import app.feed3.ClassificationRepositoryImpl
import app.feed3.DiscoverRepository
import app.feed3.FunctionAdapter
import app.feed3.KeyLookupFunction
import app.feed3.LiveIdFunction
import app.feed3.LiveIdSelector
import app.feed3.LiveRepositoryImpl
import app.feed3.ScheduleRepositoryImpl
import app.feed3.SwitchConsumerAdapter
import app.handlers.OpenWebHandler
import app.inject.apppush.FunctionAdapter2
import app.lambdas.UnitConsumerAdapter
import app.lazy.factory.ButtonResSupplier
import app.main.nav.GalnoToPermissionNavAction
import app.main.navigation.ActionToGripWebFragment
import app.main.navigation.ActionToGripWebFragmentWithNewAnimation
import app.mainnav.actions.MainNavViewModel
import app.model7.ActivatedProduct
import app.model7.DormantAccountVerifyAuth
import app.model7.HomeBannerTabWrapper
import app.rentenix.viewmodel.ConsumerFunctionAdapter
import notification2.NotificationRepositoryImpl
import app.presentation.factory.FactoryDispatcher
import app.productlist.ProductListDialogFragmentArgs
import app.retry.RetryPolicyLambda
import app.rx.adapter.WebFragmentNavArgs
import app.rxutil.mapSingle
import app.jaltetix.view.ActionDispatchLambda
import stream.model.StreamingModel
import stream.model.UpdateStreamingModel
import app.streamingrepo.UpdateNoticeAction
import app.ui.contract.PreviewContract
import app.usecase.loadPlaySource
import co.dalleno.common.ui.widget.player.VideoPlayerView
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import show.grip.domain.model.Referrer
import show.grip.domain.model.Game
import show.grip.domain.model.LiveType
import show.grip.domain.model.OpenContentWebCallbackData
import show.grip.domain.model.SendKakaoLinkWebCallbackData
import show.grip.domain.model.WebDestinationType
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ScheduleDayEntry
import show.grip.data.api.responses.ListResponse
import show.grip.data.api.responses.LiveResponse
import show.grip.data.api.responses.ScheduleDayEntryResponse
import show.grip.data.database.model.MediaEntryRelation
import show.grip.presentation.discoverhomecontentsplay.DiscoverHomeContentsPlayNavDestFragmentArgs
import show.grip.presentation.beltefen.camera.CameraFragment
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.join.JoinNavDestFragment
import show.grip.presentation.join.JoinViewModel
import show.grip.presentation.leave.LeaveNavDestFragment
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.login.dormantaccount.auth.AuthState
import show.grip.presentation.login.dormantaccount.auth.DormantAccountAuthViewModel
import show.grip.presentation.loginmanage.LoginManageFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.discover.ranking.detail.view.GripperRankingTabDetailViewModel
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import live.grip.data.auth.sign.model.response.GripLiveSignInResponse
import live.grip.data.auth.sign.pref.model.entity.GripLiveAuthUserEntity
import live.grip.data.auth.token.pref.model.entity.GripLiveAuthTokenEntity
import live.grip.data.notification.model.response.GripLiveAppBadgeCountResponse
import live.grip.presentation.streamer.update.viewmodel.GripLiveUpdateStreamingViewModel
import java.io.File
import java.net.URLDecoder
import java.util.Optional

/**
 * Both fields are set once, so one instance always runs the same branch against the same target,
 * however many times it is invoked.
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Some branches only cast p0 to check its type (4, 21), and some never read it at all (13,
     * 25); the return value is Unit unless the branch builds something for the caller.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                // The response is only cast; its contents are never read by this branch.
                val data = p0 as GripLiveSignInResponse
                val self = target as SignRepositoryImpl
                // Resets the stored user and token to their empty defaults.
                self.authUserDataSource.pref.setValue(
                    GripLiveAuthUserEntity()
                )
                self.authTokenDataSource.pref.setValue(
                    GripLiveAuthTokenEntity()
                )
                return Unit
            }

            1 -> {
                val streamInfo = p0 as StreamingModel
                val self = target as GripLiveUpdateStreamingViewModel
                val uiState = self.currentUiState()
                val title = uiState.title
                // Each field is sent only when it differs from the current model and is otherwise
                // null. For example, a model title "A" with UI title "A" gives null, while UI
                // title "B" gives "B".
                val updateTitle = if (title != streamInfo.title) title else null
                val noticeRaw = uiState.notice.text
                val updateNotice =
                    if (noticeRaw != streamInfo.notice) noticeRaw else null
                // The cover path is passed whether or not it changed, and it is null when the UI
                // has no cover.
                val coverPath = uiState.cover?.path
                val tagString = uiState.tagText
                // Tags are compared as one space-joined string: model tags ["a","b"] become "a b",
                // so a UI tagText of "a b" sends null and "a c" sends "a c" through toTagList.
                val currentTags = streamInfo.tags.joinToString(" ")
                val updateTags = if (tagString != currentTags) tagString else null
                val update = UpdateStreamingModel(
                    streamInfo.id,
                    updateTitle,
                    updateNotice,
                    coverPath,
                    updateTags?.let { StreamingIdMapper.toTagList(it) }
                )
                val repository = self.streamingRepository
                // Nothing runs until the returned Completable is subscribed; the notice action
                // runs only after updateStreaming completes without error, and it receives
                // updateNotice even when that is null.
                return repository.remoteDataSource.updateStreaming(update)
                    .andThen(Completable.fromAction(UpdateNoticeAction(updateNotice, repository)))
            }

            2 -> {
                val content = p0 as ContentKeyWithCover
                val self = target as GripperRankingTabDetailViewModel
                self.navigator.openContent(content)
                return Unit
            }

            3 -> {
                val param = p0 as SendKakaoLinkWebCallbackData.Param
                val source = Single.just(param)
                val self = target as StoryProductViewModel
                // Wraps the param in a Single, converts it with the template converter, then
                // flat-maps to a Maybe through the adapter; the caller gets that Maybe
                // unsubscribed.
                return mapSingle(source, self.kakaoLinkTemplateConverter::map)
                    .flatMapMaybe(MultiTypeLambdaAdapter(1,
                        ActionLambda(self, 2)
                    ))
            }

            4 -> {
                p0 as Boolean
                val self = target as ContentsPlayViewModel
                // The Boolean only passes the cast; the returned source is built from the view
                // model's current playSource at call time.
                return loadPlaySource(self.playSource).execute()
            }

            5 -> {
                val args = p0 as WebFragmentNavArgs
                val self = target as JoinNavDestFragment
                val navController = self.findNavController()
                // Forwards both the arguments and the destination type carried by the nav args.
                navController.navigate(
                    ActionToGripWebFragment(
                        args.webFragmentArgs, args.webDestType
                    )
                )
                return Unit
            }

            6 -> {
                val text = p0 as String
                val self = target as JoinViewModel
                // The validation result is returned to the caller unchanged.
                return self.validateInputUseCase.validate(text.toString())
            }

            7 -> {
                @Suppress("UNCHECKED_CAST")
                val initialContent = p0 as Optional<ContentKeyWithCover>
                val self = target as ContentViewerController
                // An empty Optional leaves the content holder untouched.
                initialContent.ifPresent(self.contentHolder::setInitialContent)
                return Unit
            }

            8 -> {
                val exposureId = p0 as Long
                val self = target as DormantNavigator
                // The Long is passed through to update as given.
                self.update(exposureId)
                return Unit
            }

            9 -> {
                val isAgreed = p0 as Boolean
                val self = target as LeaveNavDestFragment
                self.agreeState.setChecked(isAgreed)
                return Unit
            }

            10 -> {
                val value = p0 as Boolean
                val self = target as PreviewContract
                self.isEnabled = value
                return Unit
            }

            11 -> {
                val args = p0 as WebFragmentArgs
                val self = target as GalnoToNavDestFragment
                val navController = self.findNavController()
                // The destination is always Cart with Referrer.None, whatever the incoming args
                // describe.
                navController.navigate(
                    ActionToGripWebFragment(
                        args, WebDestinationType.Cart(Referrer.None)
                    )
                )
                return Unit
            }

            12 -> {
                val pair = p0 as Pair<*, *>
                val type = pair.first as String
                val repoVm = pair.second as Optional<*>
                // An empty Optional gives a null product, so both the log and the event carry a
                // null product id instead of skipping.
                val currentProduct = repoVm.orNull() as ActivatedProduct?
                val currentProductId = currentProduct?.productId
                val self = target as GalnoToViewModel
                self.sendLog(
                    "body",
                    "product.now",
                    AnalyticsEvent(productId = currentProductId)
                )
                // Built with the type string from the pair's first element and the current product
                // id, so the product list opens even when no product is active.
                val openEvent = ProductListDialogFragmentArgs(type, currentProductId, true, true)
                self.openProductListEvent.postValue(openEvent)
                return Unit
            }

            13 -> {
                val camera = target as CameraFragment
                // With no ImageCapture bound, the call does nothing.
                val imageCapture = camera.imageCapture ?: return Unit
                val fileBase = System.currentTimeMillis().toString()
                val context: Context? = camera.context
                val cacheParent = context?.cacheDir
                // The millisecond timestamp is the prefix, and createTempFile inserts a generated
                // part before ".jpg", so two captures in the same millisecond still get distinct
                // files.
                val photoFile = File.createTempFile(fileBase, ".jpg", cacheParent)
                val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
                // The result is delivered on the main thread to CaptureResultCallback, which
                // receives both the file and the fragment.
                imageCapture.takePicture(
                    outputOptions,
                    ContextCompat.getMainExecutor(camera.requireContext()),
                    CaptureResultCallback(photoFile, camera)
                )
                return Unit
            }

            14 -> {
                val pair = p0 as Pair<*, *>
                val position = pair.first as Int
                val items = pair.second as List<*>
                val itemCount = items.size
                // Wraps the position into the list. For example, position 7 with 3 items gives
                // index 1. An empty list gives 0, which getOrNull turns into null. A negative
                // position keeps its sign under %, for example -1, so that also yields null and
                // nothing is logged.
                val reference = if (itemCount == 0) 0 else position % itemCount
                val banner = items.getOrNull(reference) as HomeBannerTabWrapper?
                if (banner == null) return Unit
                val self = target as MyShoppingViewModel.SectionBindingModel
                // Each banner is logged only once; unseen banners have no entry yet.
                if (BooleanUtils.orTrue(self.bannerImpressions[banner.bannerId])) {
                    // Setting false before sending makes later calls for the same banner skip
                    // logging.
                    self.bannerImpressions[banner.bannerId] = false
                    // The logged position is the wrapped index, not the raw position.
                    val event = AnalyticsEvent(
                        itemId = banner.bannerId,
                        position = reference
                    )
                    val self0 = self.parent
                    val tabView = self.tabName
                    self0.analyticsLogger.send(AnalyticsLog("my", tabView, "banner", event))
                }
                return Unit
            }

            15 -> {
                val daoEntries = p0 as List<*>
                val self = target as ClassificationRepositoryImpl
                val mapper = self.entryDao.toListMapper()
                // The whole list goes through the DAO-derived mapper in one call, and the result
                // is cast back to a List.
                return mapper.mapList(daoEntries) as List<*>
            }

            16 -> {
                val relations = p0 as List<*>
                val self = target as DiscoverRepository
                val mapper = self.mediaEntryMapper
                // Order is preserved, each element must be a MediaEntryRelation, and an empty
                // input gives an empty list.
                val result = relations.map {
                    mapper.toMediaEntry(it as MediaEntryRelation)
                }
                return result
            }

            17 -> {
                val model = p0 as LiveResponse
                val id = model.liveId
                val self = target as LiveRepositoryImpl
                // Removing and disposing the previous composite first stops any earlier
                // subscriptions for this live id before new ones are made, so a repeated response
                // does not stack duplicates.
                val previousComposite = self.entriesByLiveId.remove(id)
                previousComposite?.dispose()
                val composite = CompositeDisposable()
                // Three independent subscriptions per live, replaced whenever the live is seen again.
                self.observeLiveEntity(id)
                    .map(KeyLookupFunction(0, LiveIdFunction(id, 1)))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(FunctionAdapter2(29,
                        ActionDispatchLambda(2, self, id)
                    ))
                    .ignoreElements()
                    .subscribe()
                    .addTo(composite)
                self.observeLiveEntity(id)
                    .map(FunctionAdapter(3, LiveIdSelector(id, 0)))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(ConsumerFunctionAdapter(3,
                        OpenWebHandler(1, self, id)
                    ))
                    .ignoreElements()
                    .subscribe()
                    .addTo(composite)
                self.observeLiveEntity(id)
                    .map(UnitConsumerAdapter(4,
                        LambdaDispatcher(id, 17)
                    ))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(SwitchConsumerAdapter(0,
                        BooleanCallbackDispatcher(2, self, id)
                    ))
                    .ignoreElements()
                    .subscribe()
                    .addTo(composite)
                // Stored under the live id so the next response for the same live can find and
                // dispose it.
                self.entriesByLiveId[id] = composite
                return Unit
            }

            18 -> {
                val resp = p0 as ListResponse<*>
                val self = target as ScheduleRepositoryImpl
                // An empty list is still mapped and emitted, so subscribers see an empty schedule
                // rather than no update.
                val daySchedules = resp.list.map {
                    val raw = it as ScheduleDayEntryResponse
                    ScheduleDayEntry(
                        raw.day,
                        raw.caption,
                        raw.dayoff,
                        raw.date
                    )
                }
                // The whole converted list is pushed as a single emission.
                self.schedulesSubject.onNext(daySchedules)
                return Unit
            }

            19 -> {
                val isExpanded = p0 as Boolean
                val self = target as VideoPlayerView.ControllerCallback
                // The flag is forwarded unchanged to the player controller.
                self.controller.setExpanded(isExpanded)
                return Unit
            }

            20 -> {
                val args = p0 as DiscoverHomeContentsPlayNavDestFragmentArgs
                val self = target as MainNavFragment
                self.openContentsPlay(args)
                return Unit
            }

            21 -> {
                p0 as Boolean
                val self = target as MainNavViewModel
                // Retries according to the policy lambda, logs the last error, and then turns that
                // error into a plain completion, so subscribers never see a failure from this
                // chain.
                return self.loadInquiryCount.repository.loadCount()
                    .retryWhen(ConsumerFunctionAdapter(11,
                        RetryPolicyLambda(26)
                    ))
                    .doOnError(KeyLookupFunction(7,
                        ShortsObservable(18)
                    ))
                    .onErrorComplete()
            }

            22 -> {
                val verifyData = p0 as DormantAccountVerifyAuth
                // Decodes percent escapes and '+' as UTF-8: "a%2Fb+c" becomes "a/b c". A malformed
                // escape makes URLDecoder throw IllegalArgumentException, and then no state is
                // posted.
                val state = AuthState.SuccessState(
                    URLDecoder.decode(verifyData.restorePageUrl, "UTF-8")
                )
                val self = target as DormantAccountAuthViewModel
                self.postState(state)
                return Unit
            }

            23 -> {
                val entity = p0 as GripLiveAppBadgeCountResponse
                val self = target as NotificationRepositoryImpl
                // The count from the response is written as is.
                self.notificationBadgeCountRepository.updateCount(entity.notiCount)
                return Unit
            }

            24 -> {
                val builder = p0 as ConfirmDialogBuilder
                builder.setTitle(ButtonResSupplier(1))
                builder.setMessage(ThemeIdSupplier(3))
                builder.setNegativeText(ThemeIdSupplier(0))
                builder.setPositiveText(ColorIdSupplier(0), false)
                val factory = target as LoginManageFragment
                // Confirming the dialog runs a FactoryDispatcher bound to this fragment with kind
                // 10; the other texts come from the suppliers set above.
                builder.setOnConfirm(FactoryDispatcher(factory, 10))
                return Unit
            }

            25 -> {
                val self = target as MainTabNavDestFragment
                val navController = self.findNavController()
                // The argument is not read; this always requests the permission step for
                // LiveType.LIVE.
                navController.navigate(
                    GalnoToPermissionNavAction(LiveType.LIVE)
                )
                return Unit
            }

            26 -> {
                val game = p0 as Game
                val self = target as GameViewModel
                // The game is posted before the log is sent. The log records the game id, a string
                // resolved through stringOf, and the Started status.
                self.currentGame.postValue(game)
                self.sendGameLog(
                    game.gameId,
                    GameViewModel.stringOf(self, 2132017920),
                    Game.Auction.Status.Started
                )
                return Unit
            }

            27 -> {
                val triple = p0 as Triple<*, *, *>
                val previousState = triple.first as Game
                val nextState = triple.second as Game
                val selectingHandsUp = triple.third as Boolean
                val self = target as GameViewModel.GameStateViewModel
                // Only a HandsUp game keeps a hands-up state. An existing instance of the wanted
                // kind is reused rather than replaced, so its data survives repeated calls, and
                // any other game clears the state to null.
                if (nextState is Game.HandsUp) {
                    if (selectingHandsUp) {
                        if (self.handsUpState !is GameViewModel.GameStateViewModel.SelectingState) {
                            self.handsUpState = self.SelectingState()
                        }
                    } else if (self.handsUpState !is GameViewModel.GameStateViewModel.DefaultState) {
                        self.handsUpState = self.DefaultState()
                    }
                } else {
                    self.handsUpState = null
                }
                val currentHandsUpState = self.handsUpState
                if (currentHandsUpState != null) {
                    // Example: previous id 5 with next id 6 resets the four relays to zero or
                    // false before the update; the same id leaves them as they are.
                    val gameChanged = previousState.gameId != nextState.gameId
                    val owner = currentHandsUpState.parent
                    if (gameChanged) {
                        owner.selectionCountRelay.accept(0)
                        owner.isSelectedRelay.accept(false)
                        owner.isSubmittedRelay.accept(false)
                        owner.isResultShownRelay.accept(false)
                    }
                    // The update runs when coming from Game.None, or when the next game's id
                    // differs from the parent's handled game id. For example, next id 5 with
                    // handled id 5 skips it, and next id 6 with handled id 5 runs it.
                    if (previousState == Game.None) {
                        currentHandsUpState.update(nextState, gameChanged)
                    } else if (nextState.gameId != owner.parent.handledGame.gameId.get()) {
                        currentHandsUpState.update(nextState, gameChanged)
                    }
                }
                return Unit
            }

            28 -> {
                val args = p0 as WebFragmentNavArgs
                // The action is built only for its arguments; navigation goes to a fixed
                // destination id with options taken from ProductsWebDestination.
                val action = ActionToGripWebFragmentWithNewAnimation(
                    args.webFragmentArgs, args.webDestType
                )
                val destination = navOptions(
                    ProductsWebDestination(args, 29)
                )
                val self = target as NavController
                self.navigate(2131361929, action.arguments, destination)
                return Unit
            }

            else -> {
                val param = p0 as OpenContentWebCallbackData.Param
                val self = target as WebFlowViewModel
                self.contentNavigator.openContent(
                    param.contentId,
                    param.productId,
                    param.startTime,
                    self.referrerPage ?: ""
                )
                return Unit
            }
        }
    }
}
