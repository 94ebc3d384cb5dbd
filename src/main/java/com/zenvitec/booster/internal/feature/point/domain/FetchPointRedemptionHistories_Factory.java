/*
 * Builds FetchPointRedemptionHistories use cases around a PointRepository: get() resolves the
 * repository from the stored provider and passes it to newInstance, which calls the constructor.
 */
package com.zenvitec.booster.internal.feature.point.domain;

import javax.inject.Provider;
public final class FetchPointRedemptionHistories_Factory implements Provider {
  public final Provider<PointRepository> repositoryProvider;

  public FetchPointRedemptionHistories_Factory(Provider<PointRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchPointRedemptionHistories get() {
    // A new FetchPointRedemptionHistories is constructed on every call; whether the repository is
    // shared between them depends on what the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static FetchPointRedemptionHistories_Factory create(
      Provider<PointRepository> repositoryProvider) {
    return new FetchPointRedemptionHistories_Factory(repositoryProvider);
  }

  public static FetchPointRedemptionHistories newInstance(PointRepository repository) {
    return new FetchPointRedemptionHistories(repository);
  }
}
