package binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import databinding.AbstractEditNonLiveBinding;
import databinding.EditNonLiveInputBinding;
import show.grip.R;
import show.grip.presentation.editnonlive.EditRenteNixViewModel;

/**
 * Binding of layout edit_non_live_view; only the presentation DataBinderMapperImpl builds it.
 */
public class EditNonLiveViewBindingImpl extends AbstractEditNonLiveBinding {

    /** Bit 0x2 marks a full rebind, bit 0x1 a new viewModel; the layout has no view that shows it. */
    public long mDirtyFlags = -1L;

    public EditNonLiveViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, (EditText) root.findViewById(R.id.content_input),
                EditNonLiveInputBinding.bind(root.findViewById(R.id.edit_non_live_input)));
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EditRenteNixViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
