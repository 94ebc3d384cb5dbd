/*
 * get() resolves the repository provider and passes the result to newInstance, which constructs a
 * new FetchWelveViaConfig on every call. create is a static shortcut for the constructor.
 */
package com.zenvitec.booster.internal.feature.config.domain.usecase;

import com.zenvitec.booster.internal.feature.config.domain.repository.WelveViaConfigRepository;

import javax.inject.Provider;
/**
 * Produces FetchWelveViaConfig from the config repository. Whether callers share one repository
 * depends on how its provider is bound.
 */
public final class FetchWelveViaConfig_Factory implements Provider<FetchWelveViaConfig> {
  public final Provider<WelveViaConfigRepository> repositoryProvider;

  public FetchWelveViaConfig_Factory(
      Provider<WelveViaConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchWelveViaConfig get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchWelveViaConfig_Factory create(
      Provider<WelveViaConfigRepository> repositoryProvider) {
    return new FetchWelveViaConfig_Factory(repositoryProvider);
  }

  public static FetchWelveViaConfig newInstance(WelveViaConfigRepository repository) {
    // This skips the provider entirely, so code that holds a repository can build the use case
    // without a graph. The repository is passed in without any null check.
    return new FetchWelveViaConfig(repository);
  }
}
