/*
 * Produces FetchBrandColorTheme objects that each wrap a FetchWelveViaConfig. get() resolves the
 * config provider and newInstance calls the constructor, so every get() creates a new
 * FetchBrandColorTheme even when the config object is shared.
 */
package com.zenvitec.booster.internal.feature.config.domain.usecase;

import javax.inject.Provider;
public final class FetchBrandColorTheme_Factory implements Provider<FetchBrandColorTheme> {
  public final Provider<FetchWelveViaConfig> configProvider;

  public FetchBrandColorTheme_Factory(Provider<FetchWelveViaConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public FetchBrandColorTheme get() {
    return newInstance(configProvider.get());
  }

  public static FetchBrandColorTheme_Factory create(
      Provider<FetchWelveViaConfig> configProvider) {
    return new FetchBrandColorTheme_Factory(configProvider);
  }

  public static FetchBrandColorTheme newInstance(FetchWelveViaConfig config) {
    return new FetchBrandColorTheme(config);
  }
}
