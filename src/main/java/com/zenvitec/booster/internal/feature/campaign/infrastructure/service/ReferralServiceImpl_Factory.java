/*
 * Supplies ReferralServiceImpl objects built around a WelveViaApi client taken from the held
 * provider when get() runs.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.service;

import com.zenvitec.booster.internal.library.network.WelveViaApi;

import javax.inject.Provider;
public final class ReferralServiceImpl_Factory implements Provider<ReferralServiceImpl> {
  public final Provider<WelveViaApi> apiProvider;

  public ReferralServiceImpl_Factory(Provider<WelveViaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReferralServiceImpl get() {
    return newInstance(apiProvider.get());
  }

  public static ReferralServiceImpl_Factory create(Provider<WelveViaApi> apiProvider) {
    return new ReferralServiceImpl_Factory(apiProvider);
  }

  /**
   * Direct construction for callers that already hold the api; get() delegates here.
   */
  public static ReferralServiceImpl newInstance(WelveViaApi api) {
    return new ReferralServiceImpl(api);
  }
}
