/*
 * Fills the imageLoader field of an existing StampCampaignView. injectMembers resolves the
 * ImageLoader provider and hands the result to the static helper, which assigns the field
 * directly.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class StampCampaignView_MembersInjector implements dagger.MembersInjector<StampCampaignView> {
  public final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  public StampCampaignView_MembersInjector(javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static dagger.MembersInjector<StampCampaignView> create(
      javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    return new StampCampaignView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(StampCampaignView instance) {
    // Until this runs, the view's imageLoader field keeps whatever value it had before, so code
    // using it must run after injection.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Direct field write; imageLoader must stay visible to this package for it to compile.
   */
  public static void injectImageLoader(StampCampaignView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
