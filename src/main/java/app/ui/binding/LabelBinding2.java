/*
 * Binds an InputFieldState to a row showing a label, a hint and a text, with an action button
 * whose visibility follows getOwner; tapping the button clears the state. Changes flow through a
 * long of dirty bits: setVariable sets bit 1 and invalidateAll sets bit 2. executeBindings
 * consumes the bits under the lock, rewrites all texts and the button's visibility on either bit,
 * and attaches the click listener only on bit 2. The constructor maps six views, one of them found
 * by view id through sparseIdArray rather than by a binding tag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.InputFieldState;
import app.listeners.ClickAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LabelBinding2 extends ItemActionBinding implements ClickAdapter.Callback {
    public final ClickAdapter clickListener;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;

    @Override
    public final void executeBindings() {
        long j;
        int i;
        boolean z2;
        String str;
        CharSequence str2;
        String str3;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InputFieldState inputFieldState = this.viewModel;
        long j2 = j & 3;
        // Either bit refreshes every field. For example, setVariable with a state whose getOwner
        // is false gives j = 1, so the button goes GONE and the three texts update, but the
        // listener stays as it was.
        if (j2 != 0) {
            if (inputFieldState != null) {
                str2 = inputFieldState.getHint();
                z2 = inputFieldState.getOwner();
                str3 = inputFieldState.getLabel();
                str = inputFieldState.getText();
            } else {
                str = null;
                str2 = null;
                str3 = null;
                // A null state gives null texts and a GONE button, since z2 stays false.
                z2 = false;
            }
            if (j2 != 0) {
                j |= z2 ? 8 : 4;
            }
            if (z2) {
                i = View.VISIBLE;
            } else {
                // GONE rather than INVISIBLE, so the row gives up the button's space.
                i = View.GONE;
            }
        } else {
            // These defaults are never applied, because the setter block below runs only when j &
            // 3 is non-zero.
            i = 0;
            str = null;
            str2 = null;
            str3 = null;
        }
        if ((j & 3) != 0) {
            // The label goes to titleText, the hint to valueText and the plain text to detailText.
            // TextViewBindingAdapter.setText skips the write when the text has not changed.
            TextViewBindingAdapter.setText(this.titleText, str3);
            this.actionButton.setVisibility(i);
            TextViewBindingAdapter.setText(this.valueText, str2);
            TextViewBindingAdapter.setText(this.detailText, str);
        }
        if ((j & 2) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int i, View view) {
        InputFieldState inputFieldState = this.viewModel;
        if (inputFieldState != null) {
            inputFieldState.clear();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public LabelBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: indexes 0 to 4 come from binding tags, and the view whose id is listed in
        // sparseIdArray fills slot 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sparseIdArray));
    }

    private LabelBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[2], (ImageButton) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        ImageView imageView = (ImageView) bindings[5];
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        this.valueText.setTag(null);
        this.detailText.setTag(null);
        // Marks the root so the binding can be found again from the view.
        setRootTag(view);
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // variableId is not checked, so any object set here is cast to InputFieldState, and one of
        // another type throws ClassCastException.
        this.viewModel = (InputFieldState) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    /**
     * Maps one layout view id to mapBindings slot 5, for a view that has no binding tag.
     */
    public static final SparseIntArray sparseIdArray = new SparseIntArray();

    static {
        sparseIdArray.put(2131363172, 5);
    }
}
