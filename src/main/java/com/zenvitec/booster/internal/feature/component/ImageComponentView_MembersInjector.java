/*
 * Gives an ImageComponentView its image loader by resolving the single stored provider in
 * injectMembers and assigning the result through injectImageLoader.
 */
package com.zenvitec.booster.internal.feature.component;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import javax.inject.Provider;
import dagger.MembersInjector;
public final class ImageComponentView_MembersInjector implements MembersInjector<ImageComponentView> {
  public final Provider<ImageLoader> imageLoaderProvider;

  public ImageComponentView_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ImageComponentView> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new ImageComponentView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ImageComponentView instance) {
    // A fresh get() runs on every call. Whether repeated injections share one loader depends on
    // how the provider is bound, not on this class.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(ImageComponentView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
