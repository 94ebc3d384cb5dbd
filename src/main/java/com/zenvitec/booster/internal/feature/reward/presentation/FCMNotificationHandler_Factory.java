/*
 * Assembles FCMNotificationHandler objects from four dependencies: a message renderer, use cases
 * for sending and deleting the FCM token, and an activity navigator. The factory keeps one
 * provider per dependency. get() asks each provider for a value in constructor order and passes
 * them to newInstance, which builds a new handler on every call. create() and newInstance() let
 * callers wire up the factory, or build the handler directly, without going through get().
 */
package com.zenvitec.booster.internal.feature.reward.presentation;

import com.zenvitec.booster.internal.feature.notification.domain.DeleteFCMToken;
import com.zenvitec.booster.internal.feature.notification.domain.MessageRenderer;
import com.zenvitec.booster.internal.feature.notification.domain.SendFCMToken;
import com.zenvitec.booster.internal.library.android.ActivityNavigator;

import javax.inject.Provider;
public final class FCMNotificationHandler_Factory implements Provider {
  public final Provider<MessageRenderer> rendererProvider;

  public final Provider<SendFCMToken> sendTokenProvider;

  public final Provider<DeleteFCMToken> deleteTokenProvider;

  public final Provider<ActivityNavigator> navigatorProvider;

  public FCMNotificationHandler_Factory(
      Provider<MessageRenderer> rendererProvider,
      Provider<SendFCMToken> sendTokenProvider,
      Provider<DeleteFCMToken> deleteTokenProvider,
      Provider<ActivityNavigator> navigatorProvider) {
    this.rendererProvider = rendererProvider;
    this.sendTokenProvider = sendTokenProvider;
    this.deleteTokenProvider = deleteTokenProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public FCMNotificationHandler get() {
    // The providers are queried in the order renderer, send, delete, navigator. If any get()
    // throws, no handler is built.
    return newInstance(
        rendererProvider.get(),
        sendTokenProvider.get(),
        deleteTokenProvider.get(),
        navigatorProvider.get());
  }

  public static FCMNotificationHandler_Factory create(
      Provider<MessageRenderer> rendererProvider,
      Provider<SendFCMToken> sendTokenProvider,
      Provider<DeleteFCMToken> deleteTokenProvider,
      Provider<ActivityNavigator> navigatorProvider) {
    return new FCMNotificationHandler_Factory(
        rendererProvider, sendTokenProvider, deleteTokenProvider, navigatorProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold all four dependencies.
   */
  public static FCMNotificationHandler newInstance(
      MessageRenderer renderer,
      SendFCMToken sendAppToken,
      DeleteFCMToken deleteAppToken,
      ActivityNavigator navigator) {
    return new FCMNotificationHandler(renderer, sendAppToken, deleteAppToken, navigator);
  }
}
