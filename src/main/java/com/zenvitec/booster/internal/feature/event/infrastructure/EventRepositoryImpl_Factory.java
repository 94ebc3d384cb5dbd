/*
 * Builds EventRepositoryImpl objects for Dagger from four providers: a remote and a local event
 * data source, plus two callbacks, one taking an Event and one taking a Throwable. The constructor
 * only stores the providers. Nothing is fetched until get() runs, which pulls one value from each
 * provider and hands them to newInstance. create() is a static wrapper around the constructor.
 * newInstance() lets a caller that already holds the four values build the repository without any
 * providers.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

import kotlin.jvm.functions.Function1;

import com.zenvitec.booster.internal.feature.event.domain.Event;

import kotlin.Unit;
public final class EventRepositoryImpl_Factory implements javax.inject.Provider<EventRepositoryImpl> {
  public final javax.inject.Provider<RemoteEventDataSource> remoteEventDataSourceProvider;

  public final javax.inject.Provider<LocalEventDataSource> localEventDataSourceProvider;

  /**
   * The wildcard accepts any Function1 whose parameter is Event or a supertype of it, and Unit as
   * the result type matches a Kotlin lambda that returns nothing useful.
   */
  public final javax.inject.Provider<Function1<? super Event, Unit>> successCallbackProvider;

  public final javax.inject.Provider<Function1<? super Throwable, Unit>> errorCallbackProvider;

  public EventRepositoryImpl_Factory(javax.inject.Provider<RemoteEventDataSource> remoteEventDataSourceProvider,
      javax.inject.Provider<LocalEventDataSource> localEventDataSourceProvider,
      javax.inject.Provider<Function1<? super Event, Unit>> successCallbackProvider,
      javax.inject.Provider<Function1<? super Throwable, Unit>> errorCallbackProvider) {
    this.remoteEventDataSourceProvider = remoteEventDataSourceProvider;
    this.localEventDataSourceProvider = localEventDataSourceProvider;
    this.successCallbackProvider = successCallbackProvider;
    this.errorCallbackProvider = errorCallbackProvider;
  }

  @Override
  public EventRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: remote
    // source, local source, success callback, error callback. Each call to get() asks all four
    // again.
    return newInstance(remoteEventDataSourceProvider.get(), localEventDataSourceProvider.get(), successCallbackProvider.get(), errorCallbackProvider.get());
  }

  public static EventRepositoryImpl_Factory create(
      javax.inject.Provider<RemoteEventDataSource> remoteEventDataSourceProvider,
      javax.inject.Provider<LocalEventDataSource> localEventDataSourceProvider,
      javax.inject.Provider<Function1<? super Event, Unit>> successCallbackProvider,
      javax.inject.Provider<Function1<? super Throwable, Unit>> errorCallbackProvider) {
    return new EventRepositoryImpl_Factory(remoteEventDataSourceProvider, localEventDataSourceProvider, successCallbackProvider, errorCallbackProvider);
  }

  public static EventRepositoryImpl newInstance(RemoteEventDataSource remoteEventDataSource,
      LocalEventDataSource localEventDataSource,
      Function1<? super Event, Unit> successCallback, Function1<? super Throwable, Unit> errorCallback) {
    return new EventRepositoryImpl(remoteEventDataSource, localEventDataSource, successCallback, errorCallback);
  }
}
