/*
 * Wraps a BIEventDatabase in a LocalEventDataSource. get() resolves the database through the
 * stored provider, and the static providesLocalBIEventDataSource passes it to
 * BoosterBIModule.Companion and rejects null. It returns the same LocalEventDataSource type as the
 * WelveViaModule local source factory but starts from a BIEventDatabase instead of an
 * EventDatabaseImpl.
 */
package com.zenvitec.booster.internal.feature.bievent.di;

import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventDatabase;
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;

import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory implements Provider<LocalEventDataSource> {
  public final Provider<BIEventDatabase> databaseProvider;

  public BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory(
      Provider<BIEventDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalEventDataSource get() {
    // Each get() makes one database lookup and one module call, and keeps no result.
    return providesLocalBIEventDataSource(databaseProvider.get());
  }

  public static BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory create(
      Provider<BIEventDatabase> databaseProvider) {
    return new BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory(databaseProvider);
  }

  public static LocalEventDataSource providesLocalBIEventDataSource(BIEventDatabase database) {
    LocalEventDataSource source = BoosterBIModule.Companion.providesLocalBIEventDataSource(database);
    // A null result from the module method raises NullPointerException here.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
