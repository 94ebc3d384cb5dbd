/*
 * Binds a card layout to a ClickableState. The model's title, image URL and three visibility flags
 * go into the title text, icon, action button, container and secondary button. Taps on the root,
 * the action button and the secondary button are routed back to the model. Two dirty bits drive
 * the binding: setViewModel sets 0x1, which makes executeBindings re-read the model, and
 * invalidateAll sets 0x2, which also attaches the three click listeners. The bits change only
 * under the binding's own lock, and executeBindings takes and clears them in one step before it
 * touches any view.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickAdapter;
import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.CircleFrameLayout;

public final class CouponCardBinding extends FooterBinding2 implements ClickAdapter.Callback {

    /**
     * Puts the one view found by resource id rather than by binding tag into slot 6 of the array
     * that mapBindings fills; the tagged views fill slots 0 to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_arrow_end, 6);
    }
    
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final app.listeners.ClickAdapter cancelClickListener;
    public final app.listeners.ClickAdapter clickListener;
    public final app.listeners.ClickAdapter actionClickListener;
    /**
     * The initial all-ones value is overwritten by the constructor's invalidateAll, which leaves
     * only 0x2.
     */
    public long dirtyFlags = -1L;


    public CouponCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are requested because the private constructor reads indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // the mapped views are passed on so that they are looked up only once
    private CouponCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in index order: 4 is the
        // action button, 3 the container, 1 the icon, 5 the secondary button and 2 the title.
        super(bindingComponent, root
                , (AppCompatButton) bindings[4]
                , (FrameLayout) bindings[3]
                , (ImageView) bindings[1]
                , (AppCompatButton) bindings[5]
                , (TextView) bindings[2]
                );
        CircleFrameLayout arrowLayout = (CircleFrameLayout) bindings[6];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The numbers 1, 2 and 3 are the source ids that onItemClick switches on: 1 for the root
        // layout, 2 for the action button and 3 for the secondary button.
        this.cancelClickListener = new ClickAdapter(this, 3);
        this.clickListener = new ClickAdapter(this, 1);
        this.actionClickListener = new ClickAdapter(this, 2);
        // Runs only after all listener fields are assigned, because the first executeBindings() attaches them.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change that arrives while views are
        // updating sets fresh bits and is applied on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // When viewModel is null, these defaults reach the adapters unchanged: false for every
        // flag, and null for the title and the URL.
        boolean stateActionVisible = false;
        java.lang.String stateImageUrl = null;
        boolean stateContainerVisible = false;
        java.lang.CharSequence stateTitle = null;
        app.model4.ClickableState viewModel = this.viewModel;
        boolean stateSecondaryVisible = false;
        // The 0x3 mask covers both bits, so a full invalidation also re-reads the model; for
        // example, the 0x2 left by the constructor still enters this block.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read state.title
                    stateTitle = viewModel.getTitle();
                    // read state.containerVisible
                    stateContainerVisible = viewModel.isContainerVisible();
                    // read state.actionVisible
                    stateActionVisible = viewModel.isActionVisible();
                    // read state.imageUrl
                    stateImageUrl = viewModel.getImageUrl();
                    // read state.secondaryVisible
                    stateSecondaryVisible = viewModel.isSecondaryVisible();
                }
        }

        // Listeners are attached only on 0x2, so a new model (0x1 alone) keeps the existing ones;
        // they read this.viewModel at click time, so they reach the new model anyway.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.actionClickListener);
            this.rootLayout.setOnClickListener(this.clickListener);
            this.secondaryButton.setOnClickListener(this.cancelClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.binding6.ViewBindingAdapter.setVisibleFlag(this.actionButton, stateActionVisible);
            app.binding6.ViewBindingAdapter.setVisibleFlag(this.container, stateContainerVisible);
            app.binding6.ImageViewBindings.loadImage(this.iconView, stateImageUrl, ImageType.F_W130_H130, false, false);
            app.binding6.ViewBindingAdapter.setVisibleFlag(this.secondaryButton, stateSecondaryVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stateTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, which drops any pending 0x1; nothing is lost because 0x2 also
        // passes the 0x3 test and re-reads the model.
        synchronized(this) {
            dirtyFlags = 0x02L;        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        setViewModel((app.model4.ClickableState) variable);
        return true;
    }

    @Override
    public final void setViewModel(app.model4.ClickableState viewModel) {
        // The field is assigned before 0x1 is set, so the next executeBindings() sees the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // in a row cost one pass.
        super.requestRebind();
    }


    /**
     * Source id 3, from the secondary button. The field is copied to a local so it cannot change
     * between the null check and the call, and a click with no model does nothing.
     */
    private void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.model4.ClickableState viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {







                viewModel.onSecondaryClick();
        }
    }
    /**
     * Source id 1, from the root layout; it calls onClick only when a model is set.
     */
    private void _internalCallbackOnItemClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.onClick()
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.model4.ClickableState viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {







                viewModel.onClick();
        }
    }
    /**
     * Source id 2, from the action button; it calls onActionClick only when a model is set.
     */
    private void _internalCallbackOnItemClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onActionClick()
        // viewModel
        app.model4.ClickableState viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {







                viewModel.onActionClick();
        }
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                this._internalCallbackOnItemClick(sourceId , callbackArg_0);
                break;
            }
            case 1: {
                this._internalCallbackOnItemClick1(sourceId , callbackArg_0);
                break;
            }
            case 2: {
                this._internalCallbackOnItemClick2(sourceId , callbackArg_0);
                break;
            }
        }
    }
}
