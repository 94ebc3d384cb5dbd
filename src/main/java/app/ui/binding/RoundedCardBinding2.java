/*
 * Binds a BooleanStringState presenter to a rounded card, setting the card's enabled state and the
 * title text from the presenter's plain getters. No LiveData is registered, so onFieldChange
 * always returns false. The views change only when setPresenter sets bit 1 or invalidateAll sets
 * bit 2 and a rebind follows.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding6.ViewBindingAdapter;
import app.model4.BooleanStringState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public final class RoundedCardBinding2 extends TitleBinding2 {
    public long mDirtyFlags;
    @NonNull
    public final RoundedConstraintLayout rootLayout;

    public RoundedCardBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        // The 2 entries are the rounded root layout at index 0 and the title at index 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    // Binds the views already looked up by mapBindings.
    private RoundedCardBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        RoundedConstraintLayout roundedConstraintLayout = (RoundedConstraintLayout) bindings[0];
        this.rootLayout = roundedConstraintLayout;
        roundedConstraintLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        boolean enabled;
        String key;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BooleanStringState booleanStringState = this.presenter;
        // Mask 3 covers both bits. A null presenter yields false and null, so the card is disabled
        // and the title receives null text.
        if ((dirtyFlags & 3) == 0 || booleanStringState == null) {
            enabled = false;
            key = null;
        } else {
            enabled = booleanStringState.isEnabled();
            key = booleanStringState.getKey();
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapter.setViewEnabled(this.rootLayout, enabled);
            TextViewBindingAdapter.setText(this.titleView, key);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2, which lies in mask 3, so the next pass re-applies both values even when
            // no presenter is set.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object object) {
        // Every variable id is sent to setPresenter; object must be a BooleanStringState or null
        // for the cast to pass.
        setPresenter((BooleanStringState) object);
        return true;
    }

    @Override
    public final void setPresenter(BooleanStringState booleanStringState) {
        this.presenter = booleanStringState;
        synchronized (this) {
            // Bit 1 makes the next pass call isEnabled and getKey again. Later changes inside the
            // same presenter are not seen until another setPresenter or invalidateAll.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
