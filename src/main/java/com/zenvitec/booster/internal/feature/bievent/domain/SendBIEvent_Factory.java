/*
 * Supplies SendBIEvent objects to the dependency graph. get() asks the held EventRepository
 * provider for a repository on every call and passes it to newInstance, so each get() constructs a
 * new SendBIEvent.
 */
package com.zenvitec.booster.internal.feature.bievent.domain;

import com.zenvitec.booster.internal.feature.event.domain.EventRepository;

import javax.inject.Provider;
public final class SendBIEvent_Factory implements Provider<SendBIEvent> {
  public final Provider<EventRepository> repositoryProvider;

  public SendBIEvent_Factory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendBIEvent get() {
    return newInstance(repositoryProvider.get());
  }

  public static SendBIEvent_Factory create(Provider<EventRepository> repositoryProvider) {
    return new SendBIEvent_Factory(repositoryProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold an EventRepository; get()
   * also ends here, so construction lives in one place.
   */
  public static SendBIEvent newInstance(EventRepository repository) {
    return new SendBIEvent(repository);
  }
}
