/*
 * Binds a pager screen to the PagerViewModel in the inherited model field: a back button, title
 * text, a tab layout, a progress bar and a view switcher. Six LiveData values are observed in
 * local field slots 0 to 5. onFieldChange marks a changed one dirty, and executeBindings re-reads
 * and applies only the groups whose masks match. One boolean picks whether the title text or the
 * tab layout is shown, and the page list and selected index are pushed to the switcher together.
 * The back button and page selection are forwarded to ActionDispatcher with the model's handlers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import app.listeners.ClickAdapter;
import app.listeners.IndexSelectForwarder;
import app.lifecycle3.ActionDispatcher;
import app.binding6.PageBindingAdapter;
import app.binding6.ViewBindingAdapter;
import app.binding6.VisibilityBindingAdapter;
import app.ui.contract.PagerViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

import java.util.List;

import show.grip.presentation.shared.widget.tablayout.GripTabLayout;

/**
 * Data-binding class for a tabbed pager screen. Bits 0x1 to 0x20 of mDirtyFlags track the six
 * LiveData fields (title, showTitle, maximum height, loading, selected page, pages), 0x40 marks
 * a model change and 0x80 a full rebind.
 */
public final class TabbedPagesBinding extends TabBinding implements ClickAdapter.Callback, IndexSelectForwarder.IndexSelectCallback {
    /**
     * Slots 6 and 7 hold a Barrier and a plain View found by id, and neither is bound to data.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final RoundedConstraintLayout rootLayout;
    /**
     * Source id 1: back button clicks, routed to onItemClick.
     */
    public final ClickAdapter mCallback1;
    /**
     * Source id 2: page selection on the view switcher, routed to onIndexSelected.
     */
    public final IndexSelectForwarder mCallback2;

    static {
        sViewsWithIds = new SparseIntArray();
        TabbedPagesBinding.sViewsWithIds.put(2131365136, 6);
        TabbedPagesBinding.sViewsWithIds.put(2131363159, 7);
    }

