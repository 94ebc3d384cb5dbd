/*
 * Two-argument function object whose kind, fixed at construction, decides how target and both
 * arguments are read. Kind 0 treats them as a LiveFragment, a lifecycle handle and a
 * SavedStateHandle, and builds a LiveViewModel. Kind 1 treats them as a BriviZoViewModel, a
 * recommended item and its position, then logs the click and sends a play destination. Every other
 * kind builds a DiscoverFragment's view model through the fragment's factory. The two view-model
 * branches return what they build and the click branch returns Unit. Every branch casts without
 * checks, so pairing a kind with the wrong target or arguments throws at the first cast.
 */
package app.live.callbacks

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.gameresult.ScreenshotViewModel
import app.main.navigation.ContentActionViewModel
import app.main.navigation.UserActionViewModel
import app.nav.args2.LazyViewModel
import app.recommend.BriviZoViewModel
import app.scheme.viewmodel.SchemeViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.share.ui.viewmodel.ShareItemSharedViewModel
import co.dalleno.walk.through.ui.view.viewmodel.InviteDrawWalkThroughSharedViewModel
import live.viewmodel2.LiveViewModel
import live.viewmodel2.LiveViewModelFactory
import analytics.LogEvent
import recommend.domain.RecommendedContentDomain
import show.grip.presentation.contentplay.RecommendedContentSharedViewModel
import show.grip.presentation.contentplay.ContentsPlaySharedViewModel
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplay.live.view.navigator.LiveNavigatorViewModel
import show.grip.presentation.contentplay.roulette.LiveRouletteCouponSharedViewModel
import show.grip.presentation.contentprofile.viewmodel.ContentProfileSharedViewModel
import show.grip.presentation.beltefen.BelteFenSharedViewModel
import show.grip.presentation.game.GameSharedViewModel
import show.grip.presentation.inputtext.inputanswer.AnswerInputSharedViewModel
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputSharedViewModel
import show.grip.presentation.inputtext.inputqna.QnAInputSharedViewModel
import show.grip.presentation.main.discover.DiscoverNavigatorViewModel
import show.grip.presentation.main.discover.DiscoverSharedViewModel
import show.grip.presentation.main.discover.DiscoverTabSharedViewModel
import show.grip.presentation.main.discover.experiment.DiscoverFragment
import show.grip.presentation.main.discover.welrivia.WelriViaSharedViewModel
import show.grip.presentation.UserActionResultSharedViewModel
import show.grip.presentation.ScreenshotSharedViewModel

