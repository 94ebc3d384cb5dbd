/*
 * Builds GifticonServiceImpl objects from three providers: a WelveViaApi, a GifticonMapper and an
 * API key string. get() queries them in that order and passes the values to newInstance.
 * newInstance can also be called on its own when the three values are already available.
 */
package com.zenvitec.booster.internal.feature.gifticon.infrastructure;

import com.zenvitec.booster.internal.feature.gifticon.infrastructure.mapper.GifticonMapper;
import com.zenvitec.booster.internal.library.network.WelveViaApi;

import javax.inject.Provider;
public final class GifticonServiceImpl_Factory implements Provider<GifticonServiceImpl> {
  public final Provider<WelveViaApi> welveViaApiProvider;

  public final Provider<GifticonMapper> gifticonMapperProvider;

  /**
   * The key arrives as a plain String, so the binding that supplies this provider alone decides
   * which key the service uses.
   */
  public final Provider<String> apiKeyProvider;

  public GifticonServiceImpl_Factory(Provider<WelveViaApi> welveViaApiProvider,
      Provider<GifticonMapper> gifticonMapperProvider, Provider<String> apiKeyProvider) {
    this.welveViaApiProvider = welveViaApiProvider;
    this.gifticonMapperProvider = gifticonMapperProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public GifticonServiceImpl get() {
    return newInstance(welveViaApiProvider.get(), gifticonMapperProvider.get(), apiKeyProvider.get());
  }

  public static GifticonServiceImpl_Factory create(Provider<WelveViaApi> welveViaApiProvider,
      Provider<GifticonMapper> gifticonMapperProvider, Provider<String> apiKeyProvider) {
    return new GifticonServiceImpl_Factory(welveViaApiProvider, gifticonMapperProvider, apiKeyProvider);
  }

  public static GifticonServiceImpl newInstance(WelveViaApi welveViaApi,
      GifticonMapper gifticonMapper, String apiKey) {
    return new GifticonServiceImpl(welveViaApi, gifticonMapper, apiKey);
  }
}
