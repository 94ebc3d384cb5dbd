/*
 * Resolves a Context through the stored provider and passes it to
 * WelveViaModule.Companion.providesSharedPreferences, returning the result after a null check. The
 * static methods let a caller build the factory or invoke the module method without an instance.
 */
package com.zenvitec.booster.internal.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;
/**
 * Supplies the SharedPreferences that WelveViaModule.Companion opens from a Context.
 */
public final class WelveViaModule_Companion_ProvidesSharedPreferencesFactory implements Provider<SharedPreferences> {
  public final Provider<Context> contextProvider;

  public WelveViaModule_Companion_ProvidesSharedPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // A new Context is requested on every call, and this class keeps no reference to the
    // preferences object.
    return providesSharedPreferences(contextProvider.get());
  }

  public static WelveViaModule_Companion_ProvidesSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new WelveViaModule_Companion_ProvidesSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences providesSharedPreferences(Context context) {
    SharedPreferences preferences = WelveViaModule.Companion.providesSharedPreferences(context);
    // A null result from the module method raises NullPointerException here.
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
