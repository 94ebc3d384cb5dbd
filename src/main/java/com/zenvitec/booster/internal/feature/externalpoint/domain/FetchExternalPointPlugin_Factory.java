/*
 * Supplies FetchExternalPointPlugin objects for Dagger, taking the FetchWelveViaConfig use case
 * from a provider.
 */
package com.zenvitec.booster.internal.feature.externalpoint.domain;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig;

import javax.inject.Provider;
/**
 * Wraps FetchWelveViaConfig into a FetchExternalPointPlugin; no other dependency is needed.
 */
public final class FetchExternalPointPlugin_Factory implements Provider<FetchExternalPointPlugin> {
  public final Provider<FetchWelveViaConfig> fetchWelveViaConfigProvider;

  public FetchExternalPointPlugin_Factory(
      Provider<FetchWelveViaConfig> fetchWelveViaConfigProvider) {
    this.fetchWelveViaConfigProvider = fetchWelveViaConfigProvider;
  }

  @Override
  public FetchExternalPointPlugin get() {
    // The provider is asked on each get() call. Whether callers share one FetchWelveViaConfig
    // therefore depends on how that provider is scoped, not on this class.
    return newInstance(fetchWelveViaConfigProvider.get());
  }

  public static FetchExternalPointPlugin_Factory create(
      Provider<FetchWelveViaConfig> fetchWelveViaConfigProvider) {
    return new FetchExternalPointPlugin_Factory(fetchWelveViaConfigProvider);
  }

  /**
   * Skips the provider entirely and serves callers that already own a FetchWelveViaConfig.
   */
  public static FetchExternalPointPlugin newInstance(
      FetchWelveViaConfig fetchWelveViaConfig) {
    return new FetchExternalPointPlugin(fetchWelveViaConfig);
  }
}
