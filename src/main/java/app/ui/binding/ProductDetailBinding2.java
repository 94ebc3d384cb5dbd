/*
 * Binds a ToggleStateSource to a list screen with an empty-state text, a progress bar and a
 * RecyclerView. Each of the model's five LiveData values is observed on its own slot. When one
 * changes, onFieldChange sets that slot's bit, and executeBindings reads the values and updates
 * only the views whose masks match. Setting the model sets bit 32 and invalidateAll sets bit 64,
 * and both reach every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding6.ViewBindingAdapter;
import app.binding6.VisibilityBindingAdapter;
import app.ui.contract.ToggleStateSource;

import androidx.databinding.adapters.TextViewBindingAdapter;

import recyclerbinding.RecyclerViewBindingsKt;

import java.util.List;

public final class ProductDetailBinding2 extends BaseListBinding2 {
    /**
     * Bits 1, 2, 4, 8 and 16 stand for LiveData slots 0 to 4, 32 for a new model and 64 for a full
     * rebind; the field is only touched inside synchronized(this).
     */
    public long mDirtyFlags;

    public ProductDetailBinding2(View root, TextView emptyText, ContentLoadingProgressBar progress,
            RecyclerView recyclerView, Object bindingComponent) {
        super(root, emptyText, progress, recyclerView, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        LiveData liveDataA;
        LiveData liveDataB;
        CharSequence charSequence;
        LiveData liveDataB3;
        boolean zU;
        boolean zU2;
        boolean zU3;
        LiveData<Boolean> liveDataC;
        LiveData<Boolean> liveDataU;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        List list;
        ToggleStateSource toggleStateSource = this.model;
        // 127 is any bit at all. Each inner mask is 96 plus one slot bit: 97 for slot 0, 98 for 1,
        // 100 for 2, 104 for 3 and 112 for 4. For example, a change to the loading LiveData sets
        // bit 2, so only the 98 branch reads its value and only the progress bar is updated below.
        if ((127 & dirtyFlags) != 0L) {
            if ((97 & dirtyFlags) != 0L) {
                // The LiveData is fetched again on each pass, so a model that returns a new
                // instance has its observer moved to that instance; a null model registers null,
                // which drops the slot's observer.
                liveDataB = toggleStateSource != null ? toggleStateSource.getEmptyText() : null;
                // Each source is registered on its own observer slot, 0 to 4, and onFieldChange maps that
                // slot back to its flag.
                updateLiveDataRegistration(0, liveDataB);
                if (liveDataB != null) {
                    charSequence = (CharSequence) liveDataB.getValue();
                } else {
                    charSequence = null;
                }
            } else {
                charSequence = null;
            }
            if ((98 & dirtyFlags) != 0L) {
                liveDataA = toggleStateSource != null ? toggleStateSource.isLoading() : null;
                updateLiveDataRegistration(1, liveDataA);
                // safeUnbox unboxes the value, and a null model or null LiveData leads to a hidden
                // progress bar.
                zU = ViewDataBinding.safeUnbox(liveDataA != null ? (Boolean) liveDataA.getValue() : null);
            } else {
                zU = false;
            }
            if ((100 & dirtyFlags) != 0L) {
                liveDataU = toggleStateSource != null ? toggleStateSource.isListVisible() : null;
                updateLiveDataRegistration(2, liveDataU);
                // A null model, LiveData or value unboxes to false, and false is what
                // setVisibleFlag receives.
                zU3 = ViewDataBinding.safeUnbox(liveDataU != null ? liveDataU.getValue() : null);
            } else {
                zU3 = false;
            }
            if ((104 & dirtyFlags) != 0L) {
                liveDataB3 = toggleStateSource != null ? toggleStateSource.getItems() : null;
                updateLiveDataRegistration(3, liveDataB3);
                if (liveDataB3 != null) {
                    list = (List) liveDataB3.getValue();
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
            if ((112 & dirtyFlags) != 0L) {
                liveDataC = toggleStateSource != null ? toggleStateSource.isEmptyTextVisible() : null;
                updateLiveDataRegistration(4, liveDataC);
                zU2 = ViewDataBinding.safeUnbox(liveDataC != null ? liveDataC.getValue() : null);
            } else {
                zU2 = false;
            }
        } else {
            // With no bit set every value keeps its default, and each view block below is skipped
            // as well.
            zU2 = false;
            charSequence = null;
            zU = false;
            zU3 = false;
            list = null;
        }
        // Views are updated only after all values are read, each under the same mask that read its
        // value.
        if ((98 & dirtyFlags) != 0L) {
            VisibilityBindingAdapter.setProgressVisible(this.progress, zU);
        }
        if ((97 & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.emptyText, charSequence);
        }
        // The empty text takes its visibility from slot 4 and its content from slot 0, so either
        // can change without the other.
        if ((dirtyFlags & 112) != 0L) {
            ViewBindingAdapter.setVisibleFlag(this.emptyText, zU2);
        }
        if ((dirtyFlags & 104) != 0L) {
            // setupList receives null when the model, the items LiveData or its value is null.
            RecyclerViewBindingsKt.setupList(this.recyclerView, list);
        }
        if ((dirtyFlags & 100) != 0L) {
            ViewBindingAdapter.setVisibleFlag(this.recyclerView, zU3);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only whole-value notifications, the kind a LiveData change arrives as, mark the
                // slot dirty; returning true tells the base class to schedule a rebind.
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            case 1:
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            case 2:
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            case 3:
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            case 4:
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
            // Slot ids outside 0 to 4 are not handled.
            default:
                return false;
        }
    }

    @Override
    public final void setModel(ToggleStateSource model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The id is not checked: any variable is cast to ToggleStateSource and set as the model,
        // which sets bit 32.
        setModel((ToggleStateSource) variable);
        return true;
    }
}
