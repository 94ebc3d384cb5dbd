/*
 * Fills the imageLoader field of an AttendanceCampaignView that already exists, instead of
 * constructing one. injectMembers resolves the ImageLoader provider and hands the result to the
 * static helper, which assigns the field directly.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class AttendanceCampaignView_MembersInjector implements dagger.MembersInjector<AttendanceCampaignView> {
  public final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  public AttendanceCampaignView_MembersInjector(javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static dagger.MembersInjector<AttendanceCampaignView> create(
      javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    return new AttendanceCampaignView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(AttendanceCampaignView instance) {
    // Until this runs, the view's imageLoader field keeps whatever value it had before, so code
    // using it must run after injection.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the field directly, which needs imageLoader to be reachable from this package.
   */
  public static void injectImageLoader(AttendanceCampaignView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
