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
import app.text.TextBindingAdapter;

/**
 * Binds one text from the model: bit 0x1 marks a new model, bit 0x2 the initial pass that also
 * attaches the click listener.
 */
public final class SpannableTextBinding extends BaseModelBinding2 implements ClickAdapter.Callback {
    public final ClickAdapter clickListener;
    /**
     * Starts at -1 so the binding counts as dirty until c0() sets it to 2 in the constructor.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final TextView titleText;

    public SpannableTextBinding(DataBindingComponent componentBinding, @NonNull View root) {
        // Slot 0 is the root and slot 1 is the title; no id map is needed because both carry tags.
        Object[] objects = ViewDataBinding.e0(componentBinding, root, 2, null, null);
        // The 0 passed to super means no observable fields are tracked, so only setting the model
        // triggers a rebind.
        super(root, 0, componentBinding);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.titleText = (TextView) objects[1];
        this.titleText.setTag(null);
        n0(root);
        this.clickListener = new ClickAdapter(this, 1);
        c0();
    }

    @Override
    public final void W() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SpannableStringBuilder titleTextModelText = null;
        ContentSpannableModel mModel = this.dataModel;

        // A null model leaves the text null, which clears the shown text.
        if ((mDirtyFlags & 3) != 0) {
            // read model.getText()
            if (mModel != null) {
                titleTextModelText = mModel.getText();
            }
        }

        if ((3 & mDirtyFlags) != 0) {
            TextBindingAdapter.setText(this.titleText, titleTextModelText);
        }
        // Only the initial pass attaches the listener; later model changes keep it.
        if ((2 & mDirtyFlags) != 0) {
            this.titleText.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean a0() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public final void c0() {
        synchronized (this) {
            // Overwrites any pending model bit; W still rebinds the text because its mask 3 covers
            // bit 0x2.
            mDirtyFlags = 2;
        }
        h0();
    }

    @Override
    public final boolean f0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean o0(Object variable) {
        // The cast throws ClassCastException for any other variable type.
        this.dataModel = (ContentSpannableModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        T(7);
        h0();
        return true;
    }

    @Override
    public final void onItemClick(int index, View view) {
        ContentSpannableModel mModel = this.dataModel;
        if (mModel != null) {
            ActionDispatcher.dispatch(mModel.getAction());
        }
    }
}
