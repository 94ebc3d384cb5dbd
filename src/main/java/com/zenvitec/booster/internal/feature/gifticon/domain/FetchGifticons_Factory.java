/*
 * Supplies FetchGifticons use cases built around a GifticonService. get() asks the service
 * provider once per call and delegates to newInstance, which code already holding a service can
 * call directly. create() is the static form of the constructor.
 */
package com.zenvitec.booster.internal.feature.gifticon.domain;

import javax.inject.Provider;
public final class FetchGifticons_Factory implements Provider<FetchGifticons> {
  public final Provider<GifticonService> gifticonServiceProvider;

  public FetchGifticons_Factory(Provider<GifticonService> gifticonServiceProvider) {
    this.gifticonServiceProvider = gifticonServiceProvider;
  }

  @Override
  public FetchGifticons get() {
    return newInstance(gifticonServiceProvider.get());
  }

  public static FetchGifticons_Factory create(Provider<GifticonService> gifticonServiceProvider) {
    return new FetchGifticons_Factory(gifticonServiceProvider);
  }

  public static FetchGifticons newInstance(GifticonService gifticonService) {
    return new FetchGifticons(gifticonService);
  }
}
