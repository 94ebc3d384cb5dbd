/*
 * Builds RemotePointDataSource objects from a WelveViaApi and a String: get() resolves both stored
 * providers and passes them to newInstance, which calls the RemotePointDataSource constructor.
 */
package com.zenvitec.booster.internal.feature.point.infrastructure;

import com.zenvitec.booster.internal.library.network.WelveViaApi;

import javax.inject.Provider;
public final class RemotePointDataSource_Factory implements Provider {
  public final Provider<WelveViaApi> apiProvider;

  /**
   * Supplies the value newInstance receives as unitId; its content is decided by whatever String
   * binding backs this provider.
   */
  public final Provider<String> stringProvider;

  public RemotePointDataSource_Factory(Provider<WelveViaApi> apiProvider,
      Provider<String> stringProvider) {
    this.apiProvider = apiProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public RemotePointDataSource get() {
    // Resolved in the order API then String, which is the parameter order of newInstance and the
    // constructor.
    return newInstance(apiProvider.get(), stringProvider.get());
  }

  public static RemotePointDataSource_Factory create(Provider<WelveViaApi> apiProvider,
      Provider<String> stringProvider) {
    return new RemotePointDataSource_Factory(apiProvider, stringProvider);
  }

  public static RemotePointDataSource newInstance(WelveViaApi api, String unitId) {
    return new RemotePointDataSource(api, unitId);
  }
}
