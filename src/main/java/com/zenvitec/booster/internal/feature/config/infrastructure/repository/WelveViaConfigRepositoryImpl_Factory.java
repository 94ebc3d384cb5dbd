/*
 * Assembles a WelveViaConfigRepositoryImpl from a local and a remote config data source. create
 * stores the two providers, and get() asks each for an instance, local first and then remote, and
 * hands both to newInstance, which calls the constructor. Every get() returns a fresh repository;
 * whether the data sources inside it are shared or new depends only on the providers given to
 * create.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.repository;

import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.LocalWelveViaConfigDataSource;
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.RemoteWelveViaConfigDataSource;

import javax.inject.Provider;
public final class WelveViaConfigRepositoryImpl_Factory implements Provider<WelveViaConfigRepositoryImpl> {
  public final Provider<LocalWelveViaConfigDataSource> localDataSourceProvider;

  public final Provider<RemoteWelveViaConfigDataSource> remoteDataSourceProvider;

  public WelveViaConfigRepositoryImpl_Factory(
      Provider<LocalWelveViaConfigDataSource> localDataSourceProvider,
      Provider<RemoteWelveViaConfigDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the local provider is resolved before the
   * remote one on every call.
   */
  @Override
  public WelveViaConfigRepositoryImpl get() {
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static WelveViaConfigRepositoryImpl_Factory create(
      Provider<LocalWelveViaConfigDataSource> localDataSourceProvider,
      Provider<RemoteWelveViaConfigDataSource> remoteDataSourceProvider) {
    return new WelveViaConfigRepositoryImpl_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  /**
   * Direct construction without providers, for callers that already hold both data sources.
   */
  public static WelveViaConfigRepositoryImpl newInstance(
      LocalWelveViaConfigDataSource localDataSource,
      RemoteWelveViaConfigDataSource remoteDataSource) {
    return new WelveViaConfigRepositoryImpl(localDataSource, remoteDataSource);
  }
}
