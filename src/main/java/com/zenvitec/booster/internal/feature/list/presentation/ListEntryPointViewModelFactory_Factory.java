/*
 * Builds ListEntryPointViewModelFactory objects from a FetchListEntryPoints use case and a String
 * key, both resolved from their providers on every get() and passed on through newInstance.
 */
package com.zenvitec.booster.internal.feature.list.presentation;

import com.zenvitec.booster.internal.feature.list.domain.FetchListEntryPoints;

import javax.inject.Provider;
public final class ListEntryPointViewModelFactory_Factory implements Provider<ListEntryPointViewModelFactory> {
  public final Provider<FetchListEntryPoints> fetchListEntryPointsProvider;

  /**
   * Any String binding satisfies this type, so the value comes from whatever the graph supplies
   * for it.
   */
  public final Provider<String> apiKeyProvider;

  public ListEntryPointViewModelFactory_Factory(
      Provider<FetchListEntryPoints> fetchListEntryPointsProvider,
      Provider<String> apiKeyProvider) {
    this.fetchListEntryPointsProvider = fetchListEntryPointsProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public ListEntryPointViewModelFactory get() {
    // Use case first, then key, matching the constructor; both are looked up anew each time this
    // runs.
    return newInstance(fetchListEntryPointsProvider.get(), apiKeyProvider.get());
  }

  public static ListEntryPointViewModelFactory_Factory create(
      Provider<FetchListEntryPoints> fetchListEntryPointsProvider,
      Provider<String> apiKeyProvider) {
    return new ListEntryPointViewModelFactory_Factory(fetchListEntryPointsProvider, apiKeyProvider);
  }

  public static ListEntryPointViewModelFactory newInstance(
      FetchListEntryPoints fetchListEntryPoints, String apiKey) {
    return new ListEntryPointViewModelFactory(fetchListEntryPoints, apiKey);
  }
}
