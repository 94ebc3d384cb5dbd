/*
 * Supplies PageNavigator objects whose only dependency is a FetchWelveViaConfig use case, kept
 * behind a provider until each get().
 */
package com.zenvitec.booster.internal.feature.page.presentation;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig;

import javax.inject.Provider;
/**
 * Each get() asks the provider for FetchWelveViaConfig and wraps it in a new PageNavigator.
 */
public final class PageNavigator_Factory implements Provider {
  public final Provider<FetchWelveViaConfig> configProvider;

  public PageNavigator_Factory(Provider<FetchWelveViaConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public PageNavigator get() {
    return newInstance(configProvider.get());
  }

  /**
   * Interchangeable with the public constructor; create() only forwards the provider.
   */
  public static PageNavigator_Factory create(Provider<FetchWelveViaConfig> configProvider) {
    return new PageNavigator_Factory(configProvider);
  }

  /**
   * Lets a caller that already holds a FetchWelveViaConfig build a PageNavigator without going
   * through any provider.
   */
  public static PageNavigator newInstance(FetchWelveViaConfig config) {
    return new PageNavigator(config);
  }
}
