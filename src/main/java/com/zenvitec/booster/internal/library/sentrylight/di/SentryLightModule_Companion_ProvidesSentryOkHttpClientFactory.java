package com.zenvitec.booster.internal.library.sentrylight.di;

import http.call.HttpClient;
import http.call.HttpInterceptor;

import util.ServiceRegistry;

import inject.Provider;

/**
 * Provider for the HTTP client, built around the interceptor from the given provider.
 */
public final class SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory implements Provider {
  public final Provider<HttpInterceptor> interceptorProvider;

  public SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory(
      Provider<HttpInterceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  public static SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory create(
      Provider<HttpInterceptor> interceptorProvider) {
    return new SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory(interceptorProvider);
  }

  public static HttpClient providesSentryOkHttpClient(HttpInterceptor interceptor) {
    HttpClient client = SentryLightModule.Companion.providesSentryOkHttpClient(interceptor);
    // A null client from the module is rejected here.
    ServiceRegistry.checkNotNull(client);
    return client;
  }

  @Override
  public HttpClient get() {
    // Each call asks the interceptor provider again, so sharing one interceptor relies on that
    // provider caching.
    return providesSentryOkHttpClient(interceptorProvider.get());
  }
}
