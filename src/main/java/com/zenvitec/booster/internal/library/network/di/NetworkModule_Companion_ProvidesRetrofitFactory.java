package com.zenvitec.booster.internal.library.network.di;

import NE.x_2;

import com.google.gson.Gson;

import ly.w_2;

import oz.a_2;

import retrofit2.Retrofit;

/**
 * Combines the Gson, the HTTP client and the base URL String into the Retrofit that backs
 * WelveViaApi.
 */
public final class NetworkModule_Companion_ProvidesRetrofitFactory implements a_2 {
  public final a_2<Gson> gsonProvider;

  public final a_2<x_2> clientProvider;

  public final a_2<String> baseUrlProvider;

  public NetworkModule_Companion_ProvidesRetrofitFactory(a_2<Gson> gsonProvider,
      a_2<x_2> clientProvider, a_2<String> baseUrlProvider) {
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // The third provider is the base URL; mixing it up with another String provider would point
    // requests at the wrong host.
    return providesRetrofit(gsonProvider.get(), clientProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_Companion_ProvidesRetrofitFactory create(a_2<Gson> gsonProvider,
      a_2<x_2> clientProvider, a_2<String> baseUrlProvider) {
    return new NetworkModule_Companion_ProvidesRetrofitFactory(gsonProvider, clientProvider, baseUrlProvider);
  }

  public static Retrofit providesRetrofit(Gson gson, x_2 client,
      String baseUrl) {
    Retrofit retrofit = NetworkModule.Companion.providesRetrofit(gson, client, baseUrl);
    w_2.S(retrofit);
    return retrofit;
  }
}
