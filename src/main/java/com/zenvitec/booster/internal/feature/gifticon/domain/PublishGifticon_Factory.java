package com.zenvitec.booster.internal.feature.gifticon.domain;

import oz.a_2;

/**
 * Creates PublishGifticon from the same service type as FetchGifticons, so both use cases share
 * whatever scope that binding has.
 */
public final class PublishGifticon_Factory implements a_2<PublishGifticon> {
  public final a_2<GifticonService> gifticonServiceProvider;

  public PublishGifticon_Factory(a_2<GifticonService> gifticonServiceProvider) {
    this.gifticonServiceProvider = gifticonServiceProvider;
  }

  @Override
  public PublishGifticon get() {
    return newInstance(gifticonServiceProvider.get());
  }

  public static PublishGifticon_Factory create(a_2<GifticonService> gifticonServiceProvider) {
    return new PublishGifticon_Factory(gifticonServiceProvider);
  }

  /**
   * Direct construction for callers holding a GifticonService.
   */
  public static PublishGifticon newInstance(GifticonService gifticonService) {
    return new PublishGifticon(gifticonService);
  }
}
