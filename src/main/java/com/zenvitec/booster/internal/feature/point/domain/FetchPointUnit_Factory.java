/*
 * Builds FetchPointUnit use cases: each get() takes a PointRepository from the stored provider and
 * passes it to newInstance, which runs the constructor.
 */
package com.zenvitec.booster.internal.feature.point.domain;

import javax.inject.Provider;
public final class FetchPointUnit_Factory implements Provider {
  public final Provider<PointRepository> repositoryProvider;

  public FetchPointUnit_Factory(Provider<PointRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchPointUnit get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchPointUnit_Factory create(Provider<PointRepository> repositoryProvider) {
    return new FetchPointUnit_Factory(repositoryProvider);
  }

  /**
   * Static entry point that skips the provider when a repository is already at hand.
   */
  public static FetchPointUnit newInstance(PointRepository repository) {
    return new FetchPointUnit(repository);
  }
}
