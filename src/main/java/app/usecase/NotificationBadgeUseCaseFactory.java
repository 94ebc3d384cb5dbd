/*
 * Builds a NotificationBadgeUseCase on each call from the two injected repository providers and
 * the caller's two strings.
 */
package app.usecase;

import javax.inject.Inject;
import javax.inject.Provider;

import app.data.DataSource;
import app.notification2.NotificationBadgeRepository;

/**
 * Builds the notice list's paging use case for one category and filter type; the repositories
 * come from the graph.
 */
public final class NotificationBadgeUseCaseFactory {
  private final Provider<NotificationBadgeRepository> notificationBadgeCountRepositoryProvider;

  private final Provider<DataSource> gripShowNotificationRepositoryProvider;

  /**
   * Only the providers are kept here, so no repository is obtained until create is called.
   */
  @Inject
  public NotificationBadgeUseCaseFactory(Provider<NotificationBadgeRepository> notificationBadgeCountRepositoryProvider,
      Provider<DataSource> gripShowNotificationRepositoryProvider) {
    this.notificationBadgeCountRepositoryProvider = notificationBadgeCountRepositoryProvider;
    this.gripShowNotificationRepositoryProvider = gripShowNotificationRepositoryProvider;
  }

  public NotificationBadgeUseCase create(String topics, String alternateTopic) {
    // Each call reads both providers anew and passes topics and alternateTopic through unchanged,
    // after the two repositories.
    return new NotificationBadgeUseCase(notificationBadgeCountRepositoryProvider.get(),
        gripShowNotificationRepositoryProvider.get(), topics, alternateTopic);
  }
}
