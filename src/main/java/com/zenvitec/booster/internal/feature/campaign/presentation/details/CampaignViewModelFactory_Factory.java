package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.feature.campaign.domain.service.CampaignActionService;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaignPageState;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.UpdateCampaignPageState;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig;

import oz.a_2;

/**
 * Builds a CampaignViewModelFactory from six dependencies; all six providers are resolved on every
 * get(), so the factory holds no cached instance itself.
 */
public final class CampaignViewModelFactory_Factory implements a_2<CampaignViewModelFactory> {
  public final a_2<FetchCampaign> fetchCampaignProvider;

  public final a_2<FetchWelveViaConfig> fetchWelveViaConfigProvider;

  public final a_2<CampaignActionService> campaignActionServiceProvider;

  /**
   * The String slot is bound only by type, so whichever String the graph provides here is passed
   * on as cm.
   */
  public final a_2<String> stringProvider;

  public final a_2<UpdateCampaignPageState> updateCampaignPageStateProvider;

  public final a_2<FetchCampaignPageState> fetchCampaignPageStateProvider;

  public CampaignViewModelFactory_Factory(a_2<FetchCampaign> fetchCampaignProvider,
      a_2<FetchWelveViaConfig> fetchWelveViaConfigProvider,
      a_2<CampaignActionService> campaignActionServiceProvider,
      a_2<String> stringProvider,
      a_2<UpdateCampaignPageState> updateCampaignPageStateProvider,
      a_2<FetchCampaignPageState> fetchCampaignPageStateProvider) {
    this.fetchCampaignProvider = fetchCampaignProvider;
    this.fetchWelveViaConfigProvider = fetchWelveViaConfigProvider;
    this.campaignActionServiceProvider = campaignActionServiceProvider;
    this.stringProvider = stringProvider;
    this.updateCampaignPageStateProvider = updateCampaignPageStateProvider;
    this.fetchCampaignPageStateProvider = fetchCampaignPageStateProvider;
  }

  @Override
  public CampaignViewModelFactory get() {
    // Argument order must match newInstance exactly: fetch campaign, config, action service,
    // string, update page state, then fetch page state.
    return newInstance(fetchCampaignProvider.get(), fetchWelveViaConfigProvider.get(), campaignActionServiceProvider.get(), stringProvider.get(), updateCampaignPageStateProvider.get(), fetchCampaignPageStateProvider.get());
  }

  public static CampaignViewModelFactory_Factory create(
      a_2<FetchCampaign> fetchCampaignProvider,
      a_2<FetchWelveViaConfig> fetchWelveViaConfigProvider,
      a_2<CampaignActionService> campaignActionServiceProvider,
      a_2<String> stringProvider,
      a_2<UpdateCampaignPageState> updateCampaignPageStateProvider,
      a_2<FetchCampaignPageState> fetchCampaignPageStateProvider) {
    return new CampaignViewModelFactory_Factory(fetchCampaignProvider, fetchWelveViaConfigProvider, campaignActionServiceProvider, stringProvider, updateCampaignPageStateProvider, fetchCampaignPageStateProvider);
  }

  /**
   * Update and fetch page-state use cases arrive separately; they see each other's state only if
   * both wrap the same repository.
   */
  public static CampaignViewModelFactory newInstance(FetchCampaign fetchCampaign,
      FetchWelveViaConfig fetchWelveViaConfig,
      CampaignActionService campaignActionService, String cm,
      UpdateCampaignPageState updateCampaignPageState,
      FetchCampaignPageState fetchCampaignPageState) {
    return new CampaignViewModelFactory(fetchCampaign, fetchWelveViaConfig, campaignActionService, cm, updateCampaignPageState, fetchCampaignPageState);
  }
}
