package com.zenvitec.booster.internal.feature.event.domain;

import oz.a_2;

/**
 * Builds a SendEvent around a SendEventService taken from the provider on each get().
 */
public final class SendEvent_Factory implements a_2<SendEvent> {
  public final a_2<SendEventService> serviceProvider;

  public SendEvent_Factory(a_2<SendEventService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SendEvent get() {
    return newInstance(serviceProvider.get());
  }

  public static SendEvent_Factory create(a_2<SendEventService> serviceProvider) {
    return new SendEvent_Factory(serviceProvider);
  }

  public static SendEvent newInstance(SendEventService service) {
    return new SendEvent(service);
  }
}
