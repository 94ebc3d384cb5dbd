/*
 * Builds LiveViewModel instances from injected javax.inject Providers. The constructor takes 66
 * providers, null-checks each one and stores it in a final field. create reads the content key
 * from a SavedStateHandle and calls get() on eight of the providers, one of them twice. It then
 * hands the results, together with the navigator the caller passes, to LiveViewModel's
 * constructor. Because only providers are stored, each create asks for its dependencies again
 * instead of reusing objects from an earlier call.
 */
package live.viewmodel2;

import android.app.Application;

import app.analytics2.GripLogger;
import app.booster3.BoosterBannerRepository;
import app.recommended.paging.PagingLoaders;
import app.usecase.ContentStreamMapper;
import app.usecase.ContentRepositoryHolder;
import app.usecase.ContentViewUseCase;
import app.usecase.CouponUseCase;
import app.usecase.FetchIconUseCase;
import app.usecase.GameCommandUseCase;
import app.usecase.GetCouponUseCase;
import app.usecase.GetGuideSummary;
import app.usecase.GetIconsUseCase;
import app.usecase.GetIconsUseCase2;
import app.usecase.GetLive;
import app.usecase.GetLiveDetailUseCase;
import app.usecase.GetLiveUseCase;
import app.usecase.GetLiveUseCase2;
import app.usecase.GetLiveUseCase3;
import app.usecase.GetUserId;
import app.usecase.GroupPurchaseLiveUseCase;
import app.usecase.GuideAvailabilityLoader;
import app.usecase.GuideRepositoryHolder2;
import app.usecase.GuideRepositoryHolder3;
import app.usecase.GuideRepositoryHolder;
import app.usecase.GuideStateUseCase;
import app.usecase.GuideUseCase;
import app.usecase.GuideUseCase3;
import app.usecase.GuideUseCase5;
import app.usecase.KeywordUseCase;
import app.usecase.GalnoToSwitcher;
import app.usecase.LiveCouponListUseCase;
import app.usecase.LiveCouponUseCase;
import app.usecase.LiveDetailUseCase;
import app.usecase.LiveEventUseCase2;
import app.usecase.LiveInfoUseCase2;
import app.usecase.LiveInfoUseCase3;
import app.usecase.LiveListUseCase;
import app.usecase.LiveListUseCase2;
import app.usecase.LiveLoader;
import app.usecase.LiveProductCombiner;
import app.usecase.LiveProductUnlinkUseCase;
import app.usecase.LiveRefreshUseCase;
import app.usecase.LiveReportUseCase;
import app.usecase.LiveStateUseCase;
import app.usecase.LiveStatusSwitchUseCase;
import app.usecase.LiveStatusUseCase;
import app.usecase.LiveStatusUseCase2;
import app.usecase.LiveStatusUseCase3;
import app.usecase.LiveStreamUseCase;
import app.usecase.LiveStreamUseCase2;
import app.usecase.LiveTagsUseCase;
import app.usecase.LiveTicketUseCase;
import app.usecase.LiveUseCase2;
import app.usecase.LiveUserInfoUseCase;
import app.usecase.LoginStatusUseCase;
import app.usecase.MemberRepositoryHolder;
import app.usecase.RouletteUseCase;
import app.usecase.SendLiveMessageUseCase;
import app.usecase.ShoppingUseCase2;
import app.usecase.UserInfoFlowUseCase;
import app.usecase.UserNameUseCase;
import app.usecase.VideoSettings;
import app.usecase.VideoSettingsUseCase;
import app.util.ToStringHelper;
import context.holder.ContextHolder;
import error.message.ThrowableMessageMapper;

import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;
import show.grip.presentation.contentplay.ContentParam;

