package com.zenvitec.booster.internal.library.network.di;

import com.google.gson.Gson;

import ly.w_2;

import oz.a_2;

/**
 * Stateless provider of the module's Gson, held as one shared instance.
 */
public final class NetworkModule_Companion_ProvidesGsonFactory implements a_2 {
  @Override
  public Gson get() {
    return providesGson();
  }

  public static NetworkModule_Companion_ProvidesGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson providesGson() {
    Gson gson = NetworkModule.Companion.providesGson();
    // Same w_2.S check used on every module-provided value before it is handed out.
    w_2.S(gson);
    return gson;
  }

  public static final class InstanceHolder {
    public static final NetworkModule_Companion_ProvidesGsonFactory INSTANCE = new NetworkModule_Companion_ProvidesGsonFactory();
  }
}