// kind 0 builds the live view model, kind 1 handles a recommended content click, any other kind builds the discover view model.
class LiveViewModelProvider(
    val target: Any?,
    val kind: Int
) : (
    @ParameterName(name = "handle") Any?,
    @ParameterName(name = "saveStateHandle") Any?
) -> Any? {
    /**
     * The two parameters change meaning with kind. For kind 0 and for kinds other than 1 they are
     * a LifecycleHandle and a SavedStateHandle. For kind 1 they are a RecommendedContentDomain and
     * an Int position. Only kind 1 falls through to the final return Unit.
     */
    override fun invoke(
        value: Any?,
        value2: Any?
    ): Any? {
        when (kind) {
            0 -> {
                // These casts are non-nullable, so a null handle or SavedStateHandle throws here,
                // before any dependency is fetched.
                var handle = value as LifecycleHandle
                var saveStateHandle = value2 as SavedStateHandle
                // The fragment supplies everything below: its liveViewModelFactory for providers,
                // its view-model properties read through .value, and its arguments through the
                // LazyViewModel built next.
                var fragment = target as LiveFragment
                // Both contentKeyWithCover and referrer further down come from this object's
                // value, cast to ClickEventResponseToAttributeMapper at each of the two reads.
                var args = LazyViewModel(
                    ClickEventResponseToAttributeMapper::class,
                    LiveFragment.FragmentArgumentsProvider(fragment)
                )
                // The factory serves only as a set of providers here. Each provider's get() is
                // called once per invoke, and the LiveViewModel itself is constructed directly
                // further down.
                var factory: LiveViewModelFactory = fragment.liveViewModelFactory
                // Each view-model property is unwrapped with .value and cast to its concrete type.
                // A property whose value is of another type throws here, before any factory
                // provider is asked. The order of these 19 reads matches the checks numbered 67 to
                // 85 and the matching constructor positions.
                var gameMainViewModel: UserActionViewModel = fragment.gameMainViewModel.value as UserActionViewModel
                var contentActionViewModel: ContentActionViewModel = fragment.contentActionViewModel.value as ContentActionViewModel
                var gameSharedViewModel: GameSharedViewModel = fragment.gameSharedViewModel.value as GameSharedViewModel
                var gameAndChatInputViewModel: GameAndChatInputSharedViewModel = fragment.gameAndChatInputViewModel.value as GameAndChatInputSharedViewModel
                var answerInputViewModel: AnswerInputSharedViewModel = fragment.answerInputViewModel.value as AnswerInputSharedViewModel
                var subViewModel: ScreenshotViewModel = fragment.subViewModel.value as ScreenshotViewModel
                var contentsPlayViewModel: ContentsPlaySharedViewModel = fragment.contentsPlayViewModel.value as ContentsPlaySharedViewModel
                var screenshotViewModel: ScreenshotSharedViewModel = fragment.screenshotViewModel.value as ScreenshotSharedViewModel
                var belteFenViewModel: BelteFenSharedViewModel = fragment.belteFenViewModel.value as BelteFenSharedViewModel
                var qnaInputViewModel: QnAInputSharedViewModel = fragment.qnaInputViewModel.value as QnAInputSharedViewModel
                var commonBrabeLiaViewModel: CommonBrabeLiaViewModel = fragment.commonBrabeLiaViewModel.value as CommonBrabeLiaViewModel
                var liveNavigatorViewModel: LiveNavigatorViewModel = fragment.liveNavigatorViewModel.value as LiveNavigatorViewModel
                var shareItemViewModel: ShareItemSharedViewModel = fragment.shareItemViewModel.value as ShareItemSharedViewModel
                var userActionResultViewModel: UserActionResultSharedViewModel = fragment.userActionResultViewModel.value as UserActionResultSharedViewModel
                var liveRouletteCouponViewModel: LiveRouletteCouponSharedViewModel = fragment.liveRouletteCouponViewModel.value as LiveRouletteCouponSharedViewModel
                var extraViewModel: SchemeViewModel = fragment.extraViewModel.value as SchemeViewModel
                var recommendedContentViewModel: RecommendedContentSharedViewModel = fragment.recommendedContentViewModel.value as RecommendedContentSharedViewModel
                var contentProfileViewModel: ContentProfileSharedViewModel = fragment.contentProfileViewModel.value as ContentProfileSharedViewModel
                var inviteDrawWalkThroughViewModel: InviteDrawWalkThroughSharedViewModel = fragment.inviteDrawWalkThroughViewModel.value as InviteDrawWalkThroughSharedViewModel
                // Both values come from the mapper's args and are checked last, as 87 and 88, just
                // before construction.
                var contentKeyWithCover = (args.value as ClickEventResponseToAttributeMapper).args.contentKeyWithCover
                var referrer = (args.value as ClickEventResponseToAttributeMapper).args.referrer
                var defaultPosition: Int = LiveViewModel.DEFAULT_POSITION
                // Each number passed to checkArgumentNotNull is that value's 1-based position in
                // the LiveViewModel call below. For example, logger is the 30th constructor
                // argument and is checked with 30, and pollController closes the provider block at
                // 66. Adding, removing or reordering a parameter means renumbering every later
                // check to keep this correspondence.
                var application = factory.application.get()
                LiveViewModelFactory.checkArgumentNotNull(1, application)
                // Every get() is followed at once by its numbered check, before the next provider
                // is asked. A problem found by a check therefore surfaces at the earliest provider
                // in this order.
                var userSessionProvider = factory.userSessionProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(2, userSessionProvider)
                var contentRepository = factory.contentRepository.get()
                LiveViewModelFactory.checkArgumentNotNull(3, contentRepository)
                var playerStateProvider = factory.playerStateProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(4, playerStateProvider)
                var liveStreamProvider = factory.liveStreamProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(5, liveStreamProvider)
                var networkClient = factory.networkClient.get()
                LiveViewModelFactory.checkArgumentNotNull(6, networkClient)
                var analyticsTracker = factory.analyticsTracker.get()
                LiveViewModelFactory.checkArgumentNotNull(7, analyticsTracker)
                var timerProvider = factory.timerProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(8, timerProvider)
                var productRepository = factory.productRepository.get()
                LiveViewModelFactory.checkArgumentNotNull(9, productRepository)
                var subtitleProvider = factory.subtitleProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(10, subtitleProvider)
                var clockProvider = factory.clockProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(11, clockProvider)
                var priceFormatter = factory.priceFormatter.get()
                LiveViewModelFactory.checkArgumentNotNull(12, priceFormatter)
                var userPreferences = factory.userPreferences.get()
                LiveViewModelFactory.checkArgumentNotNull(13, userPreferences)
                var dispatcherProvider = factory.dispatcherProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(14, dispatcherProvider)
                var connectivityMonitor = factory.connectivityMonitor.get()
                LiveViewModelFactory.checkArgumentNotNull(15, connectivityMonitor)
                var playbackController = factory.playbackController.get()
                LiveViewModelFactory.checkArgumentNotNull(16, playbackController)
                var seekBarController = factory.seekBarController.get()
                LiveViewModelFactory.checkArgumentNotNull(17, seekBarController)
                var bufferingMonitor = factory.bufferingMonitor.get()
                LiveViewModelFactory.checkArgumentNotNull(18, bufferingMonitor)
                var adScheduler = factory.adScheduler.get()
                LiveViewModelFactory.checkArgumentNotNull(19, adScheduler)
                var eventBusProvider = factory.eventBusProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(20, eventBusProvider)
                var imageLoader = factory.imageLoader.get()
                LiveViewModelFactory.checkArgumentNotNull(21, imageLoader)
                var sessionTracker = factory.sessionTracker.get()
                LiveViewModelFactory.checkArgumentNotNull(22, sessionTracker)
                var chatRepository = factory.chatRepository.get()
                LiveViewModelFactory.checkArgumentNotNull(23, chatRepository)
                var commentRepository = factory.commentRepository.get()
                LiveViewModelFactory.checkArgumentNotNull(24, commentRepository)
                var reactionRepository = factory.reactionRepository.get()
                LiveViewModelFactory.checkArgumentNotNull(25, reactionRepository)
                var giftRepository = factory.giftRepository.get()
                LiveViewModelFactory.checkArgumentNotNull(26, giftRepository)
                var stringProvider = factory.stringProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(27, stringProvider)
                var resourceProvider = factory.resourceProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(28, resourceProvider)
                var permissionChecker = factory.permissionChecker.get()
                LiveViewModelFactory.checkArgumentNotNull(29, permissionChecker)
                var logger = factory.logger.get()
                LiveViewModelFactory.checkArgumentNotNull(30, logger)
                var liveStateStore = factory.liveStateStore.get()
                LiveViewModelFactory.checkArgumentNotNull(31, liveStateStore)
                var productStateStore = factory.productStateStore.get()
                LiveViewModelFactory.checkArgumentNotNull(32, productStateStore)
                var timeMachineStore = factory.timeMachineStore.get()
                LiveViewModelFactory.checkArgumentNotNull(33, timeMachineStore)
                var viewerCountStore = factory.viewerCountStore.get()
                LiveViewModelFactory.checkArgumentNotNull(34, viewerCountStore)
                var videoSurfaceProvider = factory.videoSurfaceProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(35, videoSurfaceProvider)
                var orientationMonitor = factory.orientationMonitor.get()
                LiveViewModelFactory.checkArgumentNotNull(36, orientationMonitor)
                var captionProvider = factory.captionProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(37, captionProvider)
                var cacheProvider = factory.cacheProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(38, cacheProvider)
                var bitrateProvider = factory.bitrateProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(39, bitrateProvider)
                var configProvider = factory.configProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(40, configProvider)
                var uiEventProvider = factory.uiEventProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(41, uiEventProvider)
                var navigator = factory.navigator.get()
                LiveViewModelFactory.checkArgumentNotNull(42, navigator)
                var errorHandler = factory.errorHandler.get()
                LiveViewModelFactory.checkArgumentNotNull(43, errorHandler)
                var groupPurchaseProvider = factory.groupPurchaseProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(44, groupPurchaseProvider)
                var adTracker = factory.adTracker.get()
                LiveViewModelFactory.checkArgumentNotNull(45, adTracker)
                var localeProvider = factory.localeProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(46, localeProvider)
                var themeProvider = factory.themeProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(47, themeProvider)
                var deviceInfoProvider = factory.deviceInfoProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(48, deviceInfoProvider)
                var storageProvider = factory.storageProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(49, storageProvider)
                var sharingProvider = factory.sharingProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(50, sharingProvider)
                var rewardProvider = factory.rewardProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(51, rewardProvider)
                var remoteConfigProvider = factory.remoteConfigProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(52, remoteConfigProvider)
                var clipboardProvider = factory.clipboardProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(53, clipboardProvider)
                var keyboardProvider = factory.keyboardProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(54, keyboardProvider)
                var vibrationProvider = factory.vibrationProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(55, vibrationProvider)
                var notificationProvider = factory.notificationProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(56, notificationProvider)
                var wakeLockProvider = factory.wakeLockProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(57, wakeLockProvider)
                var networkStateProvider = factory.networkStateProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(58, networkStateProvider)
                var permissionProvider = factory.permissionProvider.get()
                LiveViewModelFactory.checkArgumentNotNull(59, permissionProvider)
                var pipController = factory.pipController.get()
                LiveViewModelFactory.checkArgumentNotNull(60, pipController)
                var castController = factory.castController.get()
                LiveViewModelFactory.checkArgumentNotNull(61, castController)
                var downloadController = factory.downloadController.get()
                LiveViewModelFactory.checkArgumentNotNull(62, downloadController)
                var shareController = factory.shareController.get()
                LiveViewModelFactory.checkArgumentNotNull(63, shareController)
                var reportController = factory.reportController.get()
                LiveViewModelFactory.checkArgumentNotNull(64, reportController)
                var giftController = factory.giftController.get()
                LiveViewModelFactory.checkArgumentNotNull(65, giftController)
                var pollController = factory.pollController.get()
                LiveViewModelFactory.checkArgumentNotNull(66, pollController)
                // The view models were unwrapped at the top of the branch, but their checks run
                // only after all 66 providers have been fetched and checked. They continue the
                // numbering at 67.
                LiveViewModelFactory.checkArgumentNotNull(67, gameMainViewModel)
                LiveViewModelFactory.checkArgumentNotNull(68, contentActionViewModel)
                LiveViewModelFactory.checkArgumentNotNull(69, gameSharedViewModel)
                LiveViewModelFactory.checkArgumentNotNull(70, gameAndChatInputViewModel)
                LiveViewModelFactory.checkArgumentNotNull(71, answerInputViewModel)
                LiveViewModelFactory.checkArgumentNotNull(72, subViewModel)
                LiveViewModelFactory.checkArgumentNotNull(73, contentsPlayViewModel)
                LiveViewModelFactory.checkArgumentNotNull(74, screenshotViewModel)
                LiveViewModelFactory.checkArgumentNotNull(75, belteFenViewModel)
                LiveViewModelFactory.checkArgumentNotNull(76, qnaInputViewModel)
                LiveViewModelFactory.checkArgumentNotNull(77, commonBrabeLiaViewModel)
                LiveViewModelFactory.checkArgumentNotNull(78, liveNavigatorViewModel)
                LiveViewModelFactory.checkArgumentNotNull(79, shareItemViewModel)
                LiveViewModelFactory.checkArgumentNotNull(80, userActionResultViewModel)
                LiveViewModelFactory.checkArgumentNotNull(81, liveRouletteCouponViewModel)
                LiveViewModelFactory.checkArgumentNotNull(82, extraViewModel)
                LiveViewModelFactory.checkArgumentNotNull(83, recommendedContentViewModel)
                LiveViewModelFactory.checkArgumentNotNull(84, contentProfileViewModel)
                LiveViewModelFactory.checkArgumentNotNull(85, inviteDrawWalkThroughViewModel)
                // handle, contentKeyWithCover and referrer close the numbering at 86, 87 and 88,
                // matching the last three constructor arguments.
                LiveViewModelFactory.checkArgumentNotNull(86, handle)
                LiveViewModelFactory.checkArgumentNotNull(87, contentKeyWithCover)
                LiveViewModelFactory.checkArgumentNotNull(88, referrer)
                // The 88 arguments follow exactly the order of the numbered checks: the 66
                // providers, then the 19 fragment view models, then the handle,
                // contentKeyWithCover and referrer. The new instance is returned straight from
                // invoke.
                return LiveViewModel(
                    application,
                    userSessionProvider,
                    contentRepository,
                    playerStateProvider,
                    liveStreamProvider,
                    networkClient,
                    analyticsTracker,
                    timerProvider,
                    productRepository,
                    subtitleProvider,
                    clockProvider,
                    priceFormatter,
                    userPreferences,
                    dispatcherProvider,
                    connectivityMonitor,
                    playbackController,
                    seekBarController,
                    bufferingMonitor,
                    adScheduler,
                    eventBusProvider,
                    imageLoader,
                    sessionTracker,
                    chatRepository,
                    commentRepository,
                    reactionRepository,
                    giftRepository,
                    stringProvider,
                    resourceProvider,
                    permissionChecker,
                    logger,
                    liveStateStore,
                    productStateStore,
                    timeMachineStore,
                    viewerCountStore,
                    videoSurfaceProvider,
                    orientationMonitor,
                    captionProvider,
                    cacheProvider,
                    bitrateProvider,
                    configProvider,
                    uiEventProvider,
                    navigator,
                    errorHandler,
                    groupPurchaseProvider,
                    adTracker,
                    localeProvider,
                    themeProvider,
                    deviceInfoProvider,
                    storageProvider,
                    sharingProvider,
                    rewardProvider,
                    remoteConfigProvider,
                    clipboardProvider,
                    keyboardProvider,
                    vibrationProvider,
                    notificationProvider,
                    wakeLockProvider,
                    networkStateProvider,
                    permissionProvider,
                    pipController,
                    castController,
                    downloadController,
                    shareController,
                    reportController,
                    giftController,
                    pollController,
                    gameMainViewModel,
                    contentActionViewModel,
                    gameSharedViewModel,
                    gameAndChatInputViewModel,
                    answerInputViewModel,
                    subViewModel,
                    contentsPlayViewModel,
                    screenshotViewModel,
                    belteFenViewModel,
                    qnaInputViewModel,
                    commonBrabeLiaViewModel,
                    liveNavigatorViewModel,
                    shareItemViewModel,
                    userActionResultViewModel,
                    liveRouletteCouponViewModel,
                    extraViewModel,
                    recommendedContentViewModel,
                    contentProfileViewModel,
                    inviteDrawWalkThroughViewModel,
                    handle,
                    contentKeyWithCover,
                    referrer
                )
            }
            // A recommended item was clicked. The click is logged first, then a play destination
            // for the item is queued on the view model's channel.
            1 -> {
                var item = value as RecommendedContentDomain
                var position = value2 as Int
                var viewModel = target as BriviZoViewModel
                // The item and its list position feed createItemLogEvent, whose result is wrapped
                // in a LogEvent together with three fixed string labels.
                var event = viewModel.createItemLogEvent(item, position)
                var logEvent = LogEvent(
                    "more_contents",
                    "list",
                    "content.product",
                    event
                )
                // Logging runs before the destination is built, so the click is recorded even if
                // createPlayDestination or the send below fails.
                viewModel.gripLogger.log(logEvent)
                // pid is null whenever item.product is null, and that null is passed on to
                // createPlayDestination unchanged.
                var pid: String? = item.product?.productId
                var destination = viewModel.createPlayDestination(
                    item.content,
                    pid
                )
                // launch returns at once, so the send finishes after invoke has returned Unit. If
                // viewModelScope is cancelled first, the coroutine is cancelled with it.
                viewModel.viewModelScope.launch {
                    viewModel.recommendedContent.secondChannel.send(destination)
                }
            }
            else -> {
                // Every kind other than 0 and 1 lands here, negative values included, and each one
                // expects target to be a DiscoverFragment.
                var handle = value as LifecycleHandle
                var savedStateHandle = value2 as SavedStateHandle
                var fragment = target as DiscoverFragment
                // Unlike kind 0, this branch hands everything to the factory's create. The
                // arguments are six of the fragment's shared view models, both handles, and the
                // list view model last, each unwrapped with .value and cast in parameter order. No
                // numbered checks are made here.
                var factory = fragment.discoverViewModelFactory
                return factory.create(
                    fragment.sharedViewModel.value as DiscoverSharedViewModel,
                    fragment.navigatorViewModel.value as DiscoverNavigatorViewModel,
                    fragment.commonBrabeLiaViewModel.value as CommonBrabeLiaViewModel,
                    fragment.extraViewModel.value as SchemeViewModel,
                    fragment.welriViaViewModel.value as WelriViaSharedViewModel,
                    fragment.tabSharedViewModel.value as DiscoverTabSharedViewModel,
                    handle,
                    savedStateHandle,
                    fragment.listViewModel.value as UserActionViewModel
                )
            }
        }
        // Reached only by kind 1, since kind 0 and the else branch each return the view model they
        // build.
        return Unit
    }
}
