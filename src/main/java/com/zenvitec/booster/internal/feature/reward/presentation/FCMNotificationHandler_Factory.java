package com.zenvitec.booster.internal.feature.reward.presentation;

import com.zenvitec.booster.internal.feature.notification.domain.DeleteFCMToken;
import com.zenvitec.booster.internal.feature.notification.domain.MessageRenderer;
import com.zenvitec.booster.internal.feature.notification.domain.SendFCMToken;
import com.zenvitec.booster.internal.library.android.ActivityNavigator;

import oz.a_2;

/**
 * Creates a new FCMNotificationHandler per get(), drawing each of its four dependencies fresh from
 * its provider.
 */
public final class FCMNotificationHandler_Factory implements a_2 {
  public final a_2<MessageRenderer> rendererProvider;

  public final a_2<SendFCMToken> sendTokenProvider;

  public final a_2<DeleteFCMToken> deleteTokenProvider;

  public final a_2<ActivityNavigator> navigatorProvider;

  public FCMNotificationHandler_Factory(
      a_2<MessageRenderer> rendererProvider,
      a_2<SendFCMToken> sendTokenProvider,
      a_2<DeleteFCMToken> deleteTokenProvider,
      a_2<ActivityNavigator> navigatorProvider) {
    this.rendererProvider = rendererProvider;
    this.sendTokenProvider = sendTokenProvider;
    this.deleteTokenProvider = deleteTokenProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public FCMNotificationHandler get() {
    // Argument order must match newInstance: renderer, send token, delete token, navigator. The
    // two token use cases are distinct types, so a swap fails to compile.
    return newInstance(
        rendererProvider.get(),
        sendTokenProvider.get(),
        deleteTokenProvider.get(),
        navigatorProvider.get());
  }

  public static FCMNotificationHandler_Factory create(
      a_2<MessageRenderer> rendererProvider,
      a_2<SendFCMToken> sendTokenProvider,
      a_2<DeleteFCMToken> deleteTokenProvider,
      a_2<ActivityNavigator> navigatorProvider) {
    return new FCMNotificationHandler_Factory(
        rendererProvider, sendTokenProvider, deleteTokenProvider, navigatorProvider);
  }

  public static FCMNotificationHandler newInstance(
      MessageRenderer renderer,
      SendFCMToken sendAppToken,
      DeleteFCMToken deleteAppToken,
      ActivityNavigator navigator) {
    return new FCMNotificationHandler(renderer, sendAppToken, deleteAppToken, navigator);
  }
}
