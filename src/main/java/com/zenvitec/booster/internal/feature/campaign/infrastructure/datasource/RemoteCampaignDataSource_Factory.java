package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource;

import com.zenvitec.booster.internal.library.network.WelveViaApi;

import oz.a_2;

/**
 * The String dependency is bound by type only, so whichever String the graph provides for this
 * slot is what the data source receives.
 */
public final class RemoteCampaignDataSource_Factory implements a_2<RemoteCampaignDataSource> {
  public final a_2<WelveViaApi> apiProvider;

  public final a_2<String> stringProvider;

  public RemoteCampaignDataSource_Factory(a_2<WelveViaApi> apiProvider,
      a_2<String> stringProvider) {
    this.apiProvider = apiProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public RemoteCampaignDataSource get() {
    // API first, then the string, matching the constructor order.
    return newInstance(apiProvider.get(), stringProvider.get());
  }

  public static RemoteCampaignDataSource_Factory create(a_2<WelveViaApi> apiProvider,
      a_2<String> stringProvider) {
    return new RemoteCampaignDataSource_Factory(apiProvider, stringProvider);
  }

  /**
   * Direct construction path taking a ready API client and string.
   */
  public static RemoteCampaignDataSource newInstance(WelveViaApi api, String string) {
    return new RemoteCampaignDataSource(api, string);
  }
}
