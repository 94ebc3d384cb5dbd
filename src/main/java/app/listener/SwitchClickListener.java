/*
 * One listener class for three kinds of target, chosen by kind. Kind 0 runs a
 * BadNetworkPresenter's onAction, kind 1 navigates up from a FollowingFragment, and any other
 * value clears a TextInputHolder's text. The instance must match the kind, because each branch
 * casts it.
 */
package app.listener;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.input.TextInputHolder;
import app.nav.NavControllerFinder;

import show.grip.presentation.main.discover.following.FollowingFragment;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object instance;

    public SwitchClickListener(Object obj, int i) {
        this.kind = i;
        this.instance = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((BadNetworkPresenter) this.instance).onAction.invoke();
                return;
            case 1:
                NavControllerFinder.find((FollowingFragment) this.instance).navigateUp();
                return;
            default:
                // Example: kinds 2 and 99 both reach this branch. A null EditText makes the click
                // do nothing, while a null Editable skips clearing but still calls onTextCleared.
                TextInputHolder holder = (TextInputHolder) this.instance;
                EditText editText = holder.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    holder.onTextCleared();
                    return;
                }
                return;
        }
    }
}
