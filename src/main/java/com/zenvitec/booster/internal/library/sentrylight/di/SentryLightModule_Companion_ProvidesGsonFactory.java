/*
 * Supplies the module's Gson as a provider that holds no state: create always returns the one
 * shared factory object, and each get asks SentryLightModule.Companion for a Gson, throwing if
 * that returns null.
 */
package com.zenvitec.booster.internal.library.sentrylight.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class SentryLightModule_Companion_ProvidesGsonFactory implements Provider {
  public static SentryLightModule_Companion_ProvidesGsonFactory create() {
    return SentryLightModule_Companion_ProvidesGsonFactory.InstanceHolder.INSTANCE;
  }

  public static Gson providesGson() {
    Gson gson = SentryLightModule.Companion.providesGson();
    Preconditions.checkNotNullFromProvides(gson);
    return gson;
  }

  @Override
  public Gson get() {
    return providesGson();
  }

  /**
   * The JVM initializes this holder class once, on first access, so the single factory object is
   * built only when create is first called.
   */
  public static final class InstanceHolder {
    public static final SentryLightModule_Companion_ProvidesGsonFactory INSTANCE = new SentryLightModule_Companion_ProvidesGsonFactory();
  }
}
