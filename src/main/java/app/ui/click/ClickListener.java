/*
 * Click listener that dispatches by kind: 0 reports a dismissal to a LiveUpdateStreamingDeps
 * receiver, 1 calls a ContentBinding's listener, and any other value hands the HomeScreenView and
 * clicked view to its static a. The target is cast at click time, so it must match its kind.
 */
package app.ui.click;

import app.ui.binding2.ContentBinding;

import android.view.View;

import io.channel.plugin.android.feature.lounge.screens.home.HomeScreenView;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((LiveUpdateStreamingDeps) target).viewEventReceiver.onDismissed();
                break;
            case 1:
                ((ContentBinding) target).listener.onClicked();
                break;
            default:
                HomeScreenView.a((HomeScreenView) target, view);
                break;
        }
    }
}
