/*
 * Creates MyRewardsViewModelFactory objects from a config-fetching use case, the FetchMyRewards
 * use case and a String. get() resolves the three providers and passes their values to
 * newInstance, producing a new factory on every call.
 */
package com.zenvitec.booster.internal.feature.reward.presentation;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig;
import com.zenvitec.booster.internal.feature.reward.domain.usecase.FetchMyRewards;

import javax.inject.Provider;
public final class MyRewardsViewModelFactory_Factory implements Provider {
  public final Provider<FetchWelveViaConfig> configProvider;

  public final Provider<FetchMyRewards> rewardsProvider;

  public final Provider<String> stringProvider;

  public MyRewardsViewModelFactory_Factory(
      Provider<FetchWelveViaConfig> configProvider,
      Provider<FetchMyRewards> rewardsProvider,
      Provider<String> stringProvider) {
    this.configProvider = configProvider;
    this.rewardsProvider = rewardsProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public MyRewardsViewModelFactory get() {
    // The String from stringProvider becomes the userId argument, so the binding that feeds
    // stringProvider decides which user id the view model factory is built with.
    return newInstance(configProvider.get(), rewardsProvider.get(), stringProvider.get());
  }

  public static MyRewardsViewModelFactory_Factory create(
      Provider<FetchWelveViaConfig> configProvider,
      Provider<FetchMyRewards> rewardsProvider,
      Provider<String> stringProvider) {
    return new MyRewardsViewModelFactory_Factory(configProvider, rewardsProvider, stringProvider);
  }

  /**
   * Arguments are positional: the config use case first, the rewards use case second, the user id
   * last.
   */
  public static MyRewardsViewModelFactory newInstance(FetchWelveViaConfig fetchConfig,
      FetchMyRewards fetchMyRewards, String userId) {
    return new MyRewardsViewModelFactory(fetchConfig, fetchMyRewards, userId);
  }
}
