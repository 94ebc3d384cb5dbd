/*
 * Supplies BIEventRepositoryImpl objects built from two data sources that come from the event
 * feature's infrastructure package, one remote and one local. get() resolves both providers and
 * hands the results to newInstance, which calls the constructor. create() only stores the two
 * providers and does no resolving until get() runs.
 */
package com.zenvitec.booster.internal.feature.bievent.infrastructure;

import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource;

import javax.inject.Provider;
public final class BIEventRepositoryImpl_Factory implements Provider<BIEventRepositoryImpl> {
  public final Provider<RemoteEventDataSource> remoteEventDataSourceProvider;

  public final Provider<LocalEventDataSource> localEventDataSourceProvider;

  public BIEventRepositoryImpl_Factory(Provider<RemoteEventDataSource> remoteEventDataSourceProvider,
      Provider<LocalEventDataSource> localEventDataSourceProvider) {
    this.remoteEventDataSourceProvider = remoteEventDataSourceProvider;
    this.localEventDataSourceProvider = localEventDataSourceProvider;
  }

  @Override
  public BIEventRepositoryImpl get() {
    // The remote source is resolved before the local one, matching the constructor's parameter
    // order; swapping the arguments would not compile because the types differ.
    return newInstance(remoteEventDataSourceProvider.get(), localEventDataSourceProvider.get());
  }

  public static BIEventRepositoryImpl_Factory create(
      Provider<RemoteEventDataSource> remoteEventDataSourceProvider,
      Provider<LocalEventDataSource> localEventDataSourceProvider) {
    return new BIEventRepositoryImpl_Factory(remoteEventDataSourceProvider, localEventDataSourceProvider);
  }

  /**
   * Static constructor call for callers holding both data sources already; get() routes through it
   * too.
   */
  public static BIEventRepositoryImpl newInstance(RemoteEventDataSource remoteDataSource,
      LocalEventDataSource localDataSource) {
    return new BIEventRepositoryImpl(remoteDataSource, localDataSource);
  }
}
