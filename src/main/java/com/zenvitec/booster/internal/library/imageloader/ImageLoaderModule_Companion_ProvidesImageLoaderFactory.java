/*
 * Exposes ImageLoaderModule.Companion.providesImageLoader() as a Provider that takes no inputs.
 * create() returns one shared factory held in InstanceHolder. get() forwards to the static
 * providesImageLoader, which rejects a null result.
 */
package com.zenvitec.booster.internal.library.imageloader;

import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class ImageLoaderModule_Companion_ProvidesImageLoaderFactory implements Provider {
  @Override
  public ImageLoader get() {
    return providesImageLoader();
  }

  public static ImageLoaderModule_Companion_ProvidesImageLoaderFactory create() {
    // The factory has no fields, so one instance serves every caller. The JVM builds it once, the
    // first time InstanceHolder is initialized.
    return InstanceHolder.INSTANCE;
  }

  public static ImageLoader providesImageLoader() {
    ImageLoader loader = ImageLoaderModule.Companion.providesImageLoader();
    // Throws NullPointerException if the module method returned null, so this method never returns
    // a null ImageLoader.
    Preconditions.checkNotNullFromProvides(loader);
    return loader;
  }

  public static final class InstanceHolder {
    public static final ImageLoaderModule_Companion_ProvidesImageLoaderFactory INSTANCE = new ImageLoaderModule_Companion_ProvidesImageLoaderFactory();
  }
}
