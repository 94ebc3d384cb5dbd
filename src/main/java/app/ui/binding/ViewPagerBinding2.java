/*
 * Concrete data binding for a ViewPager2 with a title text, driven by a
 * PagerBinder.PagerViewModel. The model's title, page index, visibility and page-list LiveData
 * each set one bit through onFieldChange; executeBindings snapshots the bits and re-reads only the
 * groups they select, applying visibility and text to the title and the list with its index to the
 * pager. Two listener objects, attached on the first full rebind, send page events back through
 * onPageSelected and onPositionPairChanged to the model's targets via ActionDispatcher.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.binding6.BindingAdapters;
import app.lifecycle3.ActionDispatcher;
import app.listeners.PageSelectionAdapter;
import app.listeners.PositionPairForwarder;
import app.model4.PagerBinder;

public final class ViewPagerBinding2 extends PagerBinding implements PageSelectionAdapter.Callback, PositionPairForwarder.PositionPairCallback {

    /**
     * Bits: 0x1 page title, 0x2 page index, 0x4 visibility, 0x8 page list from getPagerOwner, 0x10
     * view model, 0x20 full rebind.
     */
    public long mDirtyFlags = -1L;

    public final PageSelectionAdapter listener;

    public final PositionPairForwarder pageListener;

    public ViewPagerBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root constraint layout, 1 the pager, 2 the title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ViewPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (ViewPager2) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // listener reaches onPageSelected and pageListener reaches onPositionPairChanged below.
        this.listener = new PageSelectionAdapter(this, 1);
        this.pageListener = new PositionPairForwarder(this, 2);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which every mask in executeBindings includes.
                this.mDirtyFlags = 0x20L;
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
                return onPageTitleChange((LiveData) object, fieldId);
            case 1 :
                return onPageOwnerChange((LiveData) object, fieldId);
            case 2 :
                return onPageProgressChange((LiveData) object, fieldId);
            case 3 :
                return onProductTypeImageIndexChange((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onPageTitleChange(LiveData pageTitle, int fieldId) {
        // Only a whole-value change sets the title bit; the handlers below follow the same rule
        // for slot 1 (page index, 0x2), slot 2 (visibility, 0x4) and slot 3 (page list, 0x8).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPageOwnerChange(LiveData pageOwner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPageProgressChange(LiveData pageProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onProductTypeImageIndexChange(LiveData productTypeImageIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts only the view model variable id; other ids are reported as not set.
        if (7 == variableId) {
            // setViewModel sets the bit and schedules the rebind, so both entry points behave the
            // same.
            setViewModel((PagerBinder.PagerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(PagerBinder.PagerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in 0x31, 0x3a and 0x34, so a new model re-reads all four LiveData and moves
            // each observer.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes during binding set fresh bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence pageTitleGet = null;
        int viewModelProgressBarProgressVISIBLEViewGONE = 0;
        List productTypeImageIndexGet = null;
        Integer pageOwnerGet = null;
        PagerBinder.PagerViewModel viewModel = this.viewModel;

        // 0x3f covers all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {
                        LiveData<CharSequence> ViewModelPageTitle = null;
                        if (viewModel != null) {
                            // read viewModel.getPageTitle()
                            ViewModelPageTitle = viewModel.getPageTitle();
                        }
                        updateLiveDataRegistration(0, ViewModelPageTitle);
                        if (ViewModelPageTitle != null) {
                            // read viewModel.getPageTitle().getValue()
                            pageTitleGet = ViewModelPageTitle.getValue();
                        }
                }
                // 0x3a is full rebind, model, page list and page index, so a change to either the
                // index or the list re-reads both. Example: the index becomes 3; slot 1's handler
                // sets 0x2, which no other data mask contains, so bindItems receives the current
                // list with index 3 and the title is left alone.
                if ((dirtyFlags & 0x3aL) != 0) {
                        LiveData<Integer> ViewModelPageOwner = null;
                        LiveData ViewModelProductTypeImageIndex = null;
                        if (viewModel != null) {
                            // read viewModel.getPageIndex()
                            ViewModelPageOwner = viewModel.getPageIndex();
                            // read viewModel.getPagerOwner()
                            ViewModelProductTypeImageIndex = viewModel.getPagerOwner();
                        }
                        // Slots 1 and 3 are re-registered together, each cleared when the model or
                        // its LiveData is null.
                        updateLiveDataRegistration(1, ViewModelPageOwner);
                        updateLiveDataRegistration(3, ViewModelProductTypeImageIndex);
                        if (ViewModelPageOwner != null) {
                            // read viewModel.getPageIndex().getValue()
                            pageOwnerGet = ViewModelPageOwner.getValue();
                        }
                        if (ViewModelProductTypeImageIndex != null) {
                            // read viewModel.getPagerOwner().getValue()
                            productTypeImageIndexGet = (List) ViewModelProductTypeImageIndex.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        LiveData ViewModelPageProgress = null;
                        if (viewModel != null) {
                            // read viewModel.isVisible()
                            ViewModelPageProgress = viewModel.isVisible();
                        }
                        updateLiveDataRegistration(2, ViewModelPageProgress);


                        // read safeUnbox(viewModel.isVisible().getValue())
                        boolean viewModelProgressBarProgressVISIBLEViewGONEJavaLangObjectNull = ViewDataBinding.safeUnbox(((ViewModelPageProgress != null) ? (Boolean) ViewModelPageProgress.getValue() : null));
                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewModelProgressBarProgressVISIBLEViewGONEJavaLangObjectNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read safeUnbox(viewModel.isVisible().getValue()) ? View.VISIBLE : View.GONE
                        viewModelProgressBarProgressVISIBLEViewGONE = viewModelProgressBarProgressVISIBLEViewGONEJavaLangObjectNull? View.VISIBLE : View.GONE;
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Visibility and text both target the title view, visibility first.
            this.titleView.setVisibility(viewModelProgressBarProgressVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, pageTitleGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Both listeners are attached only on a full rebind; they read viewModel when events
            // arrive, so a new model needs no reattachment.
            BindingAdapters.bindScrollStateListener(this.pager, this.listener);
            BindingAdapters.bindPageChangeCallback(this.pager, this.pageListener);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // The list and index may be null when there is no model or value.
            BindingAdapters.bindItems(this.pager, productTypeImageIndexGet, pageOwnerGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionPairChanged(int sourcePosition, int targetPosition) {
        PagerBinder.PagerViewModel vm = this.viewModel;
        if (vm != null) {
            // Sends the target position to the getPagerStore target; the source position is unused
            // and without a model the event is dropped.
            ActionDispatcher.dispatch(vm.getPagerStore(), targetPosition);
        }
    }
    @Override
    public final void onPageSelected(int position) {
        PagerBinder.PagerViewModel vm2 = this.viewModel;
        if (vm2 != null) {
            // Sends the selected position to the getPagerSource target, also dropped when there is
            // no model.
            ActionDispatcher.dispatch(vm2.getPagerSource(), position);
        }
    }

}
