package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository;

import oz.a_2;

/**
 * Supplies a new UpdateCampaignPageState per get(); writes reach readers only when both use cases
 * get the same repository.
 */
public final class UpdateCampaignPageState_Factory implements a_2<UpdateCampaignPageState> {
  public final a_2<CampaignRepository> campaignRepositoryProvider;

  public UpdateCampaignPageState_Factory(
      a_2<CampaignRepository> campaignRepositoryProvider) {
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  @Override
  public UpdateCampaignPageState get() {
    return newInstance(campaignRepositoryProvider.get());
  }

  public static UpdateCampaignPageState_Factory create(
      a_2<CampaignRepository> campaignRepositoryProvider) {
    return new UpdateCampaignPageState_Factory(campaignRepositoryProvider);
  }

  /**
   * Direct construction path taking a ready repository instead of a provider.
   */
  public static UpdateCampaignPageState newInstance(CampaignRepository campaignRepository) {
    return new UpdateCampaignPageState(campaignRepository);
  }
}
