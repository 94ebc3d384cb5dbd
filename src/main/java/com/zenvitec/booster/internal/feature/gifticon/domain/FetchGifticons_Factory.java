package com.zenvitec.booster.internal.feature.gifticon.domain;

import oz.a_2;

/**
 * Creates FetchGifticons from the gifticon service provider; a new use case per get().
 */
public final class FetchGifticons_Factory implements a_2<FetchGifticons> {
  public final a_2<GifticonService> gifticonServiceProvider;

  public FetchGifticons_Factory(a_2<GifticonService> gifticonServiceProvider) {
    this.gifticonServiceProvider = gifticonServiceProvider;
  }

  @Override
  public FetchGifticons get() {
    return newInstance(gifticonServiceProvider.get());
  }

  public static FetchGifticons_Factory create(a_2<GifticonService> gifticonServiceProvider) {
    return new FetchGifticons_Factory(gifticonServiceProvider);
  }

  /**
   * Direct construction for callers holding a GifticonService.
   */
  public static FetchGifticons newInstance(GifticonService gifticonService) {
    return new FetchGifticons(gifticonService);
  }
}
