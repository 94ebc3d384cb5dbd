/*
 * On click, builds a SoundClickedContinuation from the owner's event handler and passes it to
 * cB.h_2.c, along with the handler's fragment run through C_2.a.
 */
package app.clicklisteners;

import android.view.View;

import androidx.lifecycle.C_2;

import notification.settings2.NotificationSettingsEventHandler;
import notification.settings2.SoundClickedContinuation;

public final class CoroutineClickListener implements View.OnClickListener {
    public final NotificationSettingsComponent owner;

    public CoroutineClickListener(final NotificationSettingsComponent owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, so it uses whatever eventHandler the owner holds then.
        NotificationSettingsEventHandler __ = owner.eventHandler;
        cB.h_2.c(C_2.a(__.fragment), null, null, new SoundClickedContinuation(__, null), 3);
    }
}
