package com.zenvitec.booster.internal.feature.config.infrastructure.datasource;

import com.zenvitec.booster.internal.library.network.WelveViaApi;

import oz.a_2;

/**
 * Builds a RemoteWelveViaConfigDataSource from a base URL and an API provider, resolving both
 * anew on each get().
 */
public final class RemoteWelveViaConfigDataSource_Factory implements a_2<RemoteWelveViaConfigDataSource> {
  public final a_2<String> baseUrlProvider;

  public final a_2<WelveViaApi> apiProvider;

  public RemoteWelveViaConfigDataSource_Factory(a_2<String> baseUrlProvider,
      a_2<WelveViaApi> apiProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteWelveViaConfigDataSource get() {
    return newInstance(baseUrlProvider.get(), apiProvider.get());
  }

  public static RemoteWelveViaConfigDataSource_Factory create(
      a_2<String> baseUrlProvider, a_2<WelveViaApi> apiProvider) {
    return new RemoteWelveViaConfigDataSource_Factory(baseUrlProvider, apiProvider);
  }

  /**
   * Argument order matters: the base URL comes first, then the API, matching the constructor.
   */
  public static RemoteWelveViaConfigDataSource newInstance(String baseUrl, WelveViaApi api) {
    return new RemoteWelveViaConfigDataSource(baseUrl, api);
  }
}
