/*
 * Builds PointRepositoryImpl objects on top of a RemotePointDataSource: each get() resolves the
 * source from the stored provider and passes it to newInstance, which calls the constructor.
 */
package com.zenvitec.booster.internal.feature.point.infrastructure;

import javax.inject.Provider;
public final class PointRepositoryImpl_Factory implements Provider {
  public final Provider<RemotePointDataSource> sourceProvider;

  public PointRepositoryImpl_Factory(Provider<RemotePointDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PointRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static PointRepositoryImpl_Factory create(
      Provider<RemotePointDataSource> sourceProvider) {
    return new PointRepositoryImpl_Factory(sourceProvider);
  }

  /**
   * Takes the source directly, bypassing the provider, for callers that have already built one.
   */
  public static PointRepositoryImpl newInstance(RemotePointDataSource source) {
    return new PointRepositoryImpl(source);
  }
}
