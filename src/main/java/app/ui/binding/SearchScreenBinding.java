/*
 * Binds a search screen to an ExtendedScreenContract model. The model's items and page index
 * LiveData feed the ViewPager, and the same model is passed down to the included search bar
 * binding. Dirty bits record which input changed; executeBindings clears them under the lock,
 * rebinds only the affected parts and then runs the header's own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are forwarded to the header, so the two bindings act as
 * one.
 */
package app.ui.binding;

import show.grip.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import app.binding6.PageBindingAdapter;
import app.ui.contract.ExtendedScreenContract;

import java.util.List;

public final class SearchScreenBinding extends ViewSwitcherBinding {
  /**
   * Sized for three views; the static block below places search_input_view at index 2 under the
   * root at index 0.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);

  /**
   * Bits: 0x1 items, 0x2 page index, 0x4 header binding, 0x8 new model, 0x10 full rebind.
   */
  public long dirtyFlags;

  public SearchScreenBinding(Object bindingComponent, View root, SearchBarBinding headerView,
      ViewPager pager) {
    super(bindingComponent, root, headerView, pager);
  }

  static {
    includedLayouts.setIncludes(0, new String[] {"search_input_view"}, new int[] {2}, new int[] {R.layout.search_input_view});
  }

  @Override
  public final void executeBindings() {
    int pageIndexGetValue0 = 0;
    List items = null;
    LiveData itemsData = null;
    LiveData pageIndex = null;
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ExtendedScreenContract observedModel = model;
    // 27 is 0x1B: the items, page index, model and full-rebind bits. Example: a page index
    // emission sets 0x2; 27 & 0x2 is 2, so the pager is rebound, while 24 & 0x2 is 0, so the
    // header keeps its model.
    long dirtyFlagsOrModel = 27 & dirtyFlags;
    if (dirtyFlagsOrModel != 0) {
      if (observedModel != null) {
        itemsData = observedModel.getItems();
        pageIndex = observedModel.getPageIndex();
      }
      // Registering on each affected pass moves the observers onto the model's current LiveData,
      // or drops them when it is null.
      updateLiveDataRegistration(0, itemsData);
      updateLiveDataRegistration(1, pageIndex);

      if (itemsData != null) {
        // read model.getItems() value
        items = (List) itemsData.getValue();
      }

      // With no page index LiveData or no value, safeUnbox yields 0, so the pager is given page 0.
      pageIndexGetValue0 = ViewDataBinding.safeUnbox(pageIndex != null ? (Integer) pageIndex.getValue() : null);
    }

    // 24 is the model bit 0x8 plus the full-rebind bit 0x10, the only changes that alter which
    // model the header sees.
    if ((dirtyFlags & 24) != 0) {
      headerView.setViewModel(observedModel);
    }

    if (dirtyFlagsOrModel != 0) {
      PageBindingAdapter.bindItems(pager, items, pageIndexGetValue0);
    }
    // The header's pending bindings run in the same pass, so it does not lag behind this binding.
    executeBindingsOn(headerView);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (headerView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int level, Object data, int index) {
    switch(level) {
      case 0 :
        return onChangeItems((LiveData) data, index);
      case 1 :
        return onChangePageIndex((LiveData) data, index);
      case 2 :
        return onChangeHeaderView((SearchBarBinding) data, index);
    }
    return false;
  }
  private boolean onChangeItems(LiveData items, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePageIndex(LiveData pageIndex, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderView(SearchBarBinding headerView, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x10L;
    }
    // The header is invalidated too, so a full rebind also rebuilds everything it shows.
    headerView.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    setModel((app.ui.contract.ExtendedScreenContract) variable);
    return true;
  }

  @Override
  public final void setModel(app.ui.contract.ExtendedScreenContract Model) {
    this.model = Model;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the header's LiveData are observed under the same lifecycle.
    headerView.setLifecycleOwner(lifecycleOwner);
  }
}
