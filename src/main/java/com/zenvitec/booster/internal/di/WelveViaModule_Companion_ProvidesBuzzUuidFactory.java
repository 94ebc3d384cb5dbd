/*
 * Turns a Context into a String by calling WelveViaModule.Companion.providesBuzzUuid. The call is
 * reached either through get() with the stored provider or directly through the static method.
 */
package com.zenvitec.booster.internal.di;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;
/**
 * Supplies the String produced by WelveViaModule.Companion.providesBuzzUuid for the current
 * Context.
 */
public final class WelveViaModule_Companion_ProvidesBuzzUuidFactory implements Provider<String> {
  public final Provider<Context> contextProvider;

  public WelveViaModule_Companion_ProvidesBuzzUuidFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providesBuzzUuid(contextProvider.get());
  }

  public static WelveViaModule_Companion_ProvidesBuzzUuidFactory create(
      Provider<Context> contextProvider) {
    return new WelveViaModule_Companion_ProvidesBuzzUuidFactory(contextProvider);
  }

  public static String providesBuzzUuid(Context context) {
    // Nothing is stored here, so every get() call runs the module method again with a freshly
    // resolved Context.
    String uuid = WelveViaModule.Companion.providesBuzzUuid(context);
    // A null String fails here with NullPointerException rather than reaching the caller.
    Preconditions.checkNotNullFromProvides(uuid);
    return uuid;
  }
}
