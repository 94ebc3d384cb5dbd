/*
 * Resolves a Context and forwards it to WelveViaModule.Companion.providesEventDatabaseImpl, then
 * checks the returned EventDatabaseImpl for null before handing it back. Its output has the type
 * that WelveViaModule_Companion_ProvidesLocalEventDataSourceFactory takes as its database
 * provider.
 */
package com.zenvitec.booster.internal.di;

import android.content.Context;

import com.zenvitec.booster.internal.feature.event.infrastructure.EventDatabaseImpl;

import dagger.internal.Preconditions;
import javax.inject.Provider;
/**
 * Supplies the EventDatabaseImpl that WelveViaModule.Companion builds from a Context.
 */
public final class WelveViaModule_Companion_ProvidesEventDatabaseImplFactory implements Provider<EventDatabaseImpl> {
  public final Provider<Context> contextProvider;

  public WelveViaModule_Companion_ProvidesEventDatabaseImplFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventDatabaseImpl get() {
    // Nothing here caches the result, so whether repeated get() calls share one database depends
    // on the module method.
    return providesEventDatabaseImpl(contextProvider.get());
  }

  public static WelveViaModule_Companion_ProvidesEventDatabaseImplFactory create(
      Provider<Context> contextProvider) {
    return new WelveViaModule_Companion_ProvidesEventDatabaseImplFactory(contextProvider);
  }

  public static EventDatabaseImpl providesEventDatabaseImpl(Context context) {
    EventDatabaseImpl database = WelveViaModule.Companion.providesEventDatabaseImpl(context);
    // Throws NullPointerException on a null database, so get() never returns null.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
