/*
 * Builds and holds the app's process-wide objects by hand. Each object sits in a Kotlin lazy
 * property, so it is created on first read and reused from then on. Other code reaches these
 * objects either directly or through a javax.inject Provider field whose lambda reads the property
 * on each get(). Network clients, Room databases, the DataStore preferences file and in-memory
 * caches are made once here and passed into repositories, which feed use-case holders, view-model
 * factories, workers and receivers. Objects that must see the same data, such as a cache one
 * repository writes and another reads, are linked only by receiving the same instance. Hilt
 * reaches this graph through the entry-point interfaces to build activity-retained and service
 * graphs, and inject() hands App its startup objects.
 */
package app.di

import kotlinx.coroutines.rx3.await
import api.TokenApi
import api.contentqna.BaseDialogBinding
import api.contentqna.MediaContent
import app.data.MemberRepository
import app.datastore.PersonalInfoStore
import app.datastore.StringStore
import app.feed3.AuthRepositoryImpl
import app.authenticator.ApiAuthenticator
import app.debug.UrlProvider
import app.network.ApiInterceptor
import app.network.http.HttpClientFactory
import app.state.flag.FlagStateHolder
import app.nelo.NeloLogInitializer
import app.startup.StartupInitializer
import app.analytics5.AppsFlyerInitializer
import app.analytics5.DeepLinkUriSource
import app.usecase.UserInfoFlowUseCase
import app.startup.StartupInitializers
import app.token.TokenRepositoryImpl
import com.google.gson.Gson
import show.grip.mapping.RetrofitProvider
import hardwareinfo.HardwareInfoManager
import network.interceptor2.UserAgentInterceptor2
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import token.datastore.TokenDataStoreImpl
import agreement.terms.TermsAgreementController
import agreement.terms.domain.TermsUpdater
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.ListenableWorker
import co.dalleno.splash.ui.work.SplashWorker
import javax.inject.Provider
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import android.app.Application
import androidx.room.Room
import app.profile.cache.ProfileLiveContentCache
import app.profile.repository.ProfileRepositoryImpl
import app.profile.usecase.GetProfileV2
import banner.FloatingCymeNixDao
import cache.ProfileCategoryCache
import co.dalleno.profile.data.source.local.database.ProfileDatabase
import data.profile.remote.ProfileLiveApi
import profile.paging.ProfileLivePagingSource
import app.auth2.TokenManager
import app.banner.sync.BannerUpdater
import app.banner3.BandCymeNixStore
import app.banner4.LoginBannerRepository
import app.broadcast.ApiBroadcastReceiver2
import app.chat.NoticeRepository
import app.core.callback.CymeNixStore
import app.cymenix.BottomBannerStore
import app.datastore.ElapsedTimeStore
import app.datastore.LongCounterStore
import app.datastore.OptionalStringStore
import app.datastore.RefreshFlowHolder
import app.datastore.SearchStateStore
import app.datastore.SignalFlowHolder
import app.datastore.TickFlowHolder
import app.datastore.ToggleFlowHolder
import app.datastore.VelroToHolder
import app.like.LikeIconStore
import notification3.NotificationSettingsApi
import app.notification.datastore.NotificationCommonSettingsDataStore
import app.notification.datastore.NotificationDialogDataStore
import app.notification.datastore.NotificationInfluencerSettingsDataStore
import app.notification.usecase.DialogRepositoryHolder
import app.notification.usecase.DialogRepositoryWrapper
import app.notification.usecase.GetNotificationLegacyUseCase
import app.notification.usecase.GetShowNotificationHomeTabDialog
import app.notification.usecase.GetShowNotificationMyTabDialog
import app.notification.usecase.NotificationSettingsHolder
import app.notification.usecase.NotificationTokenHolder
import app.notification.usecase.PopupRepositoryHolder
import app.notification.usecase.RegisterFirebaseMessagingTokenQuietly
import app.notification.usecase.SyncFirebaseMessagingTokenQuietly
import app.notification.usecase.TurnOnMarketingNotification
import app.notification.usecase.UpdateLaunchShowMarketingPopup
import app.notification.usecase.UpdateShowMarketingPopup
import app.notification2.NotificationSettingRepositoryImpl
import app.notification2.NotificationSettingsStoreImpl
import app.notification2.NotificationTokenRepositoryImpl
import app.repository.holder.CacheRepositoryHolder
import app.repository.holder.LocalRepositoryHolder
import app.repository.holder.RemoteRepositoryHolder
import app.shopping.ShoppingTabController
import app.shopping.store.ShoppingDataStoreImpl
import app.sign.repository.SignRepositoryImpl
import app.sign.usecase.ConnectSnsByEmailUseCase
import app.sign.usecase.SignInGuestUseCase
import app.sign.usecase.SignInUseCase
import app.sign.usecase.SignDaoHolder
import app.sign.usecase.SignRepositoryHolderA
import app.sign.usecase.SignRepositoryHolderB
import app.sign.usecase.SignRepositoryHolderD
import app.sign.usecase.SignRepositoryHolderE
import app.sign.usecase.SignRepositoryHolderF
import app.sign.usecase.SignRepositoryHolderM
import app.sign.usecase.SignUpByEmailUseCase
import app.sign.usecase.SignUpBySnsUseCase
import app.signin.api.SignInApi
import app.signup.api.SignUpApi
import app.splash.repository.SplashRepositoryImpl
import app.splash2.SplashUpdater
import app.user3.MyUserManager
import app.json3.ShortsLocalDataSource
import app.shorts.cache.ShortsCountStore
import app.shorts.remote.ShortsApi
import app.shorts.repository.ShortsRepository
import app.shorts.repository.ShortsRepositoryImpl
import app.shorts.repository.ProfileShortsRepository
import app.shorts.repository.ProfileShortsRepositoryImpl
import shorts.paging.CursorStateHolderGamma
import shorts.paging.ProfileShortsRemoteMediator
import app.shorts.cache.ShortsCountCache
import app.shorts.repository.TagShortsRepository
import app.shorts.repository.TagShortsRepositoryImpl
import shorts.paging.CursorStateHolderDelta
import shorts.paging.TagShortsRemoteMediator
import app.shorts.cache.ShortsUpdateCache
import app.shorts.repository.HashtagShortsRepository
import app.shorts.repository.HashtagShortsRepositoryImpl
import shorts.paging.CursorStateHolderAlpha
import shorts.paging.HashtagShortsRemoteMediator
import app.shorts.cache.ShortsHistoryStore
import app.shorts.repository.ShortsHistoryRepository
import app.shorts.repository.ShortsHistoryRepositoryImpl
import co.dalleno.shorts.data.source.local.database.ShortsDatabase
import co.dalleno.splash.data.source.local.database.SplashDatabase
import co.dalleno.user.data.local.source.database.UserDatabase
import com.appsflyer.AppsFlyerLib
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import device.DeviceInfoImpl
import devtool.FlipperDevTool
import feed.like.ui.LikeIconUpdater
import notice.NoticeTimestampUpdater
import notification.domain.NotificationSettings
import notification.domain.NotificationToken
import notification.domain.NotificationWelveVia
import notification3.PushTokenApi
import profile.dao.DaoLiveIdWriter
import registry.FeatureRegistry
import repository.holder3.RepositoryAccessor
import repository.holder3.RepositoryWrapper
import retrofit2.Retrofit
import splash.usecase.GetActivatedSplash
import splash.usecase.GetSplashList
import splash.usecase.SplashRepositoryHolder
import usecase.MyUserObserver
import usecase.UserUpdater
import welcome.WelcomeHandler
import welreza.LantaVikUpdater
import welvevia.WelveViaEventHandler
import welvevia.WelveViaInitiator
import analytics.AnalyticsModule
import api.ApiInterceptorModule
import api.ApiModule
import api.ApiServiceModule
import appcontext.AppContextModule
import auth.AuthModule
import base.BaseModule
import billing.BillingModule
import cache.CacheModule
import app.cache2.CacheRepositoryImpl
import app.cache2.ProfileRepository as ArgumentRepository
import cache.ItemCache
import chat.ChatModule
import config.ConfigModule
import coroutine.CoroutineScopeModule
import coroutine.DispatcherModule
import crash.CrashModule
import database.DatabaseModule
import datastore.DataStoreModule
import device.DeviceModule
import domain.DomainModule
import download.DownloadModule
import feature.FeatureModule
import image.ImageModule
import json.JsonModule
import live.LiveModule
import locale.LocaleModule
import location.LocationModule
import mapper.MapperModule
import media.MediaModule
import message.MessageModule
import network.HttpClientModule
import network.NetworkModule
import payment.PaymentModule
import player.PlayerModule
import preference.PreferenceModule
import push.PushModule
import remote.RemoteConfigModule
import repository.RepositoryBindingModule
import repository.RepositoryModule
import resource.ResourceModule
import scheduler.SchedulerModule
import search.SearchModule
import security.SecurityModule
import service.ServiceModule
import session.SessionModule
import share.ShareModule
import shopping.ShoppingModule
import show.grip.App
import storage.FileModule
import storage.StorageModule
import time.TimeModule
import tracking.TrackingModule
import video.VideoModule
import work.WorkModule

/**
 * The app-wide dependency graph that BaseApplication builds, one instance per process. It takes one
 * instance of every module in the order that BaseApplication passes them.
 */
