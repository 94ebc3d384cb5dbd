/*
 * Combines two providers into one EventRepository. get() resolves a remote and a local event
 * source and passes both to the static bindsEventRepository, which defers to
 * WelveViaModule.Companion and rejects a null result. The constructor and create are
 * interchangeable ways to build the factory from the two providers.
 */
package com.zenvitec.booster.internal.di;

import com.zenvitec.booster.internal.feature.event.domain.EventRepository;
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource;

import dagger.internal.Preconditions;
import javax.inject.Provider;
/**
 * Supplies an EventRepository built by WelveViaModule.Companion from a remote and a local event
 * source, each resolved from its own provider.
 */
public final class WelveViaModule_Companion_BindsEventRepositoryFactory implements Provider<EventRepository> {
  public final Provider<RemoteEventDataSource> remoteSourceProvider;

  public final Provider<LocalEventDataSource> localSourceProvider;

  public WelveViaModule_Companion_BindsEventRepositoryFactory(
      Provider<RemoteEventDataSource> remoteSourceProvider,
      Provider<LocalEventDataSource> localSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public EventRepository get() {
    // Java evaluates arguments left to right, so the remote source is resolved before the local
    // one. If either provider throws, the module method is never called and no repository is
    // built.
    return bindsEventRepository(remoteSourceProvider.get(), localSourceProvider.get());
  }

  public static WelveViaModule_Companion_BindsEventRepositoryFactory create(
      Provider<RemoteEventDataSource> remoteSourceProvider,
      Provider<LocalEventDataSource> localSourceProvider) {
    return new WelveViaModule_Companion_BindsEventRepositoryFactory(remoteSourceProvider, localSourceProvider);
  }

  public static EventRepository bindsEventRepository(RemoteEventDataSource remoteSource,
      LocalEventDataSource localSource) {
    EventRepository repository = WelveViaModule.Companion.bindsEventRepository(remoteSource, localSource);
    // Throws NullPointerException if the module method returned null, so callers of get() never
    // receive null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
