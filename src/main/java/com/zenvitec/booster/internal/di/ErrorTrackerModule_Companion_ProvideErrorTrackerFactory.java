/*
 * Resolves a Context and hands it to ErrorTrackerModule.Companion.provideErrorTracker, returning
 * the SentryLight it builds. get() takes the Context from the stored provider. The static create
 * and provideErrorTracker let a caller build the factory or call the module method directly, with
 * the same null check.
 */
package com.zenvitec.booster.internal.di;

import android.content.Context;

import com.zenvitec.booster.internal.library.sentrylight.SentryLight;

import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class ErrorTrackerModule_Companion_ProvideErrorTrackerFactory implements Provider<SentryLight> {
  public final Provider<Context> contextProvider;

  public ErrorTrackerModule_Companion_ProvideErrorTrackerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SentryLight get() {
    // Each call fetches the Context again and calls the module method again; this class caches
    // nothing.
    return provideErrorTracker(contextProvider.get());
  }

  public static ErrorTrackerModule_Companion_ProvideErrorTrackerFactory create(
      Provider<Context> contextProvider) {
    return new ErrorTrackerModule_Companion_ProvideErrorTrackerFactory(contextProvider);
  }

  public static SentryLight provideErrorTracker(Context context) {
    SentryLight errorTracker = ErrorTrackerModule.Companion.provideErrorTracker(context);
    Preconditions.checkNotNullFromProvides(errorTracker);
    return errorTracker;
  }
}
