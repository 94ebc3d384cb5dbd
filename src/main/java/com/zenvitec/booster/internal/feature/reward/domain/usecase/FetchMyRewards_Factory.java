/*
 * Builds FetchMyRewards objects for Dagger. get() pulls a MyRewardsService from the stored
 * provider and passes it to newInstance, so each call yields a new FetchMyRewards.
 */
package com.zenvitec.booster.internal.feature.reward.domain.usecase;

import com.zenvitec.booster.internal.feature.reward.domain.service.MyRewardsService;

import javax.inject.Provider;
public final class FetchMyRewards_Factory implements Provider {
  public final Provider<MyRewardsService> serviceProvider;

  public FetchMyRewards_Factory(Provider<MyRewardsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FetchMyRewards get() {
    // The service is fetched here at call time rather than in the constructor, so whether several
    // FetchMyRewards share one service depends on how serviceProvider is scoped.
    return newInstance(serviceProvider.get());
  }

  public static FetchMyRewards_Factory create(Provider<MyRewardsService> serviceProvider) {
    return new FetchMyRewards_Factory(serviceProvider);
  }

  public static FetchMyRewards newInstance(MyRewardsService service) {
    return new FetchMyRewards(service);
  }
}
