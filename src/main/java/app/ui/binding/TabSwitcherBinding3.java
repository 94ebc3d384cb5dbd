/*
 * Binds a ProductListState to a title text, a tab layout and a pager. It observes the view model's
 * count LiveData and hands the items together with that count to the pager. Tab and page
 * selections are sent back to the view model through ActionDispatcher. The listeners are attached
 * once per full rebind, and the title is read only when the view model or the full-rebind bit is
 * set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.binding6.PageBindingAdapter;
import app.binding6.TabLayoutBindings;
import app.lifecycle3.ActionDispatcher;
import app.listeners.IndexSelectForwarder;
import app.listeners.ItemSelectAdapter;
import app.model4.ProductListState;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TabSwitcherBinding3 extends TabSwitcherBinding2 implements IndexSelectForwarder.IndexSelectCallback, ItemSelectAdapter.Callback {
  // Bit 0: count, 1: viewModel, 2: full rebind
  public long mDirtyFlags = -1L;

  public final IndexSelectForwarder tabSelectedListener;

  public final ItemSelectAdapter pageChangeListener;

  public TabSwitcherBinding3(DataBindingComponent bindingComponent, @NonNull View view) {
    // Four slots, mapped from tags only, with no included layouts or view id map.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, null));
  }

  private TabSwitcherBinding3(DataBindingComponent bindingComponent, View view, Object[] views) {
    // Slot mapping: 2 tabLayout, 1 titleText, 3 switcher; slot 0 is the root, whose tag is cleared
    // without storing it.
    super(bindingComponent, view, (TabLayout) views[2], (TextView) views[1], (ViewPager) views[3]);
    ((ConstraintLayout) views[0]).setTag(null);
    this.tabLayout.setTag(null);
    this.titleText.setTag(null);
    this.switcher.setTag(null);
    setRootTag(view);
    // Both listeners take this binding as their callback; the forwarder also carries id 2.
    tabSelectedListener = new IndexSelectForwarder(this, 2);
    pageChangeListener = new ItemSelectAdapter(this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<Integer> viewModelCount;
    List<Object> viewModelItems;
    Integer viewModelCountGetValue;
    CharSequence viewModelTitle = null;
    ProductListState viewModel = this.viewModel;

    // 7L covers the count change, the view model and a full rebind, so items and count are re-read
    // together whenever any bit is set.
    if ((dirtyFlags & 7L) != 0) {
      if (viewModel != null) {
        viewModelCount = viewModel.getCount();
        viewModelItems = viewModel.getItems();
      } else {
        viewModelCount = null;
        viewModelItems = null;
      }
      // Slot 0 observes the count, so its changes set bit 0 through onFieldChange.
      updateLiveDataRegistration(0, viewModelCount);
      viewModelCountGetValue = viewModelCount != null ? viewModelCount.getValue() : null;

      // The title is a plain value, so a count change alone does not re-read it.
      if ((dirtyFlags & 6L) != 0 && viewModel != null) {
        viewModelTitle = viewModel.getTitle();
      }
    } else {
      viewModelCountGetValue = null;
      viewModelItems = null;
    }
    if ((dirtyFlags & 4L) != 0) {
      // Links the tabs with the pager and attaches the listeners, only on a full rebind.
      TabLayoutBindings.attachTabsWithSwitcher(this.tabLayout, this.switcher, pageChangeListener);
      PageBindingAdapter.bindChangeListener(this.switcher, tabSelectedListener);
    }
    if ((dirtyFlags & 6L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
    }
    if ((dirtyFlags & 7L) != 0) {
      // The count is null when there is no view model or the LiveData has no value yet.
      PageBindingAdapter.bindItems(this.switcher, viewModelItems, viewModelCountGetValue);
    }
  }

  @Override
  public final void onIndexSelected(final int index) {
    ProductListState viewModel = this.viewModel;
    if (viewModel != null) {
      ActionDispatcher.dispatchValue(viewModel.getPosition(), index);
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
      // Bit 2 alone makes every block in executeBindings run.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCount((LiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCount(LiveData<Integer> ViewModelCount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // variableId is ignored, so every call stores the value as the view model; the value must be a
    // ProductListState or null.
    this.viewModel = (ProductListState) variable;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    requestRebind();
    return true;
  }

  @Override
  public final void onTabScrolled(final int index) {
    ProductListState viewModel = this.viewModel;
    if (viewModel != null) {
      // Dispatches the index to the selected-index target, which is separate from the position
      // target used by onIndexSelected.
      ActionDispatcher.dispatchValue(viewModel.getSelectedIndex(), index);
    }
  }

}
