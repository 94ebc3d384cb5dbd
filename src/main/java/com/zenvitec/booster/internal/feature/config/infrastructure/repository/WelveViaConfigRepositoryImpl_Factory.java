package com.zenvitec.booster.internal.feature.config.infrastructure.repository;

import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.LocalWelveViaConfigDataSource;
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.RemoteWelveViaConfigDataSource;

import oz.a_2;

/**
 * Builds the config repository from a local and a remote data source provider. Each get() asks
 * both providers again, so whether the data sources are shared depends on those providers.
 */
public final class WelveViaConfigRepositoryImpl_Factory implements a_2<WelveViaConfigRepositoryImpl> {
  public final a_2<LocalWelveViaConfigDataSource> localDataSourceProvider;

  public final a_2<RemoteWelveViaConfigDataSource> remoteDataSourceProvider;

  public WelveViaConfigRepositoryImpl_Factory(
      a_2<LocalWelveViaConfigDataSource> localDataSourceProvider,
      a_2<RemoteWelveViaConfigDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public WelveViaConfigRepositoryImpl get() {
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static WelveViaConfigRepositoryImpl_Factory create(
      a_2<LocalWelveViaConfigDataSource> localDataSourceProvider,
      a_2<RemoteWelveViaConfigDataSource> remoteDataSourceProvider) {
    return new WelveViaConfigRepositoryImpl_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  /**
   * The local source is passed first and the remote source second, following the repository
   * constructor's order.
   */
  public static WelveViaConfigRepositoryImpl newInstance(
      LocalWelveViaConfigDataSource localDataSource,
      RemoteWelveViaConfigDataSource remoteDataSource) {
    return new WelveViaConfigRepositoryImpl(localDataSource, remoteDataSource);
  }
}
