/*
 * Binds a tab provider to two lists, a text and a clickable layout. The first list and the text
 * show the provider's plain tab list and title; the second list shows the tabs LiveData, scrolls
 * to the selected-index LiveData, and is visible only when isSelectable is true. onFieldChange
 * maps the two LiveData in slots 0 and 1 to bits 1 and 2; bit 4 marks a new provider, and bit 8 a
 * full rebind that also attaches the listeners. Clicks on the layout ask the provider to refresh,
 * and the events addVisibleRangeCallback delivers for the first list go to registerListener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding6.ViewBindingAdapter;
import kotlin.ranges.IntProgression;
import app.listeners.ClickAdapter;
import app.listeners.ItemEventForwarder;
import recyclerbinding.RecyclerViewBindingsKt;
import tabs.TabsProvider;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ResultListBinding extends DualListBinding implements ClickAdapter.Callback, ItemEventForwarder.ItemEventCallback {

    /**
     * Passed to mapBindings: a view with this key is stored at index 5 of the returned array.
     */
    public static final SparseIntArray sViewIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(2131364672, 5);
    }
    /**
     * Source id 1, set on rootLayout; onItemClick ignores the id and always calls refresh.
     */
    public final ClickAdapter firstListener;
    /**
     * Bits: 1 selected index, 2 tabs LiveData, 4 new provider, 8 full rebind; every read and write
     * synchronizes on this.
     */
    public long dirtyFlags;
    /**
     * Source id 2, handed to addVisibleRangeCallback for firstList; its events reach onItemEvent.
     */
    public final ItemEventForwarder secondListener;

    public ResultListBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewIds));
    }

    private ResultListBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (RecyclerView) objArr[4], (RecyclerView) objArr[3], (TextView) objArr[2], (ConstraintLayout) objArr[1]);
        // -1 sets every bit, but invalidateAll below overwrites it with 8.
        this.dirtyFlags = -1L;
        // Slot 5 may be null when the view tree lacks that view; when present it is bound with
        // EmptyStateBinding2.bind.
        Object obj = objArr[5];
        if (obj != null) {
            EmptyStateBinding2.bind((View) obj);
        }
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.firstList.setTag(null);
        this.secondList.setTag(null);
        this.emptyText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.firstListener = new ClickAdapter(this, 1);
        this.secondListener = new ItemEventForwarder(this, 2);
        // invalidateAll resets the flags to 8 only; the view-model branches then run only after setVariable
        // sets bit 4.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TabsProvider provider = this.viewModel;
        boolean selectable = false;
        Integer num;
        String title;
        List tabs;
        List tabsValue;
        // 15 covers all four bits. Every mask below includes bit 8, so the first pass after
        // invalidateAll reads the provider too, even before setVariable.
        if ((dirty & 15) != 0) {
            // 13 is bits 1, 4 and 8. Example: the selected index emits and sets bit 1; 1 & 13 is
            // non-zero while 1 & 12 and 1 & 14 are zero, so only the scroll at the end runs.
            if ((dirty & 13) != 0) {
                LiveData<Integer> selectedIndexLiveData = provider != null ? provider.getSelectedIndexLiveData() : null;
                // Registration slot 0 must match localFieldId 0 in onFieldChange; a null LiveData drops the
                // earlier observer.
                updateLiveDataRegistration(0, selectedIndexLiveData);
                num = selectedIndexLiveData != null ? selectedIndexLiveData.getValue() : null;
            } else {
                num = null;
            }
            // With a null provider, or with only LiveData bits set, title and tabs stay null and
            // selectable false; these values are applied only under mask 12.
            if ((dirty & 12) != 0 && provider != null) {
                title = provider.getTitle();
                tabs = provider.getTabs();
                selectable = provider.isSelectable();
            } else {
                selectable = false;
                title = null;
                tabs = null;
            }
            // 14 is bits 2, 4 and 8.
            if ((dirty & 14) != 0) {
                LiveData tabsLiveData = provider != null ? provider.getTabsLiveData() : null;
                updateLiveDataRegistration(1, tabsLiveData);
                if (tabsLiveData != null) {
                    tabsValue = (List) tabsLiveData.getValue();
                } else {
                    tabsValue = null;
                }
            } else {
                tabsValue = null;
            }
        } else {
            tabsValue = null;
            num = null;
            title = null;
            tabs = null;
        }
        if ((dirty & 12) != 0) {
            RecyclerViewBindingsKt.setupList(this.firstList, tabs);
            // isSelectable sets the second list's visibility, not the first's.
            ViewBindingAdapter.setVisibleFlag(this.secondList, selectable);
            TextViewBindingAdapter.setText(this.emptyText, title);
        }
        if ((dirty & 8) != 0) {
            // Bit 8 only: the range callback and click listener are attached once per
            // invalidateAll, not on each provider change.
            RecyclerViewBindingsKt.addVisibleRangeCallback(this.firstList, this.secondListener, null);
            this.rootLayout.setOnClickListener(this.firstListener);
        }
        if ((dirty & 14) != 0) {
            RecyclerViewBindingsKt.setupList(this.secondList, tabsValue);
        }
        if ((dirty & 13) != 0) {
            // When bits 2 and 1 are both set, the new list is bound above before the scroll to num
            // is issued. num is null when there is no provider or the LiveData has no value.
            RecyclerViewBindingsKt.smoothScrollToPositionWithOffset(this.secondList, num, 0.5F, null);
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
        // Replaces the flags rather than ORing them in, discarding pending bits; 8 still reruns
        // every step.
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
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
        this.viewModel = (TabsProvider) obj;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        TabsProvider provider = this.viewModel;
        if (provider != null) {
            provider.refresh();
        }
    }

    @Override
    public final void onItemEvent(int sourceId, IntProgression selectionEvent) {
        TabsProvider provider = this.viewModel;
        if (provider != null) {
            provider.registerListener(selectionEvent);
        }
    }
}
