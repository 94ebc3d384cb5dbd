/*
 * Supplies the OkHttp Interceptor that is built from an Android Context and a HeaderBuilder. get()
 * resolves the context and header builder providers. providesHeaderInterceptor then forwards both
 * values to NetworkModule.Companion.providesHeaderInterceptor and returns the result once it has
 * passed the null check. Interceptor is the single input type that the OkHttpClient factory takes.
 */
package com.zenvitec.booster.internal.library.network.di;

import okhttp3.Interceptor;
import android.content.Context;

import com.zenvitec.booster.internal.library.network.HeaderBuilder;

import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class NetworkModule_Companion_ProvidesHeaderInterceptorFactory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<HeaderBuilder> builderProvider;

  public NetworkModule_Companion_ProvidesHeaderInterceptorFactory(
      Provider<Context> contextProvider, Provider<HeaderBuilder> builderProvider) {
    this.contextProvider = contextProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Interceptor get() {
    // Context is resolved before HeaderBuilder, matching the parameter order of
    // providesHeaderInterceptor.
    return providesHeaderInterceptor(contextProvider.get(), builderProvider.get());
  }

  public static NetworkModule_Companion_ProvidesHeaderInterceptorFactory create(
      Provider<Context> contextProvider, Provider<HeaderBuilder> builderProvider) {
    return new NetworkModule_Companion_ProvidesHeaderInterceptorFactory(contextProvider, builderProvider);
  }

  public static Interceptor providesHeaderInterceptor(Context context,
      HeaderBuilder headerBuilder) {
    // How headers are added to requests is defined in the module; this factory only adapts that
    // call to the Provider interface.
    Interceptor interceptor = NetworkModule.Companion.providesHeaderInterceptor(context, headerBuilder);
    // Same Preconditions.checkNotNullFromProvides check used on every module-provided value before it is handed out.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
