/*
 * Performs field injection on MyRewardsFragment. injectMembers takes a MyRewardsViewModelFactory
 * from the stored provider and assigns it to the fragment's viewModelFactory field. The fragment
 * must be passed through injectMembers before it reads that field; until then the field keeps
 * whatever value it had.
 */
package com.zenvitec.booster.internal.feature.reward.presentation;

public final class MyRewardsFragment_MembersInjector implements dagger.MembersInjector<MyRewardsFragment> {
  public final javax.inject.Provider<MyRewardsViewModelFactory> viewModelFactoryProvider;

  public MyRewardsFragment_MembersInjector(
      javax.inject.Provider<MyRewardsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<MyRewardsFragment> create(
      javax.inject.Provider<MyRewardsViewModelFactory> viewModelFactoryProvider) {
    return new MyRewardsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyRewardsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MyRewardsFragment instance,
      MyRewardsViewModelFactory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must not be private and must be visible from
    // this package. A repeat call overwrites the previous value.
    instance.viewModelFactory = viewModelFactory;
  }
}
