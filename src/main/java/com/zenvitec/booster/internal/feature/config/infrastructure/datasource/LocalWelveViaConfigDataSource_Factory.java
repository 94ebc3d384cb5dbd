package com.zenvitec.booster.internal.feature.config.infrastructure.datasource;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import oz.a_2;

/**
 * Builds a LocalWelveViaConfigDataSource from a Gson and a SharedPreferences provider, asking
 * each provider again on every get().
 */
public final class LocalWelveViaConfigDataSource_Factory implements a_2<LocalWelveViaConfigDataSource> {
  public final a_2<Gson> gsonProvider;

  public final a_2<SharedPreferences> preferencesProvider;

  public LocalWelveViaConfigDataSource_Factory(a_2<Gson> gsonProvider,
      a_2<SharedPreferences> preferencesProvider) {
    this.gsonProvider = gsonProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocalWelveViaConfigDataSource get() {
    return newInstance(gsonProvider.get(), preferencesProvider.get());
  }

  public static LocalWelveViaConfigDataSource_Factory create(a_2<Gson> gsonProvider,
      a_2<SharedPreferences> preferencesProvider) {
    return new LocalWelveViaConfigDataSource_Factory(gsonProvider, preferencesProvider);
  }

  /**
   * Static so callers holding concrete instances can build the data source without wrapping them
   * in providers.
   */
  public static LocalWelveViaConfigDataSource newInstance(Gson gson,
      SharedPreferences preferences) {
    return new LocalWelveViaConfigDataSource(gson, preferences);
  }
}
