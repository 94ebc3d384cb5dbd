/*
 * Builds DeleteFCMToken use cases for javax.inject injection: each get() pulls one FCMService from
 * the stored provider and hands it to newInstance, which calls the DeleteFCMToken constructor
 * directly.
 */
package com.zenvitec.booster.internal.feature.notification.domain;

import javax.inject.Provider;
public final class DeleteFCMToken_Factory implements Provider {
  public final Provider<FCMService> fcmServiceProvider;

  public DeleteFCMToken_Factory(Provider<FCMService> fcmServiceProvider) {
    this.fcmServiceProvider = fcmServiceProvider;
  }

  @Override
  public DeleteFCMToken get() {
    // The FCMService is fetched here, at each call, not when the factory is created, so the
    // provider is asked once per DeleteFCMToken built.
    return newInstance(fcmServiceProvider.get());
  }

  public static DeleteFCMToken_Factory create(Provider<FCMService> fcmServiceProvider) {
    return new DeleteFCMToken_Factory(fcmServiceProvider);
  }

  public static DeleteFCMToken newInstance(FCMService fcmService) {
    return new DeleteFCMToken(fcmService);
  }
}
