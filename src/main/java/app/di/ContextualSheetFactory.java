/*
 * Creates a SendNotificationStatisticsUseCase per call, combining the caller's NotificationHelper
 * with the application context and statistics repository from the app component.
 */
package app.di;

import android.content.Context;

import launch.usecase.SendNotificationStatisticsUseCase;
import app.helper.NotificationHelper;

public final class ContextualSheetFactory implements SendNotificationStatisticsUseCase.Factory {
    public final FragmentInjector.SwitchingProvider switchingProvider;

    public ContextualSheetFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    @Override
    public final SendNotificationStatisticsUseCase create(NotificationHelper notificationHelper) {
        FragmentInjector.SwitchingProvider switchingProvider = this.switchingProvider;
        // The cast to Context is checked at runtime; an Application passes because it is a Context
        // subclass.
        return new SendNotificationStatisticsUseCase((Context) switchingProvider.appComponent.applicationProvider.get(), switchingProvider.appComponent.statisticsRepositoryProvider.get(), notificationHelper);
    }
}
