package com.zenvitec.booster.internal.feature.externalpoint.domain;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig;

import oz.a_2;

/**
 * Wraps FetchWelveViaConfig into a FetchExternalPointPlugin; no other dependency is needed.
 */
public final class FetchExternalPointPlugin_Factory implements a_2<FetchExternalPointPlugin> {
  public final a_2<FetchWelveViaConfig> fetchWelveViaConfigProvider;

  public FetchExternalPointPlugin_Factory(
      a_2<FetchWelveViaConfig> fetchWelveViaConfigProvider) {
    this.fetchWelveViaConfigProvider = fetchWelveViaConfigProvider;
  }

  @Override
  public FetchExternalPointPlugin get() {
    // Config use case is obtained anew on every get(), following the provider's scope.
    return newInstance(fetchWelveViaConfigProvider.get());
  }

  public static FetchExternalPointPlugin_Factory create(
      a_2<FetchWelveViaConfig> fetchWelveViaConfigProvider) {
    return new FetchExternalPointPlugin_Factory(fetchWelveViaConfigProvider);
  }

  public static FetchExternalPointPlugin newInstance(
      FetchWelveViaConfig fetchWelveViaConfig) {
    return new FetchExternalPointPlugin(fetchWelveViaConfig);
  }
}
