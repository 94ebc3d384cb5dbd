/*
 * Binds a rounded container holding a title and a ViewPager2 to a ContentGridModel. The title text
 * and the current page are observed LiveData in slots 0 and 1. The page list and title visibility
 * come from plain getters: visibility is read only when the view model changes or on the initial
 * pass, and the pages are also read when the current page changes. executeBindings() hands the
 * pages and current page to BindingAdapters.bindItems. Two callbacks installed on the first pass
 * turn pager events into dispatched index actions on the view model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.lifecycle3.ActionDispatcher;
import app.binding6.BindingAdapters;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import app.listeners.PageSelectionAdapter;
import app.listeners.PositionPairForwarder;
import app.model4.ContentGridModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

public final class PagerBinding8 extends ViewPagerBinding3 implements PageSelectionAdapter.Callback, PositionPairForwarder.PositionPairCallback{

    public final PageSelectionAdapter pageCallback;
    public final PositionPairForwarder tabCallback;
    /**
     * 0x1 is the title LiveData, 0x2 the current-page LiveData, 0x4 a new view model and 0x8 the
     * initial pass. 16 and 32 are branch bits written only to the local copy in executeBindings().
     */
    public long mDirtyFlags;

    public PagerBinding8(DataBindingComponent subcomponent, @NonNull View root) {
        // With no id table, mapBindings fills three slots: 0 the root, 1 the pager and 2 the title
        // view, matching the casts in the next constructor.
        this(subcomponent, root, ViewDataBinding.mapBindings(subcomponent, root, 3, null, null));
    }

    // The bindings must be mapped before the super constructor runs.
    private PagerBinding8(DataBindingComponent subcomponent, View root, Object[] bindings) {
        super(subcomponent, root, (TextView) bindings[2], (ViewPager2) bindings[1]);
        mDirtyFlags = -1L;
        RoundedConstraintLayout rootLayout = (RoundedConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleView.setTag(null);
        viewPager.setTag(null);
        setRootTag(root);
        // Each callback is created before invalidateAll() because the initial pass attaches them to the
        // pager.
        pageCallback = new PageSelectionAdapter(this, 1);
        tabCallback = new PositionPairForwarder(this, 2);
        invalidateAll();
    }

    @Override
    public final void onPageSelected(int position) {
        // viewModel != null
        ContentGridModel viewModelFetch = viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModelFetch) != (null);
        if (viewModelJavaLangObjectNull) {
            // The selected position is passed with the view model's page-selected action; with no
            // view model the event is dropped.
            ActionDispatcher.dispatchIndex(viewModelFetch.getPageSelectedAction(), position);
        }
    }

    @Override
    public final void onPositionPairChanged(int sourceId, int position) {
        // viewModel != null
        ContentGridModel viewModelFetch = viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModelFetch) != (null);
        if (viewModelJavaLangObjectNull) {
            ActionDispatcher.dispatchIndex(viewModelFetch.getPositionAction(), position);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTitle((LiveData) object, fieldId);
            }
            case 1: {
                return onChangeCurrentPage((LiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitle(LiveData viewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCurrentPage(LiveData viewModelCurrentPage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentGridModel viewModelFetch = viewModel;
        Integer viewModelCurrentPageValue = null;
        CharSequence viewModelTitleValue = null;
        int titleVisibility;
        List viewModelPages;
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd means the title LiveData, a new view model or the initial pass; a
            // current-page change alone (0x2) leaves the title untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<CharSequence> viewModelTitle;
                if (viewModelFetch != null) {
                    viewModelTitle = viewModelFetch.getTitle();
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.getValue();
                } else {
                    viewModelTitleValue = null;
                }
            } else {
                viewModelTitleValue = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Integer> viewModelCurrentPage;
                if (viewModelFetch != null) {
                    // The page list is fetched together with the current-page LiveData. A new list
                    // from getPages() is picked up only when the current page changes, the view
                    // model is replaced, or on the first pass.
                    viewModelCurrentPage = viewModelFetch.getCurrentPage();
                    viewModelPages = viewModelFetch.getPages();
                } else {
                    viewModelCurrentPage = null;
                    viewModelPages = null;
                }
                updateLiveDataRegistration(1, viewModelCurrentPage);
                if (viewModelCurrentPage != null) {
                    // A null LiveData or value leaves the Integer null, and bindItems receives
                    // that null unchanged.
                    viewModelCurrentPageValue = viewModelCurrentPage.getValue();
                }
            } else {
                viewModelPages = null;
            }
            // Title visibility depends only on 0x4 and 0x8 because isTitleVisible() returns a
            // plain boolean with nothing to observe; a title text change (0x1) does not re-read
            // it.
            long titleVisibleFlags = dirtyFlags & 0xcL;
            if (titleVisibleFlags != 0) {
                boolean viewModelTitleVisible;
                if (viewModelFetch != null) {
                    viewModelTitleVisible = viewModelFetch.isTitleVisible();
                } else {
                    viewModelTitleVisible = false;
                }
                if (titleVisibleFlags != 0) {
                    // Records the branch (32 visible, 16 gone) in the local copy only; no later
                    // test in this method reaches those bits.
                    dirtyFlags |= viewModelTitleVisible ? 32L : 16L;
                }
                // With no view model the title is hidden.
                titleVisibility = viewModelTitleVisible ? View.VISIBLE : View.GONE;
            } else {
                titleVisibility = 0;
            }
        } else {
            viewModelPages = null;
            viewModelCurrentPageValue = null;
            titleVisibility = 0;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(titleView, viewModelTitleValue);
        }
        // The scroll-state and page-change callbacks are bound once, on the initial pass. Both
        // read viewModel when they fire, so a new view model needs no rebinding.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.bindScrollStateListener(viewPager, pageCallback);
            BindingAdapters.bindPageChangeCallback(viewPager, tabCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: when the current-page LiveData changes, 0x2 & 0xe is nonzero, so the pages
            // are fetched again and rebound with the new page index.
            BindingAdapters.bindItems(viewPager, viewModelPages, viewModelCurrentPageValue);
        }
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
            // Sets rather than ORs; 0x8 lies inside every read mask (0xd, 0xe, 0xc), so the next
            // pass still refreshes everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 7 is accepted, the same id sent through notifyPropertyChanged below;
        // any other id returns false and leaves state unchanged.
        if (variableId != 7) {
            return false;
        }
        this.viewModel = (ContentGridModel) value;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

}
