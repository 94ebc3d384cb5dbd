/*
 * Supplies LocalWelveViaConfigDataSource objects for dependency injection, either through this
 * Provider or through the static newInstance when the caller already holds the arguments.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.datasource;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Provider;
/**
 * Builds a LocalWelveViaConfigDataSource from a Gson and a SharedPreferences provider, asking
 * each provider again on every get().
 */
public final class LocalWelveViaConfigDataSource_Factory implements Provider<LocalWelveViaConfigDataSource> {
  public final Provider<Gson> gsonProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public LocalWelveViaConfigDataSource_Factory(Provider<Gson> gsonProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.gsonProvider = gsonProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call builds a distinct data source, with the Gson provider read before the preferences
   * provider; nothing is cached here, so one shared instance needs scoping outside this class.
   */
  @Override
  public LocalWelveViaConfigDataSource get() {
    return newInstance(gsonProvider.get(), preferencesProvider.get());
  }

  public static LocalWelveViaConfigDataSource_Factory create(Provider<Gson> gsonProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new LocalWelveViaConfigDataSource_Factory(gsonProvider, preferencesProvider);
  }

  /**
   * Skips the providers and passes both arguments straight to the constructor.
   */
  public static LocalWelveViaConfigDataSource newInstance(Gson gson,
      SharedPreferences preferences) {
    return new LocalWelveViaConfigDataSource(gson, preferences);
  }
}
