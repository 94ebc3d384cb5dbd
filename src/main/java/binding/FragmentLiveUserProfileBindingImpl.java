/*
 * Shows the view model's title LiveData in one text view and keeps it current. setViewModel and
 * invalidateAll mark the binding dirty, and on rebind executeBindings reads viewModel.getTitle(),
 * registers it as observed field 0 and writes its current value. When that LiveData emits,
 * onFieldChange sets bit 0x1 so that the library rebinds and writes the new value.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileViewModel;

/**
 * Binding of the live user management dialog's profile page (layout fragment_live_user_profile):
 * its text shows the view model's coupon title.
 */
public class FragmentLiveUserProfileBindingImpl extends ViewDataBinding {

    @NonNull
    public final TextView couponTitleView;

    private LiveUserProfileViewModel viewModel;

    /** Bit 0x1: the title LiveData changed; 0x2: the view model changed. */
    public long mDirtyFlags = -1L;

    public FragmentLiveUserProfileBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentLiveUserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which holds the title LiveData.
        super(bindingComponent, root, 1);
        // Slot 1 is the title view and slot 0 is the root.
        couponTitleView = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        couponTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public LiveUserProfileViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(LiveUserProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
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
        // Only field 0, the title LiveData, is watched; returning true makes the library schedule
        // a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // With no view model the title is null, so the registration below drops the old LiveData
        // and the view ends up with no text.
        LiveData<CharSequence> title = viewModel != null ? viewModel.getTitle() : null;
        // Registering before reading the value means a later emission comes back through
        // onFieldChange; registering the same LiveData again keeps a single observer.
        updateLiveDataRegistration(0, title);
        TextViewBindingAdapter.setText(couponTitleView, title != null ? title.getValue() : null);
    }
}
