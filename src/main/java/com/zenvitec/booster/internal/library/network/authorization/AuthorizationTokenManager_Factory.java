/*
 * Creates AuthorizationTokenManager objects from a Context and a String. It resolves both
 * providers on each get() and passes them to newInstance.
 */
package com.zenvitec.booster.internal.library.network.authorization;

import android.content.Context;

import javax.inject.Provider;
public final class AuthorizationTokenManager_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<String> stringProvider;

  public AuthorizationTokenManager_Factory(Provider<Context> contextProvider,
      Provider<String> stringProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public AuthorizationTokenManager get() {
    // The String from stringProvider is passed as the constructor's appKey argument. A new manager
    // is made on each call unless the binding that uses this factory caches it.
    return newInstance(contextProvider.get(), stringProvider.get());
  }

  public static AuthorizationTokenManager_Factory create(Provider<Context> contextProvider,
      Provider<String> stringProvider) {
    return new AuthorizationTokenManager_Factory(contextProvider, stringProvider);
  }

  public static AuthorizationTokenManager newInstance(Context context, String appKey) {
    return new AuthorizationTokenManager(context, appKey);
  }
}
