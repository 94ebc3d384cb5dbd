package com.zenvitec.booster.internal.feature.event.infrastructure;

import com.zenvitec.booster.internal.feature.event.domain.EventRepository;

/**
 * Creates an EventSender around one EventRepository provider; each get() asks the provider again.
 */
public final class EventSender_Factory implements oz.a_2<EventSender> {
  public final oz.a_2<EventRepository> eventRepositoryProvider;

  public EventSender_Factory(oz.a_2<EventRepository> eventRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public EventSender get() {
    return newInstance(eventRepositoryProvider.get());
  }

  public static EventSender_Factory create(oz.a_2<EventRepository> eventRepositoryProvider) {
    return new EventSender_Factory(eventRepositoryProvider);
  }

  /**
   * Direct constructor call for callers that already hold the repository.
   */
  public static EventSender newInstance(EventRepository eventRepository) {
    return new EventSender(eventRepository);
  }
}
