package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository;

import oz.a_2;

/**
 * Supplies a new FetchCampaign per get(), each backed by the repository the provider returns at
 * that call.
 */
public final class FetchCampaign_Factory implements a_2<FetchCampaign> {
  public final a_2<CampaignRepository> campaignRepositoryProvider;

  public FetchCampaign_Factory(a_2<CampaignRepository> campaignRepositoryProvider) {
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  @Override
  public FetchCampaign get() {
    return newInstance(campaignRepositoryProvider.get());
  }

  public static FetchCampaign_Factory create(
      a_2<CampaignRepository> campaignRepositoryProvider) {
    return new FetchCampaign_Factory(campaignRepositoryProvider);
  }

  /**
   * Direct construction path taking a ready repository instead of a provider.
   */
  public static FetchCampaign newInstance(CampaignRepository campaignRepository) {
    return new FetchCampaign(campaignRepository);
  }
}
