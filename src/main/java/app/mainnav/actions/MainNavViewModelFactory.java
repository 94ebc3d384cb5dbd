/*
 * Assisted factory for MainNavViewModel. The constructor null-checks twenty-three injected
 * Providers and stores them without calling them. create later calls get() once on each provider,
 * adds the two shared view models given by the caller and passes all twenty-five values to the
 * MainNavViewModel constructor. Every value goes through checkArgumentNotNull, which throws
 * NullPointerException tagged with the value's position, so a missing binding surfaces as an index
 * rather than a later crash inside the view model. Whether two create calls share dependency
 * objects depends on what each provider returns.
 */
package app.mainnav.actions;

import android.app.Application;

import app.analytics2.GripLogger;

import app.usecase.ContentToggleFunction;
import app.usecase.BlockListUseCase;
import app.usecase.FollowListUseCase;
import app.usecase.GetProfile;
import app.usecase.LoginStatusUseCase;
import app.usecase.ProfileFetcher;
import app.usecase.ReservationPushUseCase;
import app.usecase.ShoppingCartUseCase;
import app.usecase.ShoppingUseCase2;
import app.usecase.StatisticsLogUseCase;
import app.usecase.UserInfoFlowUseCase;
import app.usecase.WebUrlUseCase;

import app.usecase2.ChatRepositoryHolder;
import app.usecase2.FeedRepositoryHolder;
import app.usecase2.ProfileRepositoryHolder;
import app.usecase2.ScreenRepositoryHolder;
import app.usecase2.TagRepositoryHolder;
import app.usecase2.WalletRepositoryHolder;

import show.grip.presentation.contentplay.ContentsPlaySharedViewModel;
import show.grip.presentation.map.MapSharedViewModel;

import welvevia.UserEventForwarder;

import notification.domain.NotificationBadgeCount;
import notification.domain.NotificationToken;

import app.util.ToStringHelper;

import java.util.Objects;

import javax.inject.Provider;

public final class MainNavViewModelFactory {
    /**
     * No get() runs in the constructor, so building the factory creates none of the dependencies;
     * they are resolved per create call.
     */
    public final Provider<Application> applicationProvider;

    public final Provider<LoginStatusUseCase> loginStatusUseCaseProvider;

    public final Provider<StatisticsLogUseCase> statisticsLogUseCaseProvider;

    public final Provider<FollowListUseCase> followListUseCaseProvider;

    public final Provider<BlockListUseCase> blockListUseCaseProvider;

    public final Provider<ReservationPushUseCase> reservationPushUseCaseProvider;

    public final Provider<NotificationToken> notificationTokenProvider;

    public final Provider<UserInfoFlowUseCase> userInfoFlowUseCaseProvider;

    public final Provider<NotificationBadgeCount> notificationBadgeCountProvider;

    /**
     * Typed ShoppingUseCase2; create passes its value as the tenth MainNavViewModel argument.
     */
    public final Provider<ShoppingUseCase2> shoppingUseCaseProvider;

    public final Provider<ShoppingCartUseCase> shoppingCartUseCaseProvider;

    public final Provider<GetProfile> getProfileProvider;

    /**
     * Typed ProfileFetcher; its value fills the thirteenth constructor slot.
     */
    public final Provider<ProfileFetcher> profileUseCaseProvider;

    public final Provider<WebUrlUseCase> webUrlUseCaseProvider;

    public final Provider<ContentToggleFunction> contentToggleFunctionProvider;

    public final Provider<GripLogger> gripLoggerProvider;

    public final Provider<FeedRepositoryHolder> feedRepositoryHolderProvider;

    public final Provider<TagRepositoryHolder> tagRepositoryHolderProvider;

    public final Provider<ChatRepositoryHolder> chatRepositoryHolderProvider;

    public final Provider<ScreenRepositoryHolder> screenRepositoryHolderProvider;

    public final Provider<ProfileRepositoryHolder> profileRepositoryHolderProvider;

    public final Provider<UserEventForwarder> userEventForwarderProvider;

    public final Provider<WalletRepositoryHolder> walletRepositoryHolderProvider;

