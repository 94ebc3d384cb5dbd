/*
 * Creates a new SendNotificationStatisticsUseCase on each call for the NotificationHelper the
 * caller passes. The context and statistics repository are taken from the component reached
 * through the parent provider.
 */
package app.di;

import notification.NotificationHelper;

import launch.usecase.SendNotificationStatisticsUseCase;

public final class ContextFactory implements SendNotificationStatisticsUseCase.Factory {
    public final ServiceInjector.IndexedViewModelProvider parent;

    public ContextFactory(ServiceInjector.IndexedViewModelProvider parent) {
        this.parent = parent;
    }

    @Override
    public SendNotificationStatisticsUseCase create(NotificationHelper notificationHelper) {
        return new SendNotificationStatisticsUseCase(parent.component.contextProvider.get(), parent.component.statisticsRepositoryProvider.get(), notificationHelper);
    }
}
