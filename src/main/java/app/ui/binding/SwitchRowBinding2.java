/*
 * Ties a TitledScreenState to a switch row. The switch follows the state LiveData and titleView
 * shows the title LiveData. User input goes back out: a toggle dispatches the new value to the
 * live-push subject, and a tap on titleView2 dispatches the unfollow subject. mDirtyFlags holds
 * 0x1 for a checked change, 0x2 for a title change, 0x4 for a new view model and 0x8 for full
 * invalidation. Both listeners are attached once, on the invalidate pass, and read mViewModel when
 * an event arrives.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.lifecycle3.ActionDispatcher;
import app.listeners.CheckChangeAdapter;
import app.listeners.ClickAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.contract.TitledScreenState;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public final class SwitchRowBinding2 extends SingleTextBinding4 implements ClickAdapter.Callback, CheckChangeAdapter.Callback {

    /**
     * Maps layout view ids to binding array slots 4 to 7, so mapBindings can find those views
     * without binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CheckChangeAdapter mCheckedListener;
    public final ClickAdapter mClickListener;
    @NonNull
    public final SwitchCompat switchView;
    @NonNull
    public final TextView titleView2;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131365137, 4);
        sViewsWithIds.put(2131364401, 5);
        sViewsWithIds.put(2131364400, 6);
        sViewsWithIds.put(2131364399, 7);
    }

    public SwitchRowBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 8 views: slots 0 to 3 are tagged, and 4 to 7 come from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SwitchRowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the superclass titleView; the root at slot 0, a RoundedConstraintLayout,
        // only has its tag cleared and is not kept in a field.
        super(bindingComponent, root, (TextView) bindings[1]);
        ((RoundedConstraintLayout) bindings[0]).setTag(null);
        this.switchView = (SwitchCompat) bindings[2];
        this.switchView.setTag(null);
        this.titleView2 = (TextView) bindings[3];
        this.titleView2.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 are not read back: onItemClick ignores its position, and
        // onCheckedChanged receives only the checked value.
        mClickListener = new ClickAdapter(this, 2);
        mCheckedListener = new CheckChangeAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone is the full rebind that attaches the listeners in executeBindings().
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the checked LiveData and slot 1 the title LiveData, matching the updateLiveDataRegistration
                // calls in executeBindings().
                return onChangeViewModelChecked((LiveData) object, fieldId);
            }
            case 1: {
                return onChangeViewModelTitle((LiveData) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The cast runs for every variableId, so the value must be a TitledScreenState or null.
        setViewModel((TitledScreenState) variable);
        return true;
    }

    private boolean onChangeViewModelChecked(LiveData ViewModelChecked, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; the title handler below does the same
        // with 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(LiveData ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(TitledScreenState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 lies in both masks 0xd and 0xe, so a new view model re-reads and re-registers
            // both LiveData objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitledScreenState viewModel = this.mViewModel;
        LiveData viewModelChecked = null;
        Boolean viewModelCheckedGetValue = null;
        boolean viewModelCheckedGetValueJavaLangObjectNull = false;
        LiveData viewModelTitle = null;
        CharSequence viewModelTitleGetValue = null;


        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is invalidation (0x8), a new view model (0x4) or a checked change (0x1).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelChecked = viewModel.getState();
                    }
                    updateLiveDataRegistration(0, viewModelChecked);


                    if (viewModelChecked != null) {
                        // read viewModel.state.getValue()
                        viewModelCheckedGetValue = (Boolean) viewModelChecked.getValue();
                    }


                    // unboxes viewModel.state.getValue(), null reads as false
                    viewModelCheckedGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelCheckedGetValue);
            }
            // 0xe is invalidation, a new view model or a title change (0x2).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = (CharSequence) viewModelTitle.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            SwitchCompat switchView = this.switchView;
            // setChecked runs only when the switch differs from the value. With no view model, no
            // LiveData or a null value, the value is false and the switch ends up off.
            if (switchView.isChecked() != viewModelCheckedGetValueJavaLangObjectNull) {
                switchView.setChecked(viewModelCheckedGetValueJavaLangObjectNull);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.switchView.setOnCheckedChangeListener(mCheckedListener);
            this.titleView2.setOnClickListener(mClickListener);
        }
        // Example: a title change alone gives 0x2, which misses both 0xd and 0x8, so only this
        // text is reset while the switch and listeners are left alone.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGetValue);
        }
    }

    @Override
    public final void onCheckedChanged(boolean checked) {
        //noinspection ConstantConditions
        TitledScreenState viewModel = this.mViewModel;
        if (viewModel != null) {
            // With no view model the toggle is dropped and nothing is dispatched.
            ActionDispatcher.dispatchValue(viewModel.getLivePushSubject(), checked);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        //noinspection ConstantConditions
        TitledScreenState viewModel = this.mViewModel;
        if (viewModel != null) {
            ActionDispatcher.dispatch(viewModel.getUnfollowSubject());
        }
    }
}