    /**
     * Parameter order decides which field each provider fills. Reordering the parameters silently
     * wires the wrong provider into a field. The parameters are raw Providers and are stored into
     * typed fields unchecked.
     */
    public MainNavViewModelFactory(
            Provider applicationProvider,
            Provider s1Provider,
                                    Provider s2Provider,
                                    Provider s3Provider,
                                    Provider s4Provider,
                                    Provider s5Provider,
                                    Provider s6Provider,
                                    Provider s7Provider,

                                    Provider s8Provider,

                                    Provider s9Provider,
                                    Provider s10Provider,
                                    Provider s11Provider,
                                    Provider s12Provider,
                                    Provider s13Provider,
                                    Provider s14Provider,
                                    Provider s15Provider,
                                    Provider s16Provider,
                                    Provider s17Provider,
                                    Provider s18Provider,
                                    Provider s19Provider,
                                    Provider s20Provider,
                                    Provider s21Provider,
                                    Provider s22Provider) {
        // Indexes run from 1 for applicationProvider to 23 for s22Provider, one more than each sN.
        // A null provider makes the constructor throw at that index, so no factory is returned.
        checkArgumentNotNull(1, applicationProvider);
        // The raw Provider is accepted whatever its type argument; a provider of the wrong type is
        // only caught in create, where the typed get() result is cast and throws
        // ClassCastException.
        this.applicationProvider = applicationProvider;
        checkArgumentNotNull(2, s1Provider);
        this.loginStatusUseCaseProvider = s1Provider;
        checkArgumentNotNull(3, s2Provider);
        this.statisticsLogUseCaseProvider = s2Provider;
        checkArgumentNotNull(4, s3Provider);
        this.followListUseCaseProvider = s3Provider;
        checkArgumentNotNull(5, s4Provider);
        this.blockListUseCaseProvider = s4Provider;
        checkArgumentNotNull(6, s5Provider);
        this.reservationPushUseCaseProvider = s5Provider;
        checkArgumentNotNull(7, s6Provider);
        this.notificationTokenProvider = s6Provider;
        checkArgumentNotNull(8, s7Provider);
        this.userInfoFlowUseCaseProvider = s7Provider;
        checkArgumentNotNull(9, s8Provider);
        this.notificationBadgeCountProvider = s8Provider;
        checkArgumentNotNull(10, s9Provider);
        this.shoppingUseCaseProvider = s9Provider;
        checkArgumentNotNull(11, s10Provider);
        this.shoppingCartUseCaseProvider = s10Provider;
        checkArgumentNotNull(12, s11Provider);
        this.getProfileProvider = s11Provider;
        checkArgumentNotNull(13, s12Provider);
        this.profileUseCaseProvider = s12Provider;
        checkArgumentNotNull(14, s13Provider);
        this.webUrlUseCaseProvider = s13Provider;
        checkArgumentNotNull(15, s14Provider);
        this.contentToggleFunctionProvider = s14Provider;
        checkArgumentNotNull(16, s15Provider);
        this.gripLoggerProvider = s15Provider;
        checkArgumentNotNull(17, s16Provider);
        this.feedRepositoryHolderProvider = s16Provider;
        checkArgumentNotNull(18, s17Provider);
        this.tagRepositoryHolderProvider = s17Provider;
        checkArgumentNotNull(19, s18Provider);
        this.chatRepositoryHolderProvider = s18Provider;
        checkArgumentNotNull(20, s19Provider);
        this.screenRepositoryHolderProvider = s19Provider;
        checkArgumentNotNull(21, s20Provider);
        this.profileRepositoryHolderProvider = s20Provider;
        checkArgumentNotNull(22, s21Provider);
        this.userEventForwarderProvider = s21Provider;
        checkArgumentNotNull(23, s22Provider);
        this.walletRepositoryHolderProvider = s22Provider;
    }


