/*
 * Produces ActivityNavigator instances, each built around the Context that contextProvider returns
 * when get() is called.
 */
package com.zenvitec.booster.internal.library.android;

import android.content.Context;

import javax.inject.Provider;
public final class ActivityNavigator_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public ActivityNavigator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityNavigator get() {
    // Which Context the navigator receives is decided entirely by the binding behind
    // contextProvider.
    return newInstance(contextProvider.get());
  }

  public static ActivityNavigator_Factory create(Provider<Context> contextProvider) {
    return new ActivityNavigator_Factory(contextProvider);
  }

  public static ActivityNavigator newInstance(Context context) {
    return new ActivityNavigator(context);
  }
}
