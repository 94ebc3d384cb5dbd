/*
 * Builds PointRedemptionHistoryViewModelFactory objects from three use cases and a String. The
 * constructor or create() keeps four providers; each get() resolves all four in a fixed order and
 * passes the results to newInstance, which calls the view-model factory's constructor. The String
 * travels as the unitId argument, so its provider decides which value the built factory receives.
 */
package com.zenvitec.booster.internal.feature.point.presentation;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme;
import com.zenvitec.booster.internal.feature.point.domain.FetchPointRedemptionHistories;
import com.zenvitec.booster.internal.feature.point.domain.FetchPointUnit;

import javax.inject.Provider;
public final class PointRedemptionHistoryViewModelFactory_Factory implements Provider {
  public final Provider<FetchPointUnit> unitProvider;

  public final Provider<FetchPointRedemptionHistories> historiesProvider;

  public final Provider<FetchBrandColorTheme> themeProvider;

  /**
   * Bound only by type String, so the value depends on which String binding backs this provider;
   * it ends up as unitId.
   */
  public final Provider<String> stringProvider;

  public PointRedemptionHistoryViewModelFactory_Factory(Provider<FetchPointUnit> unitProvider,
      Provider<FetchPointRedemptionHistories> historiesProvider,
      Provider<FetchBrandColorTheme> themeProvider, Provider<String> stringProvider) {
    this.unitProvider = unitProvider;
    this.historiesProvider = historiesProvider;
    this.themeProvider = themeProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public PointRedemptionHistoryViewModelFactory get() {
    // Providers are resolved left to right, unit, histories, theme, then the String, matching the
    // parameter order of newInstance and the constructor.
    return newInstance(unitProvider.get(), historiesProvider.get(), themeProvider.get(), stringProvider.get());
  }

  public static PointRedemptionHistoryViewModelFactory_Factory create(
      Provider<FetchPointUnit> unitProvider,
      Provider<FetchPointRedemptionHistories> historiesProvider,
      Provider<FetchBrandColorTheme> themeProvider, Provider<String> stringProvider) {
    return new PointRedemptionHistoryViewModelFactory_Factory(unitProvider, historiesProvider, themeProvider, stringProvider);
  }

  /**
   * Static path for callers that already hold all four values; it adds nothing beyond calling the
   * constructor.
   */
  public static PointRedemptionHistoryViewModelFactory newInstance(FetchPointUnit unit,
      FetchPointRedemptionHistories histories, FetchBrandColorTheme theme, String unitId) {
    return new PointRedemptionHistoryViewModelFactory(unit, histories, theme, unitId);
  }
}
