package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import com.zenvitec.booster.internal.feature.campaign.domain.service.ReferralService;

import oz.a_2;

/**
 * Supplies a new VerifyReferral per get(), sharing the ReferralService type with
 * AuthorizeReferral.
 */
public final class VerifyReferral_Factory implements a_2<VerifyReferral> {
  public final a_2<ReferralService> referralServiceProvider;

  public VerifyReferral_Factory(a_2<ReferralService> referralServiceProvider) {
    this.referralServiceProvider = referralServiceProvider;
  }

  @Override
  public VerifyReferral get() {
    return newInstance(referralServiceProvider.get());
  }

  public static VerifyReferral_Factory create(a_2<ReferralService> referralServiceProvider) {
    return new VerifyReferral_Factory(referralServiceProvider);
  }

  /**
   * Direct construction path for callers already holding a ReferralService.
   */
  public static VerifyReferral newInstance(ReferralService referralService) {
    return new VerifyReferral(referralService);
  }
}