    /**
     * Builds a MainNavViewModel with a fresh instance from each provider, in the view model's
     * constructor order, followed by the caller's two shared view models. Each value is checked
     * with its constructor position (1 to 25).
     */
    public final MainNavViewModel create(ContentsPlaySharedViewModel contentsPlaySharedViewModel, MapSharedViewModel mapSharedViewModel) {
        // Each get() is followed at once by its check, so a null stops create before later
        // providers are called; if notificationTokenProvider returns null, create throws with
        // index 7 and userInfoFlowUseCaseProvider is never read.
        Application application = applicationProvider.get();
        checkArgumentNotNull(1, application);
        LoginStatusUseCase isLoggedIn = loginStatusUseCaseProvider.get();
        checkArgumentNotNull(2, isLoggedIn);
        StatisticsLogUseCase launchStatistics = statisticsLogUseCaseProvider.get();
        checkArgumentNotNull(3, launchStatistics);
        FollowListUseCase loadFollowings = followListUseCaseProvider.get();
        checkArgumentNotNull(4, loadFollowings);
        BlockListUseCase loadBlockings = blockListUseCaseProvider.get();
        checkArgumentNotNull(5, loadBlockings);
        ReservationPushUseCase loadReservationPushSubscriptions = reservationPushUseCaseProvider.get();
        checkArgumentNotNull(6, loadReservationPushSubscriptions);
        NotificationToken notificationToken = notificationTokenProvider.get();
        checkArgumentNotNull(7, notificationToken);
        UserInfoFlowUseCase getAuthUser = userInfoFlowUseCaseProvider.get();
        checkArgumentNotNull(8, getAuthUser);
        NotificationBadgeCount notificationBadgeCount = notificationBadgeCountProvider.get();
        checkArgumentNotNull(9, notificationBadgeCount);
        ShoppingUseCase2 loadCartCount = shoppingUseCaseProvider.get();
        checkArgumentNotNull(10, loadCartCount);
        ShoppingCartUseCase clearCartCount = shoppingCartUseCaseProvider.get();
        checkArgumentNotNull(11, clearCartCount);
        // Position in the MainNavViewModel call, not the local name, decides which parameter a
        // value fills: the GetProfile goes twelfth and the ProfileFetcher thirteenth.
        GetProfile loadInquiryCount = getProfileProvider.get();
        checkArgumentNotNull(12, loadInquiryCount);
        ProfileFetcher clearInquiryCount = profileUseCaseProvider.get();
        checkArgumentNotNull(13, clearInquiryCount);
        WebUrlUseCase getAdminUrlForUser = webUrlUseCaseProvider.get();
        checkArgumentNotNull(14, getAdminUrlForUser);
        ContentToggleFunction setIsContentsPlayerOpened = contentToggleFunctionProvider.get();
        checkArgumentNotNull(15, setIsContentsPlayerOpened);
        GripLogger gripLogger = gripLoggerProvider.get();
        checkArgumentNotNull(16, gripLogger);
        FeedRepositoryHolder getDisplayedStoriesWithBuffer = feedRepositoryHolderProvider.get();
        checkArgumentNotNull(17, getDisplayedStoriesWithBuffer);
        TagRepositoryHolder getDisplayedFeedsWithBuffer = tagRepositoryHolderProvider.get();
        checkArgumentNotNull(18, getDisplayedFeedsWithBuffer);
        ChatRepositoryHolder sendStoryStatistics = chatRepositoryHolderProvider.get();
        checkArgumentNotNull(19, sendStoryStatistics);
        ScreenRepositoryHolder sendFeedStatistics = screenRepositoryHolderProvider.get();
        checkArgumentNotNull(20, sendFeedStatistics);
        ProfileRepositoryHolder getDisplayedStories = profileRepositoryHolderProvider.get();
        checkArgumentNotNull(21, getDisplayedStories);
        UserEventForwarder welveViaEventLogger = userEventForwarderProvider.get();
        checkArgumentNotNull(22, welveViaEventLogger);
        WalletRepositoryHolder getDisplayedFeeds = walletRepositoryHolderProvider.get();
        checkArgumentNotNull(23, getDisplayedFeeds);
        // The two caller-supplied view models are checked last, after all twenty-three providers
        // have been read, so a null here is found only after every dependency has been obtained.
        checkArgumentNotNull(24, contentsPlaySharedViewModel);
        checkArgumentNotNull(25, mapSharedViewModel);
        // Argument order matches the checks above: the value checked with index k is the k-th
        // constructor argument, from 1 to 25.
        return new MainNavViewModel(
                application, isLoggedIn, launchStatistics, loadFollowings, loadBlockings, loadReservationPushSubscriptions, notificationToken, getAuthUser, notificationBadgeCount, loadCartCount, clearCartCount, loadInquiryCount, clearInquiryCount, getAdminUrlForUser, setIsContentsPlayerOpened, gripLogger, getDisplayedStoriesWithBuffer, getDisplayedFeedsWithBuffer, sendStoryStatistics, sendFeedStatistics, getDisplayedStories, welveViaEventLogger, getDisplayedFeeds, contentsPlaySharedViewModel, mapSharedViewModel);
    }

    /**
     * Does nothing for a non-null o; otherwise throws NullPointerException with a message built by
     * ToStringHelper.concat from n and the fixed text. Static so both the constructor and create
     * can use it.
     */
    public static void checkArgumentNotNull(int n, Object o) {
        if (Objects.isNull(o)) {
            throw new NullPointerException(
                    ToStringHelper.concat(
                            n, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
