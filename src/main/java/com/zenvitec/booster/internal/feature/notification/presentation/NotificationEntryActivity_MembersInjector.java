/*
 * Fills the localUserDataSource field of an existing NotificationEntryActivity rather than
 * constructing one: injectMembers fetches a LocalUserDataSource from the stored provider and
 * writes it through the static injectLocalUserDataSource. Because the value is assigned to an
 * already created instance, the field stays unset until injectMembers runs, so activity code that
 * reads it must run after injection.
 */
package com.zenvitec.booster.internal.feature.notification.presentation;

import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;

import dagger.MembersInjector;
import javax.inject.Provider;
public final class NotificationEntryActivity_MembersInjector implements MembersInjector<NotificationEntryActivity> {
  public final Provider<LocalUserDataSource> localUserDataSourceProvider;

  public NotificationEntryActivity_MembersInjector(
      Provider<LocalUserDataSource> localUserDataSourceProvider) {
    this.localUserDataSourceProvider = localUserDataSourceProvider;
  }

  public static MembersInjector<NotificationEntryActivity> create(
      Provider<LocalUserDataSource> localUserDataSourceProvider) {
    return new NotificationEntryActivity_MembersInjector(localUserDataSourceProvider);
  }

  @Override
  public void injectMembers(NotificationEntryActivity instance) {
    injectLocalUserDataSource(instance, localUserDataSourceProvider.get());
  }

  public static void injectLocalUserDataSource(NotificationEntryActivity instance,
      LocalUserDataSource localUserDataSource) {
    // Direct field write, so the field must be visible from this package; any value already there
    // is overwritten.
    instance.localUserDataSource = localUserDataSource;
  }
}
