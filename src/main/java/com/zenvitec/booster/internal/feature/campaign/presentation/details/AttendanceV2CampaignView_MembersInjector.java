/*
 * Fills the imageLoader field of an existing AttendanceV2CampaignView. injectMembers resolves the
 * ImageLoader provider once per call and passes it to the static helper, which assigns the field.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class AttendanceV2CampaignView_MembersInjector implements dagger.MembersInjector<AttendanceV2CampaignView> {
  public final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  public AttendanceV2CampaignView_MembersInjector(javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static dagger.MembersInjector<AttendanceV2CampaignView> create(
      javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    return new AttendanceV2CampaignView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(AttendanceV2CampaignView instance) {
    // The provider is queried on each injection, so two views share a loader only if the provider
    // returns the same one.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Direct field write; the field must stay visible to this package for this to compile.
   */
  public static void injectImageLoader(AttendanceV2CampaignView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
