/*
 * Disposes the event source of one of two view models, chosen by kind when run. The target must
 * match the kind, as the cast otherwise throws a ClassCastException.
 */
package notificationsettings.keyword;

import app.common2.EventUtils;

import app.banner9.BottomBannerViewModel;

import app.viewmodel2.BaseViewModel;

import reactive.Runnable;

import show.grip.presentation.notificationsettings.keyword.NotificationSettingsKeywordViewModel;

public final class DisposeRunnable implements Runnable {
    public final int kind; // 0: NotificationSettingsKeywordViewModel, otherwise BottomBannerViewModel
    public final BaseViewModel target;

    public DisposeRunnable(BaseViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind != 0) {
            // Any non-zero kind takes the banner branch, not just 1.
            EventUtils.dispose(((BottomBannerViewModel) target).bannerEvents);
        } else {
            EventUtils.dispose(((NotificationSettingsKeywordViewModel) target).events);
        }
    }
}
