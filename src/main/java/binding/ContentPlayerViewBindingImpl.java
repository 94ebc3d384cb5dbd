/*
 * Holds a player layout's three views (the constraint root, the video player and the poster image)
 * and a control model, and runs the data binding dirty-flag cycle without writing anything to
 * those views. setViewModel and invalidateAll set a flag and request a rebind, and executeBindings
 * only clears the flags, so hasPendingBindings is true just between a request and the next bind.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.VideoBinding2;
import app.ui.contract.ControlViewModel;
import co.dalleno.common.ui.widget.player.VideoPlayerView;

/**
 * Binding of layout content_player_view (the player include of PlayerScreenBinding); only the presentation
 * DataBinderMapperImpl builds it. It keeps the control model its parent sets and binds nothing from it.
 */
public class ContentPlayerViewBindingImpl extends VideoBinding2 {

    /** Bit 0x1 marks a new control model, 0x2 a full rebind. */
    public long mDirtyFlags = -1L;

    public ContentPlayerViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views by slot: 0 is the root layout, 1 the video player and 2
        // the poster image, and the private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ContentPlayerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (VideoPlayerView) bindings[1], (ConstraintLayout) bindings[0]);
        this.posterImage.setTag(null);
        this.videoPlayer.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning here rather than OR-ing drops any pending 0x1 bit, but one rebind covers
            // both cases.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so the model arrives only through setViewModel.
        return false;
    }

    @Override
    public void setViewModel(ControlViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
