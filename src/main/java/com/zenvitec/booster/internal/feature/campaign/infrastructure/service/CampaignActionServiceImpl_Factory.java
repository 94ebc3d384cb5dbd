package com.zenvitec.booster.internal.feature.campaign.infrastructure.service;

import com.zenvitec.booster.internal.library.network.WelveViaApi;

import oz.a_2;

/**
 * Supplies a new CampaignActionServiceImpl per get(), wrapping the API client the provider
 * returns.
 */
public final class CampaignActionServiceImpl_Factory implements a_2<CampaignActionServiceImpl> {
  public final a_2<WelveViaApi> apiProvider;

  public CampaignActionServiceImpl_Factory(a_2<WelveViaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CampaignActionServiceImpl get() {
    return newInstance(apiProvider.get());
  }

  public static CampaignActionServiceImpl_Factory create(a_2<WelveViaApi> apiProvider) {
    return new CampaignActionServiceImpl_Factory(apiProvider);
  }

  /**
   * Direct construction path taking a ready API client.
   */
  public static CampaignActionServiceImpl newInstance(WelveViaApi api) {
    return new CampaignActionServiceImpl(api);
  }
}
