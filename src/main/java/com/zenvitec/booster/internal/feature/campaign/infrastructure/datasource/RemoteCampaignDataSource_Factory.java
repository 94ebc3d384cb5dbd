/*
 * Supplies RemoteCampaignDataSource objects built from the WelveViaApi client and a String.
 * create() stores both providers, and get() resolves them and constructs through newInstance.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource;

import com.zenvitec.booster.internal.library.network.WelveViaApi;

import javax.inject.Provider;
public final class RemoteCampaignDataSource_Factory implements Provider<RemoteCampaignDataSource> {
  public final Provider<WelveViaApi> apiProvider;

  /**
   * A bare String binding; which value arrives here is set entirely by the provider passed to
   * create(), so check that binding before changing it.
   */
  public final Provider<String> stringProvider;

  public RemoteCampaignDataSource_Factory(Provider<WelveViaApi> apiProvider,
      Provider<String> stringProvider) {
    this.apiProvider = apiProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public RemoteCampaignDataSource get() {
    return newInstance(apiProvider.get(), stringProvider.get());
  }

  public static RemoteCampaignDataSource_Factory create(Provider<WelveViaApi> apiProvider,
      Provider<String> stringProvider) {
    return new RemoteCampaignDataSource_Factory(apiProvider, stringProvider);
  }

  /**
   * The api comes first and the string second, as the constructor expects.
   */
  public static RemoteCampaignDataSource newInstance(WelveViaApi api, String string) {
    return new RemoteCampaignDataSource(api, string);
  }
}
