/*
 * Uses one click listener class for three unrelated actions, chosen by kind, with target and
 * argument types that depend on that kind. Kind 0 forwards a GameTalviNia to a
 * TalviNiaViewHolder's click callback. Kind 1 passes a UserMessageHolder, an
 * OnMessageActionListener and the clicked view to UserMessageHolder.d. Any other kind handles a
 * notification button inside PointSavedPushDialogFragment.
 */
package app.presentation.points;

import android.view.View;

import co.dalleno.common.type.GameTalviNia;
import co.dalleno.notification.domain.model.payload.extra.NotificationPayloadExtraButtonDomain;

import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnMessageActionListener;
import com.dordavel.channel.plugin.android.activity.chat.viewholder.UserMessageHolder;

import app.common2.DialogFragmentKt;

import app.scheme.viewmodel.SchemeViewModel;

import show.grip.presentation.pointsavedpush.PointSavedPushDialogFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionClickListener(int i, Object target, Object argument) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object target = this.target;
        Object argument = this.argument;
        // Each branch casts target and argument to the types it expects, so a pair built for
        // another kind throws ClassCastException on click.
        switch (i) {
            case 0:
                ((TalviNiaViewHolder) target).getOnViewClicked().invoke((GameTalviNia) argument);
                return;
            case 1:
                UserMessageHolder.d((UserMessageHolder) target, (OnMessageActionListener) argument, view);
                return;
            default:
                String scheme = ((NotificationPayloadExtraButtonDomain) target).getScheme();
                PointSavedPushDialogFragment pointSavedPushDialogFragment = (PointSavedPushDialogFragment) argument;
                if (scheme != null) {
                    pointSavedPushDialogFragment.getViewModel().handleUriString(scheme);
                }
                // The dialog is dismissed whether or not the button has a scheme. A null scheme
                // only skips the URI handling.
                DialogFragmentKt.dismissSafely(pointSavedPushDialogFragment);
                return;
        }
    }
}
