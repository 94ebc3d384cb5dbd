/*
 * Supplies MyRewardsServiceImpl instances by pairing a WelveViaApi with a String taken from
 * tokenProvider. get() resolves both providers and hands them to newInstance, which calls the
 * constructor.
 */
package com.zenvitec.booster.internal.feature.reward.infrastructure.service;

import com.zenvitec.booster.internal.library.network.WelveViaApi;

import javax.inject.Provider;
public final class MyRewardsServiceImpl_Factory implements Provider {
  public final Provider<WelveViaApi> apiProvider;

  public final Provider<String> tokenProvider;

  public MyRewardsServiceImpl_Factory(
      Provider<WelveViaApi> apiProvider, Provider<String> tokenProvider) {
    this.apiProvider = apiProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public MyRewardsServiceImpl get() {
    // The API is resolved before the token, matching the constructor's argument order. The
    // instance receives the token String returned at this moment, not the provider itself.
    return newInstance(apiProvider.get(), tokenProvider.get());
  }

  public static MyRewardsServiceImpl_Factory create(
      Provider<WelveViaApi> apiProvider, Provider<String> tokenProvider) {
    return new MyRewardsServiceImpl_Factory(apiProvider, tokenProvider);
  }

  public static MyRewardsServiceImpl newInstance(WelveViaApi api, String token) {
    return new MyRewardsServiceImpl(api, token);
  }
}
