/*
 * Supplies a BoxedInformationView with its image loader: injectMembers takes one value from the
 * stored provider and writes it into the view's imageLoader field through injectImageLoader.
 */
package com.zenvitec.booster.internal.feature.component;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import javax.inject.Provider;
import dagger.MembersInjector;
public final class BoxedInformationView_MembersInjector implements MembersInjector<BoxedInformationView> {
  public final Provider<ImageLoader> imageLoaderProvider;

  public BoxedInformationView_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<BoxedInformationView> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new BoxedInformationView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(BoxedInformationView instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(BoxedInformationView instance, ImageLoader imageLoader) {
    // This overwrites any loader already present, so injecting the same view twice leaves the
    // second provider value in place. A null instance throws NullPointerException here.
    instance.imageLoader = imageLoader;
  }
}
