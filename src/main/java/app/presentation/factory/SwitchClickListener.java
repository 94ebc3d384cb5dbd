/*
 * Click listener whose integer kind picks one action on the stored target. Kind 0 dismisses the
 * sign-in dialog and kind 1 forwards a share click. Kind 2 hides the upload progress receivers,
 * and any other kind runs a click target's confirm callback. A target of the wrong type for its
 * kind throws ClassCastException.
 */
package app.presentation.factory;

import android.view.View;

import app.share.ui.InstargramShareHolder;

import app.streamer.dialog.ClickTarget;

import app.upload.progress.UploadProgressHolder;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SwitchClickListener(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((SignInSelectViewDeps) this.target).dismissDialog.invoke();
                return;
            case 1:
                ((InstargramShareHolder) this.target).eventReceiver.onShareClick();
                return;
            case 2:
                UploadProgressHolder uploadProgressHolder = (UploadProgressHolder) this.target;
                // Both progress receivers are hidden, shorts first and then story.
                uploadProgressHolder.shortsEventReceiver.hide();
                uploadProgressHolder.storyEventReceiver.hide();
                return;
            default:
                ((ClickTarget) this.target).onConfirm.invoke();
                return;
        }
    }
}
