/*
 * Supplies RemoteWelveViaConfigDataSource objects for injection: get() pulls a base URL string and
 * a WelveViaApi from the stored providers and passes both to newInstance, which calls the
 * constructor.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.datasource;

import com.zenvitec.booster.internal.library.network.WelveViaApi;

import javax.inject.Provider;
/**
 * Builds a RemoteWelveViaConfigDataSource from a base URL and an API provider, resolving both
 * anew on each get().
 */
public final class RemoteWelveViaConfigDataSource_Factory implements Provider<RemoteWelveViaConfigDataSource> {
  /**
   * Typed only as Provider<String>, so the injector's binding decides which string arrives as the
   * base URL.
   */
  public final Provider<String> baseUrlProvider;

  public final Provider<WelveViaApi> apiProvider;

  public RemoteWelveViaConfigDataSource_Factory(Provider<String> baseUrlProvider,
      Provider<WelveViaApi> apiProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * No caching: every call returns a new data source.
   */
  @Override
  public RemoteWelveViaConfigDataSource get() {
    return newInstance(baseUrlProvider.get(), apiProvider.get());
  }

  public static RemoteWelveViaConfigDataSource_Factory create(
      Provider<String> baseUrlProvider, Provider<WelveViaApi> apiProvider) {
    return new RemoteWelveViaConfigDataSource_Factory(baseUrlProvider, apiProvider);
  }

  /**
   * Bypasses the providers; both arguments reach the constructor unchanged.
   */
  public static RemoteWelveViaConfigDataSource newInstance(String baseUrl, WelveViaApi api) {
    return new RemoteWelveViaConfigDataSource(baseUrl, api);
  }
}
