/*
 * Kind 0 forwards a click to the settings marketing handler. Any other kind first calls the shorts
 * list's back handler, then calls r() on a nav controller fetched from its provider at click time.
 */
package app.clicklisteners;

import android.view.View;

import app.feed.shortslist.ShortsListWiring;

public final class RoomClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RoomClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0 -> ((NotificationSettingsComponent) target).eventHandler.eventReceiver.onMarketingClicked();
            default -> {
                var __ = (ShortsListWiring) target;
                __.eventReceiver.onBackClicked();
                __.navControllerProvider.invoke().r();
            }
        }
    }
}