public final class LiveViewModelFactory {
    /**
     * Its get() result is the first argument to LiveViewModel in create.
     */
    public final Provider<Application> application;
    /**
     * Provides a BoosterBannerRepository; here, as for most fields, the declared type rather than
     * the field name tells what get() returns.
     */
    public final Provider<BoosterBannerRepository> userSessionProvider;
    public final Provider<LiveProductCombiner> contentRepository;
    public final Provider<LiveTagsUseCase> playerStateProvider;
    public final Provider<RouletteUseCase> liveStreamProvider;
    public final Provider<GetIconsUseCase> networkClient;
    public final Provider<FetchIconUseCase> analyticsTracker;
    public final Provider<GetIconsUseCase2> timerProvider;
    public final Provider<GetLiveDetailUseCase> productRepository;
    public final Provider<LiveCouponUseCase> subtitleProvider;
    /**
     * Supplies the GameCommandUseCase passed fifth to LiveViewModel in create.
     */
    public final Provider<GameCommandUseCase> clockProvider;
    public final Provider<LiveStatusSwitchUseCase> priceFormatter;
    /**
     * Supplies the LiveProductUnlinkUseCase passed sixth in create.
     */
    public final Provider<LiveProductUnlinkUseCase> userPreferences;
    public final Provider<LiveStatusUseCase3> dispatcherProvider;
    public final Provider<LiveCouponListUseCase> connectivityMonitor;
    public final Provider<SendLiveMessageUseCase> playbackController;
    public final Provider<LiveStreamUseCase> seekBarController;
    /**
     * Supplies the GetCouponUseCase passed last in create.
     */
    public final Provider<GetCouponUseCase> bufferingMonitor;
    public final Provider<CouponUseCase> adScheduler;
    public final Provider<LiveReportUseCase> eventBusProvider;
    public final Provider<LiveListUseCase2> imageLoader;
    public final Provider<LiveLoader> sessionTracker;
    public final Provider<LiveStatusUseCase> chatRepository;
    public final Provider<LiveDetailUseCase> commentRepository;
    public final Provider<LiveInfoUseCase3> reactionRepository;
    public final Provider<LiveUseCase2> giftRepository;
    /**
     * Read twice in each create, once for each method reference, so get() is called twice and each
     * call's live repository is bound separately.
     */
    public final Provider<LiveUserInfoUseCase> stringProvider;
    /**
     * Supplies the GetLive passed seventh in create.
     */
    public final Provider<GetLive> resourceProvider;
    public final Provider<GetLiveUseCase> permissionChecker;
    public final Provider<LiveInfoUseCase2> logger;
    public final Provider<UserInfoFlowUseCase> liveStateStore;
    public final Provider<UserNameUseCase> productStateStore;
    /**
     * Supplies the GetUserId passed eighth in create.
     */
    public final Provider<GetUserId> timeMachineStore;
    public final Provider<LoginStatusUseCase> viewerCountStore;
    public final Provider<ContentViewUseCase> videoSurfaceProvider;
    public final Provider<VideoSettings> orientationMonitor;
    public final Provider<VideoSettingsUseCase> captionProvider;
    public final Provider<LiveStatusUseCase2> cacheProvider;
    public final Provider<GetGuideSummary> bitrateProvider;
    public final Provider<GetLiveUseCase3> configProvider;
    public final Provider<LiveRefreshUseCase> uiEventProvider;
    public final Provider<GuideStateUseCase> navigator;
    public final Provider<GetLiveUseCase2> errorHandler;
    public final Provider<GroupPurchaseLiveUseCase> groupPurchaseProvider;
    /**
     * This typed field is fed by a raw Provider parameter, so its ThrowableMessageMapper element
     * type is not checked when the provider is stored.
     */
    public final Provider<ThrowableMessageMapper> adTracker;
    /**
     * Also fed by a raw parameter; create passes its get() result fourth to LiveViewModel.
     */
    public final Provider<GripLogger> localeProvider;
    public final Provider<GuideRepositoryHolder> themeProvider;
    public final Provider<GuideUseCase> deviceInfoProvider;
    public final Provider<GuideRepositoryHolder3> storageProvider;
    public final Provider<GuideAvailabilityLoader> sharingProvider;
    public final Provider<LiveStreamUseCase2> rewardProvider;
    public final Provider<ShoppingUseCase2> remoteConfigProvider;
    public final Provider<GalnoToSwitcher> clipboardProvider;
    public final Provider<GuideUseCase5> keyboardProvider;
    public final Provider<GuideUseCase3> vibrationProvider;
    public final Provider<KeywordUseCase> notificationProvider;
    public final Provider<LiveTicketUseCase> wakeLockProvider;
    public final Provider<LiveEventUseCase2> networkStateProvider;
    public final Provider<ContextHolder> permissionProvider;
    public final Provider<ContentRepositoryHolder> pipController;
    public final Provider<GuideRepositoryHolder2> castController;
    public final Provider<LiveStateUseCase> downloadController;
    public final Provider<LiveListUseCase> shareController;
    public final Provider<PagingLoaders> reportController;
    public final Provider<ContentStreamMapper> giftController;
    public final Provider<MemberRepositoryHolder> pollController;

