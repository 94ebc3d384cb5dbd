/*
 * Routes a view click to one of five handlers chosen by variant, and casts the stored object to
 * the type that variant expects. Three variants forward to an event receiver or a view, and two
 * call static handlers with the clicked view.
 */
package form.listeners;

import android.view.View;

import contentprofile.binding.ContentProfileBindings;

import io.channel.plugin.android.feature.lounge.screens.home.view.notifications.UnreadNotificationCardsView;
import io.channel.plugin.android.view.form.FormContainerView;

import ui.listener.PresenterHolder;

public final class ClickDispatcher implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ((CoverImageFormState) this.target).viewEventReceiver.onActionClicked();
                return;
            case 1:
                ((PresenterHolder) this.target).presenter.view.onClicked();
                return;
            case 2:
                // Only this branch and the next pass the clicked view along to their handler.
                UnreadNotificationCardsView.a((UnreadNotificationCardsView) this.target, view);
                return;
            case 3:
                FormContainerView.b((FormContainerView) this.target, view);
                return;
            // Any variant above 3 reaches this branch and expects ContentProfileBindings.
            default:
                ((ContentProfileBindings) this.target).eventReceiver.onClicked();
                return;
        }
    }
}
