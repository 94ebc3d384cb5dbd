/*
 * Converts a Retrofit into the WelveViaApi service. get() resolves retrofitProvider and passes the
 * result to the static providesWelveViaApi$buzz_booster_release. That method calls
 * NetworkModule.Companion.providesWelveViaApi and returns the API after the null check. This is
 * the last step before WelveViaApi reaches consumers such as MyRewardsServiceImpl_Factory.
 */
package com.zenvitec.booster.internal.library.network.di;

import com.zenvitec.booster.internal.library.network.WelveViaApi;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Turns a Retrofit instance into the WelveViaApi, delegating to the module.
 */
public final class NetworkModule_Companion_ProvidesWelveViaApi$buzz_booster_releaseFactory implements Provider {
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_Companion_ProvidesWelveViaApi$buzz_booster_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WelveViaApi get() {
    // The Retrofit is fetched at call time, so each get() may create a new API object unless the
    // binding is scoped.
    return providesWelveViaApi$buzz_booster_release(retrofitProvider.get());
  }

  public static NetworkModule_Companion_ProvidesWelveViaApi$buzz_booster_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_Companion_ProvidesWelveViaApi$buzz_booster_releaseFactory(retrofitProvider);
  }

  public static WelveViaApi providesWelveViaApi$buzz_booster_release(Retrofit retrofit) {
    WelveViaApi api = NetworkModule.Companion.providesWelveViaApi(retrofit);
    // Same Preconditions.checkNotNullFromProvides check used on every module-provided value before it is handed out.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
