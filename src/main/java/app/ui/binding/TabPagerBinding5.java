/*
 * Binds a screen with a title bar, a tab layout and a ViewPager2 to a NavigableScreenState. The
 * model's three LiveData sources and the model itself each own a dirty bit. executeBindings reads
 * only the sources whose masks match, keeps their observers registered, and updates the tabs and
 * pages. A title-bar click listener and a page-change callback are attached once, on the full
 * rebind, and send user actions back through ActionDispatcher.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.binding6.BindingAdapters;
import app.binding6.TabLayoutBindings;
import app.binding6.TitleBarBindings;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.PositionPairForwarder;
import app.ui.contract.NavigableScreenState;
import show.grip.presentation.shared.view.TitleBar;
import show.grip.presentation.shared.widget.tablayout.GripTabLayout;

public final class TabPagerBinding5 extends TabPagerBinding4 implements ClickAdapter.Callback, PositionPairForwarder.PositionPairCallback {

  /* flag mapping
      flag 0 (0x1L): pagerViewModel.tabsLiveData
      flag 1 (0x2L): pagerViewModel.selectedIndexLiveData
      flag 2 (0x4L): pagerViewModel.titlesLiveData
      flag 3 (0x8L): pagerViewModel
      flag 4 (0x10L): null
    flag mapping end*/
  public long mDirtyFlags = -1L;

  @Nullable
  public final ClickAdapter mCallback128;

  @Nullable
  public final PositionPairForwarder mCallback129;

  public TabPagerBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots and no id table: slot 0 is the root layout and slots 1 to 3 hold the title bar,
    // the tabs and the pager.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }
  private TabPagerBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (GripTabLayout) bindings[2]
      , (TitleBar) bindings[1]
      , (ViewPager2) bindings[3]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.tabLayout.setTag(null);
    this.titleBar.setTag(null);
    this.viewPager.setTag(null);
    setRootTag(root);
    // listeners
    mCallback128 = new ClickAdapter(this, 1);
    mCallback129 = new PositionPairForwarder(this, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-rebind bit and is part of every mask below.
        mDirtyFlags = 0x10L;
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // variableId is not checked; the object is cast to NavigableScreenState, and an object of
    // another type throws ClassCastException.
    setPagerViewModel((NavigableScreenState) variable);
    return true;
  }

  @Override
  public final void setPagerViewModel(@Nullable NavigableScreenState PagerViewModel) {
    this.pagerViewModel = PagerViewModel;
    synchronized(this) {
        // 0x8 marks a new model; it sits in both the 0x19 and 0x1e masks, so all three LiveData
        // getters run again.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0 to 2 match the registration slots: 0 is the getBackStack source, 1
    // getCurrentPage and 2 getDestination.
    switch (localFieldId) {
      case 0 :
        return onChangePagerViewModelTabsLiveData((LiveData) object, fieldId);
      case 1 :
        return onChangePagerViewModelSelectedIndexLiveData((LiveData) object, fieldId);
      case 2 :
        return onChangePagerViewModelTitlesLiveData((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangePagerViewModelTabsLiveData(LiveData PagerViewModelTabsLiveData, int fieldId) {
    // Only field id 0, a new LiveData value, sets the bit and returns true; the two handlers below
    // follow the same rule.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onChangePagerViewModelSelectedIndexLiveData(LiveData PagerViewModelSelectedIndexLiveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onChangePagerViewModelTitlesLiveData(LiveData PagerViewModelTitlesLiveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData pagerViewModelTabsLiveData = null;
    LiveData pagerViewModelSelectedIndexLiveData = null;
    NavigableScreenState pagerViewModel = this.pagerViewModel;
    List pagerViewModelTabsLiveDataValue = null;
    LiveData pagerViewModelTitlesLiveData = null;
    List pagerViewModelTitlesLiveDataValue = null;
    Integer pagerViewModelSelectedIndexLiveDataValue = null;

    if ((dirtyFlags & 0x1fL) != 0) {

        // 0x19 is 0x10 | 0x08 | 0x01, so the tab list from getBackStack is read on a full rebind,
        // on a new model or when that list changes.
        if ((dirtyFlags & 0x19L) != 0) {

                if (pagerViewModel != null) {
                    // read PagerViewModel.tabsLiveData
                    pagerViewModelTabsLiveData = pagerViewModel.getBackStack();
                }
                updateLiveDataRegistration(0, pagerViewModelTabsLiveData);

                if (pagerViewModelTabsLiveData != null) {
                    // read PagerViewModel.tabsLiveData.getValue()
                    pagerViewModelTabsLiveDataValue = (List) pagerViewModelTabsLiveData.getValue();
                }
        }
        // 0x1e joins the selected-index and titles bits with 0x08 and 0x10, so a change to either
        // rereads both for bindItems. For example, when the page index changes, dirty is 0x02;
        // since 0x02 & 0x1e is nonzero, both values are read and bindItems runs, while 0x02 & 0x19
        // is 0, so the tabs stay untouched.
        if ((dirtyFlags & 0x1eL) != 0) {

                if (pagerViewModel != null) {
                    // read PagerViewModel.selectedIndexLiveData
                    pagerViewModelSelectedIndexLiveData = pagerViewModel.getCurrentPage();
                    // read PagerViewModel.titlesLiveData
                    pagerViewModelTitlesLiveData = pagerViewModel.getDestination();
                }
                // Moves each observer to the current LiveData; null, as with a null model, removes
                // the previous observer.
                updateLiveDataRegistration(1, pagerViewModelSelectedIndexLiveData);
                updateLiveDataRegistration(2, pagerViewModelTitlesLiveData);

                if (pagerViewModelSelectedIndexLiveData != null) {
                    // read PagerViewModel.selectedIndexLiveData.getValue()
                    pagerViewModelSelectedIndexLiveDataValue = (Integer) pagerViewModelSelectedIndexLiveData.getValue();
                }
                if (pagerViewModelTitlesLiveData != null) {
                    // read PagerViewModel.titlesLiveData.getValue()
                    pagerViewModelTitlesLiveDataValue = (List) pagerViewModelTitlesLiveData.getValue();
                }
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {
        TabLayoutBindings.attachTabsWithPager(this.tabLayout, this.viewPager, pagerViewModelTabsLiveDataValue);
    }
    // Listeners are attached only on a full rebind; they read this.pagerViewModel when they fire,
    // so a model swap needs no reattach.
    if ((dirtyFlags & 0x10L) != 0) {
        TitleBarBindings.setTitleBarLeftClick(this.titleBar, this.mCallback128);
        BindingAdapters.bindPageChangeCallback(this.viewPager, this.mCallback129);
    }
    if ((dirtyFlags & 0x1eL) != 0) {
        BindingAdapters.bindItems(this.viewPager, pagerViewModelTitlesLiveDataValue, pagerViewModelSelectedIndexLiveDataValue);
    }
  }

  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // pagerViewModel != null
    boolean pagerViewModelJavaLangObjectNull = false;
    // pagerViewModel
    NavigableScreenState pagerViewModel = this.pagerViewModel;

    pagerViewModelJavaLangObjectNull = (pagerViewModel) != (null);
    if (pagerViewModelJavaLangObjectNull) {
        // Dispatches the model's action handler; a null model turns the click into a no-op.
        ActionDispatcher.dispatchClick(pagerViewModel.getActionHandler());
    }
  }

  @Override
  public final void onPositionPairChanged(int pageIndex , int position) {
    // localize variables for thread safety
    // pagerViewModel
    NavigableScreenState pagerViewModel = this.pagerViewModel;
    // pagerViewModel != null
    boolean pagerViewModelJavaLangObjectNull = false;

    pagerViewModelJavaLangObjectNull = (pagerViewModel) != (null);
    if (pagerViewModelJavaLangObjectNull) {
        // Passes the getCurrentPage LiveData object itself, not its value, together with the new
        // position; with no model nothing is dispatched.
        ActionDispatcher.dispatchPosition(pagerViewModel.getCurrentPage(), position);
    }
  }
}
