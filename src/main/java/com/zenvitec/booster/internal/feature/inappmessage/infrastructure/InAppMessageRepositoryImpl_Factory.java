/*
 * Produces InAppMessageRepositoryImpl objects by resolving a RemoteInAppMessageDataSource from the
 * held provider and handing it to the constructor, through get() for graph use or newInstance for
 * direct construction.
 */
package com.zenvitec.booster.internal.feature.inappmessage.infrastructure;

import javax.inject.Provider;
public final class InAppMessageRepositoryImpl_Factory implements Provider<InAppMessageRepositoryImpl> {
  public final Provider<RemoteInAppMessageDataSource> remoteDataSourceProvider;

  public InAppMessageRepositoryImpl_Factory(
      Provider<RemoteInAppMessageDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public InAppMessageRepositoryImpl get() {
    // The data source is resolved per call, so a new repository is built each time even when the
    // data source itself is reused.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static InAppMessageRepositoryImpl_Factory create(
      Provider<RemoteInAppMessageDataSource> remoteDataSourceProvider) {
    return new InAppMessageRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  public static InAppMessageRepositoryImpl newInstance(
      RemoteInAppMessageDataSource remoteDataSource) {
    return new InAppMessageRepositoryImpl(remoteDataSource);
  }
}
