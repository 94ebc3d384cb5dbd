/*
 * Injects a SendBIEvent into an existing UserEventTracker. injectMembers reads one value from
 * sendBIEventProvider and stores it in the tracker's sendBIEvent field through injectSendBIEvent.
 */
package com.zenvitec.booster.internal.feature.userevent;

import com.zenvitec.booster.internal.feature.bievent.domain.SendBIEvent;

import dagger.MembersInjector;
public final class UserEventTracker_MembersInjector implements MembersInjector<UserEventTracker> {
  public final javax.inject.Provider<SendBIEvent> sendBIEventProvider;

  public UserEventTracker_MembersInjector(javax.inject.Provider<SendBIEvent> sendBIEventProvider) {
    this.sendBIEventProvider = sendBIEventProvider;
  }

  public static MembersInjector<UserEventTracker> create(javax.inject.Provider<SendBIEvent> sendBIEventProvider) {
    return new UserEventTracker_MembersInjector(sendBIEventProvider);
  }

  @Override
  public void injectMembers(UserEventTracker instance) {
    // Each call fetches a value from the provider again, so injecting the same tracker twice can
    // replace its SendBIEvent with a different object unless the provider is scoped.
    injectSendBIEvent(instance, sendBIEventProvider.get());
  }

  public static void injectSendBIEvent(UserEventTracker instance, SendBIEvent sendBIEvent) {
    instance.sendBIEvent = sendBIEvent;
  }
}
