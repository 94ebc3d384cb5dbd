/*
 * Fills the injectable fields of an already constructed ExternalPointExchangeActivity from three
 * providers: a LocalUserDataSource, a user id string and the FetchWelveViaConfig use case.
 * injectMembers() reads each provider once and writes the values in a fixed order. The static
 * inject methods let other code set a single field without building this class.
 */
package com.zenvitec.booster.internal.feature.externalpoint.presentation;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig;
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.user.di.UserId;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;

import dagger.MembersInjector;
public final class ExternalPointExchangeActivity_MembersInjector implements MembersInjector<ExternalPointExchangeActivity> {
  public final javax.inject.Provider<LocalUserDataSource> localUserDataSourceProvider;

  public final javax.inject.Provider<String> userIdProvider;

  public final javax.inject.Provider<FetchWelveViaConfig> fetchWelveViaConfigProvider;

  public ExternalPointExchangeActivity_MembersInjector(
      javax.inject.Provider<LocalUserDataSource> localUserDataSourceProvider, javax.inject.Provider<String> userIdProvider,
      javax.inject.Provider<FetchWelveViaConfig> fetchWelveViaConfigProvider) {
    this.localUserDataSourceProvider = localUserDataSourceProvider;
    this.userIdProvider = userIdProvider;
    this.fetchWelveViaConfigProvider = fetchWelveViaConfigProvider;
  }

  public static MembersInjector<ExternalPointExchangeActivity> create(
      javax.inject.Provider<LocalUserDataSource> localUserDataSourceProvider, javax.inject.Provider<String> userIdProvider,
      javax.inject.Provider<FetchWelveViaConfig> fetchWelveViaConfigProvider) {
    return new ExternalPointExchangeActivity_MembersInjector(localUserDataSourceProvider, userIdProvider, fetchWelveViaConfigProvider);
  }

  @Override
  public void injectMembers(ExternalPointExchangeActivity instance) {
    // The local user data source is set through NotificationEntryActivity_MembersInjector's static
    // helper rather than a method of this class. How that field is assigned is therefore defined
    // in that class, not here.
    NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, localUserDataSourceProvider.get());
    injectUserId(instance, userIdProvider.get());
    injectFetchWelveViaConfig(instance, fetchWelveViaConfigProvider.get());
  }

  public static void injectFetchWelveViaConfig(ExternalPointExchangeActivity instance,
      FetchWelveViaConfig fetchWelveViaConfig) {
    // The field is assigned directly, so fetchWelveViaConfig must stay visible from this package.
    // Making it private would break this injector.
    instance.fetchWelveViaConfig = fetchWelveViaConfig;
  }

  @UserId
  public static void injectUserId(ExternalPointExchangeActivity instance, String userId) {
    instance.userId = userId;
  }
}
