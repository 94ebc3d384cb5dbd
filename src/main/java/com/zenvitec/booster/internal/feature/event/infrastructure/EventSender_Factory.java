/*
 * Supplies EventSender objects for Dagger, built from a single EventRepository provider. get()
 * asks that provider on every call and passes the result to newInstance. create() and
 * newInstance() offer the same wiring from static code, with or without a provider.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

import com.zenvitec.booster.internal.feature.event.domain.EventRepository;

public final class EventSender_Factory implements javax.inject.Provider<EventSender> {
  public final javax.inject.Provider<EventRepository> eventRepositoryProvider;

  public EventSender_Factory(javax.inject.Provider<EventRepository> eventRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public EventSender get() {
    return newInstance(eventRepositoryProvider.get());
  }

  public static EventSender_Factory create(javax.inject.Provider<EventRepository> eventRepositoryProvider) {
    return new EventSender_Factory(eventRepositoryProvider);
  }

  public static EventSender newInstance(EventRepository eventRepository) {
    return new EventSender(eventRepository);
  }
}
