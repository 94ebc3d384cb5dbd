package com.zenvitec.booster.internal.library.network.di;

import com.zenvitec.booster.internal.library.network.WelveViaApi;

import ly.w_2;

import oz.a_2;

import retrofit2.Retrofit;

/**
 * Turns a Retrofit instance into the WelveViaApi, delegating to the module.
 */
public final class NetworkModule_Companion_ProvidesWelveViaApi$buzz_booster_releaseFactory implements a_2 {
  public final a_2<Retrofit> retrofitProvider;

  public NetworkModule_Companion_ProvidesWelveViaApi$buzz_booster_releaseFactory(
      a_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WelveViaApi get() {
    // Pulls a Retrofit each call; if the provider is unscoped, each api comes with its own
    // Retrofit and client chain.
    return providesWelveViaApi$buzz_booster_release(retrofitProvider.get());
  }

  public static NetworkModule_Companion_ProvidesWelveViaApi$buzz_booster_releaseFactory create(
      a_2<Retrofit> retrofitProvider) {
    return new NetworkModule_Companion_ProvidesWelveViaApi$buzz_booster_releaseFactory(retrofitProvider);
  }

  public static WelveViaApi providesWelveViaApi$buzz_booster_release(Retrofit retrofit) {
    WelveViaApi api = NetworkModule.Companion.providesWelveViaApi$buzz_booster_release(retrofit);
    // Same w_2.S check used on every module-provided value before it is handed out.
    w_2.S(api);
    return api;
  }
}
