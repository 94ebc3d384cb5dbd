/*
 * Builds a FetchBanners use case by resolving a BannerRepository and passing it to the
 * FetchBanners constructor. Unlike the module-backed factories, it calls new directly and runs no
 * null check, since a constructor cannot return null.
 */
package com.zenvitec.booster.internal.feature.banner.domain.usecase;

import com.zenvitec.booster.internal.feature.banner.domain.repository.BannerRepository;

import javax.inject.Provider;
public final class FetchBanners_Factory implements Provider<FetchBanners> {
  public final Provider<BannerRepository> repositoryProvider;

  public FetchBanners_Factory(Provider<BannerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchBanners get() {
    // Each call creates a new FetchBanners with a freshly resolved repository.
    return newInstance(repositoryProvider.get());
  }

  public static FetchBanners_Factory create(Provider<BannerRepository> repositoryProvider) {
    return new FetchBanners_Factory(repositoryProvider);
  }

  public static FetchBanners newInstance(BannerRepository repository) {
    return new FetchBanners(repository);
  }
}
