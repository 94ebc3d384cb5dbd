/*
 * Builds FetchPoint use cases from two dependencies, a FetchWelveViaConfig and a PointRepository.
 * The constructor or create() stores a provider for each, and each get() resolves both and passes
 * them to newInstance, which calls the FetchPoint constructor with the config first.
 */
package com.zenvitec.booster.internal.feature.point.domain;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig;

import javax.inject.Provider;
public final class FetchPoint_Factory implements Provider {
  public final Provider<FetchWelveViaConfig> configProvider;

  public final Provider<PointRepository> repositoryProvider;

  public FetchPoint_Factory(Provider<FetchWelveViaConfig> configProvider,
      Provider<PointRepository> repositoryProvider) {
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchPoint get() {
    // Both providers are asked on every call, so each FetchPoint receives whatever the providers
    // return at that moment.
    return newInstance(configProvider.get(), repositoryProvider.get());
  }

  public static FetchPoint_Factory create(Provider<FetchWelveViaConfig> configProvider,
      Provider<PointRepository> repositoryProvider) {
    return new FetchPoint_Factory(configProvider, repositoryProvider);
  }

  public static FetchPoint newInstance(FetchWelveViaConfig config, PointRepository repository) {
    return new FetchPoint(config, repository);
  }
}
