package com.zenvitec.booster.internal.library.network.di;

import com.zenvitec.booster.internal.library.network.HeaderBuilder;
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager;

import ly.w_2;

import oz.a_2;

/**
 * Wraps the module method that combines the app key and the token manager into a HeaderBuilder.
 */
public final class NetworkModule_Companion_ProvideHeaderBuilderFactory implements a_2 {
  public final a_2<String> stringProvider;

  public final a_2<AuthorizationTokenManager> managerProvider;

  public NetworkModule_Companion_ProvideHeaderBuilderFactory(a_2<String> stringProvider,
      a_2<AuthorizationTokenManager> managerProvider) {
    this.stringProvider = stringProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public HeaderBuilder get() {
    // Argument order matters: the String provider is the app key and the manager comes second.
    return provideHeaderBuilder(stringProvider.get(), managerProvider.get());
  }

  public static NetworkModule_Companion_ProvideHeaderBuilderFactory create(
      a_2<String> stringProvider, a_2<AuthorizationTokenManager> managerProvider) {
    return new NetworkModule_Companion_ProvideHeaderBuilderFactory(stringProvider, managerProvider);
  }

  public static HeaderBuilder provideHeaderBuilder(String appKey,
      AuthorizationTokenManager authorizationTokenManager) {
    HeaderBuilder builder = NetworkModule.Companion.provideHeaderBuilder(appKey, authorizationTokenManager);
    // The result passes through the same w_2.S call used on every module-provided value here
    // before reaching callers.
    w_2.S(builder);
    return builder;
  }
}
