/*
 * Pushes a view's new layout bounds into the layout-changes channel of the screen state held by a
 * LiveInteractionViewBinding.
 */
package app.listeners;

import app.ui.binding.LiveInteractionViewBinding;

import app.ui.contract.ChatScreenState2;

import events.ActionEvents;

import app.layout.model.RectBounds;

import android.view.View;

public final class LayoutChangeForwarder implements View.OnLayoutChangeListener {
    public final LayoutChangeCallback callback;

    public interface LayoutChangeCallback {
    }

    public LayoutChangeForwarder(LayoutChangeCallback layoutChangeCallback) {
        this.callback = layoutChangeCallback;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The callback must be a LiveInteractionViewBinding, and a null screenState drops the
        // change.
        ChatScreenState2 screenState = ((LiveInteractionViewBinding) this.callback).screenState;
        if (screenState != null) {
            // Only the new edges go into RectBounds and the old ones are ignored. For example, a
            // view moved from 0,0,100,50 to 0,10,100,60 sends 0,10,100,60.
            ActionEvents.send(screenState.getLayoutChanges(), new RectBounds(left, top, right, bottom));
        }
    }
}
