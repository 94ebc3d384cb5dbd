/*
 * Forwards every click on its view to the quiet-hours handler, reached through the owner's
 * eventHandler; the clicked view is ignored.
 */
package app.clicklisteners;

import android.view.View;

public final class ControllerClickListener implements View.OnClickListener {
    public final NotificationSettingsComponent owner;

    public ControllerClickListener(final NotificationSettingsComponent owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.eventHandler.eventReceiver.onQuietHoursClicked();
    }
}
