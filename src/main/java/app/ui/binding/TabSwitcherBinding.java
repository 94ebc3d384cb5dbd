/*
 * Concrete data binding that links a tab layout to a ViewPager and drives both from an
 * ObjectListState. setVariable stores the model, onFieldChange watches the tab-index LiveData, and
 * executeBindings feeds the current tab titles and index to the pager. Tab and page selections
 * return through two listener objects and are dispatched to the model's targets via
 * ActionDispatcher. The tab wiring and page listener are set once, on the full rebind the
 * constructor schedules.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.binding6.PageBindingAdapter;
import app.binding6.TabLayoutBindings;
import app.lifecycle3.ActionDispatcher;
import app.listeners.IndexSelectForwarder;
import app.listeners.ItemSelectAdapter;
import app.model4.ObjectListState;

public final class TabSwitcherBinding extends BaseTabbedScreenBinding implements ItemSelectAdapter.TabSelectionListener, IndexSelectForwarder.PageProgressListener {

    /**
     * Bits: 0x1 tab-index LiveData, 0x2 view model, 0x4 full rebind; -1 marks everything dirty
     * until invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;

    public final ItemSelectAdapter listener;

    public final IndexSelectForwarder listener2;

    public TabSwitcherBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root constraint layout, 1 the tab layout, 2 the pager; there are no
        // includes or id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private TabSwitcherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TabLayout) bindings[1]
            , (ViewPager) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tabLayout.setTag(null);
        this.switcher.setTag(null);
        setRootTag(root);
        // Each listener object calls back into one of the selection methods below.
        this.listener = new ItemSelectAdapter(this);
        this.listener2 = new IndexSelectForwarder(this, 2);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which both masks in executeBindings include.
                this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTabIndexChange((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onTabIndexChange(LiveData tabIndex, int fieldId) {
        // Only a whole-value change of the tab index sets bit 0x1; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is taken as the model; the value must be an ObjectListState or null,
        // or the cast throws.
        this.viewModel = (ObjectListState) variable;
        synchronized(this) {
            // Bit 0x2 falls in mask 0x7, so a new model re-reads both index and titles on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Integer> ViewModelTabIndex = null;
        Integer tabIndexGet = null;
        List<Object> viewModelTabTitles = null;
        ObjectListState viewModel = this.viewModel;

        // Any of the three bits re-reads both values together, so the pager always gets titles and
        // index from the same model.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTabIndex()
                    ViewModelTabIndex = viewModel.getTabIndex();
                    // read viewModel.getTabTitles()
                    viewModelTabTitles = viewModel.getTabTitles();
                }
                // Moves slot 0's observer to the current tab-index LiveData, or clears it when
                // there is none.
                updateLiveDataRegistration(0, ViewModelTabIndex);
                if (ViewModelTabIndex != null) {
                    // read viewModel.getTabIndex().getValue()
                    tabIndexGet = ViewModelTabIndex.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Wires tabs to the pager and attaches both listeners only on a full rebind, since the
            // listener objects last for the binding's lifetime.
            TabLayoutBindings.attachTabsWithSwitcher(this.tabLayout, this.switcher, this.listener);
            PageBindingAdapter.setPageListener(this.switcher, this.listener2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Null titles or index are passed on when there is no model or value. Example: the tab
            // index goes from 0 to 2; onTabIndexChange sets 0x1, 0x1 & 0x7 is nonzero, and
            // bindItems receives the titles with index 2.
            PageBindingAdapter.bindItems(this.switcher, viewModelTabTitles, tabIndexGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onIndexSelected(int position) {
        ObjectListState vm = this.viewModel;
        if (vm != null) {
            // Sends the position to the model's current-page target; without a model the event is
            // dropped.
            ActionDispatcher.dispatch(vm.getCurrentPage(), position);
        }
    }
    @Override
    public final void onTabSelected(int position) {
        ObjectListState vm2 = this.viewModel;
        if (vm2 != null) {
            // Sends a tab position to the model's selected-tab target, also dropped when there is
            // no model.
            ActionDispatcher.dispatch(vm2.getSelectedTab(), position);
        }
    }

}
