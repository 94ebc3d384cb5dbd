/*
 * Supplies a new FetchInAppMessages on each get() by pulling an InAppMessageRepository from the
 * held provider and passing it to the constructor through newInstance.
 */
package com.zenvitec.booster.internal.feature.inappmessage.domain;

import javax.inject.Provider;
public final class FetchInAppMessages_Factory implements Provider<FetchInAppMessages> {
  public final Provider<InAppMessageRepository> repositoryProvider;

  public FetchInAppMessages_Factory(Provider<InAppMessageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchInAppMessages get() {
    // The repository provider is asked again on every call, so whether callers share a repository
    // depends only on how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static FetchInAppMessages_Factory create(
      Provider<InAppMessageRepository> repositoryProvider) {
    return new FetchInAppMessages_Factory(repositoryProvider);
  }

  public static FetchInAppMessages newInstance(InAppMessageRepository repository) {
    return new FetchInAppMessages(repository);
  }
}
