package com.zenvitec.booster.internal.feature.gifticon.presentation;

import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;
import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

/**
 * Injects GifticonActivity fields; local user data goes through the shared notification entry
 * helper.
 */
public final class GifticonActivity_MembersInjector implements ux.a_2<GifticonActivity> {
  public final oz.a_2<LocalUserDataSource> localUserDataSourceProvider;

  public final oz.a_2<ImageLoader> imageLoaderProvider;

  public GifticonActivity_MembersInjector(
      oz.a_2<LocalUserDataSource> localUserDataSourceProvider,
      oz.a_2<ImageLoader> imageLoaderProvider) {
    this.localUserDataSourceProvider = localUserDataSourceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static ux.a_2<GifticonActivity> create(
      oz.a_2<LocalUserDataSource> localUserDataSourceProvider,
      oz.a_2<ImageLoader> imageLoaderProvider) {
    return new GifticonActivity_MembersInjector(localUserDataSourceProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(GifticonActivity instance) {
    // Relies on GifticonActivity exposing the same local user field the notification entry
    // injector writes.
    NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, localUserDataSourceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Plain field assignment; a null loader would be stored as is.
   */
  public static void injectImageLoader(GifticonActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
