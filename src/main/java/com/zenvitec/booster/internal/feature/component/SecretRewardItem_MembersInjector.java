/*
 * Gives a SecretRewardItem its image loader: each injectMembers call asks the stored provider for
 * a value and stores it through injectImageLoader.
 */
package com.zenvitec.booster.internal.feature.component;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import javax.inject.Provider;
import dagger.MembersInjector;
public final class SecretRewardItem_MembersInjector implements MembersInjector<SecretRewardItem> {
  public final Provider<ImageLoader> imageLoaderProvider;

  public SecretRewardItem_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SecretRewardItem> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new SecretRewardItem_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(SecretRewardItem instance) {
    // Each call replaces the field, so injecting the same item again swaps in whatever the
    // provider returns at that time.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(SecretRewardItem instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
