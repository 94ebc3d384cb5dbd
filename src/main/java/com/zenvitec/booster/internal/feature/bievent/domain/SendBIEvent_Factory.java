package com.zenvitec.booster.internal.feature.bievent.domain;

import com.zenvitec.booster.internal.feature.event.domain.EventRepository;

import oz.a_2;

/**
 * Each get() builds a new SendBIEvent, pulling a fresh repository from the provider, so any
 * sharing of instances is decided by the provider passed in.
 */
public final class SendBIEvent_Factory implements a_2<SendBIEvent> {
  public final a_2<EventRepository> repositoryProvider;

  public SendBIEvent_Factory(a_2<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendBIEvent get() {
    return newInstance(repositoryProvider.get());
  }

  public static SendBIEvent_Factory create(a_2<EventRepository> repositoryProvider) {
    return new SendBIEvent_Factory(repositoryProvider);
  }

  /**
   * Direct construction path that bypasses providers, for callers already holding a repository.
   */
  public static SendBIEvent newInstance(EventRepository repository) {
    return new SendBIEvent(repository);
  }
}
