/*
 * Supplies PublishGifticon use cases, each given the GifticonService that the stored provider
 * returns when get() runs. Like the FetchGifticons factory, it depends only on GifticonService.
 * The two use cases get the same service or separate ones depending on that provider's scope.
 */
package com.zenvitec.booster.internal.feature.gifticon.domain;

import javax.inject.Provider;
public final class PublishGifticon_Factory implements Provider<PublishGifticon> {
  public final Provider<GifticonService> gifticonServiceProvider;

  public PublishGifticon_Factory(Provider<GifticonService> gifticonServiceProvider) {
    this.gifticonServiceProvider = gifticonServiceProvider;
  }

  @Override
  public PublishGifticon get() {
    return newInstance(gifticonServiceProvider.get());
  }

  public static PublishGifticon_Factory create(Provider<GifticonService> gifticonServiceProvider) {
    return new PublishGifticon_Factory(gifticonServiceProvider);
  }

  public static PublishGifticon newInstance(GifticonService gifticonService) {
    return new PublishGifticon(gifticonService);
  }
}
