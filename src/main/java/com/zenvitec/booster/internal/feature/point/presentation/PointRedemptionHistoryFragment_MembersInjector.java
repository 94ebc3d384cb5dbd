/*
 * Sets the viewModelFactory field of an existing PointRedemptionHistoryFragment: injectMembers
 * takes a PointRedemptionHistoryViewModelFactory from the stored provider and hands it to the
 * static injectViewModelFactory, which writes the field. The field stays unset until this runs.
 */
package com.zenvitec.booster.internal.feature.point.presentation;

import dagger.MembersInjector;
import javax.inject.Provider;
public final class PointRedemptionHistoryFragment_MembersInjector implements MembersInjector<PointRedemptionHistoryFragment> {
  public final Provider<PointRedemptionHistoryViewModelFactory> viewModelFactoryProvider;

  public PointRedemptionHistoryFragment_MembersInjector(
      Provider<PointRedemptionHistoryViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PointRedemptionHistoryFragment> create(
      Provider<PointRedemptionHistoryViewModelFactory> viewModelFactoryProvider) {
    return new PointRedemptionHistoryFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PointRedemptionHistoryFragment instance) {
    // One provider call per injection, so injecting the same fragment twice may replace the
    // factory with a different instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PointRedemptionHistoryFragment instance,
      PointRedemptionHistoryViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
