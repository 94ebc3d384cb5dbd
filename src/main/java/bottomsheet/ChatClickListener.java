/*
 * Handles clicks in one of two ways, chosen by kind. Kind 0 runs the dialog state's dismiss
 * callback and then dismisses the binder's fragment. Any other kind passes the holder, the action
 * listener and the clicked view to UserMessageHolder.f. Both target and listener are cast to the
 * types of that branch.
 */
package bottomsheet;

import app.dialog2.CommonDialogState;

import android.view.View;

import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnMessageActionListener;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.UserMessageHolder;

public final class ChatClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object listener;

    public ChatClickListener(int kind, Object target, Object listener) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                CommonDialogState dialogState = (CommonDialogState) this.target;
                // The dismiss callback runs before the fragment is dismissed.
                dialogState.getOnDialogDismissed().invoke();
                AlertMessageBinder binder = (AlertMessageBinder) this.listener;
                binder.getFragment().dismiss();
                break;
            }
            default: {
                UserMessageHolder.f((UserMessageHolder) this.target, (OnMessageActionListener) this.listener, v);
            }
        }
    }
}
