/*
 * Builds the object graph that gives SentryLight its SentryAPI. The Builder needs a SentryConfig
 * before build. Build then chains providers: the config feeds a header interceptor, the
 * interceptor feeds an OkHttpClient, and Gson, that client and the config feed a Retrofit, from
 * which the SentryAPI is made. Each derived provider is wrapped in SingleCheck, so its object is
 * created on first get and the same value is returned after that. Inject pushes the resulting API
 * into a SentryLight's field.
 */
package com.zenvitec.booster.internal.library.sentrylight.di;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;
import com.zenvitec.booster.internal.library.sentrylight.SentryLight;
import com.zenvitec.booster.internal.library.sentrylight.SentryLight_MembersInjector;
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig;
import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI;
import com.google.gson.Gson;

import java.util.Objects;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.SingleCheck;
import retrofit2.Retrofit;

public final class DaggerSentryLightComponent {
  public static SentryLightComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements SentryLightComponent.Builder {
    public SentryConfig sentryConfig;

    @Override
    public SentryLightComponent build() {
      // Throws if setSentryConfig was never called. A null config is already rejected by
      // requireNonNull in setSentryConfig, so it never gets this far.
      Preconditions.checkBuilderRequirement(sentryConfig, SentryConfig.class);
      SentryLightComponentImpl component = new SentryLightComponentImpl();
      // Initialize has to run before inject can be used, because until then sentryAPIProvider is
      // still null.
      component.initialize(sentryConfig);
      return component;
    }

    @Override
    public SentryLightComponent.Builder setSentryConfig(SentryConfig config) {
      Objects.requireNonNull(config);
      this.sentryConfig = config;
      return this;
    }
  }

  public static final class SentryLightComponentImpl implements SentryLightComponent {
    public Provider<SentryConfig> sentryConfigProvider;

    public Provider<Interceptor> sentryHeaderInterceptorProvider;

    public Provider<OkHttpClient> sentryOkHttpClientProvider;

    public Provider<Gson> gsonProvider;

    public Provider<Retrofit> retrofitProvider;

    public Provider<SentryAPI> sentryAPIProvider;

    /**
     * The order matters because each line passes in providers assigned on earlier lines. Moving a
     * line above one of its inputs would hand a null provider to that factory.
     */
    private void initialize(SentryConfig sentryConfigParam) {
      this.sentryConfigProvider = InstanceFactory.create(sentryConfigParam);
      this.sentryHeaderInterceptorProvider = SingleCheck.provider(SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory.create(sentryConfigProvider));
      this.sentryOkHttpClientProvider = SingleCheck.provider(SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory.create(sentryHeaderInterceptorProvider));
      this.gsonProvider = SingleCheck.provider(SentryLightModule_Companion_ProvidesGsonFactory.create());
      this.retrofitProvider = SingleCheck.provider(SentryLightModule_Companion_ProvidesRetrofitFactory.create(gsonProvider, sentryOkHttpClientProvider, sentryConfigProvider));
      this.sentryAPIProvider = SingleCheck.provider(SentryLightModule_Companion_ProvidesSentryAPI$buzz_booster_releaseFactory.create(retrofitProvider));
    }

    @Override
    public void inject(SentryLight sentryLight) {
      injectSentryLight(sentryLight);
    }

    private SentryLight injectSentryLight(SentryLight instance) {
      // The first call sets off the whole chain from Retrofit back to the interceptor. Later calls
      // get the cached SentryAPI.
      SentryLight_MembersInjector.injectSentryAPI(instance, sentryAPIProvider.get());
      return instance;
    }
  }
}
