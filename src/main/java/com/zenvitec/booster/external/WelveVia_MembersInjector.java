/*
 * Fills a WelveVia instance with collaborators pulled from the providers this injector holds. The
 * constructor and create only store the providers. Only injectMembers calls get, once per provider
 * per call, and passes each value to a matching static inject method that assigns the field
 * directly. These static methods can also be used alone to set or replace one field without
 * touching the others.
 */
package com.zenvitec.booster.external;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig;
import com.zenvitec.booster.internal.feature.event.domain.SendEvent;
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageNavigator;
import com.zenvitec.booster.internal.feature.page.presentation.PageNavigator;
import com.zenvitec.booster.internal.feature.reward.presentation.FCMNotificationHandler;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager;
import com.zenvitec.booster.internal.library.sentrylight.SentryLight;

import dagger.MembersInjector;
import javax.inject.Provider;
/**
 * Injects the eight fields of WelveVia from their providers; the constructor and create take
 * the providers in the same fixed order, so reordering parameters silently swaps same-typed
 * arguments only if types match.
 */
public final class WelveVia_MembersInjector implements MembersInjector<WelveVia> {
  public final Provider<FetchWelveViaConfig> fetchWelveViaConfigProvider;

  public final Provider<SendEvent> sendEventProvider;

  /**
   * Its value ends up in WelveVia.errorTracker through injectErrorTracker, so the field is found
   * under that name, not under the SentryLight type name.
   */
  public final Provider<SentryLight> errorTrackerProvider;

  public final Provider<InAppMessageNavigator> inAppMessageNavigatorProvider;

  public final Provider<FCMNotificationHandler> fcmNotificationHandlerProvider;

  public final Provider<LocalUserDataSource> localUserDataSourceProvider;

  public final Provider<PageNavigator> pageNavigatorProvider;

  public final Provider<AuthorizationTokenManager> authorizationTokenManagerProvider;

  /**
   * Only stores the providers and calls none of them, so creating the injector resolves no
   * dependency and cannot fail inside a provider.
   */
  public WelveVia_MembersInjector(
      Provider<FetchWelveViaConfig> fetchWelveViaConfigProvider,
      Provider<SendEvent> sendEventProvider, Provider<SentryLight> errorTrackerProvider,
      Provider<InAppMessageNavigator> inAppMessageNavigatorProvider,
      Provider<FCMNotificationHandler> fcmNotificationHandlerProvider,
      Provider<LocalUserDataSource> localUserDataSourceProvider,
      Provider<PageNavigator> pageNavigatorProvider,
      Provider<AuthorizationTokenManager> authorizationTokenManagerProvider) {
    this.fetchWelveViaConfigProvider = fetchWelveViaConfigProvider;
    this.sendEventProvider = sendEventProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.inAppMessageNavigatorProvider = inAppMessageNavigatorProvider;
    this.fcmNotificationHandlerProvider = fcmNotificationHandlerProvider;
    this.localUserDataSourceProvider = localUserDataSourceProvider;
    this.pageNavigatorProvider = pageNavigatorProvider;
    this.authorizationTokenManagerProvider = authorizationTokenManagerProvider;
  }

  /**
   * Builds the same injector as the constructor but returns it as the MembersInjector interface,
   * passing all arguments through in identical order.
   */
  public static MembersInjector<WelveVia> create(
      Provider<FetchWelveViaConfig> fetchWelveViaConfigProvider,
      Provider<SendEvent> sendEventProvider, Provider<SentryLight> errorTrackerProvider,
      Provider<InAppMessageNavigator> inAppMessageNavigatorProvider,
      Provider<FCMNotificationHandler> fcmNotificationHandlerProvider,
      Provider<LocalUserDataSource> localUserDataSourceProvider,
      Provider<PageNavigator> pageNavigatorProvider,
      Provider<AuthorizationTokenManager> authorizationTokenManagerProvider) {
    return new WelveVia_MembersInjector(fetchWelveViaConfigProvider, sendEventProvider, errorTrackerProvider, inAppMessageNavigatorProvider, fcmNotificationHandlerProvider, localUserDataSourceProvider, pageNavigatorProvider, authorizationTokenManagerProvider);
  }

  /**
   * Each static inject method writes exactly one field and nothing else, so the WelveVia fields it
   * targets must be accessible from this package.
   */
  public static void injectFetchWelveViaConfig(WelveVia instance,
      FetchWelveViaConfig fetchWelveViaConfig) {
    instance.fetchWelveViaConfig = fetchWelveViaConfig;
  }

  public static void injectSendEvent(WelveVia instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  /**
   * Accepts any SentryLight, including null, and stores it unchanged, since no check is made
   * before the assignment.
   */
  public static void injectErrorTracker(WelveVia instance, SentryLight errorTracker) {
    instance.errorTracker = errorTracker;
  }

  public static void injectInAppMessageNavigator(WelveVia instance,
      InAppMessageNavigator inAppMessageNavigator) {
    instance.inAppMessageNavigator = inAppMessageNavigator;
  }

  public static void injectFcmNotificationHandler(WelveVia instance,
      FCMNotificationHandler fcmNotificationHandler) {
    instance.fcmNotificationHandler = fcmNotificationHandler;
  }

  public static void injectLocalUserDataSource(WelveVia instance,
      LocalUserDataSource localUserDataSource) {
    instance.localUserDataSource = localUserDataSource;
  }

  public static void injectPageNavigator(WelveVia instance, PageNavigator pageNavigator) {
    instance.pageNavigator = pageNavigator;
  }

  public static void injectAuthorizationTokenManager(WelveVia instance,
      AuthorizationTokenManager authorizationTokenManager) {
    instance.authorizationTokenManager = authorizationTokenManager;
  }

  /**
   * Runs the assignments in declaration order; if a provider's get throws, the fields assigned
   * before it keep their new values and the later fields keep whatever they held before.
   */
  @Override
  public void injectMembers(WelveVia instance) {
    // Calling injectMembers twice on one instance queries every provider again and overwrites all
    // the injected fields with the fresh values.
    injectFetchWelveViaConfig(instance, fetchWelveViaConfigProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
    injectErrorTracker(instance, errorTrackerProvider.get());
    injectInAppMessageNavigator(instance, inAppMessageNavigatorProvider.get());
    injectFcmNotificationHandler(instance, fcmNotificationHandlerProvider.get());
    injectLocalUserDataSource(instance, localUserDataSourceProvider.get());
    injectPageNavigator(instance, pageNavigatorProvider.get());
    // The token manager is resolved and set last, so it is the only field still unset if any
    // earlier provider throws.
    injectAuthorizationTokenManager(instance, authorizationTokenManagerProvider.get());
  }
}
