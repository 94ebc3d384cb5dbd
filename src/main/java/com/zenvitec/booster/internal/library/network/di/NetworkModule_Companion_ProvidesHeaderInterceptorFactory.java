package com.zenvitec.booster.internal.library.network.di;

import NE.u_2;

import android.content.Context;

import com.zenvitec.booster.internal.library.network.HeaderBuilder;

import ly.w_2;

import oz.a_2;

/**
 * Builds the header interceptor from a Context and a HeaderBuilder; that interceptor feeds the
 * OkHttp client factory.
 */
public final class NetworkModule_Companion_ProvidesHeaderInterceptorFactory implements a_2 {
  public final a_2<Context> contextProvider;

  public final a_2<HeaderBuilder> builderProvider;

  public NetworkModule_Companion_ProvidesHeaderInterceptorFactory(
      a_2<Context> contextProvider, a_2<HeaderBuilder> builderProvider) {
    this.contextProvider = contextProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public u_2 get() {
    // Takes a new HeaderBuilder per call, so header content follows whatever that provider
    // returns.
    return providesHeaderInterceptor(contextProvider.get(), builderProvider.get());
  }

  public static NetworkModule_Companion_ProvidesHeaderInterceptorFactory create(
      a_2<Context> contextProvider, a_2<HeaderBuilder> builderProvider) {
    return new NetworkModule_Companion_ProvidesHeaderInterceptorFactory(contextProvider, builderProvider);
  }

  public static u_2 providesHeaderInterceptor(Context context,
      HeaderBuilder headerBuilder) {
    u_2 interceptor = NetworkModule.Companion.providesHeaderInterceptor(context, headerBuilder);
    // Same w_2.S check used on every module-provided value before it is handed out.
    w_2.S(interceptor);
    return interceptor;
  }
}
