/*
 * Supplies LocalCampaignDataSource objects built from a Gson instance and SharedPreferences. The
 * two providers are stored by create() and resolved only inside get(), which passes the results to
 * newInstance for construction.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Provider;
public final class LocalCampaignDataSource_Factory implements Provider<LocalCampaignDataSource> {
  public final Provider<Gson> gsonProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public LocalCampaignDataSource_Factory(Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LocalCampaignDataSource get() {
    // Gson is resolved before SharedPreferences, in the constructor's parameter order; each call
    // builds a new data source.
    return newInstance(gsonProvider.get(), sharedPreferencesProvider.get());
  }

  public static LocalCampaignDataSource_Factory create(Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LocalCampaignDataSource_Factory(gsonProvider, sharedPreferencesProvider);
  }

  /**
   * Direct construction for callers holding both dependencies; get() ends here too.
   */
  public static LocalCampaignDataSource newInstance(Gson gson,
      SharedPreferences sharedPreferences) {
    return new LocalCampaignDataSource(gson, sharedPreferences);
  }
}
