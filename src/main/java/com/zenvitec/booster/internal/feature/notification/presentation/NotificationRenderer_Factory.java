/*
 * Builds NotificationRenderer objects from a Context and a NotificationSmallIconFactory: the
 * constructor or create() stores both providers, and each get() resolves them and passes the
 * results to newInstance, which calls the NotificationRenderer constructor.
 */
package com.zenvitec.booster.internal.feature.notification.presentation;

import android.content.Context;

import com.zenvitec.booster.internal.feature.notification.infrastructure.NotificationSmallIconFactory;

import javax.inject.Provider;
public final class NotificationRenderer_Factory implements Provider {
  public final Provider<Context> contextProvider;

  /**
   * Held as a provider rather than an instance, so a NotificationSmallIconFactory is requested on
   * each get() instead of once when the factory is created.
   */
  public final Provider<NotificationSmallIconFactory> smallIconFactoryProvider;

  public NotificationRenderer_Factory(Provider<Context> contextProvider,
      Provider<NotificationSmallIconFactory> smallIconFactoryProvider) {
    this.contextProvider = contextProvider;
    this.smallIconFactoryProvider = smallIconFactoryProvider;
  }

  @Override
  public NotificationRenderer get() {
    // The Context is resolved before the icon factory, and both reach the constructor in that same
    // order.
    return newInstance(contextProvider.get(), smallIconFactoryProvider.get());
  }

  public static NotificationRenderer_Factory create(Provider<Context> contextProvider,
      Provider<NotificationSmallIconFactory> smallIconFactoryProvider) {
    return new NotificationRenderer_Factory(contextProvider, smallIconFactoryProvider);
  }

  public static NotificationRenderer newInstance(Context context,
      NotificationSmallIconFactory smallIconFactory) {
    return new NotificationRenderer(context, smallIconFactory);
  }
}
