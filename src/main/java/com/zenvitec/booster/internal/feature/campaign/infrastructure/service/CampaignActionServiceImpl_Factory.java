/*
 * Supplies CampaignActionServiceImpl objects, each wrapping a WelveViaApi client resolved from the
 * held provider on each get().
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.service;

import com.zenvitec.booster.internal.library.network.WelveViaApi;

import javax.inject.Provider;
public final class CampaignActionServiceImpl_Factory implements Provider<CampaignActionServiceImpl> {
  public final Provider<WelveViaApi> apiProvider;

  public CampaignActionServiceImpl_Factory(Provider<WelveViaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CampaignActionServiceImpl get() {
    // A new service is constructed per call; the api instance is whatever the provider returns.
    return newInstance(apiProvider.get());
  }

  public static CampaignActionServiceImpl_Factory create(Provider<WelveViaApi> apiProvider) {
    return new CampaignActionServiceImpl_Factory(apiProvider);
  }

  public static CampaignActionServiceImpl newInstance(WelveViaApi api) {
    return new CampaignActionServiceImpl(api);
  }
}
