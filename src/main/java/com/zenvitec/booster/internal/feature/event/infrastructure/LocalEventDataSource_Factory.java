/*
 * Supplies LocalEventDataSource objects backed by an EventDatabase. The stored provider is
 * consulted only inside get(), once per call, so the database value is fetched lazily.
 * newInstance() builds the data source directly when a database is already at hand.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

public final class LocalEventDataSource_Factory implements javax.inject.Provider<LocalEventDataSource> {
  public final javax.inject.Provider<EventDatabase> eventDatabaseProvider;

  public LocalEventDataSource_Factory(javax.inject.Provider<EventDatabase> eventDatabaseProvider) {
    this.eventDatabaseProvider = eventDatabaseProvider;
  }

  @Override
  public LocalEventDataSource get() {
    return newInstance(eventDatabaseProvider.get());
  }

  public static LocalEventDataSource_Factory create(
      javax.inject.Provider<EventDatabase> eventDatabaseProvider) {
    return new LocalEventDataSource_Factory(eventDatabaseProvider);
  }

  public static LocalEventDataSource newInstance(EventDatabase eventDatabase) {
    return new LocalEventDataSource(eventDatabase);
  }
}
