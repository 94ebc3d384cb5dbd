/*
 * Builds RemoteInAppMessageDataSource objects from two inputs, a WelveViaApi and a String key,
 * each taken fresh from its own provider whenever get() runs.
 */
package com.zenvitec.booster.internal.feature.inappmessage.infrastructure;

import com.zenvitec.booster.internal.library.network.WelveViaApi;

import javax.inject.Provider;
public final class RemoteInAppMessageDataSource_Factory implements Provider<RemoteInAppMessageDataSource> {
  public final Provider<WelveViaApi> apiProvider;

  /**
   * Any String source fits this type, so the key's value comes entirely from whatever binding
   * supplies this provider.
   */
  public final Provider<String> apiKeyProvider;

  public RemoteInAppMessageDataSource_Factory(Provider<WelveViaApi> apiProvider,
      Provider<String> apiKeyProvider) {
    this.apiProvider = apiProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public RemoteInAppMessageDataSource get() {
    // Arguments go in the constructor's order, API then key; swapping the providers would not fail
    // to compile only if both types matched, which here they do not.
    return newInstance(apiProvider.get(), apiKeyProvider.get());
  }

  public static RemoteInAppMessageDataSource_Factory create(Provider<WelveViaApi> apiProvider,
      Provider<String> apiKeyProvider) {
    return new RemoteInAppMessageDataSource_Factory(apiProvider, apiKeyProvider);
  }

  public static RemoteInAppMessageDataSource newInstance(WelveViaApi api, String apiKey) {
    return new RemoteInAppMessageDataSource(api, apiKey);
  }
}
