/*
 * Answers long clicks on a view by requesting the long click action from the screen state of a
 * LiveInteractionViewBinding.
 */
package app.listeners;

import app.ui.binding.LiveInteractionViewBinding;

import app.ui.contract.ChatScreenState2;

import events.ActionEvents;

import android.view.View;

public final class LongClickForwarder implements View.OnLongClickListener {
    public final LongClickCallback callback;

    public interface LongClickCallback {
    }

    public LongClickForwarder(LongClickCallback longClickCallback) {
        this.callback = longClickCallback;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The callback must be a LiveInteractionViewBinding. With a null screenState the long
        // click counts as not handled; otherwise the request result is cast to Boolean and
        // returned.
        ChatScreenState2 screenState = ((LiveInteractionViewBinding) this.callback).screenState;
        if (screenState != null) {
            return ((Boolean) ActionEvents.request(screenState.getLongClickAction())).booleanValue();
        }
        return false;
    }
}
