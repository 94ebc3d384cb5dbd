/*
 * Turns a Retrofit into the SentryAPI service. Get pulls the Retrofit from its provider and passes
 * it to the static method, which delegates to SentryLightModule.Companion.providesSentryAPI and
 * throws instead of returning null.
 */
package com.zenvitec.booster.internal.library.sentrylight.di;

import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SentryLightModule_Companion_ProvidesSentryAPI$buzz_booster_releaseFactory implements Provider {
  public final Provider<Retrofit> retrofitProvider;

  public SentryLightModule_Companion_ProvidesSentryAPI$buzz_booster_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static SentryLightModule_Companion_ProvidesSentryAPI$buzz_booster_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SentryLightModule_Companion_ProvidesSentryAPI$buzz_booster_releaseFactory(retrofitProvider);
  }

  public static SentryAPI providesSentryAPI$buzz_booster_release(Retrofit retrofit) {
    SentryAPI sentryAPI = SentryLightModule.Companion.providesSentryAPI(retrofit);
    Preconditions.checkNotNullFromProvides(sentryAPI);
    return sentryAPI;
  }

  @Override
  public SentryAPI get() {
    // If the Retrofit provider has not produced a value yet, asking it here also builds everything
    // the Retrofit depends on.
    return providesSentryAPI$buzz_booster_release(retrofitProvider.get());
  }
}
