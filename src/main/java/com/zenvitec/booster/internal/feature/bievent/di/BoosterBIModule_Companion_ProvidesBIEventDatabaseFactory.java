/*
 * Resolves a Context and passes it to BoosterBIModule.Companion.providesBIEventDatabase, returning
 * the BIEventDatabase after a null check. Its output type is the one
 * BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory takes, so the two can be chained
 * to produce a local event source.
 */
package com.zenvitec.booster.internal.feature.bievent.di;

import android.content.Context;

import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventDatabase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory implements Provider<BIEventDatabase> {
  public final Provider<Context> contextProvider;

  public BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BIEventDatabase get() {
    // Nothing is cached here, so each call resolves the Context again and runs the module method
    // again.
    return providesBIEventDatabase(contextProvider.get());
  }

  public static BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new BoosterBIModule_Companion_ProvidesBIEventDatabaseFactory(contextProvider);
  }

  public static BIEventDatabase providesBIEventDatabase(Context context) {
    BIEventDatabase database = BoosterBIModule.Companion.providesBIEventDatabase(context);
    // A null database triggers NullPointerException rather than being returned.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
