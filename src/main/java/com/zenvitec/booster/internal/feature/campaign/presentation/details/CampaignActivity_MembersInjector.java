/*
 * Fills two fields on an existing CampaignActivity: a local user data source and a
 * CampaignViewModelFactory. injectMembers resolves each provider in turn and assigns the results,
 * the user source first through NotificationEntryActivity_MembersInjector's static helper and the
 * view-model factory through this class's own helper.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;

public final class CampaignActivity_MembersInjector implements dagger.MembersInjector<CampaignActivity> {
  /**
   * Its result is assigned by the notification entry injector's helper, not by a field write in
   * this class.
   */
  public final javax.inject.Provider<LocalUserDataSource> localUserDataSourceProvider;

  public final javax.inject.Provider<CampaignViewModelFactory> viewModelFactoryProvider;

  public CampaignActivity_MembersInjector(
      javax.inject.Provider<LocalUserDataSource> localUserDataSourceProvider,
      javax.inject.Provider<CampaignViewModelFactory> viewModelFactoryProvider) {
    this.localUserDataSourceProvider = localUserDataSourceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<CampaignActivity> create(
      javax.inject.Provider<LocalUserDataSource> localUserDataSourceProvider,
      javax.inject.Provider<CampaignViewModelFactory> viewModelFactoryProvider) {
    return new CampaignActivity_MembersInjector(localUserDataSourceProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CampaignActivity instance) {
    // Passing the CampaignActivity into another injector's static helper reuses that helper's
    // assignment instead of repeating it here, and it compiles only while CampaignActivity is
    // accepted as that helper's parameter type.
    NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, localUserDataSourceProvider.get());
    // Runs after the user source is set; each injection resolves a fresh value from the view-model
    // factory provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field write; viewModelFactory must stay visible to this package.
   */
  public static void injectViewModelFactory(CampaignActivity instance,
      CampaignViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
