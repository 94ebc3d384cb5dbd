/*
 * Dispatches a click by kind. Kind 0 calls r() on the settings component's nav controller, kind 1
 * submits typed text for a dormant account, and any other kind goes to PhotoAlbumActivity.q with
 * the view.
 */
package app.clicklisteners;

import android.view.View;

import app.dormant.DormantAccountAuthHolder;

import io.channel.plugin.android.activity.PhotoAlbumActivity;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0 -> ((NotificationSettingsComponent) target).findNavController.invoke().r();
            case 1 -> {
                var __ = (DormantAccountAuthHolder) target;
                // The binding provider is invoked and the input read on every click, so the text
                // submitted is whatever is typed at that moment.
                String text = __.bindingProvider.invoke().input.getText().toString();
                __.eventReceiver.submit(text);
            }
            default -> PhotoAlbumActivity.q((PhotoAlbumActivity) target, view);
        }
    }
}
