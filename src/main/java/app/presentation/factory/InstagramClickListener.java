/*
 * Click listener whose integer kind picks what to do with the stored target. Kind 0 calls the
 * sign-in view model's select handler, and kind 1 opens the story event receiver of an upload
 * progress holder. Any other kind hands the target and the clicked view to the static helper
 * InstagramView.d.
 */
package app.presentation.factory;

import android.view.View;

import app.upload.progress.UploadProgressHolder;

import com.dordavel.channel.plugin.android.view.integrations.instagram.InstagramView;

public final class InstagramClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final Object target;

    public InstagramClickListener(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // The target must have the type the kind expects, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((SignInSelectViewDeps) this.target).viewModel.onSelectClick();
                return;

            case 1:
                ((UploadProgressHolder) this.target).storyEventReceiver.open();
                return;

            default:
                InstagramView.d((InstagramView) this.target, view);
                return;
        }
    }
}
