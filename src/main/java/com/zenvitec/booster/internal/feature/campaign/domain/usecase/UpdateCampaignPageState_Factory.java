/*
 * Supplies UpdateCampaignPageState use cases over a CampaignRepository, the same dependency type
 * the fetch use cases take. create() stores the provider; get() resolves it and constructs through
 * newInstance.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository;

import javax.inject.Provider;
public final class UpdateCampaignPageState_Factory implements Provider<UpdateCampaignPageState> {
  public final Provider<CampaignRepository> campaignRepositoryProvider;

  public UpdateCampaignPageState_Factory(
      Provider<CampaignRepository> campaignRepositoryProvider) {
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  @Override
  public UpdateCampaignPageState get() {
    // Reads and updates of page state reach the same repository only if the provider given here
    // returns a shared instance.
    return newInstance(campaignRepositoryProvider.get());
  }

  public static UpdateCampaignPageState_Factory create(
      Provider<CampaignRepository> campaignRepositoryProvider) {
    return new UpdateCampaignPageState_Factory(campaignRepositoryProvider);
  }

  public static UpdateCampaignPageState newInstance(CampaignRepository campaignRepository) {
    return new UpdateCampaignPageState(campaignRepository);
  }
}
