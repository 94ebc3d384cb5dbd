/*
 * Builds GifticonViewModelFactory objects from four providers: the FetchGifticons, PublishGifticon
 * and FetchBrandColorTheme use cases, and a String. get() reads the providers in that order on
 * every call and hands the values positionally to newInstance, which calls the constructor.
 * create() wraps the constructor for static callers.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme;
import com.zenvitec.booster.internal.feature.gifticon.domain.FetchGifticons;
import com.zenvitec.booster.internal.feature.gifticon.domain.PublishGifticon;

public final class GifticonViewModelFactory_Factory implements javax.inject.Provider<GifticonViewModelFactory> {
  public final javax.inject.Provider<FetchGifticons> fetchGifticonsProvider;

  public final javax.inject.Provider<PublishGifticon> publishGifticonProvider;

  public final javax.inject.Provider<FetchBrandColorTheme> fetchBrandColorThemeProvider;

  /**
   * Nothing in this class says what the String holds. Its meaning is fixed by the binding that
   * supplies this provider and by the fourth constructor parameter of GifticonViewModelFactory.
   */
  public final javax.inject.Provider<String> stringProvider;

  public GifticonViewModelFactory_Factory(javax.inject.Provider<FetchGifticons> fetchGifticonsProvider,
      javax.inject.Provider<PublishGifticon> publishGifticonProvider,
      javax.inject.Provider<FetchBrandColorTheme> fetchBrandColorThemeProvider,
      javax.inject.Provider<String> stringProvider) {
    this.fetchGifticonsProvider = fetchGifticonsProvider;
    this.publishGifticonProvider = publishGifticonProvider;
    this.fetchBrandColorThemeProvider = fetchBrandColorThemeProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public GifticonViewModelFactory get() {
    return newInstance(fetchGifticonsProvider.get(), publishGifticonProvider.get(), fetchBrandColorThemeProvider.get(), stringProvider.get());
  }

  public static GifticonViewModelFactory_Factory create(
      javax.inject.Provider<FetchGifticons> fetchGifticonsProvider,
      javax.inject.Provider<PublishGifticon> publishGifticonProvider,
      javax.inject.Provider<FetchBrandColorTheme> fetchBrandColorThemeProvider,
      javax.inject.Provider<String> stringProvider) {
    return new GifticonViewModelFactory_Factory(fetchGifticonsProvider, publishGifticonProvider, fetchBrandColorThemeProvider, stringProvider);
  }

  public static GifticonViewModelFactory newInstance(FetchGifticons fetchGifticons,
      PublishGifticon publishGifticon, FetchBrandColorTheme fetchBrandColorTheme, String string) {
    // This takes the same four values without providers, so the argument order here must match the
    // constructor's parameter order exactly.
    return new GifticonViewModelFactory(fetchGifticons, publishGifticon, fetchBrandColorTheme, string);
  }
}
