/*
 * Binds a clickable list row whose root ConstraintLayout forwards taps to the inherited
 * Refreshable view model. The constructor maps the views, creates a ClickAdapter with source id 1
 * and calls invalidateAll, so the first executeBindings attaches that adapter as the root's click
 * listener; the model itself is read only when a click arrives.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.listeners.ClickAdapter;
import app.notification.marketing.Refreshable;

public final class ClickableItemBinding2 extends BaseBinding3 implements ClickAdapter.Callback {

    /**
     * Maps the image and text view ids to binding slots 1 and 2 so mapBindings can find those
     * views by id; only slot 0, the root, is kept as a field.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Dirty bits: 0x1 is set when the model changes and 0x2 by invalidateAll; only 0x2 leads to
     * work in executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    public final ClickAdapter clickCallback;

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.text, 2);
    }

    public ClickableItemBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] a = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);

        this.rootLayout = (ConstraintLayout) a[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.clickCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change flagged during binding
        // stays for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            rootLayout.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        // Any variable id is accepted and cast, so a value that is not a Refreshable throws
        // ClassCastException; the listener needs no rebinding because onItemClick reads viewModel
        // at click time.
        this.viewModel = (Refreshable) variableValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        Refreshable viewModel = this.viewModel;

        if (viewModel != null) {
            viewModel.onAcceptButtonClicked();
        }
    }
}
