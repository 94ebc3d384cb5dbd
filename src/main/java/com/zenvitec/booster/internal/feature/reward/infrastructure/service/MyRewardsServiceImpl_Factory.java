package com.zenvitec.booster.internal.feature.reward.infrastructure.service;

import com.zenvitec.booster.internal.library.network.WelveViaApi;

import oz.a_2;

/**
 * Each get() asks both providers again, so the service sees whatever api and token they return at
 * that moment.
 */
public final class MyRewardsServiceImpl_Factory implements a_2 {
  public final a_2<WelveViaApi> apiProvider;

  public final a_2<String> tokenProvider;

  public MyRewardsServiceImpl_Factory(
      a_2<WelveViaApi> apiProvider, a_2<String> tokenProvider) {
    this.apiProvider = apiProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public MyRewardsServiceImpl get() {
    // The token is read when the service is built, not per request; a later token change reaches
    // only services built after it.
    return newInstance(apiProvider.get(), tokenProvider.get());
  }

  public static MyRewardsServiceImpl_Factory create(
      a_2<WelveViaApi> apiProvider, a_2<String> tokenProvider) {
    return new MyRewardsServiceImpl_Factory(apiProvider, tokenProvider);
  }

  public static MyRewardsServiceImpl newInstance(WelveViaApi api, String token) {
    return new MyRewardsServiceImpl(api, token);
  }
}
