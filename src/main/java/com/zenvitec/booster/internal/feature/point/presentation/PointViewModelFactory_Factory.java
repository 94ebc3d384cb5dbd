/*
 * Builds PointViewModelFactory objects from a FetchPoint use case and a String: each get()
 * resolves both stored providers and passes them to newInstance, which calls the constructor with
 * the String as unitId.
 */
package com.zenvitec.booster.internal.feature.point.presentation;

import com.zenvitec.booster.internal.feature.point.domain.FetchPoint;

import javax.inject.Provider;
public final class PointViewModelFactory_Factory implements Provider {
  public final Provider<FetchPoint> pointProvider;

  public final Provider<String> stringProvider;

  public PointViewModelFactory_Factory(Provider<FetchPoint> pointProvider,
      Provider<String> stringProvider) {
    this.pointProvider = pointProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public PointViewModelFactory get() {
    // Each call resolves both providers again, so the view-model factory receives whatever
    // FetchPoint and String they yield at that moment.
    return newInstance(pointProvider.get(), stringProvider.get());
  }

  public static PointViewModelFactory_Factory create(Provider<FetchPoint> pointProvider,
      Provider<String> stringProvider) {
    return new PointViewModelFactory_Factory(pointProvider, stringProvider);
  }

  public static PointViewModelFactory newInstance(FetchPoint point, String unitId) {
    return new PointViewModelFactory(point, unitId);
  }
}
