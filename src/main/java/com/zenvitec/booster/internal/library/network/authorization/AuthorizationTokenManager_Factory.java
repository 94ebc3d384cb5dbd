package com.zenvitec.booster.internal.library.network.authorization;

import android.content.Context;

import oz.a_2;

/**
 * Builds the token manager from a Context and the String that newInstance names appKey.
 */
public final class AuthorizationTokenManager_Factory implements a_2 {
  public final a_2<Context> contextProvider;

  public final a_2<String> stringProvider;

  public AuthorizationTokenManager_Factory(a_2<Context> contextProvider,
      a_2<String> stringProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public AuthorizationTokenManager get() {
    // Both values are read per get(), so every call yields a manager bound to the current context
    // and key.
    return newInstance(contextProvider.get(), stringProvider.get());
  }

  public static AuthorizationTokenManager_Factory create(a_2<Context> contextProvider,
      a_2<String> stringProvider) {
    return new AuthorizationTokenManager_Factory(contextProvider, stringProvider);
  }

  public static AuthorizationTokenManager newInstance(Context context, String appKey) {
    return new AuthorizationTokenManager(context, appKey);
  }
}
