/*
 * Acts as the base for the App class. It owns the component manager that builds the app component
 * from the supplier below and keeps it, and it injects the application once, before
 * Application.onCreate runs. generatedComponent lets code that finds the component through
 * GeneratedComponentManager reach the same instance. onCreate requests the component unless
 * something else already has, so the component is built before any superclass startup work.
 */
package app.di;

import android.app.Application;

import analytics.AnalyticsModule;
import api.ApiInterceptorModule;
import api.ApiModule;
import api.ApiServiceModule;
import appcontext.AppContextModule;
import auth.AuthModule;
import base.BaseModule;
import billing.BillingModule;
import cache.CacheModule;
import chat.ChatModule;
import config.ConfigModule;
import coroutine.CoroutineScopeModule;
import coroutine.DispatcherModule;
import crash.CrashModule;
import database.DatabaseModule;
import datastore.DataStoreModule;
import device.DeviceModule;
import domain.DomainModule;
import download.DownloadModule;
import feature.FeatureModule;
import image.ImageModule;
import dagger.hilt.internal.GeneratedComponentManager;
import json.JsonModule;
import live.LiveModule;
import locale.LocaleModule;
import location.LocationModule;
import mapper.MapperModule;
import media.MediaModule;
import message.MessageModule;
import network.HttpClientModule;
import network.NetworkModule;
import payment.PaymentModule;
import player.PlayerModule;
import preference.PreferenceModule;
import push.PushModule;
import remote.RemoteConfigModule;
import repository.RepositoryBindingModule;
import repository.RepositoryModule;
import resource.ResourceModule;
import scheduler.SchedulerModule;
import search.SearchModule;
import security.SecurityModule;
import service.ServiceModule;
import session.SessionModule;
import share.ShareModule;
import shopping.ShoppingModule;
import storage.FileModule;
import storage.StorageModule;
import time.TimeModule;
import tracking.TrackingModule;
import video.VideoModule;
import work.WorkModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import show.grip.App;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Makes injection run at most once even if onCreate is entered again. The flag is set before
     * inject is called, so an inject that throws is not attempted a second time.
     */
    public boolean injected = false;

    /**
     * Hilt's ApplicationComponentManager calls this supplier to create the component and keeps the
     * result, so get() is not run on every lookup.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        // Builds the app component with a fresh instance of every module.
        @Override
        public final AppComponent get() {
            // AppContextModule is the only module here built with an argument: the application
            // itself.
            AppContextModule appContextModule = new AppContextModule(BaseApplication.this);
            // The AppComponent constructor takes its modules by position, so this list must follow
            // its parameter order. Several module types appear more than once, for example
            // DomainModule, DatabaseModule and RepositoryBindingModule, and each occurrence is a
            // separate instance in its own slot. Removing or moving one shifts every later
            // argument.
            return new AppComponent(new BaseModule(), new ConfigModule(), appContextModule, new DispatcherModule(),
                    new NetworkModule(), new ApiModule(), new AnalyticsModule(), new DatabaseModule(),
                    new DataStoreModule(), new RepositoryModule(), new BillingModule(), new BaseModule(),
                    new DomainModule(), new MapperModule(), new DomainModule(), new ImageModule(), new MediaModule(),
                    new AuthModule(), new MediaModule(), new PlayerModule(), new RepositoryModule(),
                    new StorageModule(), new RepositoryBindingModule(), new ChatModule(), new SessionModule(),
                    new PreferenceModule(), new DatabaseModule(), new JsonModule(), new LiveModule(),
                    new ServiceModule(), new PushModule(), new TimeModule(), new RepositoryBindingModule(),
                    new DomainModule(), new HttpClientModule(), new ApiServiceModule(), new SessionModule(),
                    new ImageModule(), new JsonModule(), new CoroutineScopeModule(),
                    new DeviceModule(), new WorkModule(), new TimeModule(), new ServiceModule(), new DatabaseModule(),
                    new StorageModule(), new ShareModule(), new LocationModule(), new PaymentModule(),
                    new MessageModule(), new SearchModule(), new ResourceModule(), new FileModule(),
                    new DownloadModule(), new DomainModule(), new ApiInterceptorModule(), new VideoModule(),
                    new CacheModule(), new FeatureModule(), new CrashModule(), new TrackingModule(),
                    new RepositoryBindingModule(), new BaseModule(), new MediaModule(), new LocaleModule(),
                    new StorageModule(), new SchedulerModule(), new SecurityModule(), new RemoteConfigModule(),
                    new ResourceModule(), new ShoppingModule());
        }
    });


    /**
     * Returns the component held by the manager, which creates it on the first request.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }


    /**
     * Fields are injected before super.onCreate, so code that runs from the superclass's onCreate
     * already sees them. The casts require the component to implement AppInjector and the concrete
     * application class to be App; any other subclass fails with ClassCastException.
     */
    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((AppInjector) this.componentManager.generatedComponent()).inject((App) this);
        }
        super.onCreate();
    }
}
