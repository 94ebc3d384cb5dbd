/*
 * Supplies AuthorizeReferral use cases, each wrapping a ReferralService taken from the held
 * provider at the moment get() is called.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import com.zenvitec.booster.internal.feature.campaign.domain.service.ReferralService;

import javax.inject.Provider;
public final class AuthorizeReferral_Factory implements Provider<AuthorizeReferral> {
  public final Provider<ReferralService> referralServiceProvider;

  public AuthorizeReferral_Factory(Provider<ReferralService> referralServiceProvider) {
    this.referralServiceProvider = referralServiceProvider;
  }

  @Override
  public AuthorizeReferral get() {
    return newInstance(referralServiceProvider.get());
  }

  public static AuthorizeReferral_Factory create(
      Provider<ReferralService> referralServiceProvider) {
    return new AuthorizeReferral_Factory(referralServiceProvider);
  }

  /**
   * Direct construction for callers that already have a ReferralService; get() delegates here, so
   * a constructor change needs only this line updated.
   */
  public static AuthorizeReferral newInstance(ReferralService referralService) {
    return new AuthorizeReferral(referralService);
  }
}
