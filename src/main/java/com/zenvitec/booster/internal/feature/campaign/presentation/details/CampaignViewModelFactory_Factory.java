/*
 * Supplies CampaignViewModelFactory objects built from six dependencies: the FetchCampaign use
 * case, the FetchWelveViaConfig use case, a CampaignActionService, a String, and the update and
 * fetch use cases for campaign page state. create() only stores the six providers. Each get()
 * resolves all six, once each and in field order, then passes them to newInstance, which calls the
 * constructor. The page-state use cases built by the neighbouring factories reach the view-model
 * factory through this path.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.feature.campaign.domain.service.CampaignActionService;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaignPageState;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.UpdateCampaignPageState;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig;

import javax.inject.Provider;
public final class CampaignViewModelFactory_Factory implements Provider<CampaignViewModelFactory> {
  public final Provider<FetchCampaign> fetchCampaignProvider;

  public final Provider<FetchWelveViaConfig> fetchWelveViaConfigProvider;

  public final Provider<CampaignActionService> campaignActionServiceProvider;

  /**
   * A bare String binding that newInstance receives as cm; its value is set entirely by the
   * provider passed to create().
   */
  public final Provider<String> stringProvider;

  public final Provider<UpdateCampaignPageState> updateCampaignPageStateProvider;

  public final Provider<FetchCampaignPageState> fetchCampaignPageStateProvider;

  public CampaignViewModelFactory_Factory(Provider<FetchCampaign> fetchCampaignProvider,
      Provider<FetchWelveViaConfig> fetchWelveViaConfigProvider,
      Provider<CampaignActionService> campaignActionServiceProvider,
      Provider<String> stringProvider,
      Provider<UpdateCampaignPageState> updateCampaignPageStateProvider,
      Provider<FetchCampaignPageState> fetchCampaignPageStateProvider) {
    this.fetchCampaignProvider = fetchCampaignProvider;
    this.fetchWelveViaConfigProvider = fetchWelveViaConfigProvider;
    this.campaignActionServiceProvider = campaignActionServiceProvider;
    this.stringProvider = stringProvider;
    this.updateCampaignPageStateProvider = updateCampaignPageStateProvider;
    this.fetchCampaignPageStateProvider = fetchCampaignPageStateProvider;
  }

  @Override
  public CampaignViewModelFactory get() {
    // Argument order must match newInstance's parameters; the String sits fourth, between the
    // action service and the update use case, and is the only dependency that a same-typed
    // provider could silently replace.
    return newInstance(fetchCampaignProvider.get(), fetchWelveViaConfigProvider.get(), campaignActionServiceProvider.get(), stringProvider.get(), updateCampaignPageStateProvider.get(), fetchCampaignPageStateProvider.get());
  }

  /**
   * Stores providers only; none are resolved until get() runs, so building this factory triggers
   * no dependency construction.
   */
  public static CampaignViewModelFactory_Factory create(
      Provider<FetchCampaign> fetchCampaignProvider,
      Provider<FetchWelveViaConfig> fetchWelveViaConfigProvider,
      Provider<CampaignActionService> campaignActionServiceProvider,
      Provider<String> stringProvider,
      Provider<UpdateCampaignPageState> updateCampaignPageStateProvider,
      Provider<FetchCampaignPageState> fetchCampaignPageStateProvider) {
    return new CampaignViewModelFactory_Factory(fetchCampaignProvider, fetchWelveViaConfigProvider, campaignActionServiceProvider, stringProvider, updateCampaignPageStateProvider, fetchCampaignPageStateProvider);
  }

  /**
   * Direct construction for callers that already hold all six dependencies; get() routes through
   * here, so a constructor change needs only this method and the argument list above updated.
   */
  public static CampaignViewModelFactory newInstance(FetchCampaign fetchCampaign,
      FetchWelveViaConfig fetchWelveViaConfig,
      CampaignActionService campaignActionService, String cm,
      UpdateCampaignPageState updateCampaignPageState,
      FetchCampaignPageState fetchCampaignPageState) {
    return new CampaignViewModelFactory(fetchCampaign, fetchWelveViaConfig, campaignActionService, cm, updateCampaignPageState, fetchCampaignPageState);
  }
}