    /**
     * Takes the providers in the same order as the fields, checks each one for null and stores it.
     * The number handed to each check is the parameter's 1-based position, from 1 for application
     * to 66 for pollController.
     */
    public LiveViewModelFactory(Provider<Application> application,
            Provider<BoosterBannerRepository> userSessionProvider,
            Provider<LiveProductCombiner> contentRepository,
            Provider<LiveTagsUseCase> playerStateProvider,
            Provider<RouletteUseCase> liveStreamProvider,
            Provider<GetIconsUseCase> networkClient,
            Provider<FetchIconUseCase> analyticsTracker,
            Provider<GetIconsUseCase2> timerProvider,
            Provider<GetLiveDetailUseCase> productRepository,
            Provider<LiveCouponUseCase> subtitleProvider,
            Provider<GameCommandUseCase> clockProvider,
            Provider<LiveStatusSwitchUseCase> priceFormatter,
            Provider<LiveProductUnlinkUseCase> userPreferences,
            Provider<LiveStatusUseCase3> dispatcherProvider,
            Provider<LiveCouponListUseCase> connectivityMonitor,
            Provider<SendLiveMessageUseCase> playbackController,
            Provider<LiveStreamUseCase> seekBarController,
            Provider<GetCouponUseCase> bufferingMonitor,
            Provider<CouponUseCase> adScheduler,
            Provider<LiveReportUseCase> eventBusProvider,
            Provider<LiveListUseCase2> imageLoader,
            Provider<LiveLoader> sessionTracker,
            Provider<LiveStatusUseCase> chatRepository,
            Provider<LiveDetailUseCase> commentRepository,
            Provider<LiveInfoUseCase3> reactionRepository,
            Provider<LiveUseCase2> giftRepository,
            Provider<LiveUserInfoUseCase> stringProvider,
            Provider<GetLive> resourceProvider,
            Provider<GetLiveUseCase> permissionChecker,
            Provider<LiveInfoUseCase2> logger,
            Provider<UserInfoFlowUseCase> liveStateStore,
            Provider<UserNameUseCase> productStateStore,
            Provider<GetUserId> timeMachineStore,
            Provider<LoginStatusUseCase> viewerCountStore,
            Provider<ContentViewUseCase> videoSurfaceProvider,
            Provider<VideoSettings> orientationMonitor,
            Provider<VideoSettingsUseCase> captionProvider,
            Provider<LiveStatusUseCase2> cacheProvider,
            Provider<GetGuideSummary> bitrateProvider,
            Provider<GetLiveUseCase3> configProvider,
            Provider<LiveRefreshUseCase> uiEventProvider,
            Provider<GuideStateUseCase> navigator,
            Provider<GetLiveUseCase2> errorHandler,
            Provider<GroupPurchaseLiveUseCase> groupPurchaseProvider,
            Provider adTracker,
            Provider localeProvider,
            Provider<GuideRepositoryHolder> themeProvider,
            Provider<GuideUseCase> deviceInfoProvider,
            Provider<GuideRepositoryHolder3> storageProvider,
            Provider<GuideAvailabilityLoader> sharingProvider,
            Provider<LiveStreamUseCase2> rewardProvider,
            Provider<ShoppingUseCase2> remoteConfigProvider,
            Provider<GalnoToSwitcher> clipboardProvider,
            Provider<GuideUseCase5> keyboardProvider,
            Provider<GuideUseCase3> vibrationProvider,
            Provider<KeywordUseCase> notificationProvider,
            Provider<LiveTicketUseCase> wakeLockProvider,
            Provider<LiveEventUseCase2> networkStateProvider,
            Provider<ContextHolder> permissionProvider,
            Provider<ContentRepositoryHolder> pipController,
            Provider<GuideRepositoryHolder2> castController,
            Provider<LiveStateUseCase> downloadController,
            Provider<LiveListUseCase> shareController,
            Provider<PagingLoaders> reportController,
            Provider<ContentStreamMapper> giftController,
            Provider<MemberRepositoryHolder> pollController) {
        // Each check comes before its assignment, and the checks follow parameter order, so the
        // first null stops construction. For example, with a null networkClient (the sixth
        // parameter) the exception carries 6, and no later parameter is checked or stored.
        checkArgumentNotNull(1, application);
        this.application = application;
        checkArgumentNotNull(2, userSessionProvider);
        this.userSessionProvider = userSessionProvider;
        checkArgumentNotNull(3, contentRepository);
        this.contentRepository = contentRepository;
        checkArgumentNotNull(4, playerStateProvider);
        this.playerStateProvider = playerStateProvider;
        checkArgumentNotNull(5, liveStreamProvider);
        this.liveStreamProvider = liveStreamProvider;
        checkArgumentNotNull(6, networkClient);
        this.networkClient = networkClient;
        checkArgumentNotNull(7, analyticsTracker);
        this.analyticsTracker = analyticsTracker;
        checkArgumentNotNull(8, timerProvider);
        this.timerProvider = timerProvider;
        checkArgumentNotNull(9, productRepository);
        this.productRepository = productRepository;
        checkArgumentNotNull(10, subtitleProvider);
        this.subtitleProvider = subtitleProvider;
        checkArgumentNotNull(11, clockProvider);
        this.clockProvider = clockProvider;
        checkArgumentNotNull(12, priceFormatter);
        this.priceFormatter = priceFormatter;
        checkArgumentNotNull(13, userPreferences);
        this.userPreferences = userPreferences;
        checkArgumentNotNull(14, dispatcherProvider);
        this.dispatcherProvider = dispatcherProvider;
        checkArgumentNotNull(15, connectivityMonitor);
        this.connectivityMonitor = connectivityMonitor;
        checkArgumentNotNull(16, playbackController);
        this.playbackController = playbackController;
        checkArgumentNotNull(17, seekBarController);
        this.seekBarController = seekBarController;
        checkArgumentNotNull(18, bufferingMonitor);
        this.bufferingMonitor = bufferingMonitor;
        checkArgumentNotNull(19, adScheduler);
        this.adScheduler = adScheduler;
        checkArgumentNotNull(20, eventBusProvider);
        this.eventBusProvider = eventBusProvider;
        checkArgumentNotNull(21, imageLoader);
        this.imageLoader = imageLoader;
        checkArgumentNotNull(22, sessionTracker);
        this.sessionTracker = sessionTracker;
        checkArgumentNotNull(23, chatRepository);
        this.chatRepository = chatRepository;
        checkArgumentNotNull(24, commentRepository);
        this.commentRepository = commentRepository;
        checkArgumentNotNull(25, reactionRepository);
        this.reactionRepository = reactionRepository;
        checkArgumentNotNull(26, giftRepository);
        this.giftRepository = giftRepository;
        checkArgumentNotNull(27, stringProvider);
        this.stringProvider = stringProvider;
        checkArgumentNotNull(28, resourceProvider);
        this.resourceProvider = resourceProvider;
        checkArgumentNotNull(29, permissionChecker);
        this.permissionChecker = permissionChecker;
        checkArgumentNotNull(30, logger);
        this.logger = logger;
        checkArgumentNotNull(31, liveStateStore);
        this.liveStateStore = liveStateStore;
        checkArgumentNotNull(32, productStateStore);
        this.productStateStore = productStateStore;
        checkArgumentNotNull(33, timeMachineStore);
        this.timeMachineStore = timeMachineStore;
        checkArgumentNotNull(34, viewerCountStore);
        this.viewerCountStore = viewerCountStore;
        checkArgumentNotNull(35, videoSurfaceProvider);
        this.videoSurfaceProvider = videoSurfaceProvider;
        checkArgumentNotNull(36, orientationMonitor);
        this.orientationMonitor = orientationMonitor;
        checkArgumentNotNull(37, captionProvider);
        this.captionProvider = captionProvider;
        checkArgumentNotNull(38, cacheProvider);
        this.cacheProvider = cacheProvider;
        checkArgumentNotNull(39, bitrateProvider);
        this.bitrateProvider = bitrateProvider;
        checkArgumentNotNull(40, configProvider);
        this.configProvider = configProvider;
        checkArgumentNotNull(41, uiEventProvider);
        this.uiEventProvider = uiEventProvider;
        checkArgumentNotNull(42, navigator);
        this.navigator = navigator;
        checkArgumentNotNull(43, errorHandler);
        this.errorHandler = errorHandler;
        checkArgumentNotNull(44, groupPurchaseProvider);
        this.groupPurchaseProvider = groupPurchaseProvider;
        // The two raw parameters get the same non-null check as the rest; what they provide is not
        // checked here.
        checkArgumentNotNull(45, adTracker);
        this.adTracker = adTracker;
        checkArgumentNotNull(46, localeProvider);
        this.localeProvider = localeProvider;
        checkArgumentNotNull(47, themeProvider);
        this.themeProvider = themeProvider;
        checkArgumentNotNull(48, deviceInfoProvider);
        this.deviceInfoProvider = deviceInfoProvider;
        checkArgumentNotNull(49, storageProvider);
        this.storageProvider = storageProvider;
        checkArgumentNotNull(50, sharingProvider);
        this.sharingProvider = sharingProvider;
        checkArgumentNotNull(51, rewardProvider);
        this.rewardProvider = rewardProvider;
        checkArgumentNotNull(52, remoteConfigProvider);
        this.remoteConfigProvider = remoteConfigProvider;
        checkArgumentNotNull(53, clipboardProvider);
        this.clipboardProvider = clipboardProvider;
        checkArgumentNotNull(54, keyboardProvider);
        this.keyboardProvider = keyboardProvider;
        checkArgumentNotNull(55, vibrationProvider);
        this.vibrationProvider = vibrationProvider;
        checkArgumentNotNull(56, notificationProvider);
        this.notificationProvider = notificationProvider;
        checkArgumentNotNull(57, wakeLockProvider);
        this.wakeLockProvider = wakeLockProvider;
        checkArgumentNotNull(58, networkStateProvider);
        this.networkStateProvider = networkStateProvider;
        checkArgumentNotNull(59, permissionProvider);
        this.permissionProvider = permissionProvider;
        checkArgumentNotNull(60, pipController);
        this.pipController = pipController;
        checkArgumentNotNull(61, castController);
        this.castController = castController;
        checkArgumentNotNull(62, downloadController);
        this.downloadController = downloadController;
        checkArgumentNotNull(63, shareController);
        this.shareController = shareController;
        checkArgumentNotNull(64, reportController);
        this.reportController = reportController;
        checkArgumentNotNull(65, giftController);
        this.giftController = giftController;
        // Once this last check passes, all 66 fields are set and create can be called any number
        // of times; the factory keeps no other state.
        checkArgumentNotNull(66, pollController);
        this.pollController = pollController;
    }

