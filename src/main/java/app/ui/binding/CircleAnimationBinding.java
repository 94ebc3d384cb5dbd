/*
 * Binds a ListItemModel and two float sizes onto a label view and a circle layout. Each setter
 * stores its value, ORs a dirty bit into dirtyFlags under the object lock and requests a rebind.
 * executeBindings later snapshots and clears the bits and updates only the views whose inputs
 * changed. Bit 0x1 marks a new view model, 0x2 endProgress, 0x4 startProgress and 0x8 a full
 * invalidation. The label's click listener is a ClickAdapter with this binding as callback, and
 * onItemClick dispatches the model's action.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding6.ViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.contract.ListItemModel;

import co.dalleno.common.ui.widget.CircleFrameLayout;
import co.dalleno.common.ui.widget.FixedLottieAnimationView;

public final class CircleAnimationBinding extends CircleProgressBinding implements ClickAdapter.Callback {
    /**
     * Maps the choosingFeature id to slot 3 of the array that mapBindings fills; the constructor
     * casts that slot to FixedLottieAnimationView.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public final ClickAdapter clickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 8.
     */
    public long dirtyFlags = -1;

    static {
        idIndexMap.put(R.id.choosingFeature, 3);
    }

    public CircleAnimationBinding(DataBindingComponent componentBinding, @NonNull View root) {
        // mapBindings walks the inflated tree into a four-slot array, with slot 3 filled through
        // idIndexMap.
        this(componentBinding, root, ViewDataBinding.mapBindings(componentBinding, root, 4, null, idIndexMap));
    }

    private CircleAnimationBinding(DataBindingComponent componentBinding, @NonNull View root, Object[] objects) {
        super(componentBinding, root, (CircleFrameLayout) objects[2], (TextView) objects[1]);
        // mapped view that this binding does not bind
        FixedLottieAnimationView animationView = (FixedLottieAnimationView) objects[3];
        // Clears the tags that mapBindings matched on to locate these views.
        this.circleLayout.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so that executeBindings has a listener to attach on the first
        // pass.
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Snapshot and reset happen under the lock, so bits a setter raises during this pass are
        // kept for the next pass.
        synchronized (this) {
            mDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListItemModel mViewModel = this.viewModel;
        float size = this.endProgress;
        float contentSize = this.startProgress;
        String labelViewTextString = null;
        boolean viewModelCanChoose = false;
        int circleLayoutVisibility = View.GONE;
        boolean labelViewViewModelIsLoading = false;
        float labelViewTextSize = 0f;
        // 15 covers all four input bits; 9 means a new view model or a full invalidation; 8 means
        // a full invalidation only.
        if ((mDirtyFlags & 15) != 0) {
            if ((mDirtyFlags & 9) != 0) {
                // With a null model the title stays null and the circle layout stays GONE.
                if (mViewModel != null) {
                    // read viewModel.title, viewModel.isSelected
                    labelViewTextString = mViewModel.getTitle();
                    viewModelCanChoose = mViewModel.isSelected();
                }

                if ((mDirtyFlags & 9) != 0) {
                    if (viewModelCanChoose) {
                        mDirtyFlags |= 0x80L;
                    } else {
                        mDirtyFlags |= 0x40L;
                    }
                }

                // viewModel.isSelected ? VISIBLE : GONE
                circleLayoutVisibility = viewModelCanChoose ? View.VISIBLE : View.GONE;
            }
            // isLoading is read whenever any bit is set, because the text size below depends on it
            // as well as on the two floats.
            if (mViewModel != null) {
                labelViewViewModelIsLoading = mViewModel.isLoading();
            }

            // Example: with startProgress 30 and endProgress 24, a loading model gets a text size
            // of 30 px; otherwise the size is 24 px, and a null model counts as not loading.
            if ((mDirtyFlags & 15) != 0) {
                if (labelViewViewModelIsLoading) {
                    mDirtyFlags |= 0x20L;
                } else {
                    mDirtyFlags |= 0x10L;
                }
            }
            // viewModel.isLoading() ? contentSize : size
            labelViewTextSize = labelViewViewModelIsLoading ? contentSize : size;
        }

        // After only setEndProgress the flags are 0x2, so this block and the next two are skipped
        // and only setTextSize runs.
        if ((9 & mDirtyFlags) != 0) {
            this.circleLayout.setVisibility(circleLayoutVisibility);
        }
        if ((9 & mDirtyFlags) != 0) {
            // Title and selected state refresh only on bit 0x1 or 0x8; the selected state is
            // driven by isLoading.
            TextViewBindingAdapter.setText(this.labelView, labelViewTextString);
            ViewBindingAdapter.setSelectedState(this.labelView, labelViewViewModelIsLoading);
        }
        if ((8 & mDirtyFlags) != 0) {
            // Attached only on a full invalidation, because the listener object never changes.
            this.labelView.setOnClickListener(this.clickListener);
        }
        if ((15 & mDirtyFlags) != 0) {
            // Sizes are applied as raw pixels, so callers pass pixel values to both setters.
            this.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelViewTextSize);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 8 alone passes every mask in executeBindings, so earlier
            // bits need not be kept.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // variableId is ignored and the value is cast, so another type throws ClassCastException,
        // while null clears the model.
        this.viewModel = (ListItemModel) variable;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void setStartProgress(float ContentSize) {
        // Used in executeBindings only while the model reports loading.
        this.startProgress = ContentSize;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public final void setEndProgress(final float size) {
        // Used as the text size whenever the model is absent or not loading.
        this.endProgress = size;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // The model is read at click time, so a click after setVariable(null) does nothing.
        ListItemModel mViewModel = this.viewModel;
        if (mViewModel != null) {
            ActionDispatcher.dispatch(mViewModel.getAction());
        }
    }
}