class AppComponent(
    val baseModule: BaseModule,
    val configModule: ConfigModule,
    val appContextModule: AppContextModule,
    val dispatcherModule: DispatcherModule,
    val networkModule: NetworkModule,
    val apiModule: ApiModule,
    val analyticsModule: AnalyticsModule,
    val databaseModule: DatabaseModule,
    val dataStoreModule: DataStoreModule,
    val repositoryModule: RepositoryModule,
    val billingModule: BillingModule,
    val baseModule2: BaseModule,
    val domainModule: DomainModule,
    val mapperModule: MapperModule,
    val domainModule2: DomainModule,
    val imageModule: ImageModule,
    val mediaModule: MediaModule,
    val authModule: AuthModule,
    val mediaModule2: MediaModule,
    val playerModule: PlayerModule,
    val repositoryModule2: RepositoryModule,
    val storageModule: StorageModule,
    val repositoryBindingModule: RepositoryBindingModule,
    val chatModule: ChatModule,
    val sessionModule: SessionModule,
    val preferenceModule: PreferenceModule,
    val databaseModule2: DatabaseModule,
    val jsonModule: JsonModule,
    val liveModule: LiveModule,
    val serviceModule: ServiceModule,
    val pushModule: PushModule,
    val timeModule: TimeModule,
    val repositoryBindingModule2: RepositoryBindingModule,
    val domainModule3: DomainModule,
    val httpClientModule: HttpClientModule,
    val apiServiceModule: ApiServiceModule,
    val sessionModule2: SessionModule,
    val imageModule2: ImageModule,
    val gsonModule: JsonModule,
    val coroutineScopeModule: CoroutineScopeModule,
    val deviceModule: DeviceModule,
    val workModule: WorkModule,
    val timeModule2: TimeModule,
    val serviceModule2: ServiceModule,
    val databaseModule3: DatabaseModule,
    val storageModule2: StorageModule,
    val shareModule: ShareModule,
    val locationModule: LocationModule,
    val paymentModule: PaymentModule,
    val messageModule: MessageModule,
    val searchModule: SearchModule,
    val resourceModule: ResourceModule,
    val fileModule: FileModule,
    val downloadModule: DownloadModule,
    val domainModule4: DomainModule,
    val apiInterceptorModule: ApiInterceptorModule,
    val videoModule: VideoModule,
    val cacheModule: CacheModule,
    val featureModule: FeatureModule,
    val crashModule: CrashModule,
    val trackingModule: TrackingModule,
    val repositoryBindingModule3: RepositoryBindingModule,
    val baseModule3: BaseModule,
    val mediaModule3: MediaModule,
    val localeModule: LocaleModule,
    val storageModule3: StorageModule,
    val schedulerModule: SchedulerModule,
    val securityModule: SecurityModule,
    val remoteConfigModule: RemoteConfigModule,
    val resourceModule2: ResourceModule,
    val shoppingModule: ShoppingModule,
) : AppInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    GeneratedComponent {

    // A getter with no backing field, so every read goes to appContextModule and the graph keeps
    // no copy of the Application.
    private val application get() = appContextModule.application

    /** One preferences file for every store of the app graph; the stores' keys differ. */
    private val preferences: DataStore<Preferences> by lazy {
        // Kotlin's lazy is synchronized by default, so even concurrent first reads create one
        // DataStore. DataStore allows only one active instance per file in a process, and every
        // store below that takes preferences goes through this single instance.
        PreferenceDataStoreFactory.create { application.preferencesDataStoreFile("grip") }
    }

    /** Uses the project's Firebase config when the resources hold one, else the settings. */
    private val firebaseApp: FirebaseApp by lazy {
        // initializeApp(context) returns null when the app resources carry no Firebase options.
        // The fallback then builds the default app from system properties, each with its own
        // default when the property is unset. firebaseApp is first read by notificationToken
        // during inject(), or by liveFirestoreDataSourceSelector, whichever comes first.
        FirebaseApp.initializeApp(application) ?: FirebaseApp.initializeApp(
            application,
            FirebaseOptions.Builder()
                .setApplicationId(System.getProperty("firebase.application_id", "1:0:android:0"))
                .setApiKey(System.getProperty("firebase.api_key", "local"))
                .setProjectId(System.getProperty("firebase.project_id", "local"))
                .build(),
        )
    }

    // One UrlProvider for the process. It reads its system properties on every call, but each
    // Retrofit built from it fixes its base URL when first created, so a later property change
    // reaches only clients created afterwards.
    private val urlProvider by lazy { UrlProvider() }

    // Every get() returns the same UrlProvider because the lambda only reads the lazy property.
    // The same holds for each Provider in this class whose lambda reads a lazy property, while a
    // lambda that calls a constructor makes a new object on each get().
    val baseUrlProvider: Provider<UrlProvider> = Provider { urlProvider }

    // JvmField exposes the provider as a plain public field, so Java readers access it without a
    // getter; the other JvmField providers below work the same way.
    @JvmField
    val applicationProvider: Provider<Application> = Provider { application }

    // Token storage on the shared preferences file. tokenRepository, ApiInterceptor,
    // webUrlRepository, memberRepository and the tus upload client all take this instance, so a
    // token saved by one is the token the others read.
    private val tokenDataStore by lazy { TokenDataStoreImpl(preferences) }

    /** The token refresh goes through a client of its own, outside the authenticator it serves. */
    private val tokenRepository by lazy {
        // This Retrofit sets no OkHttp client, so Retrofit creates a default one without the user
        // agent, API interceptor or authenticator, and it parses with a plain Gson.
        // httpClientFactory reads tokenRepository, so this block must never read
        // httpClientFactory, or retrofit or gripRetrofit that depend on it: the two lazy
        // initializers would recurse into each other.
        val tokenRetrofit = Retrofit.Builder()
            .baseUrl(urlProvider.gripUrl.toHttpUrl())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
        // TokenApi is the only service created on this client.
        TokenRepositoryImpl(tokenRetrofit.create(TokenApi::class.java), tokenDataStore)
    }

    // The same instance goes to HttpClientFactory and, in inject(), to App.
    private val flipperDevTool by lazy { FlipperDevTool() }

    /** The web pages' addresses (with the bearer token for the service's own hosts), as `ContentFeedApi`. */
    private val webUrlRepository by lazy { app.feed3.WebUrlRepositoryImpl(urlProvider, tokenDataStore) }

    /** The web-page repository under the name the web use cases' factories read. */
    @JvmField
    val mediaRepositoryProvider: Provider<app.data.ContentFeedApi> = Provider { webUrlRepository }

    /** The one service-unavailable flag: `ApiInterceptor` raises it on a 503, the service-unavailable screen reads it. */
    private val flagStateHolder by lazy { FlagStateHolder() }

    @JvmField
    val flagStateHolderProvider: Provider<FlagStateHolder> = Provider { flagStateHolder }

    // Created on the first read of gripRetrofit or retrofit. That read also creates deviceInfo,
    // tokenDataStore, flagStateHolder and tokenRepository, in the order the arguments below are
    // evaluated.
    private val httpClientFactory by lazy {
        // The user-agent interceptor and the HardwareInfoManager are both built from the one
        // DeviceInfoImpl, and the API interceptor gets the same tokenDataStore and flagStateHolder
        // the rest of the graph holds. A token saved anywhere in the app is therefore the one
        // sent, and the flag it raises is the one screens read.
        HttpClientFactory(
            UserAgentInterceptor2(deviceInfo),
            ApiInterceptor(tokenDataStore, flagStateHolder),
            ApiAuthenticator(tokenRepository, HardwareInfoManager(deviceInfo)),
            flipperDevTool,
        )
    }

    /**
     * The grip API with HttpErrorMapper's errors, for the reactive (RxJava 3) APIs; it parses with the app's Gson, whose
     * runtime-type adapters pick the sections' and contents' subtypes.
     */
    private val gripRetrofit: Retrofit by lazy { RetrofitProvider(httpClientFactory, urlProvider).createGripRetrofit(app.json.GripGson.gson) }

    /**
     * The grip API for the suspend APIs (sign-in, sign-up, push token): ErrorHandlingCallAdapterFactory
     * takes only reactive return types, so these get Retrofit's own call adapter.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(urlProvider.gripUrl.toHttpUrl())
            .client(httpClientFactory.okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }

    // One DeviceInfoImpl on the Application, shared by the user-agent interceptor, the
    // authenticator's HardwareInfoManager, the guest sign-in, the upload client, the live
    // continuity check and the VOD and live repositories.
    private val deviceInfo by lazy { DeviceInfoImpl(application) }

    @JvmField
    val deviceInfoProvider: Provider<DeviceInfoImpl> = Provider { deviceInfo }

    // Database file user.db is on disk, so its rows survive restarts, unlike the in-memory
    // databases below. The user DAO here backs the signed-in user for myUserManager,
    // memberRepository, featureRegistry and several feed repositories.
    private val userDatabase by lazy { Room.databaseBuilder(application, UserDatabase::class.java, "user.db").build() }

    // Splash data on disk in splash.db; splashUpdater's repository is its only user in this class.
    private val splashDatabase by lazy { Room.databaseBuilder(application, SplashDatabase::class.java, "splash.db").build() }

    /** The grip-live cache (users, streamings, a streaming's products), kept in memory for the process. */
    private val gripLiveInMemoryDatabase by lazy {
        // Its rows disappear when the process ends; gripLiveProductRepository is its only user
        // here.
        Room.inMemoryDatabaseBuilder(application, live.grip.data.core.db.GripLiveInMemoryDatabase::class.java).build()
    }

    /** A streaming's products: fetched from `content/{id}/products` into the grip-live cache and read back from it. */
    private val gripLiveProductRepository: app.repo.ContentRepository by lazy {
        // The repository gets both the product DAO and the database that owns it, so its reads and
        // writes go to the same in-memory tables.
        product.ProductRepositoryImpl(
            gripRetrofit.create(productapi.ContentProductsApi::class.java),
            gripLiveInMemoryDatabase.getProductDao(),
            gripLiveInMemoryDatabase,
        )
    }

    val gripLiveProductRepositoryProvider: Provider<app.repo.ContentRepository> = Provider { gripLiveProductRepository }

    // The user DAO is fetched once and shared by the data source, the updater and the observer, so
    // all three work on the same user table in user.db.
    private val myUserManager by lazy {
        // apply fills the manager's fields before the lazy value is published, so no reader sees a
        // half-filled manager.
        MyUserManager().apply {
            val dao = userDatabase.userDao()
            userDataSource = dao
            updateMyUser = UserUpdater(dao)
            observeMyUser = MyUserObserver(dao)
            // Loads the personal info from the server into its cache (the member repository's personal info call).
            loadPersonalInfo = object : usecase.PersonalInfoRepository {
                override suspend fun invoke() = memberRepository.deleteMember().await()
            }
        }
    }

    @JvmField
    val myUserManagerProvider: Provider<MyUserManager> = Provider { myUserManager }

    // Shared by memberRepository, userRepository and the terms controller's TermsUpdater, so a
    // value written through one is read by the others.
    private val velroToHolder by lazy { VelroToHolder() }

    // Declared after myUserManager, but myUserManager reads it only inside its loadPersonalInfo
    // object when that is invoked, so neither lazy block starts the other during creation.
    private val memberRepository: MemberRepository by lazy {
        // Both API services come from gripRetrofit. PersonalInfoStore and StringStore are created
        // here, so only this repository holds them.
        AuthRepositoryImpl(
            gripRetrofit.create(BaseDialogBinding::class.java),
            userDatabase.userDao(),
            tokenDataStore,
            gripRetrofit.create(MediaContent::class.java),
            PersonalInfoStore(),
            StringStore(),
            velroToHolder,
        )
    }

    // memberRepositoryProvider and gsonProvider2 hand out this same repository.
    @JvmField
    val memberRepositoryProvider: Provider<MemberRepository> = Provider { memberRepository }

    /** The member repository under the name the factories' member use cases read (`UserUseCase2`, `LoginUseCase4`…). */
    @JvmField
    val gsonProvider2: Provider<MemberRepository> = Provider { memberRepository }

    // Reads profileService and profileRepository on first use. profileRepository also reads
    // profileService, so the edit screen and the profile screens call the same Retrofit service
    // object.
    private val profileEditApi by lazy { profile3.ProfileApi(profileService, GetProfileV2(profileRepository)) }

    /** The profile edit screen's service (suspend calls), shared by ProfileUseCase6 and ProfileByNameUseCase. */
    val profileEditApiProvider: Provider<profile3.ProfileApi> = Provider { profileEditApi }

    /** The one profile service: the repository's calls and the profile edit screen's. */
    private val profileService by lazy {
        // The profile's tab types come as their codes (an unknown code is UNKNOWN), as the profile module's Gson reads them.
        val gson = com.google.gson.GsonBuilder().registerTypeAdapter(
            co.dalleno.profile.data.model.ProfileV2TabTypeData::class.java, app.json.ProfileTabAndPurchaseStateDeserializer(1),
        ).create()
        // newBuilder keeps retrofit's OkHttp client and base URL. Inserting the custom Gson
        // converter at index 0 makes Retrofit try it before the base's plain Gson converter, which
        // would otherwise accept every type first.
        retrofit.newBuilder().apply { converterFactories().add(0, GsonConverterFactory.create(gson)) }.build()
            .create(data.profile.remote.ProfileApi::class.java)
    }

    // Database file profile.db is on disk; the repository gets the database and its entry, cursor
    // and product DAOs.
    private val profileDatabase by lazy { Room.databaseBuilder(application, ProfileDatabase::class.java, "profile.db").build() }

    /** The profile screens' data (profile, home, info, products, live contents, banners), one for the app. */
    private val profileRepository: app.profile.repository.ProfileRepository by lazy {
        // The live contents come as kotlinx-serialization models: each item's "viewType" picks its kind, and a kind
        // this app doesn't know reads as Unknown (which the paging source drops).
        val liveJson = kotlinx.serialization.json.Json {
            // kotlinx.serialization reads this JSON field to pick the concrete subclass of each
            // polymorphic live item.
            classDiscriminator = "viewType"
            // A null or unknown enum value for a property that has a default takes the default
            // instead of failing the whole page.
            coerceInputValues = true
            // JSON fields with no matching property are skipped rather than throwing, so extra
            // server fields do not break decoding.
            ignoreUnknownKeys = true
            // Only this Json instance knows the fallback below; the profile Gson client is
            // unaffected.
            serializersModule = kotlinx.serialization.modules.SerializersModule {
                // Called when the viewType value has no registered subclass. Returning Unknown's
                // serializer makes an item with an unlisted viewType decode as Unknown rather than
                // failing the response.
                polymorphicDefaultDeserializer(co.dalleno.profile.data.source.remote.model.live.ProfileLiveItemResponse::class) {
                    co.dalleno.profile.data.source.remote.model.live.ProfileLiveItemResponse.Unknown.serializer()
                }
            }
        }
        // Same client and base URL as retrofit, but liveJson's converter comes first, so
        // ProfileLiveApi bodies decode with it under RetrofitProvider.jsonMediaType.
        val liveApi = retrofit.newBuilder().apply { converterFactories().add(0, liveJson.asConverterFactory(RetrofitProvider.jsonMediaType)) }
            .build().create(ProfileLiveApi::class.java)
        // One cache shared by the repository and every paging source the factory below creates, so
        // pages loaded by a source are visible to the repository.
        val liveCache = ProfileLiveContentCache()
        // The profile, user and DAO arguments come from two databases: profile.db for the profile
        // tables and user.db for the user table.
        ProfileRepositoryImpl(
            profileService,
            liveApi,
            urlProvider,
            FloatingCymeNixDao(),
            profileDatabase,
            profileDatabase.entryDao(),
            userDatabase.userDao(),
            profileDatabase.cursorDao(),
            profileDatabase.productDao(),
            ProfileCategoryCache(),
            liveCache,
            object : ProfileLivePagingSource.Factory {
                // Each call makes a new paging source for that profile user, on the same live API
                // and cache.
                override fun create(profileUserId: String) = ProfileLivePagingSource(liveApi, liveCache, profileUserId)
            },
        )
    }

    val profileRepositoryProvider: Provider<app.profile.repository.ProfileRepository> = Provider { profileRepository }

    /** The product/sort tabs' use cases, all on the one profile repository; every lateinit source is set here. */
    private val profileDataProvider by lazy {
        // All six sources wrap the same profileRepository instance, so they read the same profile
        // data the other profile providers use.
        profile3.ProfileDataProvider().apply {
            // The sources are set in apply before the lazy value is returned, so every reader sees
            // them filled.
            profileInfo = app.profile.usecase.GetProfileInfo(profileRepository)
            profileTab = profile.source.GetProfileTab(profileRepository)
            profileBanner = profile.source.GetProfileBanner(profileRepository)
            getProfileProductCategory = profile.source.GetProfileProductCategory(profileRepository)
            profileContent = profile.source.GetProfileContent(profileRepository)
            profileHighlight = profile.source.GetProfileHighlight(profileRepository)
        }
    }

    val profileDataProviderProvider: Provider<profile3.ProfileDataProvider> = Provider { profileDataProvider }

    /** The floating-banner use cases of the profile screen, on the same profile repository. */
    private val floatingBannerProfile by lazy { profile3.Profile(profileRepository) }

    val profileBannerProvider: Provider<profile3.Profile> = Provider { floatingBannerProfile }

    /** The one in-memory store of screen arguments by navigation id that every ArgumentStore's use cases share. */
    private val argumentRepository: ArgumentRepository by lazy { CacheRepositoryImpl(ItemCache()) }

    val argumentRepositoryProvider: Provider<ArgumentRepository> = Provider { argumentRepository }

    // Database file shorts.db is on disk, shared through its DAOs by the shorts, profile-shorts,
    // tag, hashtag and user-shorts repositories and by ShortsLocalDataSource.
    private val shortsDatabase by lazy { Room.databaseBuilder(application, ShortsDatabase::class.java, "shorts.db").build() }

    // One ShortsApi service on the plain retrofit client, shared by every shorts repository below
    // and by the mediators they create.
    private val shortsApi by lazy { retrofit.create(ShortsApi::class.java) }

    /** The quick shorts pages (`shorts/list/quick`) the shorts link's list-play plays after the linked shorts. */
    val quickShortsRepositoryProvider: Provider<app.shorts.repository.ShortsPageRepository> =
        Provider { app.shorts.repository.QuickShortsRepositoryImpl(shortsApi) }

    /** The shorts played in the app's run, which the promotion shorts list player lists before its own. */
    val previousShortsUseCase by lazy { app.usecase.GetPreviousShortsRepositoryUseCase() }

    /** The count of the user's own shorts, shared by what lists and deletes them. */
    private val shortsCountStore by lazy { ShortsCountStore() }

    /** The shorts play/edit/upload repository (suspend shorts API, the shorts tables, the upload cache). */
    private val shortsRepository: ShortsRepository by lazy {
        // shortsCountStore is the same instance calviRaRepository and its mediators take, so
        // counts written on either side are read by both.
        ShortsRepositoryImpl(
            shortsApi,
            urlProvider,
            shortsDatabase.shortsEntityDao(),
            shortsDatabase.shortsOwnerDao(),
            shortsDatabase.shortsProductDao(),
            shortsDatabase.shortsReservationDao(),
            shortsDatabase.myShortsDao(),
            shortsCountStore,
            ShortsLocalDataSource(shortsDatabase),
        )
    }

    @JvmField
    val shortsRepositoryProvider: Provider<ShortsRepository> = Provider { shortsRepository }

    /** The cursors of the profile shorts pages loaded so far, by profile stack. */
    private val profileShortsCursors by lazy { CursorStateHolderGamma() }

    /** A profile's shorts tab: pin/unpin and the pages of a profile stack, kept in the my-shorts table. */
    private val profileShortsRepository: ProfileShortsRepository by lazy {
        // api and dao are captured by the factory object below, so each mediator works on the same
        // service and my-shorts table as the repository.
        val api = shortsApi
        // The my-shorts DAO is also used by shortsRepository and calviRaRepository, so all three
        // write into one table.
        val dao = shortsDatabase.myShortsDao()
        // profileShortsCursors reaches both the repository and every mediator the factory makes,
        // so a cursor a mediator saves is the one the repository reads.
        ProfileShortsRepositoryImpl(api, dao, profileShortsCursors, object : ProfileShortsRemoteMediator.ProfileShortsMediatorFactory {
            // A new mediator for each profile id and user id pair, all sharing the cursors.
            override fun create(profileId: Long, userId: String) =
                ProfileShortsRemoteMediator(api, dao, profileShortsCursors, profileId, userId)
        })
    }

    val profileShortsRepositoryProvider: Provider<ProfileShortsRepository> = Provider { profileShortsRepository }

    /** A tag's shorts list: pages by tag (one cursor container for all tags) and the tag titles the pages bring. */
    private val tagShortsRepository: TagShortsRepository by lazy {
        val api = shortsApi
        val dao = shortsDatabase.tagShortsDao()
        // Created inside this block, so these cursors and titles belong to tag lists alone, shared
        // by the repository and every tag mediator.
        val cursors = CursorStateHolderDelta()
        // Titles the mediators store while paging are read back by the repository from this same
        // cache.
        val titles = ShortsCountCache()
        TagShortsRepositoryImpl(api, object : TagShortsRemoteMediator.TagShortsMediatorFactory {
            // One mediator per tag id, each reading and writing the shared cursors and titles.
            override fun create(tagId: Int) = TagShortsRemoteMediator(api, dao, cursors, titles, tagId)
        }, dao, titles, cursors)
    }

    val tagShortsRepositoryProvider: Provider<TagShortsRepository> = Provider { tagShortsRepository }

    /** A hashtag's shorts list: pages by hashtag and each hashtag's title and count the pages bring. */
    private val hashtagShortsRepository: HashtagShortsRepository by lazy {
        val api = shortsApi
        // Hashtag lists are stored through shortsDao, a different DAO from the tag lists'
        // tagShortsDao.
        val dao = shortsDatabase.shortsDao()
        // Local to hashtag lists, like the tag block's holders, and shared by the repository and
        // each hashtag mediator.
        val cursors = CursorStateHolderAlpha()
        val titles = ShortsUpdateCache()
        HashtagShortsRepositoryImpl(api, object : HashtagShortsRemoteMediator.Factory {
            // A new mediator for each hashtag string.
            override fun create(hashtag: String) = HashtagShortsRemoteMediator(api, dao, cursors, titles, hashtag)
        }, dao, titles, cursors)
    }

    val hashtagShortsRepositoryProvider: Provider<HashtagShortsRepository> = Provider { hashtagShortsRepository }

    /** The user's shorts watch history, paged from the server into an in-memory store. */
    private val shortsHistoryRepository: ShortsHistoryRepository by lazy { ShortsHistoryRepositoryImpl(shortsApi, ShortsHistoryStore()) }

    val shortsHistoryRepositoryProvider: Provider<ShortsHistoryRepository> = Provider { shortsHistoryRepository }

    /** A user's shorts list (own or another's): pages by user into the my/your shorts tables, with the totals. */
    private val calviRaRepository: app.shorts.repository.CalviRaRepository by lazy {
        val api = shortsApi
        // Own and other users' lists go to separate tables, with separate cursor holders below.
        val myShortsDao = shortsDatabase.myShortsDao()
        val yourShortsDao = shortsDatabase.yourShortsDao()
        // The two cursor holders stay separate, while both mediators share the one
        // shortsCountStore with shortsRepository.
        val myCursors = shorts.paging.CursorStateHolderBeta()
        val yourCursors = shorts.paging.CursorStateHolderEpsilon()
        app.shorts.repository.CalviRaRepositoryImpl(api, myShortsDao, yourShortsDao, shortsCountStore, myCursors, yourCursors,
            object : shorts.paging.MyShortsRemoteMediator.Factory {
                // A new mediator per user id, writing into the my-shorts table.
                override fun create(userId: String) =
                    shorts.paging.MyShortsRemoteMediator(api, myShortsDao, shortsCountStore, myCursors, userId)
            },
            object : shorts.paging.YourShortsRemoteMediator.YourShortsMediatorFactory {
                // A new mediator per user id, writing into the your-shorts table.
                override fun create(userId: String) =
                    shorts.paging.YourShortsRemoteMediator(api, yourShortsDao, shortsCountStore, yourCursors, userId)
            })
    }

    val calviRaRepositoryProvider: Provider<app.shorts.repository.CalviRaRepository> = Provider { calviRaRepository }

    /** The likes of a story (the likes sheet), fetched from the story API. */
    private val storyLikeRepository: app.story.StoryLikeRepository by lazy {
        // This StoryApi service is separate from the one storyRepository creates, though both come
        // from the plain retrofit client.
        app.story.StoryLikeRepositoryImpl(retrofit.create(app.story.api.StoryApi::class.java))
    }

    val storyLikeRepositoryProvider: Provider<app.story.StoryLikeRepository> = Provider { storyLikeRepository }

    /** Stories (profile, lists, upload/edit draft), fetched from the story API and kept in memory. */
    private val storyRepository: app.story.repository.StoryRepository by lazy {
        // Gets two services on the plain retrofit client, plus urlProvider and the Application.
        app.story.repository.StoryRepositoryImpl(
            retrofit.create(app.story.api.StoryApi::class.java), urlProvider, retrofit.create(api.contentqna.ViewCountApi::class.java), application,
        )
    }

    val storyRepositoryProvider: Provider<app.story.repository.StoryRepository> = Provider { storyRepository }

    /** Reports (the report dialog's), posted to the report API (report/{type}). */
    private val reportRepository: app.media2.ReportRepository by lazy {
        app.media2.ReportRepositoryImpl(retrofit.create(app.report2.ReportApi::class.java))
    }

    val reportRepositoryProvider: Provider<app.media2.ReportRepository> = Provider { reportRepository }

    /** Image uploads (multipart, grip API) and media uploads (tus, image server). */
    private val uploadRepository: upload.repository.impl.UploadRepository by lazy {
        // Multipart image uploads go through UploadApi on the plain retrofit client. The tus
        // client gets urlProvider, tokenDataStore and deviceInfo, so uploads carry the same token
        // and device as API calls.
        upload.repository.impl.UploadRepositoryImpl(
            application,
            retrofit.create(app.upload.api.UploadApi::class.java),
            tus.TusUploadClient(application, urlProvider, tokenDataStore, deviceInfo),
        )
    }

    val fileUploaderProvider: Provider<upload.repository.impl.UploadRepository> = Provider { uploadRepository }

    // The same instance goes to the marketing-attribution initializer in inject().
    private val deepLinkUriSource by lazy { DeepLinkUriSource() }

    /** The app's cache of server lists (feeds, users, blockings…), kept in memory for the process. */
    private val inMemoryDatabase by lazy {
        // The Room cache that most repositories below write their lists into; it starts empty on
        // every process start.
        Room.inMemoryDatabaseBuilder(application, show.grip.data.database.InMemoryDatabase::class.java).build()
    }

    /** Runs a block in one transaction of the in-memory database. */
    private val transactionRunner by lazy { app.cache.convert.TransactionRunner(inMemoryDatabase) }

    private val blockRepository: app.data.ContentMetaApi by lazy {
        // The blocking and following DAOs come from the same in-memory database that
        // transactionRunner works on.
        app.feed3.BlockRepositoryImpl(
            gripRetrofit.create(api.contentqna.BlockApi::class.java),
            inMemoryDatabase.blockingDao(),
            inMemoryDatabase.followingDao(),
            transactionRunner,
        )
    }

    val blockRepositoryProvider: Provider<app.data.ContentMetaApi> = Provider { blockRepository }

    /** Follow/unfollow and the followed users' live-push settings (`DeviceApi`), cached in the in-memory database. */
    private val followRepository: app.data.DeviceApi by lazy {
        // Follow changes reach the in-memory user, following and reservation-push tables.
        // reservationPushRepository uses the same reservation-push DAO, so both see one set of
        // rows.
        app.feed3.ChatSession(
            userDatabase.userDao(),
            gripRetrofit.create(api.contentqna.FollowingApi::class.java),
            inMemoryDatabase.userDao(),
            inMemoryDatabase.followingDao(),
            inMemoryDatabase.reservationPushDao(),
            transactionRunner,
        )
    }

    /** The follow repository, under the name the unfollow dialog's factory reads. */
    @JvmField
    val jobProvider: Provider<app.data.DeviceApi> = Provider { followRepository }

    /** The discover section mappers (view type → section), shared by the chat-message and discover repositories. */
    private val discoverEntryRelationMapper by lazy {
        // contentAndUser is built once and reused by the discover, event, ranking and media
        // mappers below, as banner, mediaEntry and mediaTab are by theirs.
        val contentAndUser = app.mapper.ContentAndUserEntryMapper(
            app.mapper.ContentEntryViewMapper(app.mapper.LabelMapper()), app.mapper.ProductEntryMapper, app.mapper.UserEntryMapper(),
        )
        val banner = app.mapper.BannerEntryMapper()
        // mediaEntry wraps contentAndUser and is itself shared by the media-tab mapper and the
        // promotion mapper.
        val mediaEntry = app.mapper.MediaEntryMapper(contentAndUser)
        val mediaTab = app.mapper.MediaTabMapper(mediaEntry)
        app.mapper.DiscoverEntryRelationMapper(
            app.mapper.DiscoverContentAndUserMapper(contentAndUser),
            app.mapper.DiscoverBannerMapper(banner),
            app.mapper.DiscoverTextEntryMapper(),
            app.mapper.DiscoverMapImageMapper(),
            app.mapper.WelriViaEntryMapper(app.mapper.WelriViaMapper()),
            app.mapper.RecommendUserDiscoverMapper(app.mapper.RecommendUserMapper()),
            app.mapper.DiscoverBannerMapper2(banner),
            app.mapper.RankingTabDiscoverMapper(
                ranking.mapper.RankingTabEntryMapper(
                    ranking.mapper.RankingEntryRelationMapper(
                        ranking.mapper.ProductRankingEntryMapper(app.mapper.ProductEntryMapper),
                        ranking.mapper.ContentRankingEntryMapper(contentAndUser),
                        ranking.mapper.GripperRankingEntryMapper(),
                    ),
                ),
            ),
            app.mapper.ProductCategoryDiscoverMapper(app.mapper.ProductCategoryMapper()),
            app.mapper.DiscoverEventMapper(contentAndUser),
            app.mapper.CoreLiveMapper(),
            app.mapper.DiscoverBannerListMapper(banner),
            app.mapper.DiscoverMenuMapper(),
            app.mapper.WelveNorDiscoverMapper(),
            app.mapper.ShortsCurationEntryMapper(),
            app.mapper.DiscoverMapEntryMapper(),
            app.mapper.DiscoverMediaTabMapper(mediaTab),
            app.mapper.DiscoverMediaTabListMapper(mediaTab),
            app.mapper.PromotionDiscoverMapper(
                app.promotion.mapping.CompositePromotionEntryMapper(
                    app.promotion.mapping.PromotionMediaEntryMapper(mediaEntry),
                    app.promotion.mapping.PromotionProductEntryMapper(app.mapper.ProductEntryMapper),
                ),
            ),
            app.mapper.WelveNorEntryMapper(),
        )
    }

    /** The live chat messages (`CoreLiveUseCase`); it reads only its API, the DAOs and mappers are constructor-only. */
    private val coreLiveRepository by lazy {
        // Gets the shared entryListIdGenerator and the discover mapper graph, which
        // discoverRepository also uses.
        app.feed3.MessageRepositoryImpl(
            retrofit.create(api.contentqna.ChatMessageApi::class.java),
            inMemoryDatabase.moreListDao(),
            inMemoryDatabase.commentEntryDao2(),
            entryListIdGenerator,
            discoverEntryRelationMapper,
        )
    }

    val coreLiveRepositoryProvider: Provider<app.feed3.MessageRepositoryImpl> = Provider { coreLiveRepository }

    /** The feed rows already shown (the following list's `SetDisplayedFeedUseCase`), kept in memory for the process. */
    private val appDatabase by lazy {
        // A separate in-memory database, read by statisticsRepository, displayedFeedDaoProvider,
        // bannerRepository and searchRepository through its banner, story, feed, search and
        // seen-time DAOs.
        Room.inMemoryDatabaseBuilder(application, show.grip.data.database.AppDatabase::class.java).build()
    }

    // Hands out appDatabase.bannerDao(), the DAO statisticsRepository also receives, so both see
    // the same rows.
    val displayedFeedDaoProvider: Provider<app.data.dao.DisplayedFeedDao> = Provider { appDatabase.bannerDao() }

    /** The statistics repository (`ShareApi`; also the displayed stories/feeds `TagRepository`). */
    private val statisticsRepository by lazy {
        // statApi comes from rxJava2Retrofit and ViewCountApi from the plain retrofit client; both
        // DAOs are appDatabase's.
        app.feed3.StatisticsRepositoryImpl(
            statApi, retrofit.create(api.contentqna.ViewCountApi::class.java), appDatabase.bannerDao(), appDatabase.storyDao(),
        )
    }

    // The one repository is exposed as ShareApi here and as TagRepository below.
    @JvmField
    val statisticsRepositoryProvider: Provider<app.data.ShareApi> = Provider { statisticsRepository }

    val tagRepositoryProvider: Provider<app.usecase2.TagRepository> = Provider { statisticsRepository }

    /** The feed use cases `FeedActions` takes by field injection, all on the feed repository. */
    val feedActionsProvider: Provider<app.feed.actions.FeedActions> = Provider {
        // A new FeedActions per get(), but every use case in it wraps the one repository from
        // feedRepositoryProvider.
        val repository = feedRepositoryProvider.get()
        app.feed.actions.FeedActions().apply {
            loadFollowingFeed = app.feed.usecase.LoadFollowingFeed(repository)
            loadRecommendFeed = app.feed.usecase.LoadRecommendFeed(repository)
            // MessageMapper is referenced without a constructor call, so both Get… use cases share
            // one object.
            feedUseCase = app.feed.usecase.GetRecommendFeed(repository, app.convert2.MessageMapper)
            getFollowingFeed = app.feed.usecase.GetFollowingFeed(repository, app.convert2.MessageMapper)
            updateLikeStory = app.feed.usecase.UpdateLikeStory(repository)
            feedLoaderUseCase = app.feed.usecase.FeedContentsFetcher(repository)
            blockFeed = app.feed.usecase.FeedRepositoryHolder(repository)
            exceptNotInterestedFeed = app.feed.usecase.ExceptNotInterestedFeed(repository)
            updateIsFollowed = app.feed.usecase.UpdateIsFollowed(repository)
            getFollowingViewMode = app.feed.usecase.GetFollowingViewMode(repository)
            setFollowingViewMode = app.feed.usecase.SetFollowingViewMode(repository)
        }
    }

    /** The feed lists' cache (entries, more-state, story/shorts/content rows), kept in memory for the process. */
    private val feedDatabase by lazy {
        // Feed lists are kept in their own in-memory database, apart from inMemoryDatabase.
        Room.inMemoryDatabaseBuilder(application, co.dalleno.feed.data.source.local.database.FeedDatabase::class.java).build()
    }

    private val feedRepository: feed.repository.FeedRepository by lazy {
        val db = feedDatabase
        // The tag, bookmark, live, category-entry, user, search and draft DAOs reach both the
        // repository and FeedEntryStore, so both work on the same tables.
        feed.repository.FeedRepositoryImpl(
            // Feed pages carry subtypes chosen by "viewType": read through the app's Gson, which lists them.
            retrofit.newBuilder().apply { converterFactories().add(0, GsonConverterFactory.create(app.json.GripGson.gson)) }.build()
                .create(feed.remote.api.FeedRemoteApi::class.java),
            db.getTagDao(), db.getBookmarkDao(), db.getLiveDao(), db.getCategoryEntryDao(), db.getUserDao(),
            db.getSearchDao(), db.getDraftDao(),
            feed.repository.FeedEntryListIdCache(),
            feed.store.FeedEntryStore(
                db.getBookmarkDao(), db.getTagDao(), db.getLiveDao(), db.getCategoryDao(), db.getCategoryEntryDao(),
                db.getDraftDao(), db.getHistoryDao(), db.getUserDao(), db.getSearchDao(), db.getReadDao(),
                db.getPageDao(), db.getSettingDao(), transactionRunner,
            ),
            feed.cache.FeedFollowingViewModeCache(),
            transactionRunner,
        )
    }

    @JvmField
    val feedRepositoryProvider: Provider<feed.repository.FeedRepository> = Provider { feedRepository }

    // Dialog flags live in the shared preferences file. The dialog use cases,
    // launchNotificationSettings and the marketing switch all read this one instance.
    private val notificationPreferences by lazy { NotificationSettingRepositoryImpl(NotificationDialogDataStore(preferences)) }

    private val notificationSettingsStore by lazy {
        // One API service plus two DataStore wrappers on the single preferences file.
        NotificationSettingsStoreImpl(
            // A suspend interface: Retrofit's own call adapter.
            retrofit.create(NotificationSettingsApi::class.java),
            NotificationCommonSettingsDataStore(preferences),
            NotificationInfluencerSettingsDataStore(preferences),
        )
    }

    val notificationSettingsStoreProvider: Provider<NotificationSettingsStoreImpl> = Provider { notificationSettingsStore }

    /** The notification dialogs' use cases, each on the one dialog-flags store. */
    @JvmField
    val notificationSettingsProvider: Provider<notification.domain.NotificationSettings> = Provider {
        // A new NotificationSettings on each get(). Every use case inside wraps the same
        // notificationPreferences, notificationSettingsStore or memberRepository, so screens built
        // from separate instances still share state.
        notification.domain.NotificationSettings().apply {
            dialogRepositoryHolder = app.notification.usecase.DialogRepositoryHolder(notificationPreferences)
            dialogRepositoryWrapper = app.notification.usecase.DialogRepositoryWrapper(notificationPreferences)
            fetchMarketingPopupUseCase = app.notification.usecase.UpdateLaunchShowMarketingPopup(notificationPreferences)
            getShowNotificationHomeTabDialog = GetShowNotificationHomeTabDialog(notificationPreferences)
            getShowNotificationMyTabDialog = GetShowNotificationMyTabDialog(notificationPreferences)
            updateShowMarketingPopup = app.notification.usecase.UpdateShowMarketingPopup(notificationPreferences)
            getMyUserType = app.usecase.UserInfoFlowUseCase(memberRepository)
            loadSettings = app.notification.usecase.NotificationSettingsUseCase(notificationSettingsStore)
            getSettings = app.notification.usecase.NotificationSettingsAccessor(notificationSettingsStore)
            // Every toggle below takes notificationSettingsStore and the single gripLogger, so
            // each switch change is stored and logged the same way.
            toggleCartNotification = app.notification.usecase.ToggleCartNotification(notificationSettingsStore, gripLogger)
            toggleContentCommentNotification = app.notification.usecase.ToggleContentCommentNotification(notificationSettingsStore, gripLogger)
            toggleFollowNotification = app.notification.usecase.ToggleFollowNotification(notificationSettingsStore, gripLogger)
            toggleInquiryNotification = app.notification.usecase.ToggleInquiryNotification(notificationSettingsStore, gripLogger)
            toggleKeywordNotification = app.notification.usecase.ToggleKeywordNotification(notificationSettingsStore, gripLogger)
            toggleLikeNotification = app.notification.usecase.ToggleLikeNotification(notificationSettingsStore, gripLogger)
            toggleLiveNotification = app.notification.usecase.ToggleLiveNotification(notificationSettingsStore, gripLogger)
            toggleMarketingNotification = app.notification.usecase.ToggleMarketingNotification(notificationSettingsStore, gripLogger)
            toggleNightRecommendNotification = app.notification.usecase.ToggleNightRecommendNotification(notificationSettingsStore, gripLogger)
            toggleNoticeNotification = app.notification.usecase.ToggleNoticeNotification(notificationSettingsStore, gripLogger)
            togglePostNotification = app.notification.usecase.TogglePostNotification(notificationSettingsStore, gripLogger)
            toggleReviewNotification = app.notification.usecase.ToggleReviewNotification(notificationSettingsStore, gripLogger)
            toggleShoppingNotification = app.notification.usecase.ToggleShoppingNotification(notificationSettingsStore, gripLogger)
            toggleStoryNotification = app.notification.usecase.ToggleStoryNotification(notificationSettingsStore, gripLogger)
            toggleWishNotification = app.notification.usecase.ToggleWishNotification(notificationSettingsStore, gripLogger)
        }
    }

    // A new use case per get(), on the single settings store and dialog-flag repository.
    val turnOnMarketingNotificationProvider: Provider<TurnOnMarketingNotification> =
        Provider { TurnOnMarketingNotification(notificationSettingsStore, notificationPreferences) }

    // Sign-in and sign-up services on the plain retrofit client. Every sign use case in
    // featureRegistry wraps this one repository.
    private val signRepository by lazy {
        SignRepositoryImpl(retrofit.create(SignInApi::class.java), retrofit.create(SignUpApi::class.java))
    }

    private val splashUpdater by lazy {
        // One repository on splash.db, wrapped by all three splash use cases.
        val splashes = SplashRepositoryImpl(splashDatabase, splashDatabase.splashDao())
        // The same updater goes to SplashWorker, apiBroadcastReceiver2, the splash view model and
        // the login factories, so splash data saved by any of them is read by the others.
        SplashUpdater().apply {
            updateAllSplashes = SplashRepositoryHolder(splashes)
            splashCache = GetActivatedSplash(splashes)
            splashLogger = GetSplashList(splashes)
        }
    }

    /** What the shorts upload worker runs: the upload and registration of the cached shorts draft. */
    private val shortsUploadController by lazy {
        // Upload needs both uploadRepository and shortsRepository, while the cache use case needs
        // only shortsRepository.
        app.shorts2.ShortsController().apply {
            uploadShorts = shorts.usecase.UploadShorts(uploadRepository, shortsRepository)
            setUploadCache = shorts.usecase.ShortsRepositoryUseCase(shortsRepository)
        }
    }

    /** The shorts upload controller the worker runs, as the upload progress view model reads its draft. */
    val shortsUploadControllerProvider: Provider<app.shorts2.ShortsController> = Provider { shortsUploadController }

    /** The story upload draft, as the story upload progress view model stores and reads it, the story upload/edit workers run it, the story tab's share url and delete, and the story list's and detail's loads and actions. */
    private val storyUploadController by lazy {
        // One StoryViewModel for the process, shared by the story workers and every reader of
        // storyUploadControllerProvider. All its story use cases wrap the single storyRepository.
        app.story.StoryViewModel().apply {
            setUploadCache = story.upload2.StoryRepositoryHolder(storyRepository)
            getStoryShareUrl = story.usecase.StoryUseCase5(storyRepository)
            deleteStoryByStoryId = story.usecase.StoryUseCase1(storyRepository)
            loadStory = story.usecase.StoryUseCase10(storyRepository)
            // Story notification settings go into the same preferences file as the other
            // DataStore-backed stores.
            notificationSettings = app.story.StoryNotificationSettings(preferences)
            // Upload and edit each get a dependency bundle of uploadRepository and
            // storyRepository.
            uploadStory = story.upload2.UploadStoryInvoke(story.upload2.UploadStoryDependencies(uploadRepository, storyRepository))
            editStory = story.upload2.EditStoryInvoke(story.upload2.EditStoryDependencies(uploadRepository, storyRepository))
            // The story list's and the story detail's loads, title, like, follow and deletes.
            loadStories = story.usecase.StoryUseCase8(storyRepository)
            loadStorySuggestions = story.usecase.StoryUseCase9(storyRepository)
            getStoryTitleData = story.usecase.StoryUseCase6(storyRepository)
            updateLikeStory = story.usecase.StoryRepositoryHolder(storyRepository)
            followFromStory = story.usecase.StoryUseCase4(storyRepository)
            deleteStory = story.usecase.StoryUseCase3(storyRepository)
            deleteStoryByUserId = story.usecase.StoryUseCase2(storyRepository)
            // The hashtag story list's loads.
            loadHashtagStories = story.usecase.StoryUseCase7(storyRepository)
        }
    }

    val storyUploadControllerProvider: Provider<app.story.StoryViewModel> = Provider { storyUploadController }

    /** The last upload outcome the upload workers posted. */
    private val uploadTracker by lazy { tracker.UploadTracker() }

    /** The upload outcome holder the workers post to and the upload progress view models clear. */
    val uploadTrackerProvider: Provider<tracker.UploadTracker> = Provider { uploadTracker }

    /** The app's workers by class name, for the WorkerFactory that WorkManager takes from App. */
    private val workerFactories: Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>> by lazy {
        // Worker factories are looked up by the class name WorkManager passes in, so each key must
        // be the worker's fully qualified Class.name.
        mapOf(
            SplashWorker::class.java.name to Provider {
                // Each Provider builds a new factory, and each factory call builds a new worker
                // for the given context and parameters. The controllers and tracker passed in are
                // still the graph's single instances.
                WorkerAssistedFactory { context, params -> SplashWorker(context, params, splashUpdater) }
            },
            co.dalleno.upload.ui.progress.work.shorts.ShortsUploadWorker::class.java.name to Provider {
                // The shorts worker gets the shorts upload controller, the shared upload tracker
                // and sharedRepository for error messages.
                WorkerAssistedFactory { context, params ->
                    co.dalleno.upload.ui.progress.work.shorts.ShortsUploadWorker(context, params, shortsUploadController, uploadTracker, sharedRepository)
                }
            },
            co.dalleno.upload.ui.progress.work.story.ZendeTecWorker::class.java.name to Provider {
                // The story upload and story edit workers share storyUploadController and
                // uploadTracker, so a progress screen sees either outcome through the same
                // tracker.
                WorkerAssistedFactory { context, params ->
                    co.dalleno.upload.ui.progress.work.story.ZendeTecWorker(context, params, storyUploadController, uploadTracker, sharedRepository)
                }
            },
            co.dalleno.upload.ui.progress.work.story.StoryEditWorker::class.java.name to Provider {
                WorkerAssistedFactory { context, params ->
                    co.dalleno.upload.ui.progress.work.story.StoryEditWorker(context, params, storyUploadController, uploadTracker, sharedRepository)
                }
            },
        )
    }

    // tokenRepository fills all six token roles, so refresh, save, read and clear all go through
    // one repository and one token store.
    private val tokenManager by lazy {
        TokenManager().apply {
            updateToken = tokenRepository
            tokenSaver = tokenRepository
            getAccessTokenExpireTime = tokenRepository
            getRefreshToken = tokenRepository
            clearToken = tokenRepository
            refreshToken = tokenRepository
        }
    }

    /** Read by the web screens' view-model factories. */
    @JvmField
    val tokenManagerProvider: Provider<TokenManager> = Provider { tokenManager }

    /** The one web flow state (groups of web nodes) the web screens share. */
    private val webFlowManager by lazy { app.dialog3.WebFlowManager() }

    // The provider's name differs from its type; get() returns the shared WebFlowManager.
    @JvmField
    val homeDomainProvider: Provider<app.dialog3.WebFlowManager> = Provider { webFlowManager }

    // A new mapper on every get(), so nothing is shared between readers.
    @JvmField
    val networkProvider: Provider<show.grip.presentation.web.ButtonTypeToJsFuncMapper> = Provider { show.grip.presentation.web.ButtonTypeToJsFuncMapper() }

    /** The invite one-link maker of the web screens' invite pages. */
    @JvmField
    val inviteLinkProvider: Provider<app.remote.TranslationApi> = Provider { app.remote.InviteLinkFetcher(invite.InviteDeps(application)) }

    /** The latest notice time and the latest store tab notice time (in-memory caches, written by the API receiver and the shopping tab). */
    private val noticeCacheDao by lazy { LongCounterStore() }
    private val shoppingTabNoticeCacheDao by lazy { ElapsedTimeStore() }

    /** The cached banners of each kind, written by the API receiver's banner updater, read by the banner repository. */
    private val textCymeNixDao by lazy { TickFlowHolder() }
    // These four holders link bannerUpdater, which writes them through its stores, and
    // bannerRepository, which reads them. A second instance of any of them would split that link.
    private val bottomCymeNixDao by lazy { ToggleFlowHolder() }
    private val floatingCymeNixDao by lazy { SignalFlowHolder() }
    private val loginCymeNixDao by lazy { RefreshFlowHolder() }

    // Shares shoppingTabNoticeCacheDao with noticeBadgeRepository, so a shopping-tab notice time
    // written through shoppingTabController is what the badge check reads.
    private val noticeRepository by lazy { NoticeRepository(shoppingTabNoticeCacheDao, ShoppingDataStoreImpl(preferences)) }

    /** The notice badges (`app.data.ProfileRepository`): cached notice times against the last view times in [app.prefs2.NoticePrefs]. */
    private val noticeBadgeRepository by lazy {
        // Compares the last view times in NoticePrefs with the two caches that
        // noticeTimestampUpdater and the shopping tab write.
        app.feed3.NoticeRepository(app.prefs2.NoticePrefs(application), noticeCacheDao, shoppingTabNoticeCacheDao)
    }

    @JvmField
    val noticeRepositoryProvider: Provider<app.data.ProfileRepository> = Provider { noticeBadgeRepository }

    /** The app-wide coroutine scope (lives as long as the process). */
    private val applicationCoroutineScope by lazy { kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default) }

    /** The banner repository (`ReportStore`): the cached banners, their seen times and the excluded bottom banners. */
    private val bannerRepository by lazy {
        // Gets applicationCoroutineScope, a SupervisorJob scope on Dispatchers.Default, so a
        // failing child job cancels neither the scope nor its other jobs. The four banner holders
        // are the same ones bannerUpdater fills.
        app.feed3.BannerRepositoryImpl2(
            userDatabase.userDao(), textCymeNixDao, appDatabase.feedDao(), app.mapper.BandBannerMapper(), loginCymeNixDao,
            app.mapper.LoginBannerMapper(), bottomCymeNixDao, app.mapper.BottomBannerMapper(), appDatabase.searchDao(), floatingCymeNixDao,
            applicationCoroutineScope,
        )
    }

    @JvmField
    val bannerRepositoryProvider: Provider<app.data.ReportStore> = Provider { bannerRepository }

    // The sign/feature registry, for the shorts player page's view model.
    val featureRegistryProvider: Provider<FeatureRegistry> = Provider { featureRegistry }

    // The sign-in and sign-up use cases all wrap the single signRepository. The guest sign-in also
    // takes deviceInfo, and isSignRequired reads the user table in user.db.
    private val featureRegistry by lazy {
        FeatureRegistry().apply {
            signIn = SignInUseCase(signRepository)
            signInGuest = SignInGuestUseCase(signRepository, deviceInfo)
            connectSnsByEmail = ConnectSnsByEmailUseCase(signRepository)
            isAvailableEmail = SignRepositoryHolderA(signRepository)
            getInvitationImageUrl = SignRepositoryHolderE(signRepository)
            addSns = SignRepositoryHolderD(signRepository)
            signUpBySns = SignUpBySnsUseCase(signRepository)
            signUpByEmail = SignUpByEmailUseCase(signRepository)
            requestAuthCode = SignRepositoryHolderF(signRepository)
            saveSignInEmail = SignRepositoryHolderB(signRepository)
            clearPendingEmail = SignRepositoryHolderM(signRepository)
            isSignRequired = SignDaoHolder(userDatabase.userDao())
        }
    }

    /** The live side's account (`GET live`) and its two Firestore sign-ins. */
    private val liveAuthRepository by lazy {
        // Two Firestore sources from the selector, one per Firebase app, plus MODE_PRIVATE
        // SharedPreferences named live that only this app can read.
        app.verification.repository.LiveRepositoryImpl(
            retrofit.create(app.live.api2.LiveApi::class.java),
            liveFirestoreDataSourceSelector.liveFirestoreDataSourceDefault,
            liveFirestoreDataSourceSelector.liveFirestoreDataSourceKr,
            app.settings.PreferencesStore(application.getSharedPreferences("live", android.content.Context.MODE_PRIVATE)),
        )
    }

    /**
     * Signs the live side's Firebase apps in with the launch's tokens; tells whether the ongoing live runs on this device;
     * holds the live repository (the Create menu's live-saving setting).
     */
    val liveSignIn by lazy {
        // All three live use cases wrap liveAuthRepository; IsOnGoingLiveContinuable also gets
        // deviceInfo.
        auth.signin.domain.SignInUseCase().apply {
            liveRepositoryWrapper = live.usecase.LiveRepositoryWrapper(liveAuthRepository)
            signInLiveFirebase = live.usecase.SignInLiveFirebase(liveAuthRepository)
            isOnGoingLiveContinuable = live.usecase.IsOnGoingLiveContinuable(liveAuthRepository, deviceInfo)
        }
    }

    private val bannerUpdater by lazy {
        // Each store wraps one of the four holders bannerRepository reads.
        BannerUpdater(
            BandCymeNixStore(textCymeNixDao),
            BottomBannerStore(bottomCymeNixDao),
            CymeNixStore(floatingCymeNixDao),
            LoginBannerRepository(loginCymeNixDao),
        )
    }

    /** The like icon lists and effect colour, written by `likeIconUpdater`, read through `iconRepositoryProvider`. */
    private val likeIconsCache by lazy { SearchStateStore() }

    // The three like-icon roles wrap one LikeIconStore on likeIconsCache, the cache iconRepository
    // also reads.
    private val likeIconUpdater by lazy {
        val likeIcons = LikeIconStore(likeIconsCache)
        LikeIconUpdater().apply {
            myLikeIcons = RepositoryAccessor(likeIcons)
            otherLikeIcons = RepositoryWrapper(likeIcons)
            likeEffectColor = repository.holder3.RepositoryHolder(likeIcons)
        }
    }

    private val lantaVikUpdater by lazy {
        // The seasonal store writes into inMemoryDatabase, so what it saves is gone after a
        // restart.
        LantaVikUpdater().apply { updateWelreZa = ui.RepositoryHolder(app.seasonal.LantaVikStore(inMemoryDatabase.lantaVikDao())) }
    }

    // Writes through velroToHolder, which memberRepository and userRepository also hold.
    private val termsAgreementController by lazy { TermsAgreementController().apply { updateVelroTo = TermsUpdater(velroToHolder) } }

    private val noticeTimestampUpdater by lazy {
        NoticeTimestampUpdater().apply {
            // The latest notice time goes into noticeCacheDao, which noticeBadgeRepository
            // compares with the last view time.
            updateLatestNoticeTimestamp = app.repository2.RepositoryHolder(DaoLiveIdWriter(noticeCacheDao))
        }
    }

    private val welcomeHandler by lazy { WelcomeHandler(OptionalStringStore()) }

    // Unlike notificationSettingsProvider, this is one shared instance with only the six dialog
    // use cases set. The receiver, the splash view model and the login factories all take it.
    private val launchNotificationSettings by lazy {
        NotificationSettings().apply {
            dialogRepositoryHolder = DialogRepositoryHolder(notificationPreferences)
            dialogRepositoryWrapper = DialogRepositoryWrapper(notificationPreferences)
            fetchMarketingPopupUseCase = UpdateLaunchShowMarketingPopup(notificationPreferences)
            getShowNotificationHomeTabDialog = GetShowNotificationHomeTabDialog(notificationPreferences)
            getShowNotificationMyTabDialog = GetShowNotificationMyTabDialog(notificationPreferences)
            updateShowMarketingPopup = UpdateShowMarketingPopup(notificationPreferences)
        }
    }

    private val apiBroadcastReceiver2 by lazy {
        // Gets the same updater and controller instances as the splash view model and the login
        // factories, so data saved through either path reaches the same holders.
        ApiBroadcastReceiver2(
            featureRegistry,
            liveSignIn,
            tokenManager,
            myUserManager,
            bannerUpdater,
            likeIconUpdater,
            lantaVikUpdater,
            termsAgreementController,
            noticeTimestampUpdater,
            welcomeHandler,
            shoppingTabController,
            splashUpdater,
            launchNotificationSettings,
        )
    }

    /** The launch request (`StartLaunchUseCase`) and the launch count. */
    private val launchRepository by lazy {
        // The launch count is kept in the preferences file; the launch API is on the plain
        // retrofit client.
        launch.repository.LaunchRepositoryImpl(
            retrofit.create(app.launch3.LaunchApi::class.java), app.launch2.LaunchCountStore(preferences),
        )
    }

    /**
     * The splash's view model (activity `MainActivity`): the launch and the same savers the guest sign-in
     * ([apiBroadcastReceiver2]) uses.
     */
    fun createSplashViewModel(): co.dalleno.splash.ui.viewmodel.SplashViewModel {
        // A new LiveBroadcastApi service per call, shared by the load and close use cases of that
        // view model.
        val liveBroadcastApi = gripRetrofit.create(api.contentqna.LiveBroadcastApi::class.java)
        // Every call builds a new view model. The ContextHolder gets its launch use case set in
        // apply before the view model receives it.
        return co.dalleno.splash.ui.viewmodel.SplashViewModel(
            application,
            context.holder.ContextHolder(application).apply { dataSource = launch.usecase.StartLaunchUseCase(launchRepository, deviceInfo) },
            liveSignIn,
            auth.Auth(app.prefs2.LoginSessionPrefs(application)),
            tokenManager,
            myUserManager,
            bannerUpdater,
            likeIconUpdater,
            lantaVikUpdater,
            termsAgreementController,
            noticeTimestampUpdater,
            welcomeHandler,
            shoppingTabController,
            splashUpdater,
            deviceInfo,
            featureRegistry,
            galnoto.LoadGalnoTo(liveBroadcastApi),
            galnoto.CloseGalnoTo(liveBroadcastApi),
            launchNotificationSettings,
            app.usecase2.ProfileRepositoryHolder(statisticsRepository),
            app.usecase2.WalletRepositoryHolder(statisticsRepository),
            app.usecase2.ChatRepositoryHolder(statisticsRepository),
            app.usecase2.ScreenRepositoryHolder(statisticsRepository),
            notificationToken,
            punishmentInput,
        )
    }

    /** The punishment record, as the story editor reads it. */
    val punishmentInputProvider: Provider<punishment.PunishmentInput> = Provider { punishmentInput }

    /** The story editor's check that a connected live reservation may start at its time. */
    val reservationValidatorProvider: Provider<reservation.ReservationValidator> = Provider {
        // A new validator per get(), each with its own ReservationValidateApi service.
        reservation.ReservationValidator().apply {
            reservationValidate = app.validate.ValidateApiRepository(retrofit.create(reservation.api.ReservationValidateApi::class.java))
        }
    }

    /** The one punishment record of the process: the screens that read it share its cache. */
    private val punishmentInput by lazy {
        // Declared after createSplashViewModel and the providers that read it. That order works
        // because they read it only when called, after construction.
        punishment.PunishmentInput(
            punishment.repository.PunishmentRepositoryImpl(
                retrofit.create(punishment.api.PunishmentApi::class.java), punishment.cache.PunishmentCacheDao(), urlProvider,
            ),
        )
    }

    /** The dormant-account wake-up calls (`user/idle/auth` sends the code, `user/idle/verify` checks it). */
    private val dormantAccountRepository by lazy {
        app.feed3.DormantAccountRepositoryImpl(gripRetrofit.create(api.contentqna.DormantAccountApi::class.java))
    }

    @JvmField
    val dormantAccountRepositoryProvider: Provider<app.data.LinkApi> = Provider { dormantAccountRepository }

    /** The sign-in screens' authorization steps (`authorize/sns`, `authorize/idpw`), which keep the token they get. */
    private val appComponents by lazy {
        // The authorize repository takes tokenRepository, so tokens from authorization go into the
        // store the interceptor and authenticator read.
        val authorizeRepository = app.state.AuthorizeRepositoryImpl(retrofit.create(auth.api.AuthorizeApi::class.java), tokenRepository)
        app.state.AppComponents().apply {
            authorizeSns = app.state.AuthorizeSnsHolder(authorizeRepository, deviceInfo)
            authorizeIdPw = app.state.AuthorizeSnsHolder(authorizeRepository, deviceInfo)
            authorizeEmail = app.state.AuthorizeSnsHolder(authorizeRepository, deviceInfo)
        }
    }

    /** The id/password login screen's view-model factory: the sign-in use cases and savers the sign-in dialog takes. */
    fun createIdPasswordLoginFactory() = show.grip.presentation.idpasswordlogin.IdPasswordLoginFactory(
        applicationProvider, throwableMessageMapperProvider, Provider { appComponents }, Provider { featureRegistry },
        tokenManagerProvider, Provider { liveSignIn }, myUserManagerProvider, Provider { app.usecase.WebUrlUseCase(webUrlRepository) },
        Provider { bannerUpdater }, Provider { likeIconUpdater }, Provider { lantaVikUpdater }, Provider { termsAgreementController },
        Provider { noticeTimestampUpdater }, Provider { welcomeHandler }, Provider { shoppingTabController }, Provider { splashUpdater },
        Provider { launchNotificationSettings }, Provider { punishmentInput },
    )

    /** The e-mail login form's view-model factory: the e-mail code steps and the id/password login's sign-in savers. */
    fun createEmailAuthViewModelFactory() = show.grip.presentation.emailauth.EmailAuthViewModel.EmailAuthViewModelFactory {
            // Each invocation builds a new view model from the screen's arguments plus the graph's
            // shared sign-in savers; the error mapper is fetched through its provider at that
            // moment.
            loginUseCase, toastViewModel, navigator, messageHandler, initialMode, email, pendingEmail ->
        show.grip.presentation.emailauth.EmailAuthViewModel(
            application, loginUseCase, toastViewModel, navigator, messageHandler, initialMode, email, pendingEmail,
            throwableMessageMapperProvider.get(), shoppingTabController, appComponents.authorizeEmail, featureRegistry,
            tokenManagerProvider.get(), liveSignIn, myUserManager, app.usecase.WebUrlUseCase(webUrlRepository), bannerUpdater,
            likeIconUpdater, lantaVikUpdater, termsAgreementController, noticeTimestampUpdater, welcomeHandler, splashUpdater,
            launchNotificationSettings, punishmentInput,
        )
    }

    /** The e-mail connect form's view-model factory (`BrireTixFactory`): the id/password login's sign-in savers. */
    fun createBrireTixFactory() = show.grip.presentation.briretix.BrireTixFactory(
        applicationProvider, Provider { featureRegistry }, tokenManagerProvider, Provider { liveSignIn }, myUserManagerProvider,
        Provider { app.usecase.WebUrlUseCase(webUrlRepository) }, Provider { bannerUpdater }, Provider { likeIconUpdater }, Provider { lantaVikUpdater },
        Provider { termsAgreementController }, Provider { noticeTimestampUpdater }, Provider { welcomeHandler }, Provider { shoppingTabController },
        Provider { splashUpdater }, Provider { launchNotificationSettings }, throwableMessageMapperProvider,
    )

    /** The sign-up form's view model (`di.JoinFactory`): the sign-in savers, the member repository's SMS/invite calls, the nickname check. */
    fun createJoinViewModel(
        commonBrabeLia: co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel,
        navigator: show.grip.presentation.join.JoinViewModel.JoinView,
        selneNo: app.scheme.viewmodel.SchemeViewModel,
        joinInfo: show.grip.domain.model.JoinInfo,
        scheme: String?,
    ) = show.grip.presentation.join.JoinViewModel(
        application, featureRegistry, tokenManager, liveSignIn, myUserManager, bannerUpdater, likeIconUpdater, lantaVikUpdater,
        termsAgreementController, noticeTimestampUpdater, welcomeHandler, shoppingTabController, splashUpdater, sdkUserIdStore,
        launchNotificationSettings, app.usecase.LoginUseCase2(memberRepository), app.usecase.WebUrlUseCase(webUrlRepository), memberRepository, app.usecase.ProfileByNameUseCase(profileEditApi),
        app.usecase.InvitationCodeUseCase(memberRepository), sharedRepository, marketingEventLogger, gripLogger,
        commonBrabeLia, navigator, selneNo, joinInfo, scheme,
    )

    /** The sign-in dialog's view-model factory: the id/password login's sign-in pieces plus the login banner, statistics and loggers. */
    fun createAlmeLiaViewModelFactory() = almelia.viewmodel.AlmeLiaViewModelFactory(
        applicationProvider, Provider { appComponents }, Provider { featureRegistry }, tokenManagerProvider, Provider { liveSignIn },
        myUserManagerProvider, Provider { app.usecase.WebUrlUseCase(webUrlRepository) }, Provider { bannerUpdater }, Provider { likeIconUpdater },
        Provider { lantaVikUpdater }, Provider { termsAgreementController }, Provider { noticeTimestampUpdater }, Provider { welcomeHandler },
        Provider { shoppingTabController }, Provider { splashUpdater }, sdkUserContextProvider, Provider { launchNotificationSettings },
        Provider { app.usecase.StatisticsLogUseCase(statisticsRepository, marketingEventLogger) },
        Provider { app.usecase.GetSubBannersUseCase(bannerRepository) }, Provider { app.usecase.BannerStatisticsUseCase(statisticsRepository) },
        Provider { sharedRepository }, Provider { app.usecase.LoginSessionHolder(memberRepository) }, playerRepositoryProvider, loggerProvider,
        Provider { punishmentInput },
    )

    // FirebaseMessaging comes from firebaseApp, so it belongs to whichever default app that
    // property created.
    private val notificationToken by lazy {
        val tokens = NotificationTokenRepositoryImpl(
            application,
            firebaseApp.get(FirebaseMessaging::class.java),
            retrofit.create(PushTokenApi::class.java),
            AppsFlyerLib.getInstance(),
        )
        // All four token use cases wrap one token repository.
        NotificationToken().apply {
            popupRepositoryHolder = PopupRepositoryHolder(tokens)
            registerFirebaseMessagingTokenQuietly = RegisterFirebaseMessagingTokenQuietly(tokens)
            setFirebaseMessagingTokenQuietly = NotificationTokenHolder(tokens)
            syncFirebaseMessagingTokenQuietly = SyncFirebaseMessagingTokenQuietly(tokens)
        }
    }

    @JvmField
    val notificationTokenProvider: Provider<NotificationToken> = Provider { notificationToken }

    /** Received pushes, handed to the push repository whose `getScope()` its collectors read. */
    private val notificationMessage by lazy {
        // Pushes go through NotificationPushRepositoryImpl into pushEventFlowHolder, the holder
        // notificationPayloadRepository reads.
        notification.domain.NotificationMessage().apply {
            setFirebaseRemoteMessage = app.notification.usecase.FeatureRepositoryHolder(
                app.notification2.NotificationPushRepositoryImpl(pushEventFlowHolder),
            )
        }
    }

    val notificationMessageProvider: Provider<notification.domain.NotificationMessage> = Provider { notificationMessage }

    private val welveViaEventHandler by lazy { WelveViaEventHandler() }

    /** The WelveVia toast messages the root screen shows. */
    val welveViaEventHandlerProvider: Provider<WelveViaEventHandler> = Provider { welveViaEventHandler }

    // A function rather than a lazy property, so each call builds a new NotificationWelveVia.
    // welveViaInitiator and each settingsStoreProvider.get() get separate holders over the same
    // settings store.
    private fun notificationWelveVia() = NotificationWelveVia().apply {
        loadSettings = GetNotificationLegacyUseCase(notificationSettingsStore)
        turnOnMarketingNotification = TurnOnMarketingNotification(notificationSettingsStore, notificationPreferences)
        notificationSettingsHolder = NotificationSettingsHolder(notificationSettingsStore)
    }

    // Shares welveViaEventHandler with welveViaEventHandlerProvider, so messages the initiator
    // posts reach the root screen.
    private val welveViaInitiator by lazy {
        WelveViaInitiator(
            application,
            myUserManager,
            notificationWelveVia(),
            welveViaEventHandler,
        )
    }

    /** The provider name the activity graph reads for the notification settings of the reward SDK. */
    val settingsStoreProvider: Provider<NotificationWelveVia> = Provider { notificationWelveVia() }

    /** Ids of the entry lists cached in the in-memory database, one per list key for the process. */
    private val entryListIdGenerator by lazy { app.cache.KeyIdCache() }

    /** The content QnAs last fetched, shared by the repositories that write and read them. */
    private val contentQnAHolder by lazy { app.datastore.QnAHolder() }

    /** The VOD repository (like, modify, highlights, VOD detail, VOD chat JSON), as SearchApi. */
    private val vodRepository: app.data.SearchApi by lazy {
        // This time-range mapper goes into the response mapper; the view mapper builds its own.
        val highlightTimeRanges = app.mapper2.HighlightTimeRangeMapper()
        // Shares contentQnAHolder with contentQnARepository and entryListIdGenerator with the
        // other list repositories.
        app.feed3.VodRepositoryImpl(
            gripRetrofit.create(api.contentqna.VodApi::class.java),
            inMemoryDatabase.contentEntryDao(),
            inMemoryDatabase.vodDao(),
            inMemoryDatabase.userDao(),
            inMemoryDatabase.highlightDao(),
            inMemoryDatabase.activatedProductDao(),
            inMemoryDatabase.commentEntryListInfoDao(),
            contentQnAHolder,
            app.mapper.VodResponseMapper(highlightTimeRanges, app.mapper2.LocationResponseMapper()),
            app.mapper2.UserTupleMapper,
            app.mapper2.HighlightEntityMapper(),
            app.mapper2.ContentRollingQnAMapper(),
            app.mapper.VodViewMapper(
                app.mapper.UserMapper(),
                app.mapper.ActivatedProductMapper(),
                app.mapper.HighlightTimeRangeMapper(),
                app.mapper.LocationMapper(),
            ),
            app.mapper.HighlightMapper(),
            app.mapper.MessageFirestoreEntityMapper(),
            app.mapper.NotificationFirestoreMapper(),
            app.mapper.LikeMapper(),
            app.mapper.ActivatedProductFirestoreMapper(),
            app.mapper2.ActivatedProductEntityMapper(),
            transactionRunner,
            entryListIdGenerator,
            deviceInfo,
        )
    }

    val vodRepositoryProvider: Provider<app.data.SearchApi> = Provider { vodRepository }

    /** The clip repository (like, modify, clip detail), as PlaylistQueryApi. */
    private val clipRepository: app.data.PlaylistQueryApi by lazy {
        // ClipApi comes from rxJava2Retrofit, whose call adapter takes RxJava 2 return types.
        app.feed3.ClipRepositoryImpl(
            rxJava2Retrofit.create(api.contentqna.ClipApi::class.java),
            inMemoryDatabase.contentEntryDao(),
            inMemoryDatabase.clipDao(),
            inMemoryDatabase.userDao(),
            inMemoryDatabase.activatedProductDao(),
            inMemoryDatabase.commentEntryListInfoDao(),
            app.mapper.ClipResponseToClipEntityMapper(app.mapper2.HighlightTimeRangeMapper()),
            app.mapper2.ActivatedProductEntityMapper(),
            app.mapper.ClipViewToClipMapper(app.mapper.UserMapper(), app.mapper.ActivatedProductMapper(), app.mapper.HighlightTimeRangeMapper()),
            transactionRunner,
            entryListIdGenerator,
        )
    }

    val clipRepositoryProvider: Provider<app.data.PlaylistQueryApi> = Provider { clipRepository }

    /** The video players' audio setting for the session, as CacheApi. */
    private val videoSettingsRepository: app.data.CacheApi by lazy { app.data.VideoSettingsRepository() }

    val videoSettingsRepositoryProvider: Provider<app.data.CacheApi> = Provider { videoSettingsRepository }

    /** The lives' Firestore sources: the default app's, and a second app "kr" for Korean lives. */
    private val liveFirestoreDataSourceSelector by lazy {
        // Firebase app names must be unique, and initializeApp with a name already in use throws.
        // So an existing kr app is looked up first and created only once, with the default app's
        // options.
        val krApp = FirebaseApp.getApps(application).firstOrNull { it.name == "kr" }
            ?: FirebaseApp.initializeApp(application, firebaseApp.options, "kr")
        // Holds the default and kr sources; repositories receive the selector and choose between
        // them.
        data.live.firestore.LiveFirestoreDataSourceSelector(
            ui.rx.LiveFirestoreDataSource(firebaseApp),
            ui.rx.LiveFirestoreDataSource(krApp),
        )
    }

    /** The booster screens' cache (products, ranking, last booster), kept in memory for the process. */
    private val boosterDatabase by lazy {
        // A separate in-memory database for the booster screens.
        Room.inMemoryDatabaseBuilder(application, co.dalleno.booster.data.source.local.BoosterInMemoryDatabase::class.java).build()
    }

    /** The booster repository (products, purchases, history, ranking, live banners), as DatabaseApi. */
    private val boosterRepository: app.booster.repository.DatabaseApi by lazy {
        // boosterDatabase's entry and more-list DAOs reach the repository both directly and inside
        // BoosterDaoHolder, so both work on the same tables.
        app.booster.repository.BoosterRepositoryImpl(
            gripRetrofit.create(app.booster.api.BoosterApi::class.java),
            inMemoryDatabase.liveDao(),
            inMemoryDatabase.galnoToDao(),
            liveFirestoreDataSourceSelector,
            app.booster.dao.HistoryState(),
            app.booster.dao.SelectionState(),
            boosterDatabase.boosterProductDao(),
            boosterDatabase.lastBoosterDao(),
            boosterDatabase.moreListDao(),
            boosterDatabase.entryDao(),
            entryListIdGenerator,
            app.booster.repository.BoosterDaoHolder(
                boosterDatabase.entryDao(),
                boosterDatabase.moreListDao(),
                boosterDatabase.boosterRankingDao(),
                boosterDatabase,
            ),
            transactionRunner,
        )
    }

    val boosterDatabaseApiProvider: Provider<app.booster.repository.DatabaseApi> = Provider { boosterRepository }

    /** A paged list store over the in-memory database: each page's items are upserted by [upsert] as [toEntity] makes them. */
    private fun <R : Any, E> entryCache(upsert: (E) -> Unit, toEntity: (Long, R) -> E) =
        app.bridge2.GenericEntryCache(
            inMemoryDatabase.moreListDao(), app.mapper2.MoreListEntityMapper(), inMemoryDatabase.commentEntryDao2(), transactionRunner,
            upsert,
            object : app.convert.BiConverter<Long, R, E> {
                // Adapts the toEntity lambda to the BiConverter that GenericEntryCache expects,
                // passing list id and response straight through. Each entryCache call builds a
                // separate cache around the given upsert.
                override fun convert(first: Long, second: R) = toEntity(first, second)
            },
        )

    /** The search result counts (and suggestions) per query: written by the product, user and content searches, read by the search repository. */
    private val searchResultCountCache by lazy { app.datastore.SearchResultCountCache() }

    /** The product repository (a content's products, wish list, history, tag and exhibition lists, search). */
    private val productRepository: app.data.ProductRepository by lazy {
        // One ProductEntryToEntity for this repository; its result is cast to ProductEntryEntity
        // in the lambda.
        val productEntryToEntity = app.mapper2.ProductEntryToEntity()
        // Product entries use an entryCache on productEntryDao's insertProductEntry, the same
        // insert the content, classification, store, card, search and discover caches use.
        app.feed3.ProductRepositoryImpl(
            gripRetrofit.create(api.contentqna.CommentTheme::class.java),
            inMemoryDatabase.moreListDao(),
            inMemoryDatabase.commentEntryDao2(),
            inMemoryDatabase.galnoToDao(),
            liveFirestoreDataSourceSelector,
            inMemoryDatabase.reviewDetailDao(),
            entryCache(inMemoryDatabase.productEntryDao()::insertProductEntry) { listId, response: show.grip.data.api.responses.ProductEntryResponse ->
                productEntryToEntity.convert(listId, response) as show.grip.data.database.entities.ProductEntryEntity
            },
            searchResultCountCache,
            app.mapper.ProductEntryMapper,
            app.mapper.PrepareBelteFenMapper(),
            app.mapper.CreateBelteFenResponseMapper,
            app.mapper2.SearchPagingMapper(),
            data.mapping.MoreListResponseMapper(),
            app.mapper2.SearchUserProductResultCountMapper(),
            app.mapper2.SearchRegistrableKeywordMapper(),
            entryListIdGenerator,
        )
    }

    @JvmField
    val productRepositoryProvider: Provider<app.data.ProductRepository> = Provider { productRepository }

    /** Share links: a content's and an invitation's URL on the link host, the invitation's description. */
    private val shareRepository by lazy {
        // Builds share links with urlProvider; the invitation API is on gripRetrofit.
        share.ShareRepository(urlProvider, gripRetrofit.create(invitation.InvitationShareApi::class.java))
    }

    val shareRepositoryProvider: Provider<share.ShareRepository> = Provider { shareRepository }

    /**
     * The client for the APIs that return RxJava 2 types, which the grip client's RxJava 3 adapter does not take; it
     * parses with the app's Gson, whose runtime-type adapters pick the cards' subtypes. Its calls run on OkHttp's
     * threads, as the RxJava 3 adapter's do: a list that subscribes on the main thread writes the reply to Room off it.
     */
    private val rxJava2Retrofit by lazy {
        // Derived from retrofit with newBuilder, so it keeps that client's OkHttp client and base
        // URL, with the app's Gson put first among the converters.
        retrofit.newBuilder()
            .apply { converterFactories().add(0, GsonConverterFactory.create(app.json.GripGson.gson)) }
            .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.createAsync())
            .build()
    }

    /** The statistics calls (RxJava 2). */
    private val statApi by lazy { rxJava2Retrofit.create(api.contentqna.StatApi::class.java) }

    val eventProvider: Provider<api.contentqna.StatApi> = Provider { statApi }

    /** The feed endpoints (`follow/feed`, …); FeedApi returns RxJava 2 types, like StatApi. */
    private val feedApi by lazy { rxJava2Retrofit.create(api.contentqna.FeedApi::class.java) }

    @JvmField
    val feedApiProvider: Provider<api.contentqna.FeedApi> = Provider { feedApi }

    /** The notification badge count: `noti/count` (suspend) saved in the preferences. */
    private val notificationBadgeRepository: app.notification2.NotificationBadgeRepository by lazy {
        // A suspend count API on plain retrofit; the badge count is kept in the shared preferences
        // file.
        app.notification2.NotificationBadgeCountRepositoryImpl(
            retrofit.create(notification3.NotificationCountApi::class.java),
            app.notification.datastore.NotificationBadgeCountDataStore(preferences),
        )
    }

    val liveChatProvider: Provider<app.notification2.NotificationBadgeRepository> = Provider { notificationBadgeRepository }

    /** Customer service: contact details and the chat's unread count. */
    private val customerServiceRepository: app.data.CountApi by lazy {
        app.feed3.CustomerServiceRepositoryImpl(
            gripRetrofit.create(api.contentqna.CustomerServiceApi::class.java),
            app.prefs2.CustomerServicePrefs(application),
            app.mapper2.CustomerServiceInfoMapper(),
        )
    }

    @JvmField
    val geoProvider2: Provider<app.data.CountApi> = Provider { customerServiceRepository }

    /** The user repository (following, follower, blocked, recommended and searched users; optional terms), as TermsApi. */
    private val userRepository: app.data.TermsApi by lazy {
        // One MoreListEntityMapper for BlockingStore; each entryCache builds its own.
        val moreListEntityMapper = app.mapper2.MoreListEntityMapper()
        val userEntryDao = inMemoryDatabase.userEntryDao()
        // A local helper that fixes the upsert to userEntryDao's insertUserEntry, so each user
        // list supplies only its conversion.
        fun <R : Any> userEntryStore(toEntity: (Long, R) -> show.grip.data.database.entities.UserEntryEntity) =
            entryCache(userEntryDao::insertUserEntry, toEntity)
        val followerToEntity = app.mapper2.UserEntryMapper()
        val recommendToEntity = app.mapper2.RecommendUserEntryMapper()
        // Three user lists get separate entryCache instances over the same user-entry table;
        // BlockingStore also writes to the blocking table.
        app.feed3.UserRepositoryImpl(
            gripRetrofit.create(api.contentqna.UserApi::class.java),
            app.prefs2.PersonalInfoPrefs(application),
            inMemoryDatabase.moreListDao(),
            inMemoryDatabase.blockingDao(),
            userEntryStore<show.grip.data.api.responses.UserEntryResponse>(app.mapper2.UserEntryMapper2::toUserEntry),
            userEntryStore(followerToEntity::convert),
            app.bridge2.BlockingStore(
                inMemoryDatabase.moreListDao(), moreListEntityMapper, inMemoryDatabase.commentEntryDao2(),
                userEntryDao, inMemoryDatabase.blockingDao(), app.mapper2.BlockUserEntryMapper(), transactionRunner,
            ),
            userEntryStore(recommendToEntity::convert),
            inMemoryDatabase.commentEntryDao2(),
            searchResultCountCache,
            app.mapper.UserEntryMapper(),
            app.mapper2.SearchPagingMapper(),
            data.mapping.MoreListResponseMapper(),
            entryListIdGenerator,
            transactionRunner,
            velroToHolder,
        )
    }

    /** Read by the user-list, search-user and discover factories (TermsApi use cases). */
    @JvmField
    val badgeRepositoryProvider: Provider<app.data.TermsApi> = Provider { userRepository }

    /** The viewer's live (messages, likes, coupons, roulette, the live's Firestore streams), as UserRepository. */
    private val liveRepository: app.data.UserRepository by lazy {
        // Takes the selector for Firestore, both user DAOs (user.db and in-memory), and the
        // in-memory live, coupon, roulette and activated-product DAOs.
        app.feed3.LiveRepositoryImpl(
            userDatabase.userDao(),
            gripRetrofit.create(api.contentqna.LiveMessageApi::class.java),
            gripRetrofit.create(api.contentqna.LiveInteractionApi::class.java),
            liveFirestoreDataSourceSelector,
            inMemoryDatabase.liveDao(),
            inMemoryDatabase.userDao(),
            inMemoryDatabase.liveCouponDao(),
            inMemoryDatabase.rouletteTicketDao(),
            app.datastore.CacheStore(),
            app.mapper2.LiveEntityMapper(app.mapper2.ClickEventToAttribute(), app.mapper2.LocationResponseMapper()),
            app.mapper2.ClickEventResultToCacheMapper(),
            app.mapper.LiveCatchEventResultMapper(),
            app.mapper2.UserTupleMapper,
            app.mapper.LiveViewMapper(app.mapper.UserMapper(), app.mapper.ClickEventMapper(), app.mapper.LocationMapper()),
            app.mapper.MessageFirestoreEntityMapper(),
            app.mapper.NotificationFirestoreMapper(),
            app.mapper.LikeMapper(),
            app.mapper.LiveStateMapper(),
            app.mapper.ActivatedProductFirestoreMapper(),
            app.mapper.ReceivedCouponMapper(),
            app.mapper2.LiveCouponEntityListMapper(),
            app.mapper.LiveCouponMapper(),
            app.mapper.LiveSysInfoMapper(),
            app.mapper.TimeDealFirestoreEntityMapper(),
            app.mapper.GroupPurchaseMapper(),
            app.mapper.LimitQuantityMapper(),
            app.mapper.PutInCartMapper(),
            transactionRunner,
            app.mapper2.RouletteMapper(),
            app.mapper.RouletteMapper(),
            app.mapper.RouletteResultMapper(),
            app.mapper2.RouletteBoardMapper(app.mapper2.RouletteCouponMapper()),
            app.mapper.RouletteBoardMapper(app.mapper.RouletteCouponMapper()),
            app.mapper2.LocationFirestoreMapper(),
            deviceInfo,
            app.mapper2.ActivatedProductEntityMapper(),
            app.mapper.ActivatedProductMapper(),
            inMemoryDatabase.activatedProductDao(),
        )
    }

    // All three shopping-tab roles wrap noticeRepository, which holds shoppingTabNoticeCacheDao
    // and a ShoppingDataStoreImpl on the preferences file.
    private val shoppingTabController by lazy {
        ShoppingTabController().apply {
            updateShoppingTabLatestTimestamp = RemoteRepositoryHolder(noticeRepository)
            updateShoppingTabUrl = CacheRepositoryHolder(noticeRepository)
            shoppingTabSettings = LocalRepositoryHolder(noticeRepository)
        }
    }

    /** The shopping tab's controller, as the activity graph's main view-model factory reads it. */
    @JvmField
    val shareSetFactory: Provider<ShoppingTabController> = Provider { shoppingTabController }

    /** The message shown for a failed request, as the activity graph reads it. */
    val sharedRepository: app.neterror.ErrorMessageConverter by lazy { app.neterror.NetworkErrorMessageMapper(application) }

    /** A VOD's product timeline (the shorts maker's product strip), on the grip API's `remote.TimelineApi` (suspend: the plain Retrofit). */
    val productTimelineRepository: app.timeline.ProductTimelineRepository by lazy {
        app.timeline.ProductTimelineRepositoryImpl(retrofit.create(remote.TimelineApi::class.java))
    }

    // The SDK user-id cache is created here, so this store is its only holder.
    private val sdkUserIdStore by lazy { app.sdkid.SdkUserIdStoreImpl(sdkcache.SdkUserIdCacheDao()) }

    /** The reward SDK's user id store (`ScreenState`), under the name the activity graph reads. */
    val sdkUserContextProvider: Provider<app.sdkid.ScreenState> = Provider { sdkUserIdStore }

    private val connectivityMonitor by lazy { net.ixrino.ConnectivityMonitor(application) }

    /** The network state (Wi-Fi, mobile data) the activity graph's auto-play gate reads. */
    val draftHolder: Provider<net.ixrino.ToggleStateSource> = Provider { connectivityMonitor }

    private val categoryHomeDatabase by lazy {
        // Database file category_home.db is on disk; every repository built by
        // categoryHomeProvider uses its three DAOs.
        Room.databaseBuilder(application, co.dalleno.category.home.data.source.local.database.CategoryHomeDatabase::class.java, "category_home.db").build()
    }

    /** The category home's use cases: its categories fetched into the category home tables, and those tables observed. */
    val categoryHomeProvider: Provider<categoryhome.CategoryHome> = Provider {
        // A new CategoryHome, repository and CategoryHomeApi service on each get(), all over the
        // one database.
        categoryhome.CategoryHome(
            app.category2.CategoryHomeRepositoryImpl(
                retrofit.create(api.CategoryHomeApi::class.java),
                categoryHomeDatabase.liveDao(),
                categoryHomeDatabase.productTagDao(),
                categoryHomeDatabase.themeDao(),
            )
        )
    }

    private val throwableMessageMapper by lazy { error.message.ErrorMessageResolver(application) }

    /** The message of a failed request (`ThrowableMessageMapper`), under the name the fragment graph's factories read. */
    @JvmField
    val throwableMessageMapperProvider: Provider<error.message.ThrowableMessageMapper> = Provider { throwableMessageMapper }

    private val gripLogger by lazy {
        // NoOpEventLogger fills the debug-event slot, so only the Firebase side records events.
        app.analytics2.FirebaseGripLogger(application, app.analytics.noop.NoOpEventLogger(), converter.ParameterConverter())
    }

    /** The app's event logger (Firebase Analytics; the release graph keeps no debug event list). */
    @JvmField
    val loggerProvider: Provider<app.analytics2.GripLogger> = Provider { gripLogger }

    /** The camera's saved settings: filter and lens facing in preferences, zoom and live id in memory. */
    val cameraSettingsRepository: camerasettings.CameraSettingsRepository by lazy {
        // Filter and lens settings go to MODE_PRIVATE SharedPreferences named camera_settings;
        // zoom lives in a ZoomCache that is lost with the process.
        app.camerasettings.CameraSettingsStore(
            app.settings.PreferencesStore(application.getSharedPreferences("camera_settings", android.content.Context.MODE_PRIVATE)),
            cache.ZoomCache(),
        )
    }

    /** The camera settings holder (Hilt fills its fields): each use case hands on the camera settings. */
    fun cameraSettingsHolder() = camera.settings.CameraSettingsHolder().apply {
        // A new holder per call, with every use case on the one settings repository read here.
        val settings = cameraSettingsRepository
        previewConfig = app.repository.holder2.PreviewConfigUseCase(settings)
        setZoom = app.repository.holder2.SetZoomUseCase(settings)
        getZoom = app.repository.holder2.GetZoomUseCase(settings)
        captureSession = app.repository.holder2.CaptureSessionUseCase(settings)
        isFrontFacingCamera = app.repository.holder2.IsFrontFacingCameraUseCase(settings)
        cameraSource = app.repository.holder2.CameraSourceUseCase(settings)
        colorConfig = app.repository.holder2.ColorConfigUseCase(settings)
        getSavedFilter = app.repository.holder2.GetSavedFilterUseCase(settings)
        exposureConfig = app.repository.holder2.ExposureConfigUseCase(settings)
        frameSource = app.repository.holder2.FrameSourceUseCase(settings)
        frameCallbacks = app.repository.holder2.FrameCallbacksUseCase(settings)
        filterProcessor = app.repository.holder2.RepositoryHolder(settings)
        deviceInfo = app.repository.holder2.DeviceInfoUseCase(settings)
    }

    /** The signed-in user's table, which the auth-user use cases read. */
    @JvmField
    val userEntityWriterProvider: Provider<userdata.UserEntityWriter> = Provider { userDatabase.userDao() }

    // One GuidePrefs on the Application, shared by guidePrefsProvider and mainRepository.
    private val guidePrefs by lazy { app.prefs2.GuidePrefs(application) }

    /** The first-run guide flags (the contents player's touch guide among them). */
    @JvmField
    val guidePrefsProvider: Provider<app.prefs2.GuidePrefs> = Provider { guidePrefs }

    private val contentApi by lazy { gripRetrofit.create(api.contentqna.ContentApi::class.java) }

    /** The content endpoints the contents-play destinations page through. */
    @JvmField
    val contentApiProvider: Provider<api.contentqna.ContentApi> = Provider { contentApi }

    /** The content repository (content lists, my contents, search, views, reports), as SubscriptionApi. */
    private val contentRepository: app.data.SubscriptionApi by lazy {
        // One ContentEntryViewMapper for the repository and its ContentAndUserEntryMapper.
        val productEntryToEntity = app.mapper2.ProductEntryToEntity()
        val contentEntryViewMapper = app.mapper.ContentEntryViewMapper(app.mapper.LabelMapper())
        // ContentEntryCache gets its own product and user entryCache instances, while the
        // my-contents list gets a separate cache on the content-entry insert.
        app.feed3.ContentRepositoryImpl(
            contentApi,
            inMemoryDatabase.moreListDao(),
            inMemoryDatabase.commentEntryDao2(),
            inMemoryDatabase.contentEntryDao(),
            app.datastore.FlagStore(),
            searchResultCountCache,
            app.bridge2.ContentEntryCache(
                inMemoryDatabase.moreListDao(), app.mapper2.MoreListEntityMapper(), inMemoryDatabase.commentEntryDao2(), transactionRunner,
                inMemoryDatabase.contentEntryDao(),
                app.mapper2.ContentEntryToEntity(app.mapper2.LabelAttributeMapper()),
                entryCache(inMemoryDatabase.productEntryDao()::insertProductEntry) { listId, response: show.grip.data.api.responses.ProductEntryResponse ->
                    productEntryToEntity.convert(listId, response) as show.grip.data.database.entities.ProductEntryEntity
                },
                entryCache(inMemoryDatabase.userEntryDao()::insertUserEntry, app.mapper2.UserEntryMapper2::toUserEntry),
            ),
            entryCache(inMemoryDatabase.contentEntryDao()::insert) { listId, response: show.grip.data.api.responses.MyContentEntryResponse ->
                app.mapper2.ContentEntryMapper().convert(listId, response) as show.grip.data.database.entities.ContentEntryEntity
            },
            contentEntryViewMapper,
            inMemoryDatabase.userDao(),
            userDatabase.userDao(),
            app.mapper.ContentAndUserEntryMapper(contentEntryViewMapper, app.mapper.ProductEntryMapper, app.mapper.UserEntryMapper()),
            app.mapper2.SearchPagingMapper(),
            entryListIdGenerator,
            app.mapper.CategoryProductMapper(),
        )
    }

    /** The content repository, under the name the my/user-contents factories read. */
    @JvmField
    val gaugeCallFactoryProvider: Provider<app.data.SubscriptionApi> = Provider { contentRepository }

    private val marketingEventLogger by lazy { app.analytics5.MarketingEventLoggerImpl(application) }

    /** The marketing event logger (AppsFlyer + WelveVia), under the name the search-content factory reads. */
    @JvmField
    val playerRepositoryProvider: Provider<app.analytics.MarketingLogger> = Provider { marketingEventLogger }

    private val scheduleApi by lazy { gripRetrofit.create(api.contentqna.ScheduleApi::class.java) }

    /** The schedule endpoints (schedule days, schedules by date) the schedule repository reads. */
    @JvmField
    val scheduleApiProvider: Provider<api.contentqna.ScheduleApi> = Provider { scheduleApi }

    /** The schedule days (current session) and each day's schedules, paged into the in-memory database. */
    private val scheduleRepository: app.data.SessionApi by lazy {
        // Schedule entries are stored through scheduleEntryDao's insertScheduleEntry;
        // inquiryRepository builds its own cache on the same insert.
        app.feed3.ScheduleRepositoryImpl(
            scheduleApi,
            inMemoryDatabase.moreListDao(),
            inMemoryDatabase.commentEntryDao2(),
            entryCache(inMemoryDatabase.scheduleEntryDao()::insertScheduleEntry, app.mapper2.ScheduleEntryMapper()::convert),
            app.mapper.ScheduleEntryMapper(),
            entryListIdGenerator,
        )
    }

    /** The schedule repository under the name the schedule screens' factories read. */
    @JvmField
    val scheduleRepositoryProvider: Provider<app.data.SessionApi> = Provider { scheduleRepository }

    /** The debug menu: the release graph's has nothing to show; its users only hold it. */
    private val debugMenu = object : debugmenu.DebugMenu {}

    /** The debug menu under the name the activity graph reads (it casts the value to DebugMenu). */
    val httpLoggerProvider: Provider<debugmenu.DebugMenu> = Provider { debugMenu }

    /** The provider name the activity graph and the live use cases' factories read for UserRepository. */
    @JvmField
    val userRepositoryProvider: Provider<app.data.UserRepository> = Provider { liveRepository }

    /** The service code (which service the app runs as), kept in its own preferences file. */
    private val serviceCodeRepository by lazy { app.channel.ServiceCodeRepository(prefs.ServiceCodePrefs(application)) }

    /** The service-code store, under the name the activity graph's `GetServiceCode` reads. */
    val serviceCodeSourceProvider: Provider<servicecode.ServiceCodeSource> = Provider { serviceCodeRepository }

    /** The received pushes, shared by the push service's writer and the payload readers. */
    private val pushEventFlowHolder by lazy { app.flow.state.EventFlowHolder() }

    private val notificationPayloadRepository by lazy { app.notification2.NotificationPayloadRepositoryImpl(pushEventFlowHolder) }

    /** The push payloads, under the name the activity graph's `NotificationPayload` reads. */
    val notificationPayloadProvider: Provider<app.notification2.PayloadProvider> = Provider { notificationPayloadRepository }

    /** The auto-play-on-mobile-data setting and the auto-play preview logs (`BatchSender`). */
    private val autoPlaySettingsRepository by lazy {
        // The setting lives in MODE_PRIVATE SharedPreferences named auto_play; preview logs go
        // through PreviewWatchApi on gripRetrofit.
        app.sync.AutoPlaySettingsRepository(
            app.settings.PreferencesStore(application.getSharedPreferences("auto_play", android.content.Context.MODE_PRIVATE)),
            gripRetrofit.create(app.preview.PreviewWatchApi::class.java),
        )
    }

    /** The auto-play repository under the name the activity graph reads. */
    val batchSenderProvider: Provider<app.sync.BatchSender> = Provider { autoPlaySettingsRepository }

    /** The legacy profile repository (stored users and profiles, the new-mark counts), as InquiryRepository. */
    private val inquiryRepository: app.data.InquiryRepository by lazy {
        // Reads profileService, which profileRepository also uses, and takes the shared list ids
        // and the in-memory following and schedule DAOs.
        app.feed3.ProfileRepositoryImpl(
            userDatabase.userDao(),
            gripRetrofit.create(api.AccountApi::class.java),
            inMemoryDatabase.userDao(),
            inMemoryDatabase.moreListDao(),
            inMemoryDatabase.commentEntryDao2(),
            app.mapper.ProfileViewMapper(
                app.mapper.ScheduleMapper(),
                app.mapper.GroupMapper(),
                app.mapper.ServiceQualityMapper(),
                app.mapper.ServiceQualityInfoMapper(),
                app.mapper.SellerReviewMapper(),
                app.mapper.ThemeEntryMapper(),
                app.mapper.UserDisplayProductsMapper,
                app.mapper.ProductCategoriesMapper(),
                app.mapper.UserPreviewContentsMapper,
                app.mapper.LocationMapper(),
                app.mapper.PreviewShortsListMapper(),
                app.mapper.UserDisplayShortsMapper,
            ),
            app.mapper.UserEntityToUserMapper,
            app.datastore.InquiryMarkStore(),
            entryListIdGenerator,
            app.mapper.ThemeEntryMapper2(),
            entryCache(inMemoryDatabase.scheduleEntryDao()::insertScheduleEntry, app.mapper2.ScheduleEntryMapper()::convert),
            app.mapper.ScheduleEntryMapper(),
            inMemoryDatabase.followingDao(),
            inMemoryDatabase.scheduleDao(),
            app.mapper2.ProfileMapper(
                app.mapper2.ServiceQualityMapper(), app.mapper2.ServiceQualityInfoMapper(), app.mapper2.SellerReviewMapper(),
                app.mapper2.ProductCategoryToAttribute(), app.mapper2.DisplayProductAttributeMapper(), app.mapper2.ThemeAttributeMapper(),
                app.mapper2.PreviewContentMapper(), app.mapper2.LocationResponseMapper(), app.mapper2.PreviewShortsAttributeMapper(),
                app.mapper2.DisplayShortsAttributeMapper(),
            ),
            app.mapper2.ScheduleMapper(),
            transactionRunner,
            entryCache<show.grip.data.api.responses.ThemeEntryResponse, show.grip.data.database.entities.ThemeEntryEntity>(inMemoryDatabase.themeEntryDao()::insert) { id, response ->
                app.mapper2.ThemeEntryMapper().convert(id, response) as show.grip.data.database.entities.ThemeEntryEntity
            },
            profileService,
        )
    }

    /** The profile repository under the name the factories and the deep-link graph read. */
    val clockProvider: Provider<app.data.InquiryRepository> = Provider { inquiryRepository }

    /** The shopping info repository (the in-memory shopping cache, filled from ShoppingApi), as NotificationApi. */
    private val shoppingInfoRepository: app.data.NotificationApi by lazy {
        // FilterStateHolder is created here, so its filter state belongs to this repository alone.
        app.feed3.ShoppingInfoRepositoryImpl(gripRetrofit.create(api.contentqna.ShoppingApi::class.java), app.datastore.FilterStateHolder())
    }

    /** The shopping info repository under the names the factories read. */
    @JvmField
    val notificationApiProvider: Provider<app.data.NotificationApi> = Provider { shoppingInfoRepository }

    // The same Provider object as notificationApiProvider, so both names hand out one repository.
    @JvmField
    val shoppingRepositoryProvider: Provider<app.data.NotificationApi> = notificationApiProvider

    /** The classification repository (content categories, exhibitions, content and product tags), as TimelineApi. */
    private val classificationRepository: app.data.TimelineApi by lazy {
        val productEntryToEntity = app.mapper2.ProductEntryToEntity()
        val productTagEntryToEntity = app.mapper2.ProductTagEntryToEntity()
        val contentCategoryEntryToEntity = app.mapper2.ContentCategoryEntryToEntity()
        // Three entryCaches, for product tags, content categories and products, each converting
        // with a mapper built once above.
        app.feed3.ClassificationRepositoryImpl(
            gripRetrofit.create(api.contentqna.ExhibitionApi::class.java),
            inMemoryDatabase.moreListDao(),
            inMemoryDatabase.commentEntryDao2(),
            inMemoryDatabase.contentTagDao(),
            inMemoryDatabase.productTagDao(),
            inMemoryDatabase.contentExhibitionDao(),
            inMemoryDatabase.productExhibitionDao(),
            entryCache(inMemoryDatabase.productTagEntryInserter()::insert) { listId, response: show.grip.data.api.responses.ProductTagEntryResponse ->
                productTagEntryToEntity.convert(listId, response) as show.grip.data.database.entities.ProductTagEntryEntity
            },
            entryCache(inMemoryDatabase.contentCategoryEntryDao()::insert) { listId, response: show.grip.data.api.responses.ContentCategoryEntryResponse ->
                contentCategoryEntryToEntity.convert(listId, response) as show.grip.data.database.entities.ContentCategoryEntryEntity
            },
            entryCache(inMemoryDatabase.productEntryDao()::insertProductEntry) { listId, response: show.grip.data.api.responses.ProductEntryResponse ->
                productEntryToEntity.convert(listId, response) as show.grip.data.database.entities.ProductEntryEntity
            },
            app.mapper.ContentCategoryMapper(),
            app.mapper.ContentTagEntityToContentTagMapper,
            app.mapper.ProductTagMapper,
            app.mapper.ProductTagEntryMapper,
            app.mapper2.ContentTagMapper(),
            app.mapper2.ProductTagToEntity(),
            app.mapper.ContentExhibitionMapper(),
            app.mapper.ProductExhibitionMapper,
            app.mapper2.ContentExhibitionToEntity(),
            app.mapper2.ProductExhibitionToEntity(),
            transactionRunner,
            entryListIdGenerator,
        )
    }

    /** The classification repository under the name the content tag factory reads. */
    @JvmField
    val timelineApiProvider: Provider<app.data.TimelineApi> = Provider { classificationRepository }

    /** The store page (`ViewCountApi`): `store/` pages stored in the in-memory database, read back as store entries. */
    private val storeRepository: app.data.ViewCountApi by lazy {
        // products and banners are built once and handed to StoreEntryDataStore,
        // TopicEntryDataStore, PriceFilterEntryStore and the repository, so all store writes of
        // those kinds go through one cache each.
        val moreListEntityMapper = app.mapper2.MoreListEntityMapper()
        val productEntryToEntity = app.mapper2.ProductEntryToEntity()
        val productTagEntryToEntity = app.mapper2.ProductTagEntryToEntity()
        val bannerEntryToEntity = app.mapper2.BannerEntryMapper()
        val products = entryCache(inMemoryDatabase.productEntryDao()::insertProductEntry) { listId, response: show.grip.data.api.responses.ProductEntryResponse ->
            productEntryToEntity.convert(listId, response) as show.grip.data.database.entities.ProductEntryEntity
        }
        val banners = entryCache(inMemoryDatabase.bannerEntryDao()::insert) { listId, response: show.grip.data.api.responses.BannerEntryResponse ->
            bannerEntryToEntity.convert(listId, response)
        }
        // ProductEntryMapper is an object, reused by every store and topic mapper that takes a
        // product mapper.
        val product = app.mapper.ProductEntryMapper
        val banner = app.mapper.BannerEntryMapper()
        app.feed3.StoreEntryRepository(
            gripRetrofit.create(api.contentqna.StoreApi::class.java),
            inMemoryDatabase.moreListDao(),
            inMemoryDatabase.commentEntryDao2(),
            app.bridge2.StoreEntryDataStore(
                inMemoryDatabase.moreListDao(), moreListEntityMapper, inMemoryDatabase.commentEntryDao2(), transactionRunner,
                inMemoryDatabase.storeEntryDao(),
                app.mapper2.StoreEntryTopicsMapper(), app.mapper2.StoreEntryTagsMapper(), app.mapper2.StoreEntryProductMapper(),
                app.mapper2.StoreEntryGriptemProductsMapper(), app.mapper2.StoreEntryCartMapper(), app.mapper2.StoreEntryReviewedProductsMapper(),
                app.mapper2.StoreEntryPriceFilterMapper(), app.mapper2.StoreEntryNewProductsMapper(), app.mapper2.StoreEntryTitleMapper(),
                app.mapper2.StoreEntryBannerMapper(), app.mapper2.StoreEntryHistoryMapper(),
                products,
                entryCache(inMemoryDatabase.productTagEntryInserter()::insert) { listId, response: show.grip.data.api.responses.ProductTagEntryResponse ->
                    productTagEntryToEntity.convert(listId, response) as show.grip.data.database.entities.ProductTagEntryEntity
                },
                app.bridge2.TopicEntryDataStore(
                    inMemoryDatabase.moreListDao(), moreListEntityMapper, inMemoryDatabase.commentEntryDao2(), transactionRunner,
                    inMemoryDatabase.topicEntryDao(), products, banners, app.mapper2.TopicEntryMapper(),
                ),
                app.bridge2.PriceFilterEntryStore(
                    inMemoryDatabase.moreListDao(), moreListEntityMapper, inMemoryDatabase.commentEntryDao2(), transactionRunner,
                    inMemoryDatabase.priceFilterEntryDao2(), products, app.mapper2.PriceFilterEntryToEntity(),
                ),
                banners,
            ),
            products,
            banners,
            entryListIdGenerator,
            app.mapper.StoreEntryRelationMapper(
                app.mapper.StoreTopicMapper(app.mapper.TopicEntryItemMapper(
                    app.mapper.TopicEntryRankedProductsMapper(product), app.mapper.TopicEntryEditedProductsMapper(product),
                    app.mapper.TopicEntryBannersMapper(banner), app.mapper.TopicEntryMapper(product), app.mapper.TopicEntryEditedSmallProductsMapper(product),
                )),
                app.mapper.StoreProductTagMapper(app.mapper.ProductTagEntryMapper), app.mapper.StoreProductMapper(product),
                app.mapper.StoreSchemeProductsMapper(product), app.mapper.StoreProductListMapper(product), app.mapper.StoreProductsMapper(product),
                app.mapper.StoreEntryPriceFilterMapper(app.mapper.PriceFilterEntryMapper(product)), app.mapper.StoreTitledProductsAltMapper(product),
                app.mapper.StoreTitleMapper(), app.mapper.BannerEntryRelationMapper(banner), app.mapper.StoreTitledProductsMapper(product),
            ),
        )
    }

    @JvmField
    val storeRepositoryProvider: Provider<app.data.ViewCountApi> = Provider { storeRepository }

    /** The reservation repository (`PlaylistApi`): the reservation service, the cached reservation and the user's schedules. */
    private val reservationRepository: app.data.PlaylistApi by lazy {
        // Depends on inquiryRepository, so its first read also creates that repository and
        // profileService.
        app.feed3.ReservationRepositoryImpl(
            inquiryRepository, gripRetrofit.create(api.contentqna.ReservationApi::class.java), userDatabase.userDao(),
            app.datastore.ReservationStore(), inMemoryDatabase.scheduleEntryDao(), app.mapper2.ReservationMapper(),
            app.mapper.ReservationCacheMapper(), app.mapper.ReservationResponseMapper(),
        )
    }

    @JvmField
    val reservationRepositoryProvider: Provider<app.data.PlaylistApi> = Provider { reservationRepository }

    /** The reservation-push repository (`ContentListApi`): the push service and the subscribed reservations in the in-memory database. */
    private val reservationPushRepository: app.data.ContentListApi by lazy {
        // Uses the same reservation-push DAO as followRepository, so both see one set of
        // subscribed reservations.
        app.feed3.ReservationPushRepositoryImpl(
            gripRetrofit.create(api.contentqna.ReservationPushApi::class.java), inMemoryDatabase.reservationPushDao(),
            app.mapper.ReservationPushResultMapper(),
        )
    }

    @JvmField
    val reservationPushRepositoryProvider: Provider<app.data.ContentListApi> = Provider { reservationPushRepository }

    /** The review service (reviews, their lists and comments, reports). */
    private val reviewApi by lazy { gripRetrofit.create(api.contentqna.ReviewApi::class.java) }

    /** The review repository (`app.data.ContentApi`): review search, filters, details, producer/writer lists and likes, stored in the in-memory database. */
    private val reviewRepository: app.data.ContentApi by lazy {
        // Reads reviewCommentRepository, declared further down; lazy creation builds it on this
        // first read.
        app.feed3.ReviewRepositoryImpl(
            reviewApi,
            inMemoryDatabase.moreListDao(),
            app.datastore.ReviewFilterCache(),
            inMemoryDatabase.commentEntryDao2(),
            inMemoryDatabase.reviewDetailDao(),
            inMemoryDatabase.reviewEntryDao2(),
            inMemoryDatabase.userDao(),
            inMemoryDatabase.productDao(),
            searchResultCountCache,
            app.bridge2.ReviewFeedStore(
                inMemoryDatabase.moreListDao(), app.mapper2.MoreListEntityMapper(), inMemoryDatabase.commentEntryDao2(), transactionRunner,
                inMemoryDatabase.reviewFeedDao(), inMemoryDatabase.reviewEntryDao2(), inMemoryDatabase.productEntryDao(), inMemoryDatabase.userEntryDao(),
                app.mapper2.ReviewEntryMapper(), app.mapper2.ProductEntryToEntity(), app.mapper2.ReviewFeedEntryMapper(), app.mapper2.UserEntryMapper2(),
            ),
            app.mapper2.ReviewDetailMapper(),
            app.mapper2.ReviewDetailProductMapper(),
            app.mapper2.ReviewDetailUserTupleMapper(),
            app.mapper.ReviewFeedEntryMapper(app.mapper.ReviewEntryEntityMapper()),
            app.mapper.ReviewDetailMapper2(app.mapper.ReviewDetailMapper(), app.mapper.ProductEntityToReviewDetailMapper),
            app.mapper.ReviewFilterMapper(),
            app.mapper.ReviewFilterCacheMapper(),
            app.mapper.CommentEntryViewWithRelationMapper(app.mapper.UserEntryMapper()),
            entryListIdGenerator,
            transactionRunner,
            app.mapper.ReviewFeedViewMapper(app.mapper.ReviewEntryEntityMapper()),
            data.mapping.MoreListResponseMapper(),
            app.mapper2.SearchPagingMapper(),
            reviewCommentRepository,
        )
    }

    @JvmField
    val reviewRepositoryProvider: Provider<app.data.ContentApi> = Provider { reviewRepository }

    /** The comment repository (`PlayStatsApi`): content/shorts comment pages stored in the in-memory database. */
    private val commentRepository: app.data.PlayStatsApi by lazy {
        // CommentApi comes from gripRetrofit, while the shorts and story comment services come
        // from the plain retrofit client.
        app.feed3.CommentRepositoryImpl(
            api.contentqna.CommentApiHandler(
                gripRetrofit.create(api.contentqna.CommentApi::class.java), retrofit.create(api.contentqna.ShortsCommentApi::class.java),
                retrofit.create(api.contentqna.StoryCommentApi::class.java),
            ),
            inMemoryDatabase.bidirectionalListDao(), inMemoryDatabase.commentEntryDao2(), inMemoryDatabase.commentEntryDao(),
            inMemoryDatabase.replyDao(), inMemoryDatabase.userEntryDao(), inMemoryDatabase.commentEntryListInfoDao(),
            app.mapper.CommentEntryViewWithRelationMapper(app.mapper.UserEntryMapper()), app.mapper2.CommentEntryToEntity(),
            app.mapper2.ReplyEntryMapper(), app.mapper2.UserEntryMapper2(), transactionRunner, entryListIdGenerator,
        )
    }

    @JvmField
    val commentRepositoryProvider: Provider<app.data.PlayStatsApi> = Provider { commentRepository }

    /** The review comments (`ReviewApi` pages stored in the in-memory database), as ReportApi. */
    private val reviewCommentRepository by lazy {
        // Shares reviewApi with reviewRepository and the comment, reply and user-entry DAOs with
        // commentRepository.
        app.feed3.ReviewCommentRepository(
            reviewApi, inMemoryDatabase.bidirectionalListDao(), inMemoryDatabase.commentEntryDao2(), inMemoryDatabase.commentEntryDao(),
            inMemoryDatabase.replyDao(), inMemoryDatabase.userEntryDao(), inMemoryDatabase.commentEntryListInfoDao(),
            inMemoryDatabase.reviewEntryDao2(), inMemoryDatabase.reviewDetailDao(),
            app.mapper.CommentEntryViewWithRelationMapper(app.mapper.UserEntryMapper()), transactionRunner, entryListIdGenerator,
        )
    }

    val reviewCommentRepositoryProvider: Provider<app.data.ReportApi> = Provider { reviewCommentRepository }

    /** The coupon repository (`AccountApi`): coupon counts of a content in the in-memory database, giveable coupons in memory. */
    private val couponRepository: app.data.AccountApi by lazy {
        app.feed3.CouponRepositoryImpl(gripRetrofit.create(api.contentqna.CouponApi::class.java), inMemoryDatabase.couponCountInfoDao())
    }

    @JvmField
    val couponRepositoryProvider: Provider<app.data.AccountApi> = Provider { couponRepository }

    /** The keyword repository (`ItemRepository`): the user's registered keywords, stored in the in-memory database. */
    private val keywordRepository: app.data.ItemRepository by lazy {
        app.feed3.KeywordRepository(
            gripRetrofit.create(api.contentqna.KeywordApi::class.java), inMemoryDatabase.keywordDao(), app.datastore.SearchResultCountCache(),
            app.mapper2.KeywordEntityMapper(), app.mapper.KeywordMapper(), app.mapper.SearchRegistrableKeywordMapper(),
        )
    }

    @JvmField
    val keywordRepositoryProvider: Provider<app.data.ItemRepository> = Provider { keywordRepository }

    /** The notice list's notifications and banners (`DataSource`): pages of `noti/list/{type}` in the in-memory database. */
    private val notiBannerRepository: app.data.DataSource by lazy {
        val notiEntryToEntity = app.mapper2.NotiEntryToEntity()
        val bannerEntryToEntity = app.mapper2.BannerEntryMapper()
        // newBuilder keeps gripRetrofit's OkHttp client, base URL and call adapter, and puts the
        // app's Gson first for NotificationApi.
        app.feed3.NotiBannerRepository(
            // Notification entries carry subtypes chosen by "type": read through the app's Gson, which lists them.
            gripRetrofit.newBuilder().apply { converterFactories().add(0, GsonConverterFactory.create(app.json.GripGson.gson)) }.build()
                .create(api.contentqna.NotificationApi::class.java),
            inMemoryDatabase.moreListDao(),
            inMemoryDatabase.commentEntryDao2(),
            entryCache(inMemoryDatabase.notiEntryHandler()::onNotiEntry) { listId, response: show.grip.data.api.responses.NotiEntryResponse ->
                notiEntryToEntity.convert(listId, response) as show.grip.data.database.entities.NotiEntryEntity
            },
            entryCache(inMemoryDatabase.bannerEntryDao()::insert) { listId, response: show.grip.data.api.responses.BannerEntryResponse ->
                bannerEntryToEntity.convert(listId, response)
            },
            app.mapper.NotiEntryViewMapper(),
            app.mapper.BannerEntryMapper(),
            entryListIdGenerator,
            transactionRunner,
        )
    }

    @JvmField
    val notiBannerRepositoryProvider: Provider<app.data.DataSource> = Provider { notiBannerRepository }

    /** The card lists (`PagingApi`): following feed, recommended grippers and review-home pages of cards in the in-memory database. */
    private val cardRepository: app.data.PagingApi by lazy {
        val productEntryToEntity = app.mapper2.ProductEntryToEntity()
        val bannerEntryToEntity = app.mapper2.BannerEntryMapper()
        val products = entryCache(inMemoryDatabase.productEntryDao()::insertProductEntry) { listId, response: show.grip.data.api.responses.ProductEntryResponse ->
            productEntryToEntity.convert(listId, response) as show.grip.data.database.entities.ProductEntryEntity
        }
        val users = entryCache(inMemoryDatabase.userEntryDao()::insertUserEntry, app.mapper2.UserEntryMapper2::toUserEntry)
        // contents embeds the products and users caches above, and CardEntryCache receives the
        // same three, so every card kind writes through one cache per entry type.
        val contents = app.bridge2.ContentEntryCache(
            inMemoryDatabase.moreListDao(), app.mapper2.MoreListEntityMapper(), inMemoryDatabase.commentEntryDao2(), transactionRunner,
            inMemoryDatabase.contentEntryDao(), app.mapper2.ContentEntryToEntity(app.mapper2.LabelAttributeMapper()), products, users,
        )
        val userEntryMapper = app.mapper.UserEntryMapper()
        // feedApi is the RxJava 2 service from rxJava2Retrofit.
        app.feed3.CardRepositoryImpl(
            feedApi,
            inMemoryDatabase.moreListDao(),
            app.bridge2.CardEntryCache(
                inMemoryDatabase.moreListDao(), app.mapper2.MoreListEntityMapper(), inMemoryDatabase.commentEntryDao2(), transactionRunner,
                inMemoryDatabase.cardEntryDao(),
                app.mapper2.CardEntryHorizontalSellersMapper(), app.mapper2.CardEntryTextToEntity(), app.mapper2.CardEntryUserToEntity(),
                app.mapper2.CardEntryContentGridMapper(), app.mapper2.CardEntryHorizontalBannersMapper(), app.mapper2.CardEntryReviewMapper(),
                app.mapper2.CardEntryStoryMapper(),
                contents, products, users,
                entryCache(inMemoryDatabase.bannerEntryDao()::insert) { listId, response: show.grip.data.api.responses.BannerEntryResponse ->
                    bannerEntryToEntity.convert(listId, response)
                },
                app.bridge2.ReviewEntryStore(
                    inMemoryDatabase.moreListDao(), app.mapper2.MoreListEntityMapper(), inMemoryDatabase.commentEntryDao2(), transactionRunner,
                    inMemoryDatabase.reviewEntryDao2(), inMemoryDatabase.userEntryDao(), inMemoryDatabase.productEntryDao(),
                    app.mapper2.ReviewEntryMapper(), app.mapper2.UserEntryMapper2(), productEntryToEntity,
                ),
                app.bridge2.FollowingStoryEntryStore(
                    inMemoryDatabase.moreListDao(), app.mapper2.MoreListEntityMapper(), inMemoryDatabase.commentEntryDao2(), transactionRunner,
                    inMemoryDatabase.followingStoryEntryHandler(),
                ),
            ),
            app.bridge2.CardEntryStore(
                inMemoryDatabase.moreListDao(), app.mapper2.MoreListEntityMapper(), inMemoryDatabase.commentEntryDao2(), transactionRunner, contents,
            ),
            inMemoryDatabase.commentEntryDao2(),
            app.mapper.CardEntryRelationMapper(
                app.mapper.UserCardMapper(userEntryMapper), app.mapper.CardEntryMapper(), app.mapper.UserEntryCardMapper(userEntryMapper),
                app.mapper.BannerCardMapper(app.mapper.BannerEntryMapper()),
                app.mapper.ProductCardMapper(app.mapper.ContentEntryViewMapper(app.mapper.LabelMapper()), app.mapper.ProductEntryMapper, userEntryMapper),
                app.mapper.ReviewCardMapper(app.mapper.ReviewEntryEntityMapper()), app.mapper.FollowingStoryCardMapper(),
            ),
            entryListIdGenerator,
        )
    }

    @JvmField
    val cardRepositoryProvider: Provider<app.data.PagingApi> = Provider { cardRepository }

    /** The quick contents (`ContentDownloadApi`): `QuickApi` lists stored and read back as content keys. */
    private val quickEntryRepository: app.data.ContentDownloadApi by lazy {
        app.feed3.QuickEntryRepositoryImpl(
            gripRetrofit.create(api.contentqna.QuickApi::class.java),
            inMemoryDatabase.commentEntryDao2(), inMemoryDatabase.contentEntryDao(), app.mapper2.QuickEntryToContentEntryMapper(),
            app.mapper2.ContentKeyWithCoverToEntity(), app.mapper.ContentEntryViewMapper(app.mapper.LabelMapper()), transactionRunner, entryListIdGenerator,
        )
    }

    @JvmField
    val quickEntryRepositoryProvider: Provider<app.data.ContentDownloadApi> = Provider { quickEntryRepository }

    /** The search repository (`ProfileApi`): recent searches in the app database; search home lists, related grippers, product categories and suggestions from `SearchApi`. */
    private val searchRepository: app.data.ProfileApi by lazy {
        val productEntryToEntity = app.mapper2.ProductEntryToEntity()
        val productTagEntryToEntity = app.mapper2.ProductTagEntryToEntity()
        val bannerEntryToEntity = app.mapper2.BannerEntryMapper()
        val products = entryCache(inMemoryDatabase.productEntryDao()::insertProductEntry) { listId, response: show.grip.data.api.responses.ProductEntryResponse ->
            productEntryToEntity.convert(listId, response) as show.grip.data.database.entities.ProductEntryEntity
        }
        val users = entryCache(inMemoryDatabase.userEntryDao()::insertUserEntry, app.mapper2.UserEntryMapper2::toUserEntry)
        val contents = app.bridge2.ContentEntryCache(
            inMemoryDatabase.moreListDao(), app.mapper2.MoreListEntityMapper(), inMemoryDatabase.commentEntryDao2(), transactionRunner,
            inMemoryDatabase.contentEntryDao(), app.mapper2.ContentEntryToEntity(app.mapper2.LabelAttributeMapper()), products, users,
        )
        // Recent searches go to appDatabase's seen-time table; every other list goes to
        // inMemoryDatabase.
        app.feed3.SearchRepositoryImpl(
            gripRetrofit.create(app.api.SearchApi::class.java),
            searchResultCountCache,
            appDatabase.seenTimeDao(),
            app.mapper2.SearchSuggestMapper(),
            app.mapper.SearchSuggestMapper(),
            app.mapper.SearchResultCountMapper(),
            inMemoryDatabase.commentEntryDao2(),
            app.bridge2.UserWithContentsStore(
                inMemoryDatabase.moreListDao(), app.mapper2.MoreListEntityMapper(), inMemoryDatabase.commentEntryDao2(), transactionRunner, users, contents,
            ),
            entryCache(inMemoryDatabase.productTagEntryInserter()::insert) { listId, response: show.grip.data.api.responses.ProductTagEntryResponse ->
                productTagEntryToEntity.convert(listId, response) as show.grip.data.database.entities.ProductTagEntryEntity
            },
            products,
            entryCache(inMemoryDatabase.bannerEntryDao()::insert) { listId, response: show.grip.data.api.responses.BannerEntryResponse ->
                bannerEntryToEntity.convert(listId, response)
            },
            app.mapper.ProductTagEntryMapper,
            app.mapper.BannerEntryMapper(),
            app.mapper.UserEntryWithRelationMapper(
                app.mapper.UserEntryMapper(),
                app.mapper.ContentAndUserEntryMapper(app.mapper.ContentEntryViewMapper(app.mapper.LabelMapper()), app.mapper.ProductEntryMapper, app.mapper.UserEntryMapper()),
            ),
            app.mapper.RecentSearchQueryMapper(),
            app.mapper.SearchRelatedGripperMapper(),
            app.mapper.ProductEntryMapper,
            transactionRunner,
            entryListIdGenerator,
        )
    }

    @JvmField
    val searchRepositoryProvider: Provider<app.data.ProfileApi> = Provider { searchRepository }

    /** The content Q&A repository (`ContentViewingApi`): Q&A lists in [contentQnAHolder], live Q&A from Firestore, VOD rolling Q&A as the VOD repository caches it. */
    private val contentQnARepository: app.data.ContentViewingApi by lazy {
        // Uses the selector for both Firebase apps' Firestore, plus the in-memory live and
        // live-cast DAOs.
        app.feed3.ContentQnARepositoryImpl(
            gripRetrofit.create(api.contentqna.LiveQnaApi::class.java),
            inMemoryDatabase.liveDao(),
            inMemoryDatabase.galnoToDao(),
            contentQnAHolder,
            liveFirestoreDataSourceSelector,
            app.mapper2.ContentQnAToCache(),
            app.mapper.ContentQnAFirestoreMapper(),
            app.mapper.ContentQnACacheMapper(),
            app.mapper.ContentRollingQnaMapper(),
        )
    }

    @JvmField
    val contentRepositoryProvider: Provider<app.data.ContentViewingApi> = Provider { contentQnARepository }

    /** The live games' repository: quiz questions, game states and the user's game from Firestore, auction bids in memory, guide flags and price unit in [app.prefs2.GamePrefs]. */
    private val gameRepository: app.data.GameRepository by lazy {
        // Only the default Firebase app's Firestore source is used here.
        app.feed3.GameRepositoryImpl(
            userDatabase.userDao(),
            app.prefs2.GamePrefs(application),
            gripRetrofit.create(api.contentqna.LiveMessageApi::class.java),
            gripRetrofit.create(api.contentqna.LiveGameApi::class.java),
            app.datastore.AuctionStateStore(),
            liveFirestoreDataSourceSelector.liveFirestoreDataSourceDefault,
            app.mapper.GameStateMapper(),
            app.mapper.PrivateGameFirestoreMapper(),
            app.mapper2.MoreListCacheMapper(),
            app.mapper2.AuctionBidInfoCacheMapper(),
        )
    }

    @JvmField
    val gameRepositoryProvider: Provider<app.data.GameRepository> = Provider { gameRepository }

    /** The guide repository (`MainRepository`): the guide flags in `GuidePrefs`. */
    private val mainRepository: app.data.MainRepository by lazy { app.feed3.GuidePrefsRepositoryImpl(guidePrefs) }

    @JvmField
    val mainRepositoryProvider: Provider<app.data.MainRepository> = Provider { mainRepository }

    /** The streamer's own live cast (`app.data.LiveRepository`): the stored live cast row, its chat messages, chat blocks, creation (stored, Firestore-synced) and edits, latest notices, prompter mode and saleable product count. */
    private val galnoToRepository: app.data.LiveRepository by lazy {
        // Two preference stores on the Application plus the in-memory live-cast and user DAOs.
        app.feed3.GalnoToRepositoryImpl(
            gripRetrofit.create(api.contentqna.LiveMessageApi::class.java),
            gripRetrofit.create(api.contentqna.LiveBroadcastApi::class.java),
            inMemoryDatabase.galnoToDao(),
            app.mapper.GalnoToMapper(app.mapper.UserMapper(), app.mapper.LocationMapper()),
            liveFirestoreDataSourceSelector,
            app.mapper.MessageFirestoreEntityMapper(),
            app.prefs2.TorvaDexPrefs(application),
            inMemoryDatabase.userDao(),
            app.mapper2.GalnoToEntityMapper(app.mapper2.LocationResponseMapper()),
            app.mapper2.LocationFirestoreMapper(),
            app.prefs2.PrompterModePrefs(application),
            transactionRunner,
            app.mapper.LimitQuantityMapper(),
        )
    }

    @JvmField
    val galnoToRepositoryProvider: Provider<app.data.LiveRepository> = Provider { galnoToRepository }

    /** What the server prepares for a new live cast (`GalnoToFunction`: the seller tips), for the create-live screen. */
    val galnoToPrepareProvider: Provider<app.usecase.GalnoToFunction> = Provider {
        // A new function object and LiveBroadcastApi service per get().
        app.usecase.GalnoToFunction(
            gripRetrofit.create(api.contentqna.LiveBroadcastApi::class.java),
            app.mapper.GalnoToPrepareMapper(app.mapper.SellerTipMapper()),
        )
    }

    /** The like icons (`SettingRepository`) the content pages read: `LikeIconsStore` on `likeIconsCache`. */
    private val iconRepository: app.data.SettingRepository by lazy { app.feed3.LikeIconsStore(likeIconsCache) }

    @JvmField
    val iconRepositoryProvider: Provider<app.data.SettingRepository> = Provider { iconRepository }

    /** The discover repository (`StatsApi`): discover sections, rankings and media/promotion play lists in the in-memory database. */
    private val discoverRepository: app.data.StatsApi by lazy {
        val moreListDao = inMemoryDatabase.moreListDao()
        val moreListEntityMapper = app.mapper2.MoreListEntityMapper()
        val entryDao = inMemoryDatabase.commentEntryDao2()
        val productEntryToEntity = app.mapper2.ProductEntryToEntity()
        val bannerEntryToEntity = app.mapper2.BannerEntryMapper()
        val products = entryCache(inMemoryDatabase.productEntryDao()::insertProductEntry) { listId, response: show.grip.data.api.responses.ProductEntryResponse ->
            productEntryToEntity.convert(listId, response) as show.grip.data.database.entities.ProductEntryEntity
        }
        val users = entryCache(inMemoryDatabase.userEntryDao()::insertUserEntry, app.mapper2.UserEntryMapper2::toUserEntry)
        // A function, not a value: its two calls below build two separate banner caches over the
        // same banner insert.
        fun banners() = entryCache(inMemoryDatabase.bannerEntryDao()::insert) { listId, response: show.grip.data.api.responses.BannerEntryResponse ->
            bannerEntryToEntity.convert(listId, response)
        }
        // contents, shortsCurations, media and rankings are each built once and passed both to
        // their parent stores and to the repository.
        val contents = app.bridge2.ContentEntryCache(
            moreListDao, moreListEntityMapper, entryDao, transactionRunner,
            inMemoryDatabase.contentEntryDao(), app.mapper2.ContentEntryToEntity(app.mapper2.LabelAttributeMapper()), products, users,
        )
        val shortsCurations = app.bridge2.ShortsCurationEntryCache(
            moreListDao, moreListEntityMapper, entryDao, transactionRunner, inMemoryDatabase.shortsCurationEntryCallback(),
        )
        val media = app.bridge2.MediaEntryStore(
            moreListDao, moreListEntityMapper, entryDao, transactionRunner, inMemoryDatabase.mediaEntryDao(), shortsCurations, contents,
        )
        val gripperEntryToEntity = app.mapper2.GripperEntryMapper()
        val rankings = app.bridge2.RankingEntryStore(
            moreListDao, moreListEntityMapper, entryDao, transactionRunner, inMemoryDatabase.rankingEntryDao(), products, contents,
            entryCache(inMemoryDatabase.gripperEntryDao2()::insert, gripperEntryToEntity::convert),
        )
        val welriViaToEntity = app.mapper2.WelriViaEntryMapper()
        val recommendUserToEntity = app.mapper2.RecommendUserMapper()
        val productCategoryToEntity = app.mapper2.ProductCategoryEntryToEntity()
        // rankings and media also go straight to the repository, not only inside
        // DiscoverEntryStore.
        app.feed3.DiscoverRepository(
            gripRetrofit.create(api.contentqna.DiscoverApi::class.java),
            moreListDao,
            entryDao,
            inMemoryDatabase.gripperRankingDao(),
            app.bridge2.DiscoverEntryStore(
                moreListDao, moreListEntityMapper, entryDao, transactionRunner, inMemoryDatabase.discoverEntryHandler(),
                app.mapper2.DiscoverEntryContentMapper(), app.mapper2.DiscoverEntryBannersMapper(), app.mapper2.DiscoverEntryTextWithTipMapper(),
                app.mapper2.DiscoverEntryNearbyContentMapper(), app.mapper2.DiscoverEntryMapper(), app.mapper2.DiscoverEntryRecommendUserMapper(),
                app.mapper2.DiscoverEntryMiddleBannerMapper(), app.mapper2.DiscoverEntryRankingMapper(), app.mapper2.DiscoverEntryProductCategoryMapper(),
                app.mapper2.DiscoverEntryCoreContentMapper(), app.mapper2.DiscoverEntryCoreLivesMapper(), app.mapper2.DiscoverEntryNewTopBannerMapper(),
                app.mapper2.DiscoverEntryMenuListMapper(), app.mapper2.DiscoverEntryWelveNorMapper(), app.mapper2.DiscoverEntryShortsCurationMapper(),
                app.mapper2.DiscoverEntryShortsContentMapper(),
                contents,
                banners(),
                entryCache(inMemoryDatabase.welriViaDao()::insert) { listId, response: show.grip.data.api.responses.WelriViaEntryResponse ->
                    welriViaToEntity.convert(listId, response) as show.grip.data.database.entities.WelriViaEntryEntity
                },
                entryCache(inMemoryDatabase.recommendUserEntryDao()::insertRecommendUser, recommendUserToEntity::convert),
                app.bridge2.RankingTabEntryStore(moreListDao, moreListEntityMapper, entryDao, transactionRunner, inMemoryDatabase.rankingTabEntryDao(), rankings),
                entryCache(inMemoryDatabase.productCategoryDao()::insert) { listId, response: show.grip.data.api.responses.ProductCategoryEntryResponse ->
                    productCategoryToEntity.convert(listId, response) as show.grip.data.database.entities.ProductCategoryEntryEntity
                },
                app.bridge2.CoreContentEntryCache(
                    moreListDao, moreListEntityMapper, entryDao, transactionRunner,
                    inMemoryDatabase.contentEntryDao(), app.mapper2.CoreContentEntryMapper(app.mapper2.LabelAttributeMapper()), products, users,
                ),
                app.bridge2.CoreLiveEntryDataStore(moreListDao, moreListEntityMapper, entryDao, transactionRunner, inMemoryDatabase.coreLiveEntryDao()),
                banners(),
                app.bridge2.MenuEntryStore(moreListDao, moreListEntityMapper, entryDao, transactionRunner, inMemoryDatabase.menuEntryDao()),
                app.bridge2.WelveNorEntryStore(moreListDao, moreListEntityMapper, entryDao, transactionRunner, inMemoryDatabase.welveNorEntryInserter()),
                shortsCurations,
                app.bridge2.MediaTabEntryStore(moreListDao, moreListEntityMapper, entryDao, transactionRunner, inMemoryDatabase.mediaTabDao(), media),
                app.bridge2.PromotionEntryStore(
                    moreListDao, moreListEntityMapper, entryDao, transactionRunner, inMemoryDatabase.promotionEntryDao(), media, products,
                ),
            ),
            discoverEntryRelationMapper,
            entryListIdGenerator,
            app.mapper2.DiscoverAdditionalInfoMapper(),
            rankings,
            ranking.mapper.GripperRankingMapper(),
            media,
            inMemoryDatabase.mediaTabDao(),
            inMemoryDatabase.mediaEntryDao(),
            app.mapper.MediaEntryMapper(
                app.mapper.ContentAndUserEntryMapper(
                    app.mapper.ContentEntryViewMapper(app.mapper.LabelMapper()), app.mapper.ProductEntryMapper, app.mapper.UserEntryMapper(),
                ),
            ),
            transactionRunner,
            inMemoryDatabase.promotionEntryDao(),
        )
    }

    @JvmField
    val discoverRepositoryProvider: Provider<app.data.StatsApi> = Provider { discoverRepository }

    private val recommendedContentInMemoryDatabase by lazy {
        // Its own in-memory database, with a TransactionRunner built on it below rather than the
        // shared one.
        Room.inMemoryDatabaseBuilder(
            application, co.dalleno.recommended.content.data.source.local.database.RecommendedContentInMemoryDatabase::class.java,
        ).build()
    }

    /** The recommended-content pages' repository (`RecommendedContentApi`, suspend calls, pages in its in-memory database). */
    private val recommendedContentRepository: app.recommended.content.ContentRepository by lazy {
        // All DAOs come from recommendedContentInMemoryDatabase; the selected-tab cache and
        // list-id container are created here for this repository alone.
        app.recommended.content.RecommendedContentRepositoryImpl(
            retrofit.create(recommendedcontent.api.RecommendedContentApi::class.java),
            recommendedContentInMemoryDatabase.tabItemDao(),
            recommendedContentInMemoryDatabase.entityDao(),
            recommendedContentInMemoryDatabase.contentDao(),
            recommendedContentInMemoryDatabase.bannerDao(),
            recommendedContentInMemoryDatabase.moreListDao(),
            recommended.content.cache.TransactionRunner(recommendedContentInMemoryDatabase),
            app.recommended.cache.SelectedTabCacheDao(),
            recommended.content.cache.EntryListIdContainer(),
        )
    }

    @JvmField
    val recommendedContentRepositoryProvider: Provider<app.recommended.content.ContentRepository> = Provider { recommendedContentRepository }

    /** Hilt's retained-component builder: each activity's retained graph, on this root. */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityComponentImpl.Builder(this)

    // A new service-component builder on each call, bound to this root graph.
    override fun serviceComponentBuilder(): dagger.hilt.android.internal.builders.ServiceComponentBuilder = ServiceComponentImpl.Builder(this)

    /** Hilt's fragment `getContext` flag: no module binds it (Hilt's default). */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    // Fills App's startup fields. AppInitializer is constructed with the Application and the three
    // startup initializers, and the object itself is not kept.
    override fun inject(app: App) {
        // setOf keeps insertion order, so iteration yields the initializers in the order listed.
        AppInitializer(
            application,
            StartupInitializers(
                setOf(
                    NeloLogInitializer(application),
                    StartupInitializer(),
                    AppsFlyerInitializer(application, UserInfoFlowUseCase(memberRepository), deepLinkUriSource),
                ),
            ),
        )
        // Reading workerFactories creates the map; splashUpdater and the upload controllers are
        // created only when a worker is first built.
        app.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories)
        // The same receiver object built with the sign, token, user, banner and launch holders the
        // splash view model uses.
        app.apiBroadcastReceiver = apiBroadcastReceiver2
        app.flipperDevTool = flipperDevTool
        // Reading notificationToken here creates its repository and, through FirebaseMessaging,
        // firebaseApp during inject().
        app.notificationToken = notificationToken
        // welveViaInitiator is created here too, with its own NotificationWelveVia from
        // notificationWelveVia().
        app.welveViaInitiator = welveViaInitiator
    }
}