    /**
     * Builds the live page's view model. The page's content comes from its nav args
     * (LiveFragmentArgs' "contentParam") in the saved state; navigation goes to the navigator the
     * fragment passes (its activity-scoped LiveNavigatorViewModel). LiveViewModel takes only
     * these so far; the providers above wait for the members that use them.
     */
    public LiveViewModel create(SavedStateHandle handle, LiveViewModel.Navigator navigator) {
        // SavedStateHandle.get returns null for a missing key, so a handle without contentParam
        // fails with NullPointerException when getContentKeyWithCover is called below. A value of
        // another type fails the cast to ContentParam here.
        ContentParam param = handle.get("contentParam");
        // Java evaluates the arguments left to right, so a provider that throws stops the later
        // ones from being asked. Each get() runs at call time; whether a call gets shared or new
        // objects depends on how each provider is bound. The two method references are bound
        // references: stringProvider.get().getLiveRepository() runs here, before LiveViewModel's
        // constructor, and a null repository throws NullPointerException at once.
        return new LiveViewModel(application.get(), navigator, param.getContentKeyWithCover(), localeProvider.get(),
                clockProvider.get(), userPreferences.get(), resourceProvider.get(), timeMachineStore.get(),
                // The live's chat messages come from the live cast repository the use cases stand on.
                stringProvider.get().getLiveRepository()::observeUserItems,
                // So does its activated product.
                stringProvider.get().getLiveRepository()::getActivatedProduct,
                bufferingMonitor.get());
    }

    /**
     * A static helper that returns quietly for any non-null argument and throws
     * NullPointerException for null; argumentIndex is used only to build the message.
     */
    public static void checkArgumentNotNull(int argumentIndex, Object argument) {
        if (argument == null) {
            // The message is built by ToStringHelper.concat from the index and the fixed text
            // stating the @AutoFactory non-null rule.
            throw new NullPointerException(ToStringHelper.concat(argumentIndex, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
