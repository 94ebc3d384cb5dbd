/*
 * Fills the imageLoader field of an existing OptInMarketingCampaignView. injectMembers resolves
 * the ImageLoader provider once per call and passes the result to the static helper, which assigns
 * the field.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class OptInMarketingCampaignView_MembersInjector implements dagger.MembersInjector<OptInMarketingCampaignView> {
  public final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  public OptInMarketingCampaignView_MembersInjector(javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static dagger.MembersInjector<OptInMarketingCampaignView> create(
      javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    return new OptInMarketingCampaignView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(OptInMarketingCampaignView instance) {
    // The loader is resolved per injection, so separate views share one only when the provider
    // returns the same instance.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Usable on its own when a loader is at hand; the direct write needs imageLoader visible to this
   * package.
   */
  public static void injectImageLoader(OptInMarketingCampaignView instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
