/*
 * Builds RemoteEventDataSourceImpl objects from a WelveViaApi, a base URL string and an API key
 * string. get() reads the three providers in that order and passes the values positionally to
 * newInstance. The two String arguments are told apart only by their position.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

import com.zenvitec.booster.internal.library.network.WelveViaApi;

public final class RemoteEventDataSourceImpl_Factory implements javax.inject.Provider<RemoteEventDataSourceImpl> {
  public final javax.inject.Provider<WelveViaApi> welveViaApiProvider;

  /**
   * baseUrlProvider and apiKeyProvider have the same type. If the two were swapped in a call to
   * create() or to the constructor, the code would still compile and would pass the key where the
   * URL belongs.
   */
  public final javax.inject.Provider<String> baseUrlProvider;

  public final javax.inject.Provider<String> apiKeyProvider;

  public RemoteEventDataSourceImpl_Factory(javax.inject.Provider<WelveViaApi> welveViaApiProvider,
      javax.inject.Provider<String> baseUrlProvider, javax.inject.Provider<String> apiKeyProvider) {
    this.welveViaApiProvider = welveViaApiProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public RemoteEventDataSourceImpl get() {
    return newInstance(welveViaApiProvider.get(), baseUrlProvider.get(), apiKeyProvider.get());
  }

  public static RemoteEventDataSourceImpl_Factory create(
      javax.inject.Provider<WelveViaApi> welveViaApiProvider, javax.inject.Provider<String> baseUrlProvider,
      javax.inject.Provider<String> apiKeyProvider) {
    return new RemoteEventDataSourceImpl_Factory(welveViaApiProvider, baseUrlProvider, apiKeyProvider);
  }

  public static RemoteEventDataSourceImpl newInstance(WelveViaApi welveViaApi,
      String baseUrl, String apiKey) {
    return new RemoteEventDataSourceImpl(welveViaApi, baseUrl, apiKey);
  }
}
