/*
 * Creates a BannerRepositoryImpl from a WelveViaApi and a String, each taken from its own
 * provider, through the static newInstance that calls the constructor.
 */
package com.zenvitec.booster.internal.feature.banner.infrastructure.repository;

import com.zenvitec.booster.internal.library.network.WelveViaApi;

import javax.inject.Provider;
public final class BannerRepositoryImpl_Factory implements Provider<BannerRepositoryImpl> {
  public final Provider<WelveViaApi> apiProvider;

  /**
   * newInstance passes this provider's String to the constructor as unitId. Any Provider<String>
   * fits the type, so the wiring must supply the intended value.
   */
  public final Provider<String> stringProvider;

  public BannerRepositoryImpl_Factory(Provider<WelveViaApi> apiProvider,
      Provider<String> stringProvider) {
    this.apiProvider = apiProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public BannerRepositoryImpl get() {
    // The api is resolved before the string, following Java's left-to-right argument order, and
    // each call builds a new repository.
    return newInstance(apiProvider.get(), stringProvider.get());
  }

  public static BannerRepositoryImpl_Factory create(Provider<WelveViaApi> apiProvider,
      Provider<String> stringProvider) {
    return new BannerRepositoryImpl_Factory(apiProvider, stringProvider);
  }

  public static BannerRepositoryImpl newInstance(WelveViaApi api, String unitId) {
    return new BannerRepositoryImpl(api, unitId);
  }
}
