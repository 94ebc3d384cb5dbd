/*
 * Wraps NetworkModule.Companion.providesGson() as a Provider of Gson that takes no inputs.
 * create() hands out a single shared factory, and each get() calls the module again and checks
 * that the result is not null.
 */
package com.zenvitec.booster.internal.library.network.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class NetworkModule_Companion_ProvidesGsonFactory implements Provider {
  @Override
  public Gson get() {
    return providesGson();
  }

  public static NetworkModule_Companion_ProvidesGsonFactory create() {
    // The JVM initializes InstanceHolder on first access, so the shared factory is created only
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static Gson providesGson() {
    Gson gson = NetworkModule.Companion.providesGson();
    // Same Preconditions.checkNotNullFromProvides check used on every module-provided value before it is handed out.
    Preconditions.checkNotNullFromProvides(gson);
    return gson;
  }

  public static final class InstanceHolder {
    public static final NetworkModule_Companion_ProvidesGsonFactory INSTANCE = new NetworkModule_Companion_ProvidesGsonFactory();
  }
}
