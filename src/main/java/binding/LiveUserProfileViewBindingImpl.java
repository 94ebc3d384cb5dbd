package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import databinding.LiveUserProfileViewBinding;
import show.grip.presentation.liveuserprofile.LiveUserProfileViewModel;

/**
 * Binding of layout live_user_profile_view (the live user profile dialog); only the presentation
 * DataBinderMapperImpl builds it. It holds the view model; the dialog's state observer fills the name view.
 */
public class LiveUserProfileViewBindingImpl extends LiveUserProfileViewBinding {

    /** Bit 0x1 marks a full rebind; the layout binds no expression. */
    public long mDirtyFlags = -1L;

    public LiveUserProfileViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LiveUserProfileViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        nickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(LiveUserProfileViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
