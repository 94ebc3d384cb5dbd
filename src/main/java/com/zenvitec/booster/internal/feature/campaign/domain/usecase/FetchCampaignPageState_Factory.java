/*
 * Supplies FetchCampaignPageState use cases backed by a CampaignRepository. The repository is
 * resolved lazily: create() stores only the provider, and each get() asks it for a repository and
 * builds a new use case.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository;

import javax.inject.Provider;
public final class FetchCampaignPageState_Factory implements Provider<FetchCampaignPageState> {
  public final Provider<CampaignRepository> campaignRepositoryProvider;

  public FetchCampaignPageState_Factory(
      Provider<CampaignRepository> campaignRepositoryProvider) {
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  @Override
  public FetchCampaignPageState get() {
    // Whether successive calls share one repository depends on the provider passed to create(),
    // not on this class.
    return newInstance(campaignRepositoryProvider.get());
  }

  public static FetchCampaignPageState_Factory create(
      Provider<CampaignRepository> campaignRepositoryProvider) {
    return new FetchCampaignPageState_Factory(campaignRepositoryProvider);
  }

  public static FetchCampaignPageState newInstance(CampaignRepository campaignRepository) {
    return new FetchCampaignPageState(campaignRepository);
  }
}
