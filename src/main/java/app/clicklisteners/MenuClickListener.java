/*
 * Selects one of five click actions by kind, casting target to the type that case needs. Cases 0
 * and 2 forward to settings event receivers, and 1 delegates to IntegrationAppButton.a. Case 3
 * logs an allow-notification event before asking for notification permission. Any other kind
 * navigates the bottom sheet to the media transform destination.
 */
package app.clicklisteners;

import android.view.View;

import app.navigation.route.Destination;

import co.dalleno.live.menu.ui.CalnoFenBottomDialogFragment;

import io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger.IntegrationAppButton;

import analytics.LogEvent;

import marketing.MarketingPushSurveyPresenter;

import presenter.PresenterOwner;

import show.grip.presentation.activity.NoticeListFragment;
import show.grip.presentation.activity.NoticeListViewModel;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MenuClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0 -> ((NotificationSettingsComponent) target).eventHandler.eventReceiver.onSystemSettingsClicked();
            case 1 -> IntegrationAppButton.a((IntegrationAppButton) target, view);
            case 2 -> ((PresenterOwner) target).presenter.eventReceiver.onSettingsClicked();
            case 3 -> {
                var __ = (NoticeListFragment) target;
                NoticeListViewModel viewModel = (NoticeListViewModel) __.noticeListViewModel.getValue();
                // Built with code 8, the activity, list and allow_notification labels, and no
                // extra payload; it goes to logEvents before the permission request starts.
                LogEvent event = new LogEvent(8, "activity", "list", "allow_notification", null);
                viewModel.logEvents.m(event);
                ((MarketingPushSurveyPresenter) __.notificationPermissionChecker.getValue()).requestPermission();
            }
            default -> ((CalnoFenBottomDialogFragment) target).navigate(Destination.MediaTransform.INSTANCE);
        }
    }
}
