/*
 * Binds a layout with two image buttons to a ShareState view model. One LiveData decides whether
 * the root is shown and another whether the second button is activated. Clicks on the two buttons
 * dispatch the model's share text or share URL through ActionDispatcher. Views are found by layout
 * tags only, and changes flow from setViewModel or the LiveData observers into mDirtyFlags and
 * then into executeBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding6.LayoutTransitions;
import app.binding6.ViewBindingAdapter;
import app.listeners.ClickAdapter;
import app.ui.contract.ShareState;
import app.lifecycle3.ActionDispatcher;

public final class PlaybackControlBinding extends ToolbarBinding implements ClickAdapter.Callback {

    /**
     * 0x1 marks the shareTitle slot, 0x2 the shareTarget slot, 0x4 a new view model and 0x8 a full
     * invalidate.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public final ClickAdapter playClickCallback;
    public final ClickAdapter nextClickCallback;

    public PlaybackControlBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // No id map is passed, so all three slots (the root and the two buttons) come from layout
        // tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private PlaybackControlBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageButton) bindings[1]
                , (ImageButton) bindings[2]
        );

        playButton.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        nextButton.setTag(null);
        setRootTag(view);

        // Ids 1 and 2 select the onItemClick case for the play and next buttons.
        playClickCallback = new ClickAdapter(this, 1);
        nextClickCallback = new ClickAdapter(this, 2);

        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is shareTitle and slot 1 is shareTarget, the same numbers executeBindings
        // registers them under; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onViewModelShareTitle((LiveData<Boolean>) object, fieldId);
            case 1:
                return onViewModelShareTarget((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelShareTitle(LiveData<Boolean> viewModel, int fieldId) {
        // Only a whole-value change marks the slot dirty and returns true, which schedules a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelShareTarget(LiveData<Boolean> viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        setViewModel((ShareState) variable);
        return true;
    }

    @Override
    public final void setViewModel(@Nullable ShareState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so both LiveData are re-read and re-registered
            // from the new model.
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int isShareTargetVisibility = 0;
        boolean isShareTitleVisible = false;

        ShareState viewModel = this.viewModel;
        // For example, a shareTarget change sets 0x2, so the 0xe group runs and the 0xd group does
        // not: the root visibility updates while the next button's activated state is left as is.
        if ((dirtyFlags & 0xf) != 0) {
            if ((dirtyFlags & 0xd) != 0) {
                LiveData shareTitle = viewModel != null ? viewModel.getShareTitle() : null;
                updateLiveDataRegistration(0, shareTitle);
                // A missing model, LiveData or value counts as false.
                isShareTitleVisible = safeUnbox(shareTitle != null ? (Boolean) shareTitle.getValue() : null);
            }

            if ((dirtyFlags & 0xe) != 0) {
                LiveData shareTarget = viewModel != null ? viewModel.getShareTarget() : null;
                updateLiveDataRegistration(1, shareTarget);
                boolean isShareTarget = safeUnbox(shareTarget != null ? (Boolean) shareTarget.getValue() : null);
                if ((dirtyFlags & 0xe) != 0) {
                    if (isShareTarget) {
                        dirtyFlags |= 0x20;
                    } else {
                        dirtyFlags |= 0x10;
                    }
                }

                // The initial value 0 equals View.VISIBLE, so only a false or missing shareTarget
                // hides the root with GONE.
                if (!isShareTarget) {
                    // When isShareTarget is true the visibility stays VISIBLE.
                    isShareTargetVisibility = View.GONE;
                }
            }
        }

        // The listeners and the changing-transition on the root are set only on a full invalidate,
        // not on a model change.
        if ((dirtyFlags & 0x8) != 0) {
            this.playButton.setOnClickListener(playClickCallback);
            LayoutTransitions.enableChangingTransition(rootLayout);
            this.nextButton.setOnClickListener(nextClickCallback);
        }

        if ((dirtyFlags & 0xe) != 0) {
            rootLayout.setVisibility(isShareTargetVisibility);
        }

        if ((dirtyFlags & 0xd) != 0) {
            ViewBindingAdapter.setActivated(nextButton, isShareTitleVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View target) {
        // Each case reads the current view model at click time and does nothing if none is set;
        // case 2 continues into the empty default.
        switch (sourceId) {
            case 1: {
                ShareState viewModel = this.viewModel;
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getShareText());
                }
                break;
            }
            case 2: {
                ShareState viewModel = this.viewModel;
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getShareUrl());
                }
            }
            default: {
                break;
            }
        }
    }
}
