/*
 * Sets the two injectable fields of an existing GifticonActivity: its LocalUserDataSource and its
 * ImageLoader. injectMembers() fetches one value from each provider and assigns them one after the
 * other. Unlike a factory, it creates and returns nothing, so it must run on an activity that
 * already exists.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation;

import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;
import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class GifticonActivity_MembersInjector implements dagger.MembersInjector<GifticonActivity> {
  public final javax.inject.Provider<LocalUserDataSource> localUserDataSourceProvider;

  public final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  public GifticonActivity_MembersInjector(
      javax.inject.Provider<LocalUserDataSource> localUserDataSourceProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    this.localUserDataSourceProvider = localUserDataSourceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static dagger.MembersInjector<GifticonActivity> create(
      javax.inject.Provider<LocalUserDataSource> localUserDataSourceProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    return new GifticonActivity_MembersInjector(localUserDataSourceProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(GifticonActivity instance) {
    // The user data source goes through NotificationEntryActivity_MembersInjector's static method,
    // the same helper the external point exchange injector uses. This class therefore has no
    // method of its own for that field.
    NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, localUserDataSourceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(GifticonActivity instance, ImageLoader imageLoader) {
    // The field is assigned directly, so imageLoader must be reachable from this package.
    instance.imageLoader = imageLoader;
  }
}
