/*
 * Builds a ReferralViewModelFactory from five dependencies. The providers are held in fields, and
 * get() resolves each one and passes the results to newInstance, which calls the constructor
 * directly. Code that already holds the five values can call newInstance itself and skip the
 * providers. create is a static alternative to the constructor and takes the same arguments in the
 * same order.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral;

import com.zenvitec.booster.internal.feature.campaign.domain.usecase.AuthorizeReferral;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.VerifyReferral;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme;

import javax.inject.Provider;
public final class ReferralViewModelFactory_Factory implements Provider<ReferralViewModelFactory> {
  public final Provider<FetchBrandColorTheme> brandColorThemeProvider;

  public final Provider<FetchCampaign> campaignProvider;

  public final Provider<VerifyReferral> verifyReferralProvider;

  public final Provider<AuthorizeReferral> authorizeReferralProvider;

  /**
   * It is typed only as String, so whichever String binding the graph supplies becomes the fifth
   * constructor argument. Nothing here checks its value or whether it is null.
   */
  public final Provider<String> stringProvider;

  public ReferralViewModelFactory_Factory(Provider<FetchBrandColorTheme> brandColorThemeProvider,
      Provider<FetchCampaign> campaignProvider,
      Provider<VerifyReferral> verifyReferralProvider,
      Provider<AuthorizeReferral> authorizeReferralProvider, Provider<String> stringProvider) {
    this.brandColorThemeProvider = brandColorThemeProvider;
    this.campaignProvider = campaignProvider;
    this.verifyReferralProvider = verifyReferralProvider;
    this.authorizeReferralProvider = authorizeReferralProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public ReferralViewModelFactory get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. If a
    // later provider throws, the values already obtained are dropped and no factory is built.
    return newInstance(brandColorThemeProvider.get(), campaignProvider.get(), verifyReferralProvider.get(), authorizeReferralProvider.get(), stringProvider.get());
  }

  public static ReferralViewModelFactory_Factory create(
      Provider<FetchBrandColorTheme> brandColorThemeProvider,
      Provider<FetchCampaign> campaignProvider,
      Provider<VerifyReferral> verifyReferralProvider,
      Provider<AuthorizeReferral> authorizeReferralProvider, Provider<String> stringProvider) {
    return new ReferralViewModelFactory_Factory(brandColorThemeProvider, campaignProvider, verifyReferralProvider, authorizeReferralProvider, stringProvider);
  }

  public static ReferralViewModelFactory newInstance(FetchBrandColorTheme brandColorTheme,
      FetchCampaign campaign, VerifyReferral verifyReferral, AuthorizeReferral authorizeReferral,
      String str) {
    // Each call runs new, so get() returns a fresh ReferralViewModelFactory every time, however
    // the input providers are bound.
    return new ReferralViewModelFactory(brandColorTheme, campaign, verifyReferral, authorizeReferral, str);
  }
}
