package com.zenvitec.booster.internal.feature.event.infrastructure;

import com.zenvitec.booster.internal.library.network.WelveViaApi;

/**
 * Builds RemoteEventDataSourceImpl from the API client plus two String providers.
 */
public final class RemoteEventDataSourceImpl_Factory implements oz.a_2<RemoteEventDataSourceImpl> {
  public final oz.a_2<WelveViaApi> welveViaApiProvider;

  public final oz.a_2<String> baseUrlProvider;

  public final oz.a_2<String> apiKeyProvider;

  public RemoteEventDataSourceImpl_Factory(oz.a_2<WelveViaApi> welveViaApiProvider,
      oz.a_2<String> baseUrlProvider, oz.a_2<String> apiKeyProvider) {
    this.welveViaApiProvider = welveViaApiProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public RemoteEventDataSourceImpl get() {
    // baseUrl and apiKey are both plain String providers; swapping them compiles fine, so keep the
    // order matching the constructor.
    return newInstance(welveViaApiProvider.get(), baseUrlProvider.get(), apiKeyProvider.get());
  }

  public static RemoteEventDataSourceImpl_Factory create(
      oz.a_2<WelveViaApi> welveViaApiProvider, oz.a_2<String> baseUrlProvider,
      oz.a_2<String> apiKeyProvider) {
    return new RemoteEventDataSourceImpl_Factory(welveViaApiProvider, baseUrlProvider, apiKeyProvider);
  }

  /**
   * Order is API, base URL, API key; nothing here checks the strings for null or emptiness.
   */
  public static RemoteEventDataSourceImpl newInstance(WelveViaApi welveViaApi,
      String baseUrl, String apiKey) {
    return new RemoteEventDataSourceImpl(welveViaApi, baseUrl, apiKey);
  }
}
