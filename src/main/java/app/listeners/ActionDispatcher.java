/*
 * Routes a dispatch call to an action on a page binding's tab model, picked by the id given at
 * construction. The callback must be a PageBindingImpl, because dispatchAction casts it to one.
 */
package app.listeners;

import app.ui.binding.PageBinding;
import binding.PageBindingImpl;

import bindings.ActionListener;

import app.ui.contract.ScreenStateSource;

import events.ActionEvents;

public final class ActionDispatcher implements ActionListener {
    public final DispatchCallback callback;
    public final int id;

    public interface DispatchCallback {
    }

    public ActionDispatcher(DispatchCallback dispatchCallback, int id) {
        this.callback = dispatchCallback;
        this.id = id;
    }

    // The source id selects which action of the screen state is triggered.
    public final void dispatchAction() {
        PageBinding pageBinding = (PageBindingImpl) this.callback;
        int id = this.id;
        // Id 4 triggers the primary action and id 5 the secondary action. Any other id triggers
        // nothing, and a null tabModel also skips the trigger.
        if (id != 4) {
            if (id != 5) {
                pageBinding.getClass();
            } else {
                ScreenStateSource screenStateSource = pageBinding.tabModel;
                if (screenStateSource != null) {
                    ActionEvents.trigger(screenStateSource.getSecondaryAction());
                }
            }
        } else {
            ScreenStateSource screenStateSource = pageBinding.tabModel;
            if (screenStateSource != null) {
                ActionEvents.trigger(screenStateSource.getPrimaryAction());
            }
        }
    }
}
