/*
 * Builds SendFCMToken use cases: get() asks the stored provider for an FCMService and passes it to
 * newInstance, which runs the SendFCMToken constructor.
 */
package com.zenvitec.booster.internal.feature.notification.domain;

import javax.inject.Provider;
public final class SendFCMToken_Factory implements Provider {
  public final Provider<FCMService> fcmServiceProvider;

  public SendFCMToken_Factory(Provider<FCMService> fcmServiceProvider) {
    this.fcmServiceProvider = fcmServiceProvider;
  }

  @Override
  public SendFCMToken get() {
    return newInstance(fcmServiceProvider.get());
  }

  public static SendFCMToken_Factory create(Provider<FCMService> fcmServiceProvider) {
    return new SendFCMToken_Factory(fcmServiceProvider);
  }

  /**
   * Static, so a caller already holding an FCMService can build a SendFCMToken without creating a
   * factory or a provider.
   */
  public static SendFCMToken newInstance(FCMService fcmService) {
    return new SendFCMToken(fcmService);
  }
}
