/*
 * Binds a view model's toolbar LiveData to a RecyclerView and to a ViewPager-based switcher, and
 * records what must be redrawn as bits in dirtyFlags. Setting a view model or a LiveData change
 * sets a bit and requests a rebind. executeBindings later takes the bits and clears them under the
 * lock, then runs only the steps whose mask overlaps them. onFieldChange maps the three observed
 * LiveData registration slots back to bits 1, 2 and 4; bit 8 marks a new view model and bit 16 a
 * full rebind. Page selections on the switcher flow back into the model through onIndexSelected.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import app.binding6.PageBindingAdapter;
import app.ui.contract.ToolbarState2;
import app.lifecycle3.ActionDispatcher;
import app.listeners.IndexSelectForwarder;
import recyclerbinding.RecyclerViewBindingsKt;
import show.grip.presentation.shared.widget.NestedCoordinatorLayout;

public final class CollapsingListBinding extends SwitcherListBinding implements IndexSelectForwarder.IndexSelectCallback {

    /**
     * Passed to mapBindings: each key found in the inflated view tree is stored at its paired
     * index (3, 4 or 5) of the returned array, next to slots 0 to 2 that mapBindings fills from
     * the layout itself.
     */
    public static final SparseIntArray sViewIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(2131363039, 3);
        sViewIds.put(2131362039, 4);
        sViewIds.put(2131362935, 5);
    }
    /**
     * Pending work: 1, 2 and 4 follow the menu, subtitle and title LiveData, 8 a new view model
     * and 16 a full rebind; every read and write synchronizes on this.
     */
    public long dirtyFlags;
    /**
     * Created with source id 1 and this as its callback, so page selections reach onIndexSelected;
     * it is attached to the switcher only on a full rebind.
     */
    public final IndexSelectForwarder pageChangeListener;

    public CollapsingListBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings returns a six-slot array of views that the private constructor casts by
        // slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewIds));
    }

    private CollapsingListBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (RecyclerView) objArr[1], (ViewPager) objArr[2]);
        // -1 sets every bit, but invalidateAll at the end of the constructor overwrites it with
        // 16.
        this.dirtyFlags = -1L;
        AppBarLayout appBarLayout = (AppBarLayout) objArr[4];
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) objArr[5];
        NestedCoordinatorLayout scrollView = (NestedCoordinatorLayout) objArr[3];
        this.recyclerView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.viewSwitcher.setTag(null);
        setRootTag(view);
        this.pageChangeListener = new IndexSelectForwarder(this, 1);
        // Schedules the first pass with only bit 16 set, which still runs every step because each
        // mask below includes 16.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Copying and clearing the flags inside the lock lets changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ToolbarState2 model = this.mViewModel;
        int subtitleValue = 0;
        List title = null;
        List menu;
        // 31 covers all five bits; with none set, the binding steps below are all skipped.
        if ((dirty & 31) != 0) {
            // 27 is bits 1, 2, 8 and 16: a change to either the menu or the subtitle re-reads
            // both, because both feed the single bindItems call. Example: a subtitle change sets
            // only bit 2; 2 & 27 is non-zero and 2 & 28 is zero, so the title list is left alone.
            if ((dirty & 27) != 0) {
                LiveData menuData;
                LiveData subtitleData;
                // A null model registers null in both slots, which drops any earlier observers,
                // and binds a null menu with subtitle 0.
                if (model != null) {
                    menuData = model.getToolbarMenu();
                    subtitleData = model.getToolbarSubtitle();
                } else {
                    menuData = null;
                    subtitleData = null;
                }
                // Registration slots 0, 1 and 2 must match the localFieldId branches in onFieldChange.
                updateLiveDataRegistration(0, menuData);
                updateLiveDataRegistration(1, subtitleData);
                menu = menuData != null ? (List) menuData.getValue() : null;
                // safeUnbox turns a null or unset value into 0.
                subtitleValue = ViewDataBinding.safeUnbox(subtitleData != null ? (Integer) subtitleData.getValue() : null);
            } else {
                menu = null;
            }
            // 28 is bits 4, 8 and 16: only a title change, a new model or a full rebind touches
            // the title list.
            if ((dirty & 28) != 0) {
                LiveData titleData;
                if (model != null) {
                    titleData = model.getToolbarTitle();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(2, titleData);
                if (titleData != null) {
                    title = (List) titleData.getValue();
                }
            }
        } else {
            menu = null;
        }
        if ((dirty & 28) != 0) {
            RecyclerViewBindingsKt.setupList(this.recyclerView, title);
        }
        // Bit 16 alone: the listener is attached on the first pass and after invalidateAll, not on
        // each model change.
        if ((dirty & 16) != 0) {
            PageBindingAdapter.bindChangeListener(this.viewSwitcher, this.pageChangeListener);
        }
        if ((dirty & 27) != 0) {
            PageBindingAdapter.bindItems(this.viewSwitcher, menu, subtitleValue);
        }
    }

    @Override
    public final void onIndexSelected(int index) {
        ToolbarState2 model = this.mViewModel;
        if (model != null) {
            ActionDispatcher.dispatchValue(model.getToolbarIcon(), index);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData liveData = (LiveData) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                        changed = true;
                    }
                }
                return changed;
            }
            LiveData liveData = (LiveData) object;
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        setViewModel((ToolbarState2) obj);
        return true;
    }

    @Override
    public final void setViewModel(ToolbarState2 toolbarState2) {
        this.mViewModel = toolbarState2;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