    public TabbedPagesBinding(final DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings fills eight slots, which the private constructor unpacks by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, TabbedPagesBinding.sViewsWithIds));
    }

    private TabbedPagesBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, (ImageButton)array[3], (ContentLoadingProgressBar)array[5], (GripTabLayout)array[1], (TextView)array[2], (ViewPager)array[4]);
        // invalidateAll below replaces this -1 with 0x80 before the first pass.
        this.mDirtyFlags = -1L;
        final View view7 = (View)array[7];
        final Barrier barrier = (Barrier)array[6];
        this.backButton.setTag((Object)null);
        this.progressBar.setTag((Object)null);
        this.rootLayout = (RoundedConstraintLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.tabLayout.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.viewSwitcher.setTag((Object)null);
        this.setRootTag(view);
        this.mCallback1 = new ClickAdapter(this, 1);
        this.mCallback2 = new IndexSelectForwarder(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags under the lock keeps bits set during the pass for the
            // next rebind.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PagerViewModel model = this.model;
        int tabVisibility;
        int maxHeight;
        List pageList;
        Integer selected;
        int switcherVisibility;
        CharSequence text;
        int titleVisibility;
        boolean loading;
        // 0xFF covers every tracked bit. Each group below is read only when its own bit, 0x40 or
        // 0x80 is set.
        if ((0xFFL & mDirtyFlags) != 0x0L) {
            if ((mDirtyFlags & 0xC1L) != 0x0L) {
                LiveData titleData;
                if (model != null) {
                    titleData = model.getTitles();
                } else {
                    titleData = null;
                }
                // Passing a null LiveData drops the slot's old observer, so a model swap re-points
                // slots 0 to 5 at the new model's values.
                this.updateLiveDataRegistration(0, titleData);
                if (titleData != null) {
                    text = (CharSequence)titleData.getValue();
                } else {
                    text = null;
                }
            } else {
                text = null;
            }
            final long titleModeFlags = mDirtyFlags & 0xC2L;
            // The switcher stays hidden while loading.
            switcherVisibility = View.GONE;
            if (titleModeFlags != 0x0L) {
                LiveData showTitleData;
                if (model != null) {
                    showTitleData = model.getVisibility();
                } else {
                    showTitleData = null;
                }
                this.updateLiveDataRegistration(1, showTitleData);
                // A missing value unboxes to false, which takes the tabs-shown path.
                final boolean showTitle = ViewDataBinding.safeUnbox((Boolean)((showTitleData != null) ? showTitleData.getValue() : null));
                if (titleModeFlags != 0x0L) {
                    mDirtyFlags |= showTitle ? 8704L : 4352L;
                }
                // showTitle true gives tabs GONE and title VISIBLE; false gives the reverse, so
                // only one of the two is on screen.
                tabVisibility = showTitle ? View.GONE : View.VISIBLE;
                if (showTitle) {
                    titleVisibility = View.VISIBLE;
                } else {
                    titleVisibility = View.GONE;
                }
            } else {
                titleVisibility = 0;
                tabVisibility = 0;
            }
            // 0xC4 is the maximum-height bit 0x4 plus the model and full-rebind bits.
            if ((mDirtyFlags & 0xC4L) != 0x0L) {
                LiveData maxHeightData;
                if (model != null) {
                    maxHeightData = model.getMaxHeight();
                } else {
                    maxHeightData = null;
                }
                this.updateLiveDataRegistration(2, maxHeightData);
                // A missing height unboxes to 0 and leaves the layout unbounded.
                maxHeight = ViewDataBinding.safeUnbox((Integer)((maxHeightData != null) ? maxHeightData.getValue() : null));
            } else {
                maxHeight = 0;
            }
            final long loadingFlags = mDirtyFlags & 0xC8L;
            if (loadingFlags != 0x0L) {
                LiveData loadingData;
                if (model != null) {
                    loadingData = model.getLifecycle();
                } else {
                    loadingData = null;
                }
                this.updateLiveDataRegistration(3, loadingData);
                // A missing loading value unboxes to false, so the switcher is shown and the
                // progress bar hidden.
                loading = ViewDataBinding.safeUnbox((Boolean)((loadingData != null) ? loadingData.getValue() : null));
                if (loadingFlags != 0x0L) {
                    mDirtyFlags |= loading ? 2048L : 1024L;
                }
                if (!loading) {
                    switcherVisibility = View.VISIBLE;
                }
            } else {
                switcherVisibility = 0;
                loading = false;
            }
            // 0xF0 joins the selected-page bit 0x10 and the pages bit 0x20 with 0x40 and 0x80, so
            // a change in either value re-reads both.
            if ((mDirtyFlags & 0xF0L) != 0x0L) {
                LiveData selectedData;
                LiveData pagesData;
                if (model != null) {
                    selectedData = model.getTabsState();
                    pagesData = model.getPages();
                } else {
                    pagesData = null;
                    selectedData = null;
                }
                this.updateLiveDataRegistration(4, selectedData);
                this.updateLiveDataRegistration(5, pagesData);
                if (selectedData != null) {
                    selected = (Integer)selectedData.getValue();
                } else {
                    selected = null;
                }
                if (pagesData != null) {
                    pageList = (List)pagesData.getValue();
                } else {
                    pageList = null;
                }
            } else {
                pageList = null;
                selected = null;
            }
        } else {
            switcherVisibility = 0;
            titleVisibility = 0;
            loading = false;
            tabVisibility = 0;
            text = null;
            pageList = null;
            maxHeight = 0;
            selected = null;
        }
        // Both listeners are attached only on a full rebind, and they read model when the event
        // arrives, so a later setModel needs no re-attach.
        if ((mDirtyFlags & 0x80L) != 0x0L) {
            this.backButton.setOnClickListener(this.mCallback1);
            PageBindingAdapter.bindChangeListener(this.viewSwitcher, this.mCallback2);
        }
        // Progress and switcher share mask 0xC8 and flip together: loading true shows the progress
        // bar and hides the switcher.
        if ((mDirtyFlags & 0xC8L) != 0x0L) {
            VisibilityBindingAdapter.setProgressVisible(this.progressBar, loading);
            this.viewSwitcher.setVisibility(switcherVisibility);
        }
        if ((mDirtyFlags & 0xC4L) != 0x0L) {
            // A value of 0 or below falls back to Integer.MAX_VALUE, while a height of 600 is
            // applied as 600.
            this.rootLayout.setMaxHeight(maxHeight > 0 ? maxHeight : Integer.MAX_VALUE);
        }
        if ((mDirtyFlags & 0xC2L) != 0x0L) {
            this.tabLayout.setVisibility(tabVisibility);
            this.titleText.setVisibility(titleVisibility);
        }
        if ((mDirtyFlags & 0xC1L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, text);
        }
        if ((mDirtyFlags & 0xF0L) != 0x0L) {
            // pageList and selected are passed as they are, including null when their LiveData
            // hold no value.
            PageBindingAdapter.bindItems(this.viewSwitcher, pageList, selected);
        }
    }

    @Override
    public final void onIndexSelected(final int index) {
        final PagerViewModel model = this.model;
        if (model != null) {
            ActionDispatcher.dispatchIndex(model.getRefreshSignal(), index);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        boolean b2;
        boolean b = b2 = false;
        switch (localFieldId) {
            default: {
                b2 = b;
                return b2;
            }
            case 0: {
                final LiveData liveData = (LiveData)o;
                b2 = b;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        return true;
                    }
                }
                break;
            }
            case 1: {
                final LiveData liveData2 = (LiveData)o;
                b2 = b;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                        return true;
                    }
                }
                break;
            }
            case 2: {
                final LiveData liveData3 = (LiveData)o;
                b2 = b;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                        return true;
                    }
                }
                break;
            }
            case 3: {
                final LiveData liveData4 = (LiveData)o;
                b2 = b;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                        return true;
                    }
                }
                break;
            }
            case 4: {
                final LiveData liveData5 = (LiveData)o;
                b2 = b;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                        return true;
                    }
                }
                break;
            }
            case 5: {
                final LiveData liveData6 = (LiveData)o;
                b2 = b;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                        return true;
                    }
                }
                break;
            }
        }
        return b2;
    }

    @Override
    public final boolean setVariable(int variableId, final Object value) {
        this.setModel((PagerViewModel)value);
        return true;
    }

    @Override
    public final void setModel(final PagerViewModel model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        final PagerViewModel model = this.model;
        if (model != null) {
            ActionDispatcher.dispatch(model.getRefreshHandler());
        }
    }
}
