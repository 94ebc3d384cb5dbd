/*
 * Provides the HeaderBuilder by handing an app key String and an AuthorizationTokenManager to
 * NetworkModule.Companion.provideHeaderBuilder. get() resolves the String provider first and the
 * token manager second. The static provideHeaderBuilder method forwards both values to the module
 * and returns its result. HeaderBuilder is also the type that the header interceptor factory takes
 * as an input.
 */
package com.zenvitec.booster.internal.library.network.di;

import com.zenvitec.booster.internal.library.network.HeaderBuilder;
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class NetworkModule_Companion_ProvideHeaderBuilderFactory implements Provider {
  public final Provider<String> stringProvider;

  public final Provider<AuthorizationTokenManager> managerProvider;

  public NetworkModule_Companion_ProvideHeaderBuilderFactory(Provider<String> stringProvider,
      Provider<AuthorizationTokenManager> managerProvider) {
    this.stringProvider = stringProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public HeaderBuilder get() {
    // Both dependencies are resolved before the module method runs, so a failure in either
    // provider stops construction before any header builder exists.
    return provideHeaderBuilder(stringProvider.get(), managerProvider.get());
  }

  public static NetworkModule_Companion_ProvideHeaderBuilderFactory create(
      Provider<String> stringProvider, Provider<AuthorizationTokenManager> managerProvider) {
    return new NetworkModule_Companion_ProvideHeaderBuilderFactory(stringProvider, managerProvider);
  }

  public static HeaderBuilder provideHeaderBuilder(String appKey,
      AuthorizationTokenManager authorizationTokenManager) {
    // Construction is left entirely to the module's companion object, and nothing here alters the
    // arguments.
    HeaderBuilder builder = NetworkModule.Companion.provideHeaderBuilder(appKey, authorizationTokenManager);
    // The result passes through the same Preconditions.S call used on every module-provided value here
    // before reaching callers.
    Preconditions.checkNotNullFromProvides(builder);
    return builder;
  }
}
