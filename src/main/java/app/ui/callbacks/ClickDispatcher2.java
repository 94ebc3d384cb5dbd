/*
 * Routes a click to one of four handlers, chosen by the kind fixed at construction. The target
 * must have the type that kind expects, or the cast in onClick throws ClassCastException.
 */
package app.ui.callbacks;

import android.view.View;

import io.channel.plugin.android.activity.PhotoAlbumActivity;

import app.clicklisteners.NotificationSettingsComponent;
import app.dormant.DormantAccountAuthHolder;

import show.grip.presentation.shared.view.ActivatedProductView;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 invokes a Function0. Kind 1 calls handleClick through a
        // NotificationSettingsComponent. Kind 2 navigates up on a DormantAccountAuthHolder's
        // controller. Any other value, such as 3 or -1, passes the clicked view to
        // PhotoAlbumActivity.p.
        switch (this.kind) {
            case 0:
                int key = ActivatedProductView.ACTIVATION_KEY;
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return;
            case 1:
                ((NotificationSettingsComponent) this.target).eventHandler.getBinding.handleClick();
                return;
            case 2:
                ((DormantAccountAuthHolder) this.target).navController.navigateUp();
                return;
            default:
                PhotoAlbumActivity.p((PhotoAlbumActivity) this.target, view);
                return;
        }
    }
}
