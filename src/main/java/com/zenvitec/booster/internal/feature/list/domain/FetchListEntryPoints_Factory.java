/*
 * Returns a fresh FetchListEntryPoints for each get(), wired to the ListEntryPointRepository that
 * the held provider yields at that call.
 */
package com.zenvitec.booster.internal.feature.list.domain;

import javax.inject.Provider;
public final class FetchListEntryPoints_Factory implements Provider<FetchListEntryPoints> {
  public final Provider<ListEntryPointRepository> repositoryProvider;

  public FetchListEntryPoints_Factory(Provider<ListEntryPointRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchListEntryPoints get() {
    // Resolving per call means repository sharing is decided by the provider's scope, not by this
    // factory.
    return newInstance(repositoryProvider.get());
  }

  public static FetchListEntryPoints_Factory create(
      Provider<ListEntryPointRepository> repositoryProvider) {
    return new FetchListEntryPoints_Factory(repositoryProvider);
  }

  public static FetchListEntryPoints newInstance(ListEntryPointRepository repository) {
    return new FetchListEntryPoints(repository);
  }
}
