package com.zenvitec.booster.internal.feature.reward.presentation;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig;
import com.zenvitec.booster.internal.feature.reward.domain.usecase.FetchMyRewards;

import oz.a_2;

/**
 * Builds a MyRewardsViewModelFactory from the config fetcher, the rewards fetcher and a String.
 */
public final class MyRewardsViewModelFactory_Factory implements a_2 {
  public final a_2<FetchWelveViaConfig> configProvider;

  public final a_2<FetchMyRewards> rewardsProvider;

  public final a_2<String> stringProvider;

  public MyRewardsViewModelFactory_Factory(
      a_2<FetchWelveViaConfig> configProvider,
      a_2<FetchMyRewards> rewardsProvider,
      a_2<String> stringProvider) {
    this.configProvider = configProvider;
    this.rewardsProvider = rewardsProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public MyRewardsViewModelFactory get() {
    // The String provider feeds the userId parameter; it is read at build time, so a later user
    // change needs a new factory.
    return newInstance(configProvider.get(), rewardsProvider.get(), stringProvider.get());
  }

  public static MyRewardsViewModelFactory_Factory create(
      a_2<FetchWelveViaConfig> configProvider,
      a_2<FetchMyRewards> rewardsProvider,
      a_2<String> stringProvider) {
    return new MyRewardsViewModelFactory_Factory(configProvider, rewardsProvider, stringProvider);
  }

  /**
   * Parameter order matters here, because only the String parameter is a user id and the compiler
   * cannot catch a misplaced value of the same type elsewhere.
   */
  public static MyRewardsViewModelFactory newInstance(FetchWelveViaConfig fetchConfig,
      FetchMyRewards fetchMyRewards, String userId) {
    return new MyRewardsViewModelFactory(fetchConfig, fetchMyRewards, userId);
  }
}
