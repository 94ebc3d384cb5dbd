/*
 * Creates SendEvent objects, each built around one SendEventService that get() obtains from the
 * stored provider or that a caller passes straight to newInstance; no instance is cached.
 */
package com.zenvitec.booster.internal.feature.event.domain;

import javax.inject.Provider;
public final class SendEvent_Factory implements Provider<SendEvent> {
  public final Provider<SendEventService> serviceProvider;

  public SendEvent_Factory(Provider<SendEventService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SendEvent get() {
    return newInstance(serviceProvider.get());
  }

  public static SendEvent_Factory create(Provider<SendEventService> serviceProvider) {
    return new SendEvent_Factory(serviceProvider);
  }

  public static SendEvent newInstance(SendEventService service) {
    return new SendEvent(service);
  }
}
