/*
 * Creates ListEntryPointRepositoryImpl objects that need three inputs: a WelveViaApi, a String key
 * and a FetchWelveViaConfig use case. Each get() resolves all three providers in that order and
 * forwards them to newInstance, which passes them straight to the constructor.
 */
package com.zenvitec.booster.internal.feature.list.infrastructure;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig;
import com.zenvitec.booster.internal.library.network.WelveViaApi;

import javax.inject.Provider;
public final class ListEntryPointRepositoryImpl_Factory implements Provider<ListEntryPointRepositoryImpl> {
  public final Provider<WelveViaApi> apiProvider;

  /**
   * Typed only as String, so the key used is whatever the graph binds for that type.
   */
  public final Provider<String> apiKeyProvider;

  public final Provider<FetchWelveViaConfig> fetchWelveViaConfigProvider;

  public ListEntryPointRepositoryImpl_Factory(Provider<WelveViaApi> apiProvider,
      Provider<String> apiKeyProvider,
      Provider<FetchWelveViaConfig> fetchWelveViaConfigProvider) {
    this.apiProvider = apiProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.fetchWelveViaConfigProvider = fetchWelveViaConfigProvider;
  }

  @Override
  public ListEntryPointRepositoryImpl get() {
    // The api, key and config providers are each queried once here; a failure in any of them stops
    // construction before the repository exists.
    return newInstance(apiProvider.get(), apiKeyProvider.get(), fetchWelveViaConfigProvider.get());
  }

  public static ListEntryPointRepositoryImpl_Factory create(Provider<WelveViaApi> apiProvider,
      Provider<String> apiKeyProvider,
      Provider<FetchWelveViaConfig> fetchWelveViaConfigProvider) {
    return new ListEntryPointRepositoryImpl_Factory(apiProvider, apiKeyProvider, fetchWelveViaConfigProvider);
  }

  /**
   * Argument order must match the repository constructor exactly; the two object types differ, but
   * reordering the key would still need the constructor to change too.
   */
  public static ListEntryPointRepositoryImpl newInstance(WelveViaApi api, String apiKey,
      FetchWelveViaConfig fetchWelveViaConfig) {
    return new ListEntryPointRepositoryImpl(api, apiKey, fetchWelveViaConfig);
  }
}
