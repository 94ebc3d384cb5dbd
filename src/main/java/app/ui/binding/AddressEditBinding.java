/*
 * Binds an address-entry form whose only data-bound part is one included layout, so its dirty bits
 * track only that include and its own full rebind. The static tables tell the inherited mapping
 * code where each view goes: slot 1 hosts the included tag_edit_view layout in slot 2, and ids
 * fill slots 3 to 24. executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner
 * each also call progressIndicator, so the include is bound, checked and given an owner along with
 * this layout.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class AddressEditBinding extends EditFormBinding2 {
    /**
     * 25 slots in all: the root, the include host at 1, the include at 2 and the 22 id-mapped
     * views at 3 to 24.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexes;
    /**
     * Read and written only under this object's lock.
     */
    public long dirtyFlags;

    static {
        IncludedLayouts layouts = new IncludedLayouts(25);
        includedLayouts = layouts;
        layouts.setIncludes(1, new String[]{"tag_edit_view"}, new int[]{2}, new int[]{R.layout.tag_edit_view});
        SparseIntArray indexes = new SparseIntArray();
        viewIndexes = indexes;
        indexes.put(R.id.fragmentContainer, 3);
        viewIndexes.put(R.id.titleLine, 4);
        viewIndexes.put(R.id.line, 5);
        viewIndexes.put(R.id.addressLabel, 6);
        viewIndexes.put(R.id.addressInput, 7);
        viewIndexes.put(R.id.addressError, 8);
        viewIndexes.put(R.id.address1Label, 9);
        viewIndexes.put(R.id.address1Input, 10);
        viewIndexes.put(R.id.address1Error, 11);
        viewIndexes.put(R.id.cityLabel, 12);
        viewIndexes.put(R.id.countryLabel, 13);
        viewIndexes.put(R.id.locationLabel, 14);
        viewIndexes.put(R.id.stateInput, 15);
        viewIndexes.put(R.id.zipLabel, 16);
        viewIndexes.put(R.id.zipInput, 17);
        viewIndexes.put(R.id.locationError, 18);
        viewIndexes.put(R.id.phoneLabel, 19);
        viewIndexes.put(R.id.phoneGroup, 20);
        viewIndexes.put(R.id.countryCodeInput, 21);
        viewIndexes.put(R.id.phoneInput, 22);
        viewIndexes.put(R.id.phoneError, 23);
        viewIndexes.put(R.id.dialogToggleButtons, 24);
    }

    public AddressEditBinding(Object bindingComponent, View view, TextView textView, TextView textView2, AppCompatButton appCompatButton, ImageButton imageButton, AppCompatButton appCompatButton2, EditText editText, TextView textView3, EditText editText2, ImageView imageView, Group group, EditTextBinding2 editTextBinding) {
        super(bindingComponent, view, textView, textView2, appCompatButton, imageButton, appCompatButton2, editText, textView3, editText2, imageView, group, editTextBinding);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variable is read here, so binding only clears the flags and then runs the
            // include's pending work at once rather than on its next frame.
            this.dirtyFlags = 0;
        }
        this.progressIndicator.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if either this binding or the include still has work; only this binding's
            // own flags are read under the lock.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 (2) is the full-rebind bit, and bit 0 (1) is set by onFieldChange. The include is
            // invalidated as well, so both redraw together.
            this.dirtyFlags = 2;
        }
        this.progressIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id returns false, so no rebind follows.
        if (localFieldId != 0) {
            return false;
        }
        EditTextBinding2 editTextBinding = (EditTextBinding2) object;
        // Only a whole-object change of the include (BR._all) marks this layout dirty; single
        // property changes are left to the include.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so its LiveData observers follow the same lifecycle.
        this.progressIndicator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Accepts any variable id and stores nothing, because this binding has no field to keep it
        // in.
        return true;
    }
}
