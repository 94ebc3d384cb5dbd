/*
 * Combines a remote and a local event source into an EventRepository through
 * BoosterBIModule.Companion.providesBIEventRepositoryImpl. It has the same provider types and
 * shape as WelveViaModule_Companion_BindsEventRepositoryFactory but calls a different module
 * method, so the sources it receives depend on how its providers are wired. get() resolves both
 * sources and hands them to the static method, which rejects a null result.
 */
package com.zenvitec.booster.internal.feature.bievent.di;

import com.zenvitec.booster.internal.feature.event.domain.EventRepository;
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource;

import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory implements Provider<EventRepository> {
  public final Provider<RemoteEventDataSource> remoteSourceProvider;

  /**
   * Its LocalEventDataSource type is what
   * BoosterBIModule_Companion_ProvidesLocalBIEventDataSourceFactory produces.
   */
  public final Provider<LocalEventDataSource> localSourceProvider;

  public BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory(
      Provider<RemoteEventDataSource> remoteSourceProvider,
      Provider<LocalEventDataSource> localSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public EventRepository get() {
    // Java's left-to-right argument order resolves the remote source before the local one. If
    // either provider fails, the module method is never called.
    return providesBIEventRepositoryImpl(remoteSourceProvider.get(), localSourceProvider.get());
  }

  public static BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory create(
      Provider<RemoteEventDataSource> remoteSourceProvider,
      Provider<LocalEventDataSource> localSourceProvider) {
    return new BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory(remoteSourceProvider, localSourceProvider);
  }

  public static EventRepository providesBIEventRepositoryImpl(RemoteEventDataSource remoteSource,
      LocalEventDataSource localSource) {
    EventRepository repository = BoosterBIModule.Companion.providesBIEventRepositoryImpl(remoteSource, localSource);
    // Throws NullPointerException if the module method returns null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
