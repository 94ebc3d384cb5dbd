/*
 * Binds a ContentSpannableModel's spannable text onto one TextView and dispatches the model's
 * action when that view is clicked. setVariable raises bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes and clears them under the lock, sets the text on either bit and attaches
 * the click listener only on bit 0x2.
 */
package app.ui.binding;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.model4.ContentSpannableModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SpannableTextBinding extends BaseModelBinding2 implements ClickAdapter.Callback {
    public final ClickAdapter clickListener;
    /**
     * Starts at -1 so the binding counts as dirty until invalidateAll() sets it to 2 in the constructor.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final TextView titleText;

    public SpannableTextBinding(DataBindingComponent componentBinding, @NonNull View root) {
        // Two slots: slot 0 is the root ConstraintLayout and slot 1 the title TextView; no extra
        // ids are mapped.
        this(componentBinding, root, ViewDataBinding.mapBindings(componentBinding, root, 2, null, null));
    }

    private SpannableTextBinding(DataBindingComponent componentBinding, @NonNull View root, Object[] objects) {
        super(componentBinding, root, 0);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.titleText = (TextView) objects[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first pass can attach it.
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The local of the same name shadows the field, so the field is reached through this.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SpannableStringBuilder titleTextModelText = null;
        ContentSpannableModel mModel = this.dataModel;

        if ((mDirtyFlags & 3) != 0) {
            // read model.getText()
            if (mModel != null) {
                // A null model leaves the text null, which clears the view.
                titleTextModelText = mModel.getText();
            }
        }

        if ((3 & mDirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextModelText);
        }
        if ((2 & mDirtyFlags) != 0) {
            this.titleText.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has consumed every raised bit.
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // variableId is not checked; any other type throws ClassCastException at this cast.
        this.dataModel = (ContentSpannableModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int index, View view) {
        // The model is read at click time, so clicks after the model is cleared are ignored.
        ContentSpannableModel mModel = this.dataModel;
        if (mModel != null) {
            ActionDispatcher.dispatch(mModel.getAction());
        }
    }
}
