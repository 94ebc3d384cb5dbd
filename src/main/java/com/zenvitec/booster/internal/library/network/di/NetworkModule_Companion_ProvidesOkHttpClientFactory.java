/*
 * Builds the OkHttpClient from one Interceptor. get() takes the interceptor from
 * interceptorProvider and passes it through the static providesOkHttpClient to
 * NetworkModule.Companion.providesOkHttpClient, which returns the client after its null check.
 */
package com.zenvitec.booster.internal.library.network.di;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class NetworkModule_Companion_ProvidesOkHttpClientFactory implements Provider {
  public final Provider<Interceptor> interceptorProvider;

  public NetworkModule_Companion_ProvidesOkHttpClientFactory(
      Provider<Interceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The module method runs again on each call. Any reuse of one client depends on how the
    // binding is scoped or on the module itself.
    return providesOkHttpClient(interceptorProvider.get());
  }

  public static NetworkModule_Companion_ProvidesOkHttpClientFactory create(
      Provider<Interceptor> interceptorProvider) {
    return new NetworkModule_Companion_ProvidesOkHttpClientFactory(interceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(Interceptor httpInterceptor) {
    OkHttpClient client = NetworkModule.Companion.providesOkHttpClient(httpInterceptor);
    // Same Preconditions.checkNotNullFromProvides check used on every module-provided value before it is handed out.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
