/*
 * Wraps the interceptor into an OkHttpClient. Get takes the Interceptor from its provider, and the
 * static method asks SentryLightModule.Companion to build the client, throwing if the result is
 * null.
 */
package com.zenvitec.booster.internal.library.sentrylight.di;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;
import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory implements Provider {
  public final Provider<Interceptor> interceptorProvider;

  public SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory(
      Provider<Interceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  public static SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory create(
      Provider<Interceptor> interceptorProvider) {
    return new SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory(interceptorProvider);
  }

  public static OkHttpClient providesSentryOkHttpClient(Interceptor interceptor) {
    OkHttpClient client = SentryLightModule.Companion.providesSentryOkHttpClient(interceptor);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  @Override
  public OkHttpClient get() {
    // Each call here builds a separate client. The component wraps this factory in SingleCheck so
    // that Retrofit receives the same one every time.
    return providesSentryOkHttpClient(interceptorProvider.get());
  }
}
