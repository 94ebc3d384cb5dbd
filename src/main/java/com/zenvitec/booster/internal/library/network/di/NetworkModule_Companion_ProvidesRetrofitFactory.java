/*
 * Near the end of the network chain, get() resolves Gson, an OkHttpClient and a base URL String.
 * providesRetrofit passes these to NetworkModule.Companion.providesRetrofit in that order and
 * returns the Retrofit only after checking that it is not null. Retrofit is the single input that
 * the WelveViaApi factory needs.
 */
package com.zenvitec.booster.internal.library.network.di;

import okhttp3.OkHttpClient;
import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Combines the Gson, the HTTP client and the base URL String into the Retrofit that backs
 * WelveViaApi.
 */
public final class NetworkModule_Companion_ProvidesRetrofitFactory implements Provider {
  public final Provider<Gson> gsonProvider;

  public final Provider<OkHttpClient> clientProvider;

  /**
   * This String is used as the base URL of the Retrofit instance.
   */
  public final Provider<String> baseUrlProvider;

  public NetworkModule_Companion_ProvidesRetrofitFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // The argument order matches providesRetrofit: Gson, client, base URL.
    return providesRetrofit(gsonProvider.get(), clientProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_Companion_ProvidesRetrofitFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
    return new NetworkModule_Companion_ProvidesRetrofitFactory(gsonProvider, clientProvider, baseUrlProvider);
  }

  public static Retrofit providesRetrofit(Gson gson, OkHttpClient client,
      String baseUrl) {
    Retrofit retrofit = NetworkModule.Companion.providesRetrofit(gson, client, baseUrl);
    // A null Retrofit from the module throws NullPointerException here instead of reaching the API
    // factory.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
