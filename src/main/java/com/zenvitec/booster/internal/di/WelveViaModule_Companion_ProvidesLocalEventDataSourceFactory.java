/*
 * Builds a LocalEventDataSource from an EventDatabaseImpl. get() resolves the database through the
 * stored provider, and the static providesLocalEventDataSource passes it to
 * WelveViaModule.Companion and rejects a null result. The database type matches what
 * WelveViaModule_Companion_ProvidesEventDatabaseImplFactory supplies, so the two factories can be
 * chained.
 */
package com.zenvitec.booster.internal.di;

import com.zenvitec.booster.internal.feature.event.infrastructure.EventDatabaseImpl;
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;

import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class WelveViaModule_Companion_ProvidesLocalEventDataSourceFactory implements Provider<LocalEventDataSource> {
  /**
   * Supplies the database handed to the module method and is asked once per get() call.
   */
  public final Provider<EventDatabaseImpl> databaseProvider;

  public WelveViaModule_Companion_ProvidesLocalEventDataSourceFactory(
      Provider<EventDatabaseImpl> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalEventDataSource get() {
    return providesLocalEventDataSource(databaseProvider.get());
  }

  public static WelveViaModule_Companion_ProvidesLocalEventDataSourceFactory create(
      Provider<EventDatabaseImpl> databaseProvider) {
    return new WelveViaModule_Companion_ProvidesLocalEventDataSourceFactory(databaseProvider);
  }

  public static LocalEventDataSource providesLocalEventDataSource(EventDatabaseImpl database) {
    LocalEventDataSource source = WelveViaModule.Companion.providesLocalEventDataSource(database);
    // A null source throws NullPointerException here instead of being returned.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
