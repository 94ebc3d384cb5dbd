package com.zenvitec.booster.internal.library.android;

import android.content.Context;

import oz.a_2;

/**
 * Each get() wraps the provider's current Context in a new ActivityNavigator.
 */
public final class ActivityNavigator_Factory implements a_2 {
  public final a_2<Context> contextProvider;

  public ActivityNavigator_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityNavigator get() {
    return newInstance(contextProvider.get());
  }

  public static ActivityNavigator_Factory create(a_2<Context> contextProvider) {
    return new ActivityNavigator_Factory(contextProvider);
  }

  public static ActivityNavigator newInstance(Context context) {
    return new ActivityNavigator(context);
  }
}
