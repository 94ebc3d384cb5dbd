/*
 * Binds a product-list view model to a title bar and an included header layout. The title bar's
 * title follows the model's subtitle LiveData and its right count follows the item-count LiveData.
 * Both are observed fields, so each update rebinds only the piece it affects. Left and right
 * title-bar clicks go back to the model through two click adapters. The included layout acts as a
 * child binding: it is invalidated, executed, lifecycle-scoped and checked for pending work
 * together with this one, and its own changes set bit 0.
 */
package app.ui.binding;

import show.grip.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding6.TitleBarBindings;
import app.listeners.ClickAdapter;
import app.ui.contract.ProductListViewModel;

import show.grip.presentation.shared.view.TitleBar;

public final class TitleProductListBinding extends TitleProductListBindingBase implements ClickAdapter.Callback {
    /**
     * Describes one included layout, inflated from headered_product_list_view into child slot 2;
     * the static block at the bottom fills it in.
     */
    public static final IncludedLayouts sIncludes;

    /**
     * Bit 0 means the included layout changed, bit 1 the subtitle, bit 2 the item count, bit 3 a
     * new view model and bit 4 a full invalidation.
     */
    public long mDirtyFlags = -1;

    public final ClickAdapter productListener;
    public final ClickAdapter headerListener;

    public TitleProductListBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, null));
    }

    private TitleProductListBinding(DataBindingComponent component, View root, Object[] children) {
        super(component, root, (ImageHeaderBinding) children[2], (TitleBar) children[1]);
        if (includedLayout != null) {
            // Makes the included binding a child of this one, so its rebind requests go through
            // this binding.
            setContainedBinding(includedLayout);
        }
        androidx.constraintlayout.widget.ConstraintLayout container = (androidx.constraintlayout.widget.ConstraintLayout) children[0];;
        container.setTag(null);
        titleBar.setTag(null);

        setRootTag(root);
        // Adapter id 2 is the right-click path and id 1 the left-click path; onItemClick()
        // switches on these ids.
        headerListener = new ClickAdapter(this,2);
        productListener = new ClickAdapter(this,1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ProductListViewModel viewModelObj = mProductListViewModel;
        String viewModelSubTitleTitle = null;
        long viewModelItemCountCount = 0;
        // 0x1e covers bits 1 to 4; 0x1a is bits 1, 3 and 4 for the subtitle, 0x1c bits 2, 3 and 4
        // for the count. Example: a subtitle update alone gives dirty 0x2, so the subtitle is
        // re-read and the count block is skipped.
        if ((dirty & 0x1eL) != 0) {
            if ((dirty & 0x1aL) != 0) {
                LiveData<String> title = null;
                if (viewModelObj != null) {
                    title = viewModelObj.getSubtitleLiveData();
                }
                // Observed as field 1; a later change sets bit 2 through onFieldChange.
                updateLiveDataRegistration(1, title);
                viewModelSubTitleTitle = (title!=null) ? title.getValue() : null;
            }
            if ((dirty & 0x1cL) != 0) {
                LiveData<Long> itemCount = null;
                if (viewModelObj != null) {
                    itemCount = viewModelObj.getItemCount();
                }
                // Registered as field 2, so its updates set bit 2.
                updateLiveDataRegistration(2, itemCount);
                // safeUnbox turns a null LiveData or a null value into 0.
                viewModelItemCountCount = ViewDataBinding.safeUnbox((itemCount) != null ? itemCount.getValue() : null);
            }
        }
        if ((dirty & 0x10L) != 0) {
            // Click listeners are attached only on a full invalidation (bit 4).
            TitleBarBindings.setTitleBarLeftClick(titleBar, productListener);
            TitleBarBindings.setTitleBarRightClick(titleBar, headerListener);
        }
        if ((dirty & 0x1cL) != 0) {
            TitleBarBindings.setTitleBarRightCount(titleBar, viewModelItemCountCount);
        }
        if ((dirty & 0x1aL) != 0) {
            TitleBarBindings.setTitleBarTitle(titleBar, viewModelSubTitleTitle);
        }
        // Runs the included layout's pending bindings in the same pass, after this binding's own
        // views.
        executeBindingsOn(includedLayout);
    }

    @Override
    public final boolean setVariable(int variableId, Object v) {
        if (variableId == 7) {
            setProductListViewModel((ProductListViewModel) v);
            return true;
        }
        return false;
    }

    @Override
    public final void setProductListViewModel(ProductListViewModel viewModel) {
        this.mProductListViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so a full rebind covers both layouts.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((ImageHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitleLiveData((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelItemCount((LiveData<Long>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout's LiveData observers follow the same
        // lifecycle.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemClick(int i, View item) {
        switch(i) {

            case 1 :
                {
                    // The model is read at click time; a null model ignores the click.
                    ProductListViewModel viewModelObj = mProductListViewModel;
                    if (viewModelObj != null) {
                        viewModelObj.onTitleBarLeftClick();
                    }
                    break;
                }

            case 2 :
                {
                    ProductListViewModel viewModelObj = mProductListViewModel;
                    if (viewModelObj != null) {
                        viewModelObj.onTitleBarRightClick();
                    }
                   break;
                }
        }
    }

    private boolean onChangeIncludedLayout(ImageHeaderBinding includedLayout, int fieldId) {
        // Only a whole-object change marks a bit; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitleLiveData(LiveData<String> viewModelSubtitleLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItemCount(LiveData<Long> viewModelItemCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    static {
        // Three child slots; the include sits inside the view at index 0 and fills slot 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"headered_product_list_view"}, new int[]{2}, new int[]{R.layout.headered_product_list_view});
    }
}
