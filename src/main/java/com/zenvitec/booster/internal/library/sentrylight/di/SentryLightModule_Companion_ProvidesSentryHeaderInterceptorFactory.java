/*
 * Produces the OkHttp Interceptor built from the SentryConfig. Get reads the config from its
 * provider, and the static providesSentryHeaderInterceptor passes it to
 * SentryLightModule.Companion, throwing if the module returns null.
 */
package com.zenvitec.booster.internal.library.sentrylight.di;

import okhttp3.Interceptor;
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig;

import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory implements Provider {
  public final Provider<SentryConfig> sentryConfigProvider;

  public SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory(
      Provider<SentryConfig> sentryConfigProvider) {
    this.sentryConfigProvider = sentryConfigProvider;
  }

  public static SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory create(
      Provider<SentryConfig> sentryConfigProvider) {
    return new SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory(sentryConfigProvider);
  }

  public static Interceptor providesSentryHeaderInterceptor(SentryConfig sentryConfig) {
    Interceptor interceptor = SentryLightModule.Companion.providesSentryHeaderInterceptor(sentryConfig);
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }

  @Override
  public Interceptor get() {
    // The config is read again on each get. In the component it comes from an InstanceFactory, so
    // it is always the config given to the builder.
    return providesSentryHeaderInterceptor(sentryConfigProvider.get());
  }
}
