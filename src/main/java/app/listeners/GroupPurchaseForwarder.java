/*
 * Sends a group purchase event from the group purchase view into the help URL channel of the
 * screen state held by a LiveInteractionViewBinding.
 */
package app.listeners;

import app.ui.binding.LiveInteractionViewBinding;

import app.ui.contract.ChatScreenState2;

import events.ActionEvents;

import show.grip.domain.model.GroupPurchase;
import show.grip.presentation.shared.view.grouppurchase.GroupPurchaseView;

public final class GroupPurchaseForwarder implements GroupPurchaseView.OnGroupPurchaseListener {
    public final GroupPurchaseCallback callback;

    public interface GroupPurchaseCallback {
    }

    public GroupPurchaseForwarder(GroupPurchaseCallback groupPurchaseCallback) {
        this.callback = groupPurchaseCallback;
    }

    @Override
    public final void onGroupPurchase(GroupPurchase groupPurchase) {
        // The callback must be a LiveInteractionViewBinding, and its screenState is read at call
        // time. When it is null, the purchase event is dropped.
        ChatScreenState2 screenState = ((LiveInteractionViewBinding) this.callback).screenState;
        if (screenState != null) {
            ActionEvents.send(screenState.getHelpUrl(), groupPurchase);
        }
    }
}
