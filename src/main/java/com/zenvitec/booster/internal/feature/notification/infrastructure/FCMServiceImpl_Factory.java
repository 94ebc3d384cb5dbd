/*
 * Supplies FCMServiceImpl instances: the constructor or create() stores two providers, and each
 * get() resolves both, a WelveViaApi and a String, then builds a new FCMServiceImpl through
 * newInstance.
 */
package com.zenvitec.booster.internal.feature.notification.infrastructure;

import com.zenvitec.booster.internal.library.network.WelveViaApi;

import javax.inject.Provider;
public final class FCMServiceImpl_Factory implements Provider {
  public final Provider<WelveViaApi> apiProvider;

  /**
   * Typed only as String, so which value arrives depends on the binding behind this provider;
   * get() passes it on as unitId.
   */
  public final Provider<String> stringProvider;

  public FCMServiceImpl_Factory(Provider<WelveViaApi> apiProvider,
      Provider<String> stringProvider) {
    this.apiProvider = apiProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public FCMServiceImpl get() {
    // The API is resolved first and the String second, matching the parameter order of newInstance
    // and the FCMServiceImpl constructor.
    return newInstance(apiProvider.get(), stringProvider.get());
  }

  public static FCMServiceImpl_Factory create(Provider<WelveViaApi> apiProvider,
      Provider<String> stringProvider) {
    return new FCMServiceImpl_Factory(apiProvider, stringProvider);
  }

  public static FCMServiceImpl newInstance(WelveViaApi api, String unitId) {
    return new FCMServiceImpl(api, unitId);
  }
}
