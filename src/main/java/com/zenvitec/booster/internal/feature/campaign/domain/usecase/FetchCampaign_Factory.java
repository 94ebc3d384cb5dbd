/*
 * Supplies FetchCampaign use cases, each built around a CampaignRepository drawn from the held
 * provider when get() runs.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository;

import javax.inject.Provider;
public final class FetchCampaign_Factory implements Provider<FetchCampaign> {
  public final Provider<CampaignRepository> campaignRepositoryProvider;

  public FetchCampaign_Factory(Provider<CampaignRepository> campaignRepositoryProvider) {
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  @Override
  public FetchCampaign get() {
    // Each call resolves the repository anew and constructs a new FetchCampaign through
    // newInstance.
    return newInstance(campaignRepositoryProvider.get());
  }

  public static FetchCampaign_Factory create(
      Provider<CampaignRepository> campaignRepositoryProvider) {
    return new FetchCampaign_Factory(campaignRepositoryProvider);
  }

  public static FetchCampaign newInstance(CampaignRepository campaignRepository) {
    return new FetchCampaign(campaignRepository);
  }
}
