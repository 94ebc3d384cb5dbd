package com.zenvitec.booster.internal.feature.user.domain;

import android.content.SharedPreferences;

import oz.a_2;

/**
 * Creates a new LocalUserDataSource per get() over whatever SharedPreferences the provider
 * returns.
 */
public final class LocalUserDataSource_Factory implements a_2 {
  public final a_2<SharedPreferences> preferencesProvider;

  public LocalUserDataSource_Factory(a_2<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocalUserDataSource get() {
    return newInstance(preferencesProvider.get());
  }

  public static LocalUserDataSource_Factory create(a_2<SharedPreferences> preferencesProvider) {
    return new LocalUserDataSource_Factory(preferencesProvider);
  }

  public static LocalUserDataSource newInstance(SharedPreferences preferences) {
    return new LocalUserDataSource(preferences);
  }
}
