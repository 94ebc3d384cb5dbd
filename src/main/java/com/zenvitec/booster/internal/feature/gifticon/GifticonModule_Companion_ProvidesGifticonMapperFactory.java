/*
 * Exposes the GifticonMapper from GifticonModule's companion object as a Dagger provider. The
 * factory holds no state, so one shared instance serves every create() call. That instance is
 * created lazily in InstanceHolder.
 */
package com.zenvitec.booster.internal.feature.gifticon;

import com.zenvitec.booster.internal.feature.gifticon.infrastructure.mapper.GifticonMapper;

import dagger.internal.Preconditions;
public final class GifticonModule_Companion_ProvidesGifticonMapperFactory implements javax.inject.Provider<GifticonMapper> {
  @Override
  public GifticonMapper get() {
    // The mapper is not cached here. Each get() calls the module method again.
    return providesGifticonMapper();
  }

  public static GifticonModule_Companion_ProvidesGifticonMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GifticonMapper providesGifticonMapper() {
    GifticonMapper gifticonMapper = GifticonModule.Companion.providesGifticonMapper();
    // A null from the module method stops here with an exception instead of reaching the code that
    // asked for the mapper.
    Preconditions.checkNotNullFromProvides(gifticonMapper);
    return gifticonMapper;
  }

  public static final class InstanceHolder {
    public static final GifticonModule_Companion_ProvidesGifticonMapperFactory INSTANCE = new GifticonModule_Companion_ProvidesGifticonMapperFactory();
  }
}
