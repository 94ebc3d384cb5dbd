/*
 * Binds a title string and an Integer count onto a NumberTextView and a TextView through a bit
 * mask of pending changes. Each setter sets one bit and requests a rebind. executeBindings() then
 * takes and clears the mask under the lock and updates only the views whose bits are set.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import common.number.binding.NumberTextViewKt;

import co.dalleno.common.number.text.ui.NumberTextView;

public final class NumberTextBinding extends TextBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at all bits set so that the first executeBindings() applies every binding.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final NumberTextView mboundView1;

    static {
        // Ids of views that have no binding expression, mapped to their slots in the array that
        // mapBindings() fills; slots 0 to 2 hold the root, the number view and the text view.
        sViewsWithIds.put(R.id.number_box, 3);
        sViewsWithIds.put(R.id.currency_icon, 4);
        sViewsWithIds.put(R.id.box, 5);
    }

    public NumberTextBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private NumberTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (TextView) objArr[2]);
        // views that are not bound, only checked for their types
        ImageView boxView = (ImageView) objArr[5];
        ImageView currencyIcon = (ImageView) objArr[4];
        View numberBox = (View) objArr[3];
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.mboundView1 = (NumberTextView) objArr[1];
        this.mboundView1.setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        // Overwrites the initial all-ones mask with bit 4 alone and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str = this.title;
        Integer num = this.count;
        // Bit 1 (title) or bit 4 selects the text update, and bit 2 (count) or bit 4 selects the
        // colour update. For example, setTitle() alone leaves the mask at 1, so 1 & 5 runs the
        // text block while 1 & 6 is zero and the colours stay as they are.
        long j2 = 5L & j;
        long j3 = j & 6L;
        // A null count unboxes to 0, which is then applied as the text colour of both views.
        int j02 = j3 != 0L ? ViewDataBinding.safeUnbox(num) : 0;
        if (j3 != 0L) {
            this.mboundView1.setTextColor(j02);
            this.textView.setTextColor(j02);
        }
        if (j2 != 0L) {
            NumberTextViewKt.bindNumberText(this.mboundView1, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L ? true : false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 4 so that the first executeBindings() runs both blocks even if no setter was called.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        return false;
    }

    @Override
    public final void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }

    @Override
    public final void setCount(Integer num) {
        this.count = num;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(48);
        requestRebind();
    }
}
