package com.zenvitec.booster.internal.feature.campaign.infrastructure.service;

import com.zenvitec.booster.internal.library.network.WelveViaApi;

import oz.a_2;

/**
 * Supplies a new ReferralServiceImpl per get(), wrapping the API client the provider returns.
 */
public final class ReferralServiceImpl_Factory implements a_2<ReferralServiceImpl> {
  public final a_2<WelveViaApi> apiProvider;

  public ReferralServiceImpl_Factory(a_2<WelveViaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReferralServiceImpl get() {
    return newInstance(apiProvider.get());
  }

  public static ReferralServiceImpl_Factory create(a_2<WelveViaApi> apiProvider) {
    return new ReferralServiceImpl_Factory(apiProvider);
  }

  /**
   * Direct construction path taking a ready API client.
   */
  public static ReferralServiceImpl newInstance(WelveViaApi api) {
    return new ReferralServiceImpl(api);
  }
}
