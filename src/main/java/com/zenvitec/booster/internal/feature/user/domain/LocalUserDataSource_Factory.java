/*
 * Builds LocalUserDataSource objects around a SharedPreferences instance obtained from
 * preferencesProvider each time get() runs. create() only wraps the provider, and newInstance()
 * skips the provider.
 */
package com.zenvitec.booster.internal.feature.user.domain;

import android.content.SharedPreferences;

import javax.inject.Provider;
public final class LocalUserDataSource_Factory implements Provider {
  public final Provider<SharedPreferences> preferencesProvider;

  public LocalUserDataSource_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocalUserDataSource get() {
    // A new data source is made on each call. If several data sources share one SharedPreferences,
    // that sharing comes from the provider's scoping.
    return newInstance(preferencesProvider.get());
  }

  public static LocalUserDataSource_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new LocalUserDataSource_Factory(preferencesProvider);
  }

  public static LocalUserDataSource newInstance(SharedPreferences preferences) {
    return new LocalUserDataSource(preferences);
  }
}
