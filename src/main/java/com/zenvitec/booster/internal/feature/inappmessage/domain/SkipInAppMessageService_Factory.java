/*
 * Creates SkipInAppMessageService instances on request, each one built around the
 * SharedPreferences that the stored provider returns at that moment.
 */
package com.zenvitec.booster.internal.feature.inappmessage.domain;

import android.content.SharedPreferences;

import javax.inject.Provider;
public final class SkipInAppMessageService_Factory implements Provider<SkipInAppMessageService> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public SkipInAppMessageService_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SkipInAppMessageService get() {
    // No service or preferences object is kept here, so every get() yields a distinct service,
    // though the preferences it wraps may be shared if the provider returns the same one.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SkipInAppMessageService_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SkipInAppMessageService_Factory(sharedPreferencesProvider);
  }

  /**
   * Lets code that already holds a SharedPreferences build the service directly, with no provider
   * involved.
   */
  public static SkipInAppMessageService newInstance(SharedPreferences sharedPreferences) {
    return new SkipInAppMessageService(sharedPreferences);
  }
}
