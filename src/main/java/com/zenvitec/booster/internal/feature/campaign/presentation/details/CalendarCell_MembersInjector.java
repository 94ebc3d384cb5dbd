/*
 * Fills the imageLoader field of an existing CalendarCell. injectMembers resolves the ImageLoader
 * provider and passes the result to the static helper, which assigns the field directly.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class CalendarCell_MembersInjector implements dagger.MembersInjector<CalendarCell> {
  public final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  public CalendarCell_MembersInjector(javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static dagger.MembersInjector<CalendarCell> create(
      javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    return new CalendarCell_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(CalendarCell instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Usable on its own when a loader is already at hand; the field must stay visible to this
   * package.
   */
  public static void injectImageLoader(CalendarCell instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
