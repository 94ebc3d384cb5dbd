/*
 * Assembles an InAppMessageNavigator from three collaborators: a SkipInAppMessageService, a
 * FetchInAppMessages use case and a FetchWelveViaConfig use case. get() pulls one of each from its
 * provider, in that order, and passes them to newInstance, which calls the constructor with the
 * same argument order. create only wraps the three providers, so nothing is resolved until get()
 * is called.
 */
package com.zenvitec.booster.internal.feature.inappmessage.presentation;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig;
import com.zenvitec.booster.internal.feature.inappmessage.domain.FetchInAppMessages;
import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService;

import javax.inject.Provider;
public final class InAppMessageNavigator_Factory implements Provider<InAppMessageNavigator> {
  public final Provider<SkipInAppMessageService> skipInAppMessageServiceProvider;

  public final Provider<FetchInAppMessages> fetchInAppMessagesProvider;

  public final Provider<FetchWelveViaConfig> fetchWelveViaConfigProvider;

  public InAppMessageNavigator_Factory(
      Provider<SkipInAppMessageService> skipInAppMessageServiceProvider,
      Provider<FetchInAppMessages> fetchInAppMessagesProvider,
      Provider<FetchWelveViaConfig> fetchWelveViaConfigProvider) {
    this.skipInAppMessageServiceProvider = skipInAppMessageServiceProvider;
    this.fetchInAppMessagesProvider = fetchInAppMessagesProvider;
    this.fetchWelveViaConfigProvider = fetchWelveViaConfigProvider;
  }

  @Override
  public InAppMessageNavigator get() {
    // All three dependencies are resolved at each call, so a navigator never keeps objects from an
    // earlier get() unless the providers themselves return shared instances.
    return newInstance(skipInAppMessageServiceProvider.get(), fetchInAppMessagesProvider.get(), fetchWelveViaConfigProvider.get());
  }

  public static InAppMessageNavigator_Factory create(
      Provider<SkipInAppMessageService> skipInAppMessageServiceProvider,
      Provider<FetchInAppMessages> fetchInAppMessagesProvider,
      Provider<FetchWelveViaConfig> fetchWelveViaConfigProvider) {
    return new InAppMessageNavigator_Factory(skipInAppMessageServiceProvider, fetchInAppMessagesProvider, fetchWelveViaConfigProvider);
  }

  /**
   * Parameter order mirrors the navigator constructor; any change to that constructor's signature
   * has to be matched here and in get().
   */
  public static InAppMessageNavigator newInstance(
      SkipInAppMessageService skipInAppMessageService, FetchInAppMessages fetchInAppMessages,
      FetchWelveViaConfig fetchWelveViaConfig) {
    return new InAppMessageNavigator(skipInAppMessageService, fetchInAppMessages, fetchWelveViaConfig);
  }
}
