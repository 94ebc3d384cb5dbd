/*
 * Assembles a BannerViewModelFactory from three resolved dependencies: a FetchBanners use case, a
 * String passed as unitId, and a FetchWelveViaConfig. get() resolves all three through the stored
 * providers and hands them to the static newInstance, which calls the constructor directly with no
 * null check.
 */
package com.zenvitec.booster.internal.feature.banner.presentation;

import com.zenvitec.booster.internal.feature.banner.domain.usecase.FetchBanners;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig;

import javax.inject.Provider;
public final class BannerViewModelFactory_Factory implements Provider<BannerViewModelFactory> {
  public final Provider<FetchBanners> fetchBannersProvider;

  /**
   * Its value becomes the unitId constructor argument, the same role the String plays in
   * BannerRepositoryImpl_Factory.
   */
  public final Provider<String> stringProvider;

  public final Provider<FetchWelveViaConfig> configProvider;

  public BannerViewModelFactory_Factory(Provider<FetchBanners> fetchBannersProvider,
      Provider<String> stringProvider, Provider<FetchWelveViaConfig> configProvider) {
    this.fetchBannersProvider = fetchBannersProvider;
    this.stringProvider = stringProvider;
    this.configProvider = configProvider;
  }

  @Override
  public BannerViewModelFactory get() {
    // Providers are queried in argument order, fetchBanners first and config last. A throw from
    // any of them stops construction, and every call yields a new BannerViewModelFactory.
    return newInstance(fetchBannersProvider.get(), stringProvider.get(), configProvider.get());
  }

  public static BannerViewModelFactory_Factory create(Provider<FetchBanners> fetchBannersProvider,
      Provider<String> stringProvider, Provider<FetchWelveViaConfig> configProvider) {
    return new BannerViewModelFactory_Factory(fetchBannersProvider, stringProvider, configProvider);
  }

  public static BannerViewModelFactory newInstance(FetchBanners fetchBanners, String unitId,
      FetchWelveViaConfig fetchWelveViaConfig) {
    return new BannerViewModelFactory(fetchBanners, unitId, fetchWelveViaConfig);
  }
}
