/*
 * Fills the two injected fields of a ReferralActivity under Dagger's MembersInjector contract:
 * create or the constructor stores two providers, and injectMembers takes one value from each and
 * hands it on. The local user data source goes to NotificationEntryActivity_MembersInjector's
 * static method rather than to a setter here. The view-model factory is written by
 * injectViewModelFactory.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral;

import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;

import javax.inject.Provider;
import dagger.MembersInjector;
public final class ReferralActivity_MembersInjector implements MembersInjector<ReferralActivity> {
  public final Provider<LocalUserDataSource> localUserDataSourceProvider;

  public final Provider<ReferralViewModelFactory> viewModelFactoryProvider;

  public ReferralActivity_MembersInjector(
      Provider<LocalUserDataSource> localUserDataSourceProvider,
      Provider<ReferralViewModelFactory> viewModelFactoryProvider) {
    this.localUserDataSourceProvider = localUserDataSourceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReferralActivity> create(
      Provider<LocalUserDataSource> localUserDataSourceProvider,
      Provider<ReferralViewModelFactory> viewModelFactoryProvider) {
    return new ReferralActivity_MembersInjector(localUserDataSourceProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReferralActivity instance) {
    // This runs before the view-model factory is requested. If this provider throws, the activity
    // gets neither value. If the second provider throws, the first value has already been handed
    // on.
    NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, localUserDataSourceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ReferralActivity instance,
      ReferralViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
