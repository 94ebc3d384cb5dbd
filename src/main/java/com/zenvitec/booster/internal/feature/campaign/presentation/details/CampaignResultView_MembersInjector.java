/*
 * Fills the imageLoader field of an existing CampaignResultView. injectMembers resolves the
 * ImageLoader provider and hands the result to the static helper, which assigns it directly.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class CampaignResultView_MembersInjector implements dagger.MembersInjector<CampaignResultView> {
  public final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  public CampaignResultView_MembersInjector(javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static dagger.MembersInjector<CampaignResultView> create(
      javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    return new CampaignResultView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(CampaignResultView instance) {
    // Until this runs, the view's imageLoader field keeps whatever value it had before, so code
    // using it must run after injection.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Can be called directly with a loader already at hand; the field must be reachable from this
   * package.
   */
  public static void injectImageLoader(CampaignResultView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
