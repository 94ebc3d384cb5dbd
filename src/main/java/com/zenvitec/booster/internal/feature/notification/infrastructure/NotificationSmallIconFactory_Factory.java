/*
 * Builds NotificationSmallIconFactory objects from an Android Context: each get() reads a Context
 * from the stored provider and passes it to the constructor through newInstance.
 */
package com.zenvitec.booster.internal.feature.notification.infrastructure;

import android.content.Context;

import javax.inject.Provider;
public final class NotificationSmallIconFactory_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public NotificationSmallIconFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationSmallIconFactory get() {
    // The Context is taken from the provider at each call, so the factory itself holds only the
    // provider, never a Context.
    return newInstance(contextProvider.get());
  }

  public static NotificationSmallIconFactory_Factory create(Provider<Context> contextProvider) {
    return new NotificationSmallIconFactory_Factory(contextProvider);
  }

  public static NotificationSmallIconFactory newInstance(Context context) {
    return new NotificationSmallIconFactory(context);
  }
}
