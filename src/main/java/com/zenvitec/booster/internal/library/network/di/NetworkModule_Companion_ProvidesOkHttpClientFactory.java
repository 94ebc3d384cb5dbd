package com.zenvitec.booster.internal.library.network.di;

import NE.u_2;
import NE.x_2;

import ly.w_2;

import oz.a_2;

/**
 * Creates the HTTP client with the header interceptor, which then applies to every request made
 * through that client.
 */
public final class NetworkModule_Companion_ProvidesOkHttpClientFactory implements a_2 {
  public final a_2<u_2> interceptorProvider;

  public NetworkModule_Companion_ProvidesOkHttpClientFactory(
      a_2<u_2> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public x_2 get() {
    return providesOkHttpClient(interceptorProvider.get());
  }

  public static NetworkModule_Companion_ProvidesOkHttpClientFactory create(
      a_2<u_2> interceptorProvider) {
    return new NetworkModule_Companion_ProvidesOkHttpClientFactory(interceptorProvider);
  }

  public static x_2 providesOkHttpClient(u_2 httpInterceptor) {
    x_2 client = NetworkModule.Companion.providesOkHttpClient(httpInterceptor);
    // Same w_2.S check used on every module-provided value before it is handed out.
    w_2.S(client);
    return client;
  }
}
