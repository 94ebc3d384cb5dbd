package com.zenvitec.booster.internal.feature.reward.domain.usecase;

import com.zenvitec.booster.internal.feature.reward.domain.service.MyRewardsService;

import oz.a_2;

/**
 * Builds a new FetchMyRewards on every get(), pulling the service from its provider each time;
 * nothing here caches the result.
 */
public final class FetchMyRewards_Factory implements a_2 {
  public final a_2<MyRewardsService> serviceProvider;

  public FetchMyRewards_Factory(a_2<MyRewardsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FetchMyRewards get() {
    return newInstance(serviceProvider.get());
  }

  public static FetchMyRewards_Factory create(a_2<MyRewardsService> serviceProvider) {
    return new FetchMyRewards_Factory(serviceProvider);
  }

  /**
   * Static entry point so callers that already hold a MyRewardsService can build the use case
   * without a provider.
   */
  public static FetchMyRewards newInstance(MyRewardsService service) {
    return new FetchMyRewards(service);
  }
}
