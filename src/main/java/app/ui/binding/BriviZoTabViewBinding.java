/*
 * Binds a FragmentTabsView to a back button, a tab layout and a ViewPager2. Two LiveData lists are
 * read and observed: the tab items feed the tab strip and the fragment infos feed the pager.
 * setViewModel and LiveData changes arriving through onFieldChange only set bits in mDirtyFlags
 * and request a rebind. executeBindings later reads and clears those bits and touches only the
 * views whose bits are set. Back clicks and page selections come in through the two listener
 * fields and are forwarded to the view model.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.binding6.BindingAdapters;
import app.binding6.TabLayoutBindings;
import app.listeners.ClickAdapter;
import app.listeners.PositionPairForwarder;
import app.main.tabs.FragmentTabsView;

import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo;

import java.util.List;

import show.grip.presentation.shared.widget.tablayout.GripTabLayout;

public final class BriviZoTabViewBinding extends TabPagerBinding3 implements PositionPairForwarder.PositionPairCallback, ClickAdapter.Callback  {
  /**
   * Overwritten with 0x8 by the constructor's invalidateAll() call.
   */
  public long mDirtyFlags = -1L;

  public final ClickAdapter backListener;

  public final PositionPairForwarder pageListener;
  public BriviZoTabViewBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings resolves the layout into four slots: index 0 is the root ConstraintLayout, and 1
    // to 3 are the views passed to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  // the layout's views, resolved into an indexed array, are handed to the superclass
  private BriviZoTabViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
            , (AppCompatImageButton) bindings[1], (GripTabLayout) bindings[2]
            , (ViewPager2) bindings[3]);
    this.backButton.setTag(null);
    this.tabLayout.setTag(null);
    this.pager.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Created before invalidateAll() so that the full bind (0x8) can attach them.
    this.pageListener = new PositionPairForwarder(this, 2);
    this.backListener = new ClickAdapter(this, 1);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Bits: 0x1 means tab items changed, 0x2 fragment infos changed, 0x4 a new view model and 0x8
    // a full bind. Copying and zeroing the flags under the lock means a change that arrives during
    // this pass sets a fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    List tabItems = null;
    List<FragmentInfo> fragmentInfos = null;
    FragmentTabsView viewModel = this.viewModel;

    if ((dirtyFlags & 0x0000000fL) != 0) {
      // 0xd is 0x1 | 0x4 | 0x8. The tab store is re-read when it emitted, when the view model was
      // replaced or on a full bind, but not when only the fragment list changed.
      if ((dirtyFlags & 0x0000000dL) != 0) {
        // read viewModel.getTabStore()
        LiveData tabItemsData = null;
        if (viewModel != null) {
          tabItemsData = viewModel.getTabStore();
        }
        // Index 0 here and 1 below are the localFieldIds that onFieldChange dispatches to onChangeTabItems
        // and onChangeFragmentInfos.
        updateLiveDataRegistration(0, tabItemsData);
        if (tabItemsData != null) {
          tabItems = (List) tabItemsData.getValue();
        }
      }
      if ((dirtyFlags & 0x0000000eL) != 0) {
        // read viewModel.getTabs()
        LiveData<List<FragmentInfo>> fragmentInfosData = null;
        if (viewModel != null) {
          fragmentInfosData = viewModel.getTabs();
        }
        updateLiveDataRegistration(1, fragmentInfosData);
        if (fragmentInfosData != null) {
          fragmentInfos = fragmentInfosData.getValue();
        }
      }
    }
    // The final listeners are attached only on the full bind set by invalidateAll(), not on later
    // partial rebinds.
    if ((dirtyFlags & 0x00000008L) != 0) {
      this.backButton.setOnClickListener(backListener);
      BindingAdapters.bindPageSelectedListener(this.pager, pageListener);
    }
    if ((dirtyFlags & 0x0000000dL) != 0) {
      TabLayoutBindings.attachTabsWithPager(this.tabLayout, this.pager, tabItems);
    }
    if ((dirtyFlags & 0x0000000eL) != 0) {
      BindingAdapters.bindItems(this.pager, fragmentInfos, null);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Casts whatever is passed to FragmentTabsView and reports it as handled, whatever variableId
    // is.
    setViewModel((FragmentTabsView) variable);
    return true;
  }

  @Override
  public final void setViewModel(FragmentTabsView viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTabItems((LiveData) object, fieldId);
        case 1 :
            return onChangeFragmentInfos((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTabItems(LiveData data, int fieldId) {
      // Only a whole-object change (BR._all) marks the data dirty. For example, a new tab list
      // sets 0x1, so the next pass re-reads getTabStore and re-attaches the tabs while the pager's
      // items stay as they are.
      if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeFragmentInfos(LiveData data, int fieldId) {
      if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
    // Only backListener (source id 1) delivers clicks here, so sourceId is not checked; with no
    // view model the click does nothing.
    FragmentTabsView viewModel = this.viewModel;
    if (viewModel != null) {
        viewModel.onBackClicked();
    }
  }

  @Override
  public final void onPositionPairChanged(int arg0, int arg1) {
    FragmentTabsView viewModel = this.viewModel;
    if (viewModel != null) {
        viewModel.onPageSelected(arg1);
    }
  }
}
