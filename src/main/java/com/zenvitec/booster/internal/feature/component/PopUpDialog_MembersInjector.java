/*
 * Assigns an image loader to a PopUpDialog: injectMembers calls the stored provider once and
 * passes the result to injectImageLoader, which writes the dialog's field.
 */
package com.zenvitec.booster.internal.feature.component;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import javax.inject.Provider;
import dagger.MembersInjector;
public final class PopUpDialog_MembersInjector implements MembersInjector<PopUpDialog> {
  public final Provider<ImageLoader> imageLoaderProvider;

  public PopUpDialog_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<PopUpDialog> create(Provider<ImageLoader> imageLoaderProvider) {
    return new PopUpDialog_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(PopUpDialog instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(PopUpDialog instance, ImageLoader imageLoader) {
    // Neither argument is checked for null. A null loader is stored unchanged, and a null dialog
    // throws NullPointerException.
    instance.imageLoader = imageLoader;
  }
}
