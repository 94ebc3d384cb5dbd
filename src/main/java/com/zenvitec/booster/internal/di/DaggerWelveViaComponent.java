/*
 * Builds and holds the object graph for the booster library: a root component created from an
 * application context, app key, base URL and optional unit id, plus child components for BI
 * events, a signed-in user and referrals. The root's initialize method wires its providers once,
 * in dependency order. Networking (Gson, header interceptor, OkHttp, Retrofit, API), shared
 * preferences, event storage, notifications and image loading are created on first use, and those
 * wrapped in DoubleCheck only once per root. Child components read the root's public provider
 * fields, context and app key instead of creating their own, so a user component and any referral
 * component built from it use the root's API client. Callers must build the root first and then
 * get child builders from it, since each child needs its parent instance.
 */
package com.zenvitec.booster.internal.di;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitec.booster.external.BannerFragment;
import com.zenvitec.booster.external.BannerFragment_MembersInjector;
import com.zenvitec.booster.external.WelveVia;
import com.zenvitec.booster.external.WelveVia_MembersInjector;
import com.zenvitec.booster.internal.feature.banner.domain.usecase.FetchBanners;
import com.zenvitec.booster.internal.feature.banner.infrastructure.repository.BannerRepositoryImpl;
import com.zenvitec.booster.internal.feature.banner.presentation.BannerViewModelFactory;
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIComponent;
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory;
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory;
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory;
import com.zenvitec.booster.internal.feature.bievent.domain.SendBIEvent;
import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventDatabase;
import com.zenvitec.booster.internal.feature.campaign.di.ReferralComponent;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.AuthorizeReferral;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.AuthorizeReferral_Factory;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaignPageState_Factory;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign_Factory;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.UpdateCampaignPageState_Factory;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.VerifyReferral;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.VerifyReferral_Factory;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.LocalCampaignDataSource_Factory;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.RemoteCampaignDataSource_Factory;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.repository.CampaignRepositoryImpl_Factory;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.service.CampaignActionServiceImpl_Factory;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.service.ReferralServiceImpl;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.service.ReferralServiceImpl_Factory;
import com.zenvitec.booster.internal.feature.campaign.presentation.WelveViaCampaign;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceCampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceCampaignView_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceV2CampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceV2CampaignView_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CalendarCell;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CalendarCell_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignResultView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignResultView_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignViewModelFactory;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.OptInMarketingCampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.OptInMarketingCampaignView_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.StampCampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.details.StampCampaignView_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralActivity;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralCampaignView;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralViewModelFactory;
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.component.BottomSheetDialog;
import com.zenvitec.booster.internal.feature.component.BottomSheetDialog_MembersInjector;
import com.zenvitec.booster.internal.feature.component.BoxedInformationView;
import com.zenvitec.booster.internal.feature.component.BoxedInformationView_MembersInjector;
import com.zenvitec.booster.internal.feature.component.ImageBanners;
import com.zenvitec.booster.internal.feature.component.ImageBanners_MembersInjector;
import com.zenvitec.booster.internal.feature.component.ImageComponentView;
import com.zenvitec.booster.internal.feature.component.ImageComponentView_MembersInjector;
import com.zenvitec.booster.internal.feature.component.PageEntryView;
import com.zenvitec.booster.internal.feature.component.PageEntryView_MembersInjector;
import com.zenvitec.booster.internal.feature.component.PopUpDialog;
import com.zenvitec.booster.internal.feature.component.PopUpDialog_MembersInjector;
import com.zenvitec.booster.internal.feature.component.SecretRewardItem;
import com.zenvitec.booster.internal.feature.component.SecretRewardItem_MembersInjector;
import com.zenvitec.booster.internal.feature.config.domain.repository.WelveViaConfigRepository;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme_Factory;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig_Factory;
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.LocalWelveViaConfigDataSource_Factory;
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.RemoteWelveViaConfigDataSource_Factory;
import com.zenvitec.booster.internal.feature.config.infrastructure.repository.WelveViaConfigRepositoryImpl_Factory;
import com.zenvitec.booster.internal.feature.event.domain.EventRepository;
import com.zenvitec.booster.internal.feature.event.domain.SendEvent;
import com.zenvitec.booster.internal.feature.event.domain.SendEventService;
import com.zenvitec.booster.internal.feature.event.infrastructure.EventDatabaseImpl;
import com.zenvitec.booster.internal.feature.event.infrastructure.EventSender_Factory;
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource;
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSourceImpl_Factory;
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity;
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.gifticon.GifticonModule_Companion_ProvidesGifticonMapperFactory;
import com.zenvitec.booster.internal.feature.gifticon.domain.FetchGifticons_Factory;
import com.zenvitec.booster.internal.feature.gifticon.domain.PublishGifticon_Factory;
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.GifticonServiceImpl_Factory;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonActivity;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListFragment;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListFragment_MembersInjector;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonViewModelFactory;
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.inappmessage.domain.FetchInAppMessages;
import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService;
import com.zenvitec.booster.internal.feature.inappmessage.infrastructure.InAppMessageRepositoryImpl;
import com.zenvitec.booster.internal.feature.inappmessage.infrastructure.RemoteInAppMessageDataSource;
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageActivity;
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageNavigator;
import com.zenvitec.booster.internal.feature.list.domain.FetchListEntryPoints_Factory;
import com.zenvitec.booster.internal.feature.list.infrastructure.ListEntryPointRepositoryImpl_Factory;
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointFragment;
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointFragment_MembersInjector;
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointViewModelFactory;
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.notification.domain.DeleteFCMToken_Factory;
import com.zenvitec.booster.internal.feature.notification.domain.FCMService;
import com.zenvitec.booster.internal.feature.notification.domain.MessageRenderer;
import com.zenvitec.booster.internal.feature.notification.domain.SendFCMToken_Factory;
import com.zenvitec.booster.internal.feature.notification.infrastructure.FCMServiceImpl_Factory;
import com.zenvitec.booster.internal.feature.notification.infrastructure.NotificationSmallIconFactory_Factory;
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity;
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationRenderer_Factory;
import com.zenvitec.booster.internal.feature.page.presentation.PageNavigator;
import com.zenvitec.booster.internal.feature.point.domain.FetchPointRedemptionHistories_Factory;
import com.zenvitec.booster.internal.feature.point.domain.FetchPointUnit_Factory;
import com.zenvitec.booster.internal.feature.point.domain.FetchPoint_Factory;
import com.zenvitec.booster.internal.feature.point.infrastructure.PointRepositoryImpl_Factory;
import com.zenvitec.booster.internal.feature.point.infrastructure.RemotePointDataSource_Factory;
import com.zenvitec.booster.internal.feature.point.presentation.PointFragment;
import com.zenvitec.booster.internal.feature.point.presentation.PointFragment_MembersInjector;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryFragment;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryFragment_MembersInjector;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryViewModelFactory;
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.point.presentation.PointViewModelFactory;
import com.zenvitec.booster.internal.feature.point.presentation.PointViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.reward.domain.service.MyRewardsService;
import com.zenvitec.booster.internal.feature.reward.domain.usecase.FetchMyRewards_Factory;
import com.zenvitec.booster.internal.feature.reward.infrastructure.service.MyRewardsServiceImpl_Factory;
import com.zenvitec.booster.internal.feature.reward.presentation.FCMNotificationHandler;
import com.zenvitec.booster.internal.feature.reward.presentation.FCMNotificationHandler_Factory;
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsFragment;
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsFragment_MembersInjector;
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsViewModelFactory;
import com.zenvitec.booster.internal.feature.reward.presentation.MyRewardsViewModelFactory_Factory;
import com.zenvitec.booster.internal.feature.user.di.UserComponent;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker;
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker_MembersInjector;
import com.zenvitec.booster.internal.library.android.ActivityNavigator;
import com.zenvitec.booster.internal.library.android.ActivityNavigator_Factory;
import com.zenvitec.booster.internal.library.imageloader.ImageLoader;
import com.zenvitec.booster.internal.library.imageloader.ImageLoaderModule_Companion_ProvidesImageLoaderFactory;
import com.zenvitec.booster.internal.library.network.WelveViaApi;
import com.zenvitec.booster.internal.library.network.HeaderBuilder;
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager;
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager_Factory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvideHeaderBuilderFactory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvidesWelveViaApi$buzz_booster_releaseFactory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvidesGsonFactory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvidesHeaderInterceptorFactory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvidesOkHttpClientFactory;
import com.zenvitec.booster.internal.library.network.di.NetworkModule_Companion_ProvidesRetrofitFactory;
import com.zenvitec.booster.internal.library.sentrylight.SentryLight;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerWelveViaComponent {
  /**
   * Returns a new builder on every call. Two builders that are each built give two independent
   * graphs, each with its own memoized singletons such as the OkHttp client and the image loader.
   */
  public static WelveViaComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the four inputs and checks them in build(). The setters return this, so calls can be
   * chained in any order before build().
   */
  public static final class Builder implements WelveViaComponent.Builder {
    /**
     * Each field stays null until its setter runs. applicationContext, appKey and baseUrl are
     * required by build(), while unitId may stay null for the whole life of the component.
     */
    public Context applicationContext;

    public String appKey;

    public String baseUrl;

    public String unitId;

    /**
     * Preconditions.checkNotNull throws a NullPointerException on a null argument, so a null
     * context fails here at the setter rather than later inside build() or at the first provider
     * get().
     */
    @Override
    public final WelveViaComponent.Builder applicationContext(Context applicationContext) {
      this.applicationContext = Preconditions.checkNotNull(applicationContext);
      return this;
    }

    @Override
    public final WelveViaComponent.Builder appKey(String appKey) {
      this.appKey = Preconditions.checkNotNull(appKey);
      return this;
    }

    @Override
    public final WelveViaComponent.Builder baseUrl(String baseUrl) {
      this.baseUrl = Preconditions.checkNotNull(baseUrl);
      return this;
    }

    /**
     * Unlike the other three setters there is no null check here. A null unit id is stored as
     * given, and initialize later wraps it with InstanceFactory.createNullable instead of create.
     */
    @Override
    public final WelveViaComponent.Builder unitId(String unitId) {
      this.unitId = unitId;
      return this;
    }

    @Override
    public final WelveViaComponent build() {
      // checkBuilderRequirement throws IllegalStateException when a required setter was never
      // called. The checks run in this order. For example, a builder given only a context and app
      // key passes the first two checks and then fails on the missing baseUrl, reported by its
      // String type.
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      Preconditions.checkBuilderRequirement(appKey, String.class);
      Preconditions.checkBuilderRequirement(baseUrl, String.class);
      // The unit id is passed on unchecked. The constructor stores the context and app key and
      // wires every provider before returning, so the component is usable as soon as build()
      // returns.
      return new WelveViaComponentImpl(applicationContext, appKey, baseUrl, unitId);
    }
  }

  /**
   * Root component. It owns the app-wide providers and sets fields on WelveVia, the notification
   * entry activity, campaign views, dialogs and the gifticon activity. BoosterBIComponentImpl,
   * UserComponentImpl and ReferralComponentImpl read its public provider fields directly.
   */
  public static final class WelveViaComponentImpl implements WelveViaComponent {
    /**
     * Self reference passed to child builders, so each child receives this exact instance and
     * reads its memoized providers instead of creating new ones.
     */
    public final WelveViaComponentImpl welveViaComponentImpl = this;

    /**
     * Plain app key kept next to appKeyProvider for code that builds objects with new, such as
     * fetchInAppMessages here and the banner repository in UserComponentImpl.
     */
    public final String appKey;

    /**
     * Application context as given to the builder. ActivityNavigator and AuthorizationTokenManager
     * instances created with new use it directly instead of going through contextProvider.
     */
    public final Context context;

    /**
     * The provider fields below are assigned only in initialize. Those wrapped with DoubleCheck
     * return one cached instance. Fields typed with a concrete _Factory class, or raw Provider
     * fields built from one, create a new object on every get().
     */
    public Provider<Gson> providesGsonProvider;

    public Provider<Context> contextProvider;

    public Provider<SharedPreferences> providesSharedPreferencesProvider;

    public LocalWelveViaConfigDataSource_Factory localWelveViaConfigDataSourceProvider;

    public Provider<String> appKeyProvider;

    public Provider<String> unitIdProvider;

    public Provider<HeaderBuilder> provideHeaderBuilderProvider;

    public Provider<Interceptor> providesHeaderInterceptorProvider;

    public Provider<OkHttpClient> providesOkHttpClientProvider;

    public Provider<Retrofit> providesRetrofitProvider;

    public Provider<WelveViaApi> providesWelveViaApi$buzz_booster_releaseProvider;

    public Provider<WelveViaConfigRepository> bindWelveViaConfigRepositoryProvider;

    public Provider<String> buzzUuidProvider;

    public Provider<RemoteEventDataSource> remoteEventDataSourceImplProvider;

    public Provider<EventDatabaseImpl> providesEventDatabaseImplProvider;

    public Provider<LocalEventDataSource> providesLocalEventDataSourceProvider;

    public Provider<EventRepository> bindsEventRepositoryProvider;

    public Provider<SendEventService> bindSendEventServiceProvider;

    public Provider<SentryLight> provideErrorTrackerProvider;

    public Provider<MessageRenderer> bindMessageRendererProvider;

    public Provider<FCMService> fcmServiceImplProvider;

    public SendFCMToken_Factory sendFCMTokenProvider;

    public DeleteFCMToken_Factory deleteFCMTokenProvider;

    public Provider<FCMNotificationHandler> fCMNotificationHandlerProvider;

    public Provider<ImageLoader> providesImageLoaderProvider;

    public FetchWelveViaConfig_Factory fetchWelveViaConfigProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() builds a new list entry point repository. All of
     * them use the shared API provider, the app key and the config use case factory.
     */
    public Provider listEntryPointRepositoryImplProvider;

    public RemoteCampaignDataSource_Factory remoteCampaignDataSourceProvider;

    /**
     * Not memoized: every get() creates a new campaign repository with its own remote and local
     * data sources. Those sources still use the memoized API, Gson and shared preferences.
     */
    public Provider bindCampaignRepositoryProvider;

    public Provider bindCampaignActionServiceProvider;

    public PointRepositoryImpl_Factory pointRepositoryImplProvider;

    public Provider gifticonServiceImplProvider;

    /**
     * Memoized, unlike most other feature services here. Every FetchMyRewards created by any user
     * component therefore uses this one service instance.
     */
    public Provider<MyRewardsService> myRewardsServiceImplProvider;

    /**
     * Stores the two values that are later used directly with new, then calls initialize last. Any
     * method that calls get() on a provider field depends on initialize having run, which the
     * constructor ensures before it returns.
     */
    public WelveViaComponentImpl(Context applicationContextParam, String appKeyParam,
        String baseUrlParam, String unitIdParam) {

      this.appKey = appKeyParam;
      this.context = applicationContextParam;
      initialize(applicationContextParam, appKeyParam, baseUrlParam, unitIdParam);

    }

    /**
     * Creates a new SendEvent on each call. Each one wraps the same memoized send event service,
     * so events from every caller reach one EventSender and one event repository.
     */
    private SendEvent sendEvent() {
      return new SendEvent(bindSendEventServiceProvider.get());
    }

    /**
     * A new instance per call. Every instance receives the same memoized SharedPreferences object
     * from the root.
     */
    private SkipInAppMessageService skipInAppMessageService() {
      return new SkipInAppMessageService(providesSharedPreferencesProvider.get());
    }

    /**
     * Builds the whole chain of data source, repository and use case anew on each call. Only the
     * memoized API client and the app key are shared between calls.
     */
    private FetchInAppMessages fetchInAppMessages() {
      return new FetchInAppMessages(new InAppMessageRepositoryImpl(new RemoteInAppMessageDataSource(providesWelveViaApi$buzz_booster_releaseProvider.get(), appKey)));
    }

    /**
     * Calls the three builders above, so each navigator gets its own skip service, message fetcher
     * and config use case. This runs once per injectWelveVia call.
     */
    private InAppMessageNavigator inAppMessageNavigator() {
      return new InAppMessageNavigator(skipInAppMessageService(), fetchInAppMessages(), fetchWelveViaConfig());
    }

    /**
     * Builds with new what fetchWelveViaConfigProvider builds through a factory. It is public so
     * child components can call it, as ExternalPointExchangeActivity and BannerFragment injection
     * do. Every result wraps the single memoized config repository.
     */
    public final FetchWelveViaConfig fetchWelveViaConfig() {
      return new FetchWelveViaConfig(bindWelveViaConfigRepositoryProvider.get());
    }

    /**
     * Public because ReferralComponentImpl calls it, while UserComponentImpl keeps a private
     * method doing the same. Each call wraps the memoized preferences in a new data source.
     */
    public final LocalUserDataSource localUserDataSource() {
      return new LocalUserDataSource(providesSharedPreferencesProvider.get());
    }

    /**
     * Assignment order matters. Each factory receives the current value of the provider fields it
     * is given when it is created, so a field read before its own assignment would be passed as
     * null and fail on the first get(). Example: providesSharedPreferencesProvider reads
     * contextProvider, so contextProvider must be assigned on the line before it.
     */
    private void initialize(final Context applicationContextParam, final String appKeyParam,
        final String baseUrlParam, final String unitIdParam) {
      // Memoized Gson shared by the Retrofit instance and by the local config and local campaign
      // data sources.
      this.providesGsonProvider = DoubleCheck.provider(NetworkModule_Companion_ProvidesGsonFactory.create());
      // InstanceFactory.create rejects null. The builder has already ensured a non-null context,
      // so this cannot fail here.
      this.contextProvider = InstanceFactory.create(applicationContextParam);
      // One SharedPreferences object, created on first use, is shared by the config, campaign,
      // in-app message skip and local user data sources.
      this.providesSharedPreferencesProvider = DoubleCheck.provider(WelveViaModule_Companion_ProvidesSharedPreferencesFactory.create(contextProvider));
      // An unmemoized factory. In this component it only feeds the memoized config repository
      // below, so its get() runs once, when that repository is first built.
      this.localWelveViaConfigDataSourceProvider = LocalWelveViaConfigDataSource_Factory.create(providesGsonProvider, providesSharedPreferencesProvider);
      // Wraps the app key for the provider-based factories. The plain appKey field serves code
      // that uses new.
      this.appKeyProvider = InstanceFactory.create(appKeyParam);
      // unitId is optional and may be null
      this.unitIdProvider = InstanceFactory.createNullable(unitIdParam);
      // The header builder gets its token manager from a factory, not a memoized provider. This
      // instance is therefore separate from the one that injectWelveVia creates with new.
      this.provideHeaderBuilderProvider = DoubleCheck.provider(NetworkModule_Companion_ProvideHeaderBuilderFactory.create(unitIdProvider, AuthorizationTokenManager_Factory.create(contextProvider, appKeyProvider)));
      // The header interceptor and the OkHttp client built from it on the next line are both
      // memoized. The network stack is therefore built once per root, the first time anything asks
      // for the API.
      this.providesHeaderInterceptorProvider = DoubleCheck.provider(NetworkModule_Companion_ProvidesHeaderInterceptorFactory.create(contextProvider, provideHeaderBuilderProvider));
      this.providesOkHttpClientProvider = DoubleCheck.provider(NetworkModule_Companion_ProvidesOkHttpClientFactory.create(providesHeaderInterceptorProvider));
      // baseUrl is wrapped inline rather than stored in a field, so the only way to reach it is
      // through this Retrofit provider. Pointing the library at another endpoint means building a
      // new root component.
      this.providesRetrofitProvider = DoubleCheck.provider(NetworkModule_Companion_ProvidesRetrofitFactory.create(providesGsonProvider, providesOkHttpClientProvider, InstanceFactory.create(baseUrlParam)));
      // Top of the network chain. Its first get() builds Retrofit, which in turn builds OkHttp,
      // the interceptor, the header builder and Gson. Later calls return the cached API. Most
      // remote data sources and services in this document take this provider.
      this.providesWelveViaApi$buzz_booster_releaseProvider = DoubleCheck.provider(NetworkModule_Companion_ProvidesWelveViaApi$buzz_booster_releaseFactory.create(providesRetrofitProvider));
      // The cast to Provider lets the implementation's factory be stored under the repository
      // interface type. Being memoized, the repository, its local source and its remote source are
      // each created once per root.
      this.bindWelveViaConfigRepositoryProvider = DoubleCheck.provider((Provider) WelveViaConfigRepositoryImpl_Factory.create(localWelveViaConfigDataSourceProvider, RemoteWelveViaConfigDataSource_Factory.create(appKeyProvider, providesWelveViaApi$buzz_booster_releaseProvider)));
      // Built from the context and memoized, so the remote event data source on the next line
      // receives one value for the life of the component.
      this.buzzUuidProvider = DoubleCheck.provider(WelveViaModule_Companion_ProvidesBuzzUuidFactory.create(contextProvider));
      // Also read by BoosterBIComponentImpl, which builds its BI repository over this same remote
      // source but with its own local database.
      this.remoteEventDataSourceImplProvider = DoubleCheck.provider((Provider) RemoteEventDataSourceImpl_Factory.create(providesWelveViaApi$buzz_booster_releaseProvider, appKeyProvider, buzzUuidProvider));
      // Event storage chain: a memoized database feeds a memoized local source, the repository
      // combines that with the remote source, and the send event service sits on top. Each step
      // reads the field assigned just before it.
      this.providesEventDatabaseImplProvider = DoubleCheck.provider(WelveViaModule_Companion_ProvidesEventDatabaseImplFactory.create(contextProvider));
      this.providesLocalEventDataSourceProvider = DoubleCheck.provider(WelveViaModule_Companion_ProvidesLocalEventDataSourceFactory.create(providesEventDatabaseImplProvider));
      this.bindsEventRepositoryProvider = DoubleCheck.provider(WelveViaModule_Companion_BindsEventRepositoryFactory.create(remoteEventDataSourceImplProvider, providesLocalEventDataSourceProvider));
      this.bindSendEventServiceProvider = DoubleCheck.provider((Provider) EventSender_Factory.create(bindsEventRepositoryProvider));
      // One error tracker per root, built from the application context and injected into WelveVia.
      this.provideErrorTrackerProvider = DoubleCheck.provider(ErrorTrackerModule_Companion_ProvideErrorTrackerFactory.create(contextProvider));
      // The small icon factory is not memoized, but the renderer that uses it is, so one icon
      // factory gets built.
      this.bindMessageRendererProvider = DoubleCheck.provider(NotificationRenderer_Factory.create(contextProvider, NotificationSmallIconFactory_Factory.create(contextProvider)));
      // Memoized so that the send and delete token use cases on the next two lines share a single
      // FCM service instance.
      this.fcmServiceImplProvider = DoubleCheck.provider(FCMServiceImpl_Factory.create(providesWelveViaApi$buzz_booster_releaseProvider, appKeyProvider));
      // The token use case factories are unmemoized. Each is read by the memoized notification
      // handler below, so each is created once through it.
      this.sendFCMTokenProvider = SendFCMToken_Factory.create(fcmServiceImplProvider);
      this.deleteFCMTokenProvider = DeleteFCMToken_Factory.create(fcmServiceImplProvider);
      // The navigator passed here comes from ActivityNavigator_Factory over the context provider.
      // Elsewhere in this file navigators are made with new ActivityNavigator(context).
      this.fCMNotificationHandlerProvider = DoubleCheck.provider(FCMNotificationHandler_Factory.create(bindMessageRendererProvider, sendFCMTokenProvider, deleteFCMTokenProvider, ActivityNavigator_Factory.create(contextProvider)));
      // One image loader per root. Every view, dialog, activity and fragment injection in this
      // document passes this same instance.
      this.providesImageLoaderProvider = DoubleCheck.provider(ImageLoaderModule_Companion_ProvidesImageLoaderFactory.create());
      // This factory is shared by the user and referral components. Each get() gives a new
      // FetchWelveViaConfig, but all of them use the single memoized config repository.
      this.fetchWelveViaConfigProvider = FetchWelveViaConfig_Factory.create(bindWelveViaConfigRepositoryProvider);
      // Reads fetchWelveViaConfigProvider, so it must stay after the assignment above it.
      this.listEntryPointRepositoryImplProvider = ListEntryPointRepositoryImpl_Factory.create(providesWelveViaApi$buzz_booster_releaseProvider, appKeyProvider, fetchWelveViaConfigProvider);
      this.remoteCampaignDataSourceProvider = RemoteCampaignDataSource_Factory.create(providesWelveViaApi$buzz_booster_releaseProvider, appKeyProvider);
      // An unmemoized repository. UserComponentImpl memoizes FetchCampaign, so campaign lookups
      // for one user go through a single repository. The page state use cases are unmemoized and
      // each gets its own repository.
      this.bindCampaignRepositoryProvider = CampaignRepositoryImpl_Factory.create(remoteCampaignDataSourceProvider, LocalCampaignDataSource_Factory.create(providesGsonProvider, providesSharedPreferencesProvider));
      // Not memoized. Each CampaignViewModelFactory built from it receives its own action service
      // over the shared API.
      this.bindCampaignActionServiceProvider = CampaignActionServiceImpl_Factory.create(providesWelveViaApi$buzz_booster_releaseProvider);
      // Each get() yields a new point repository with a new remote point source. FetchPoint,
      // FetchPointUnit and FetchPointRedemptionHistories therefore each get their own.
      this.pointRepositoryImplProvider = PointRepositoryImpl_Factory.create(RemotePointDataSource_Factory.create(providesWelveViaApi$buzz_booster_releaseProvider, appKeyProvider));
      // The gifticon mapper factory takes no arguments. The service is unmemoized, so
      // FetchGifticons and PublishGifticon each receive a separate service instance.
      this.gifticonServiceImplProvider = GifticonServiceImpl_Factory.create(providesWelveViaApi$buzz_booster_releaseProvider, GifticonModule_Companion_ProvidesGifticonMapperFactory.create(), appKeyProvider);
      this.myRewardsServiceImplProvider = DoubleCheck.provider(MyRewardsServiceImpl_Factory.create(providesWelveViaApi$buzz_booster_releaseProvider, appKeyProvider));
    }

    /**
     * Sets all eight members listed in injectWelveVia on the given instance.
     */
    @Override
    public final void inject(WelveVia welveVia) {
      injectWelveVia(welveVia);
    }

    /**
     * Each call returns a new builder. After build(), each BI component has its own memoized BI
     * database provider.
     */
    @Override
    public final BoosterBIComponent.Builder biComponent() {
      return new BoosterBIComponentBuilder(welveViaComponentImpl);
    }

    /**
     * Each builder must receive a userId before build(). One root can host several user
     * components, each with its own memoized view model factories.
     */
    @Override
    public final UserComponent.Builder userComponent() {
      return new UserComponentBuilder(welveViaComponentImpl);
    }

    @Override
    public final void inject(NotificationEntryActivity notificationEntryActivity) {
      injectNotificationEntryActivity(notificationEntryActivity);
    }

    @Override
    public final void inject(AttendanceCampaignView attendanceCampaignView) {
      injectAttendanceCampaignView(attendanceCampaignView);
    }

    @Override
    public final void inject(AttendanceV2CampaignView attendanceV2CampaignView) {
      injectAttendanceV2CampaignView(attendanceV2CampaignView);
    }

    @Override
    public final void inject(BottomSheetDialog bottomSheetDialog) {
      injectBottomSheetDialog(bottomSheetDialog);
    }

    @Override
    public final void inject(StampCampaignView stampCampaignView) {
      injectStampCampaignView(stampCampaignView);
    }

    @Override
    public final void inject(CalendarCell calendarCell) {
      injectCalendarCell(calendarCell);
    }

    @Override
    public final void inject(SecretRewardItem secretRewardItem) {
      injectSecretRewardItem(secretRewardItem);
    }

    @Override
    public final void inject(ImageBanners imageBanners) {
      injectImageBanners(imageBanners);
    }

    @Override
    public final void inject(PageEntryView pageEntryView) {
      injectPageEntryView(pageEntryView);
    }

    @Override
    public final void inject(BoxedInformationView boxedInformationView) {
      injectBoxedInformationView(boxedInformationView);
    }

    @Override
    public final void inject(OptInMarketingCampaignView optInMarketingCampaignView) {
      injectOptInMarketingCampaignView(optInMarketingCampaignView);
    }

    @Override
    public final void inject(CampaignResultView campaignResultView) {
      injectCampaignResultView(campaignResultView);
    }

    @Override
    public final void inject(ImageComponentView imageComponentView) {
      injectImageComponentView(imageComponentView);
    }

    @Override
    public final void inject(PopUpDialog popUpDialog) {
      injectPopUpDialog(popUpDialog);
    }

    @Override
    public final void inject(GifticonActivity gifticonActivity) {
      injectGifticonActivity(gifticonActivity);
    }

    /**
     * fetchWelveViaConfig runs three times here: directly, inside inAppMessageNavigator, and for
     * PageNavigator. That gives three separate use case objects, all over the one config
     * repository.
     */
    private WelveVia injectWelveVia(WelveVia instance) {
      WelveVia_MembersInjector.injectFetchWelveViaConfig(instance, fetchWelveViaConfig());
      WelveVia_MembersInjector.injectSendEvent(instance, sendEvent());
      WelveVia_MembersInjector.injectErrorTracker(instance, provideErrorTrackerProvider.get());
      WelveVia_MembersInjector.injectInAppMessageNavigator(instance, inAppMessageNavigator());
      WelveVia_MembersInjector.injectFcmNotificationHandler(instance, fCMNotificationHandlerProvider.get());
      WelveVia_MembersInjector.injectLocalUserDataSource(instance, localUserDataSource());
      WelveVia_MembersInjector.injectPageNavigator(instance, new PageNavigator(fetchWelveViaConfig()));
      WelveVia_MembersInjector.injectAuthorizationTokenManager(instance, new AuthorizationTokenManager(context, appKey));
      return instance;
    }

    /**
     * Sets only the local user data source, a new instance over the root's memoized preferences.
     */
    private NotificationEntryActivity injectNotificationEntryActivity(
        NotificationEntryActivity instance) {
      NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, localUserDataSource());
      return instance;
    }

    /**
     * This and the other view injectors that follow each set the single image loader from
     * providesImageLoaderProvider. Some also add a navigator.
     */
    private AttendanceCampaignView injectAttendanceCampaignView(
        AttendanceCampaignView instance) {
      AttendanceCampaignView_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      return instance;
    }

    private AttendanceV2CampaignView injectAttendanceV2CampaignView(
        AttendanceV2CampaignView instance) {
      AttendanceV2CampaignView_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      return instance;
    }

    /**
     * Besides the shared image loader, each injection creates a new ActivityNavigator bound to the
     * application context.
     */
    private BottomSheetDialog injectBottomSheetDialog(BottomSheetDialog instance) {
      BottomSheetDialog_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      BottomSheetDialog_MembersInjector.injectActivityNavigator(instance, new ActivityNavigator(context));
      return instance;
    }

    private StampCampaignView injectStampCampaignView(StampCampaignView instance) {
      StampCampaignView_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      return instance;
    }

    private CalendarCell injectCalendarCell(CalendarCell instance) {
      CalendarCell_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      return instance;
    }

    private SecretRewardItem injectSecretRewardItem(SecretRewardItem instance) {
      SecretRewardItem_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      return instance;
    }

    /**
     * Same pattern as BottomSheetDialog: the shared image loader plus a new navigator for each
     * injected instance.
     */
    private ImageBanners injectImageBanners(ImageBanners instance) {
      ImageBanners_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      ImageBanners_MembersInjector.injectActivityNavigator(instance, new ActivityNavigator(context));
      return instance;
    }

    /**
     * Same two members as ImageBanners: the shared image loader and a fresh ActivityNavigator.
     */
    private PageEntryView injectPageEntryView(PageEntryView instance) {
      PageEntryView_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      PageEntryView_MembersInjector.injectActivityNavigator(instance, new ActivityNavigator(context));
      return instance;
    }

    private BoxedInformationView injectBoxedInformationView(BoxedInformationView instance) {
      BoxedInformationView_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      return instance;
    }

    private OptInMarketingCampaignView injectOptInMarketingCampaignView(
        OptInMarketingCampaignView instance) {
      OptInMarketingCampaignView_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      return instance;
    }

    private CampaignResultView injectCampaignResultView(CampaignResultView instance) {
      CampaignResultView_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      return instance;
    }

    private ImageComponentView injectImageComponentView(ImageComponentView instance) {
      ImageComponentView_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      return instance;
    }

    private PopUpDialog injectPopUpDialog(PopUpDialog instance) {
      PopUpDialog_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      return instance;
    }

    /**
     * Two injector helpers are used. The NotificationEntryActivity helper sets a new local user
     * data source, and the GifticonActivity helper sets the shared image loader.
     */
    private GifticonActivity injectGifticonActivity(GifticonActivity instance) {
      NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, localUserDataSource());
      GifticonActivity_MembersInjector.injectImageLoader(instance, providesImageLoaderProvider.get());
      return instance;
    }
  }

  /**
   * Holds only the parent. build() takes no inputs, so it has nothing to check and returns a new
   * BI component on each call.
   */
  public static final class BoosterBIComponentBuilder implements BoosterBIComponent.Builder {
    public final WelveViaComponentImpl welveViaComponentImpl;

    public BoosterBIComponentBuilder(WelveViaComponentImpl welveViaComponentImpl) {
      this.welveViaComponentImpl = welveViaComponentImpl;
    }

    @Override
    public final BoosterBIComponent build() {
      return new BoosterBIComponentImpl(welveViaComponentImpl);
    }
  }

  /**
   * Builder for the per-user child. The user id is its only input and is required.
   */
  public static final class UserComponentBuilder implements UserComponent.Builder {
    public final WelveViaComponentImpl welveViaComponentImpl;

    /**
     * Stays null until userId is called. build() checks that it was set.
     */
    public String userId;

    public UserComponentBuilder(WelveViaComponentImpl welveViaComponentImpl) {
      this.welveViaComponentImpl = welveViaComponentImpl;
    }

    /**
     * A null id throws NullPointerException here. Separately, build() throws IllegalStateException
     * when this setter was never called.
     */
    @Override
    public final UserComponent.Builder userId(String userId) {
      this.userId = Preconditions.checkNotNull(userId);
      return this;
    }

    @Override
    public final UserComponent build() {
      // Throws IllegalStateException if userId was never set. Otherwise the parent and id go to
      // the new component.
      Preconditions.checkBuilderRequirement(userId, String.class);
      return new UserComponentImpl(welveViaComponentImpl, userId);
    }
  }

  /**
   * Child component for BI event tracking. It combines its own local BI database with the root's
   * remote event source and injects SendBIEvent into UserEventTracker.
   */
  public static final class BoosterBIComponentImpl implements BoosterBIComponent {
    public Provider<BIEventDatabase> provideBIEventDatabaseProvider;

    public Provider<LocalEventDataSource> providesBIEventDatabaseProvider;

    public Provider<EventRepository> providesBIEventRepositoryImplProvider;

    /**
     * The parent is not stored. initialize reads contextProvider and
     * remoteEventDataSourceImplProvider from it, and only those providers are kept after that.
     */
    public BoosterBIComponentImpl(WelveViaComponentImpl welveViaComponentImpl) {

      initialize(welveViaComponentImpl);

    }

    /**
     * Creates a new SendBIEvent per injection, each over this component's one memoized BI
     * repository.
     */
    private SendBIEvent sendBIEvent() {
      return new SendBIEvent(providesBIEventRepositoryImplProvider.get());
    }

    private void initialize(final WelveViaComponentImpl welveViaComponentImpl) {
      // Three-step chain of database, local source and repository, each memoized. The BI database
      // is created once per BI component, on first use.
      this.provideBIEventDatabaseProvider = DoubleCheck.provider(BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory.create(welveViaComponentImpl.contextProvider));
      this.providesBIEventDatabaseProvider = DoubleCheck.provider(BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory.create(provideBIEventDatabaseProvider));
      // The remote source is the root's memoized instance, so BI events and ordinary events share
      // one remote data source object while keeping separate local stores.
      this.providesBIEventRepositoryImplProvider = DoubleCheck.provider(BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory.create(welveViaComponentImpl.remoteEventDataSourceImplProvider, providesBIEventDatabaseProvider));
    }

    @Override
    public final void inject(UserEventTracker userEventTracker) {
      injectUserEventTracker(userEventTracker);
    }

    /**
     * Sets only SendBIEvent. Two trackers injected by one component share its repository.
     */
    private UserEventTracker injectUserEventTracker(UserEventTracker instance) {
      UserEventTracker_MembersInjector.injectSendBIEvent(instance, sendBIEvent());
      return instance;
    }
  }

  /**
   * Child component for one user id. It builds memoized view model factories for list entry
   * points, campaigns, points, redemption history, gifticons and rewards, injects them into
   * screens, and can create referral components.
   */
  public static final class UserComponentImpl implements UserComponent {
    /**
     * Self reference passed to referral builders so they can read this component's provider
     * fields.
     */
    public final UserComponentImpl userComponentImpl = this;

    public final WelveViaComponentImpl welveViaComponentImpl;

    /**
     * Plain id used where a string is injected directly, as for ExternalPointExchangeActivity and
     * BannerFragment. The provider-based factories read userIdProvider instead.
     */
    public final String userId;

    public FetchListEntryPoints_Factory fetchListEntryPointsProvider;

    public Provider<String> userIdProvider;

    public Provider<ListEntryPointViewModelFactory> listEntryPointViewModelFactoryProvider;

    public Provider<FetchCampaign> fetchCampaignProvider;

    public UpdateCampaignPageState_Factory updateCampaignPageStateProvider;

    public Provider<CampaignViewModelFactory> campaignViewModelFactoryProvider;

    public Provider<PointViewModelFactory> pointViewModelFactoryProvider;

    public FetchPointUnit_Factory fetchPointUnitProvider;

    public FetchPointRedemptionHistories_Factory fetchPointRedemptionHistoriesProvider;

    public FetchBrandColorTheme_Factory fetchBrandColorThemeProvider;

    public Provider<PointRedemptionHistoryViewModelFactory> pointRedemptionHistoryViewModelFactoryProvider;

    public FetchGifticons_Factory fetchGifticonsProvider;

    public Provider<GifticonViewModelFactory> gifticonViewModelFactoryProvider;

    public Provider<MyRewardsViewModelFactory> myRewardsViewModelFactoryProvider;

    /**
     * The parent must be stored before initialize, because initialize reads the parent's provider
     * fields.
     */
    public UserComponentImpl(WelveViaComponentImpl welveViaComponentImpl, String userId) {
      this.welveViaComponentImpl = welveViaComponentImpl;
      this.userId = userId;

      initialize(userId);

    }

    /**
     * Same as the root's localUserDataSource: a new data source over the root's memoized
     * preferences on every call.
     */
    private LocalUserDataSource localUserDataSource() {
      return new LocalUserDataSource(welveViaComponentImpl.providesSharedPreferencesProvider.get());
    }

    /**
     * Same ordering rule as the root. fetchListEntryPointsProvider and userIdProvider must exist
     * before the list entry view model factory, and fetchBrandColorThemeProvider must exist before
     * the redemption history and gifticon factories.
     */
    private void initialize(final String userId) {
      this.fetchListEntryPointsProvider = FetchListEntryPoints_Factory.create(welveViaComponentImpl.listEntryPointRepositoryImplProvider);
      // InstanceFactory.create throws on null, but the builder has already rejected a null id.
      this.userIdProvider = InstanceFactory.create(userId);
      this.listEntryPointViewModelFactoryProvider = DoubleCheck.provider(ListEntryPointViewModelFactory_Factory.create(fetchListEntryPointsProvider, userIdProvider));
      // Memoized, so the campaign view model factory and every referral component built from this
      // user share one FetchCampaign, and through it one campaign repository.
      this.fetchCampaignProvider = DoubleCheck.provider(FetchCampaign_Factory.create(welveViaComponentImpl.bindCampaignRepositoryProvider));
      this.updateCampaignPageStateProvider = UpdateCampaignPageState_Factory.create(welveViaComponentImpl.bindCampaignRepositoryProvider);
      // A local variable rather than a field, since only the campaign view model factory reads it.
      // That factory is memoized, so it is read once.
      FetchCampaignPageState_Factory fetchCampaignPageStateProvider = FetchCampaignPageState_Factory.create(welveViaComponentImpl.bindCampaignRepositoryProvider);
      // Combines the root's config factory and action service with this component's campaign use
      // cases and user id. All CampaignActivity injections for this user receive the same factory.
      this.campaignViewModelFactoryProvider = DoubleCheck.provider(CampaignViewModelFactory_Factory.create(fetchCampaignProvider, welveViaComponentImpl.fetchWelveViaConfigProvider, welveViaComponentImpl.bindCampaignActionServiceProvider, userIdProvider, updateCampaignPageStateProvider, fetchCampaignPageStateProvider));
      // FetchPoint is built inline from the root's config factory and point repository. It is
      // unmemoized, so it is created once, through the memoized point view model factory.
      this.pointViewModelFactoryProvider = DoubleCheck.provider(PointViewModelFactory_Factory.create(FetchPoint_Factory.create(welveViaComponentImpl.fetchWelveViaConfigProvider, welveViaComponentImpl.pointRepositoryImplProvider), userIdProvider));
      this.fetchPointUnitProvider = FetchPointUnit_Factory.create(welveViaComponentImpl.pointRepositoryImplProvider);
      this.fetchPointRedemptionHistoriesProvider = FetchPointRedemptionHistories_Factory.create(welveViaComponentImpl.pointRepositoryImplProvider);
      // A field because ReferralComponentImpl also reads it. It is unmemoized, so each consumer
      // gets its own FetchBrandColorTheme over a new FetchWelveViaConfig.
      this.fetchBrandColorThemeProvider = FetchBrandColorTheme_Factory.create(welveViaComponentImpl.fetchWelveViaConfigProvider);
      this.pointRedemptionHistoryViewModelFactoryProvider = DoubleCheck.provider(PointRedemptionHistoryViewModelFactory_Factory.create(fetchPointUnitProvider, fetchPointRedemptionHistoriesProvider, fetchBrandColorThemeProvider, userIdProvider));
      this.fetchGifticonsProvider = FetchGifticons_Factory.create(welveViaComponentImpl.gifticonServiceImplProvider);
      // PublishGifticon is built inline while FetchGifticons is a field. Both take the root's
      // unmemoized gifticon service, so each gets a separate service instance.
      this.gifticonViewModelFactoryProvider = DoubleCheck.provider(GifticonViewModelFactory_Factory.create(fetchGifticonsProvider, PublishGifticon_Factory.create(welveViaComponentImpl.gifticonServiceImplProvider), fetchBrandColorThemeProvider, userIdProvider));
      // FetchMyRewards is unmemoized, but its service is the root's single memoized instance.
      FetchMyRewards_Factory fetchMyRewardsProvider = FetchMyRewards_Factory.create(welveViaComponentImpl.myRewardsServiceImplProvider);
      this.myRewardsViewModelFactoryProvider = DoubleCheck.provider(MyRewardsViewModelFactory_Factory.create(welveViaComponentImpl.fetchWelveViaConfigProvider, fetchMyRewardsProvider, userIdProvider));
    }

    @Override
    public final void inject(WelveViaCampaign welveViaCampaign) {
      injectWelveViaCampaign(welveViaCampaign);
    }

    /**
     * Passes both parents. A referral component reads this user component's brand theme, campaign
     * and user id providers, and the root's API.
     */
    @Override
    public final ReferralComponent.Builder referralComponent() {
      return new ReferralComponentBuilder(welveViaComponentImpl, userComponentImpl);
    }

    @Override
    public final void inject(PointRedemptionHistoryFragment pointRedemptionHistoryFragment) {
      injectPointRedemptionHistoryFragment(pointRedemptionHistoryFragment);
    }

    @Override
    public final void inject(GifticonListFragment gifticonListFragment) {
      injectGifticonListFragment(gifticonListFragment);
    }

    @Override
    public final void inject(MyRewardsFragment myRewardsFragment) {
      injectMyRewardsFragment(myRewardsFragment);
    }

    @Override
    public final void inject(ReferralCampaignView referralCampaignView) {
    }

    @Override
    public final void inject(InAppMessageActivity inAppMessageActivity) {
      injectInAppMessageActivity(inAppMessageActivity);
    }

    @Override
    public final void inject(CampaignActivity campaignActivity) {
      injectCampaignActivity(campaignActivity);
    }

    @Override
    public final void inject(ExternalPointExchangeActivity externalPointExchangeActivity) {
      injectExternalPointExchangeActivity(externalPointExchangeActivity);
    }

    @Override
    public final void inject(PointFragment pointFragment) {
      injectPointFragment(pointFragment);
    }

    @Override
    public final void inject(BannerFragment bannerFragment) {
      injectBannerFragment(bannerFragment);
    }

    @Override
    public final void inject(ListEntryPointFragment listEntryPointFragment) {
      injectListEntryPointFragment(listEntryPointFragment);
    }

    /**
     * Nothing is set on WelveViaCampaign; the call only returns the instance.
     */
    private WelveViaCampaign injectWelveViaCampaign(WelveViaCampaign instance) {
      return instance;
    }

    private PointRedemptionHistoryFragment injectPointRedemptionHistoryFragment(
        PointRedemptionHistoryFragment instance) {
      // Each injection receives the one memoized redemption history view model factory of this
      // user component.
      PointRedemptionHistoryFragment_MembersInjector.injectViewModelFactory(instance, pointRedemptionHistoryViewModelFactoryProvider.get());
      return instance;
    }

    private GifticonListFragment injectGifticonListFragment(GifticonListFragment instance) {
      GifticonListFragment_MembersInjector.injectViewModelFactory(instance, gifticonViewModelFactoryProvider.get());
      return instance;
    }

    private MyRewardsFragment injectMyRewardsFragment(MyRewardsFragment instance) {
      MyRewardsFragment_MembersInjector.injectViewModelFactory(instance, myRewardsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The preferences come from the root. The skip service and navigator are created new for each
     * injection, with the navigator bound to the application context.
     */
    private InAppMessageActivity injectInAppMessageActivity(InAppMessageActivity instance) {
      NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, localUserDataSource());
      InAppMessageActivity_MembersInjector.injectSkipInAppMessageService(instance, new SkipInAppMessageService(welveViaComponentImpl.providesSharedPreferencesProvider.get()));
      InAppMessageActivity_MembersInjector.injectActivityNavigator(instance, new ActivityNavigator(welveViaComponentImpl.context));
      return instance;
    }

    private CampaignActivity injectCampaignActivity(CampaignActivity instance) {
      NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, localUserDataSource());
      // The memoized campaign view model factory, so every campaign activity for this user shares
      // it.
      CampaignActivity_MembersInjector.injectViewModelFactory(instance, campaignViewModelFactoryProvider.get());
      return instance;
    }

    private ExternalPointExchangeActivity injectExternalPointExchangeActivity(
        ExternalPointExchangeActivity instance) {
      NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, localUserDataSource());
      // Takes the plain id string rather than a provider.
      ExternalPointExchangeActivity_MembersInjector.injectUserId(instance, userId);
      // A new FetchWelveViaConfig for each injection, over the root's memoized config repository.
      ExternalPointExchangeActivity_MembersInjector.injectFetchWelveViaConfig(instance, welveViaComponentImpl.fetchWelveViaConfig());
      return instance;
    }

    private PointFragment injectPointFragment(PointFragment instance) {
      // The image loader is the root's shared instance, and the view model factory is this user's
      // memoized one.
      PointFragment_MembersInjector.injectImageLoader(instance, welveViaComponentImpl.providesImageLoaderProvider.get());
      PointFragment_MembersInjector.injectViewModelFactory(instance, pointViewModelFactoryProvider.get());
      return instance;
    }

    private BannerFragment injectBannerFragment(BannerFragment instance) {
      // The whole banner chain of repository, use case and view model factory is built new on each
      // injection. Only the API client, app key, user id and config repository are shared.
      BannerFragment_MembersInjector.injectViewModelFactory(instance, new BannerViewModelFactory(new FetchBanners(new BannerRepositoryImpl(welveViaComponentImpl.providesWelveViaApi$buzz_booster_releaseProvider.get(), welveViaComponentImpl.appKey)), userId, welveViaComponentImpl.fetchWelveViaConfig()));
      BannerFragment_MembersInjector.injectImageLoader(instance, welveViaComponentImpl.providesImageLoaderProvider.get());
      return instance;
    }

    private ListEntryPointFragment injectListEntryPointFragment(ListEntryPointFragment instance) {
      // The memoized list entry view model factory, built from this component's user id provider.
      ListEntryPointFragment_MembersInjector.injectViewModelFactory(instance, listEntryPointViewModelFactoryProvider.get());
      ListEntryPointFragment_MembersInjector.injectImageLoader(instance, welveViaComponentImpl.providesImageLoaderProvider.get());
      return instance;
    }
  }

  /**
   * Holds both parents so that build() can create a referral component without further input.
   */
  public static final class ReferralComponentBuilder implements ReferralComponent.Builder {
    public final WelveViaComponentImpl welveViaComponentImpl;

    public final UserComponentImpl userComponentImpl;

    public ReferralComponentBuilder(WelveViaComponentImpl welveViaComponentImpl,
        UserComponentImpl userComponentImpl) {
      this.welveViaComponentImpl = welveViaComponentImpl;
      this.userComponentImpl = userComponentImpl;
    }

    @Override
    public final ReferralComponent build() {
      return new ReferralComponentImpl(welveViaComponentImpl, userComponentImpl);
    }
  }

  /**
   * Grandchild component for referrals. Its service and use cases are memoized per referral
   * component, while campaign lookup, brand theme and user id come from the user component that
   * created it.
   */
  public static final class ReferralComponentImpl implements ReferralComponent {
    public Provider<ReferralServiceImpl> referralServiceImplProvider;

    public Provider<VerifyReferral> verifyReferralProvider;

    public Provider<AuthorizeReferral> authorizeReferralProvider;

    public Provider<ReferralViewModelFactory> referralViewModelFactoryProvider;

    /**
     * Kept for localUserDataSource in injectReferralActivity. The user component is used only
     * during initialize and is not stored.
     */
    public final WelveViaComponentImpl welveViaComponentImpl;

    public ReferralComponentImpl(WelveViaComponentImpl welveViaComponentImpl,
        UserComponentImpl userComponentImpl) {
      this.welveViaComponentImpl = welveViaComponentImpl;

      initialize(userComponentImpl);

    }

    private void initialize(final UserComponentImpl userComponentImpl) {
      // One referral service per referral component, built over the root's API.
      this.referralServiceImplProvider = DoubleCheck.provider(ReferralServiceImpl_Factory.create(welveViaComponentImpl.providesWelveViaApi$buzz_booster_releaseProvider));
      // The cast lets the verify and authorize factories take the service provider under the type
      // they expect. Both use cases are memoized and share the one service.
      this.verifyReferralProvider = DoubleCheck.provider(VerifyReferral_Factory.create((Provider) referralServiceImplProvider));
      this.authorizeReferralProvider = DoubleCheck.provider(AuthorizeReferral_Factory.create((Provider) referralServiceImplProvider));
      // fetchCampaignProvider is memoized in the user component, so referral screens and campaign
      // screens of one user share the same FetchCampaign.
      this.referralViewModelFactoryProvider = DoubleCheck.provider(ReferralViewModelFactory_Factory.create(userComponentImpl.fetchBrandColorThemeProvider, userComponentImpl.fetchCampaignProvider, verifyReferralProvider, authorizeReferralProvider, userComponentImpl.userIdProvider));
    }

    @Override
    public final void inject(ReferralActivity referralActivity) {
      injectReferralActivity(referralActivity);
    }

    private ReferralActivity injectReferralActivity(ReferralActivity instance) {
      // Uses the root's public localUserDataSource(), a new data source over the shared
      // preferences.
      NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, welveViaComponentImpl.localUserDataSource());
      // The memoized referral view model factory, shared by all referral activities injected
      // through this component.
      ReferralActivity_MembersInjector.injectViewModelFactory(instance, referralViewModelFactoryProvider.get());
      return instance;
    }
  }
}
