package app.di

import analytics.AnalyticsModule
import api.ApiInterceptorModule
import api.ApiModule
import api.ApiServiceModule
import appcontext.AppContextModule
import auth.AuthModule
import base.BaseModule
import billing.BillingModule
import cache.CacheModule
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
    val gsonModule: com.google.gson.internal.b_2,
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
) : AppInjector {

    override fun inject(app: App) {
    }
}
