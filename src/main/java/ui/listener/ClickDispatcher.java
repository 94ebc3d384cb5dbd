/*
 * Sends a view click to one of six actions, chosen by kind, and casts the stored target to the
 * type that branch needs. Kinds 2 to 4 pass the clicked view to static helpers of the target's
 * class.
 */
package ui.listener;

import android.os.Bundle;
import android.view.View;

import com.dordavel.channel.plugin.android.activity.chat.view.chat.NewMessageAlertView;

import io.channel.plugin.android.feature.lounge.screens.home.view.notifications.UnreadNotificationRootView;
import io.channel.plugin.android.view.form.FormContainerView;

import app.listener.BaseMapper;
import bundle.BundleBuilder;
import contentprofile.binding.ContentProfileBindings;
import kotlin.Pair;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                ((PresenterHolder)this.target).presenter.onSubmit();
                break;
            case 1:
                // The result bundle holds a single entry, SHOULD_CHECK_NETWORK set to true.
                Pair[] pairs = new Pair[]{new Pair("SHOULD_CHECK_NETWORK", true)};
                Bundle result = BundleBuilder.of(pairs);
                BaseMapper dialog = (BaseMapper)this.target;
                // The result is delivered before onDismiss runs, so the result reaches its
                // receiver before the dismissal.
                dialog.onResult.invoke("UNSTABLE_NETWORK_DIALOG_RESULT", result);
                dialog.onDismiss.invoke();
                break;
            case 2:
                NewMessageAlertView.a((NewMessageAlertView)this.target, v);
                break;
            case 3:
                UnreadNotificationRootView.a((UnreadNotificationRootView)this.target, v);
                break;
            case 4:
                FormContainerView.a((FormContainerView)this.target, v);
                break;
            // Every kind other than 0 to 4 lands here, negative values included, and the target
            // must be ContentProfileBindings.
            default:
                ((ContentProfileBindings)this.target).eventReceiver.onProfileClick();
        }

    }
}
