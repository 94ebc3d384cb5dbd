/*
 * Data binding for a swipe-refresh list screen driven by a ContentScreenState model. setModel
 * stores the model and marks 0x10. executeBindings then re-registers four LiveData values
 * (loading, content, items and refreshing) in local slots 0 to 3 and reads their current values.
 * It applies each value only when that value's bit, or the model or invalidate bit, is set. A
 * later change in one LiveData comes back through onFieldChange, which sets that slot's bit for
 * the next pass. Scroll, refresh and item events from the list become model actions sent through
 * ActionDispatcher.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import java.util.List;

import show.grip.presentation.shared.view.TitleBar;
import app.listeners.ItemEventForwarder;
import app.listeners.RefreshAdapter;
import app.listeners.ScrollPositionForwarder;
import app.lifecycle3.ActionDispatcher;
import app.binding6.SwipeRefreshBindings;
import app.binding6.VisibilityBindingAdapter;
import recyclerbinding.RecyclerViewBindingsKt;
import app.ui.contract.ContentScreenState;
import kotlin.ranges.IntProgression;

public final class SwipeListBinding
    extends RefreshListBinding4
    implements ScrollPositionForwarder.ScrollPositionCallback,
        RefreshAdapter.Callback,
        ItemEventForwarder.ItemEventCallback
{
  /**
   * Only the title bar is found by id, in slot 3; the other three views come from slots 0 to 2 of
   * the mapped array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_bar, 3);
  }

  /**
   * Bits 0x1 to 0x8 mark the four LiveData slots, 0x10 a new model and 0x20 a full invalidation.
   * The starting value -1L is replaced by 0x20 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  /**
   * Each forwarder is built with this binding as its callback. All three are attached to the list
   * and the refresh layout in the 0x20 pass of executeBindings.
   */
  public final ScrollPositionForwarder refreshCallback;

  public final RefreshAdapter retryCallback;

  public final ItemEventForwarder titleBarCallback;

  public SwipeListBinding(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the three views at indices 0 to 2 plus the title bar.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private SwipeListBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, (ContentLoadingProgressBar) bindings[2], (RecyclerView) bindings[1],
        (NestedSwipeRefreshLayout) bindings[0], (TitleBar) bindings[3]);
    this.progressBar.setTag(null);
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.refreshCallback = new ScrollPositionForwarder(this, 2);
    this.retryCallback = new RefreshAdapter(this, 1);
    this.titleBarCallback = new ItemEventForwarder(this, 3);
    invalidateAll();
  }

  /**
   * Dispatches the model's scroll action on every call, whatever the visible range. With no model
   * set, the event is dropped.
   */
  @Override
  public final void onScrollPosition(int firstVisible, int lastVisible) {
    final ContentScreenState model=this.model;
    boolean viewModelNotNull = model != null;
    if (viewModelNotNull) {
      ActionDispatcher.dispatch(model.getScrollAction());
    }
  }

  /**
   * Dispatches the model's refresh action; with no model set, nothing happens.
   */
  @Override
  public final void onRefreshRequested() {
    final ContentScreenState model=this.model;
    boolean viewModelNotNull = model != null;
    if (viewModelNotNull) {
      ActionDispatcher.dispatch(model.getRefreshAction());
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copies the flags and zeroes them under the lock, so changes during this pass schedule
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ContentScreenState model = this.model;
    int recyclerViewVisibility;
    List viewModelItems;
    boolean viewModelRefreshingState;
    boolean viewModelLoadingState;

    // 0x3f is the union of every bit that feeds a view. When none of them is set, every local
    // takes its default and nothing below runs.
    if ((dirtyFlags & 0x3fL) != 0L) {
      // Each LiveData block tests its own bit together with 0x30. A new model (0x10) or an
      // invalidation (0x20) therefore refreshes all four, while a change to one LiveData refreshes
      // only its own block. Example: items changing sets 0x4. 0x4 & 0x34 is non-zero, but 0x4 &
      // 0x31, 0x32 and 0x38 are all zero, so only the list is set up again.
      if ((dirtyFlags & 0x31L) != 0L) {
        LiveData modelLoadingState = model != null ? model.getLoadingState() : null;
        // Slot 0 must match case 0 in onFieldChange. Registering a null LiveData drops the previous observer
        // for that slot.
        updateLiveDataRegistration(0, modelLoadingState);
        // safeUnbox turns a null value into false, so a missing model or an empty LiveData counts
        // as not loading.
        viewModelLoadingState = safeUnbox(modelLoadingState != null ? (Boolean) modelLoadingState.getValue() : null);
      } else {
        viewModelLoadingState = false;
      }
      long contentStateFlags = dirtyFlags & 0x32L;
      if (contentStateFlags != 0L) {
        LiveData modelContentState = model != null ? model.getContentState() : null;
        // Slot 1 pairs with case 1 in onFieldChange, just as each other slot pairs with its case.
        updateLiveDataRegistration(1, modelContentState);
        boolean viewModelContentState = safeUnbox(modelContentState != null ? (Boolean) modelContentState.getValue() : null);
        if (contentStateFlags != 0L) {
          dirtyFlags |= viewModelContentState ? 0x80L : 0x40L;
        }
        // GONE takes the list out of the layout while the content value is false or absent.
        recyclerViewVisibility = viewModelContentState ? View.VISIBLE : View.GONE;
      } else {
        // 0 equals View.VISIBLE, but it is never applied, because the 0x32 block below does not
        // run on this path.
        recyclerViewVisibility = 0;
      }
      if ((dirtyFlags & 0x34L) != 0L) {
        LiveData modelItems = model != null ? model.getItems() : null;
        updateLiveDataRegistration(2, modelItems);
        viewModelItems = modelItems != null ? (List) modelItems.getValue() : null;
      } else {
        viewModelItems = null;
      }
      if ((dirtyFlags & 0x38L) != 0L) {
        LiveData modelRefreshingState = model != null ? model.getRefreshingState() : null;
        updateLiveDataRegistration(3, modelRefreshingState);
        viewModelRefreshingState = safeUnbox(modelRefreshingState != null ? (Boolean) modelRefreshingState.getValue() : null);
      } else {
        viewModelRefreshingState = false;
      }
    } else {
      viewModelRefreshingState = false;
      recyclerViewVisibility = 0;
      viewModelItems = null;
      viewModelLoadingState = false;
    }
    if ((dirtyFlags & 0x31L) != 0) {
      VisibilityBindingAdapter.setProgressVisible(this.progressBar, viewModelLoadingState);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      this.recyclerView.setVisibility(recyclerViewVisibility);
    }
    // Only invalidateAll sets 0x20, so fixed size and the three listeners are installed on the
    // first pass and after each full invalidation, not when the model changes.
    if ((dirtyFlags & 0x20L) != 0) {
      RecyclerViewBindingsKt.hasFixedSize(this.recyclerView);
      RecyclerViewBindingsKt.addItemScrollCallback(this.recyclerView, refreshCallback);
      RecyclerViewBindingsKt.addVisibleRangeCallback(this.recyclerView, titleBarCallback, null);
      SwipeRefreshBindings.setSwipeRefreshListener(this.refreshLayout, retryCallback);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // A null list comes through when the model or its items LiveData is absent.
      RecyclerViewBindingsKt.setupList(this.recyclerView, viewModelItems);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      SwipeRefreshBindings.setSwipeRefreshing(this.refreshLayout, viewModelRefreshingState);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Only this binding's own flags count; it holds no included binding to ask.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onItemEvent(int position, IntProgression event) {
    // Passes only the event object on to the model's selection handler; with no model set, nothing
    // is dispatched.
    final ContentScreenState model=this.model;
    boolean viewModelNotNull = model != null;
    if (viewModelNotNull) {
      ActionDispatcher.dispatchEvent(model.getSelectionHandler(), event);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces all bits with 0x20, which on its own selects every LiveData block and the
      // listener setup.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object observedObj, int fieldId) {
    // Each case number is the slot passed to updateLiveDataRegistration for that LiveData: 0
    // loading, 1 content, 2 items and 3 refreshing. The two must stay aligned.
    switch (localFieldId) {
      case 0 :
        return onChangeModelLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) observedObj, fieldId);
      case 1 :
        return onChangeModelContentState((androidx.lifecycle.LiveData<java.lang.Boolean>) observedObj, fieldId);
      case 2 :
        return onChangeModelItems((androidx.lifecycle.LiveData<java.util.List>) observedObj, fieldId);
      case 3 :
        return onChangeModelRefreshingState((androidx.lifecycle.LiveData<java.lang.Boolean>) observedObj, fieldId);
    }
    return false;
  }

  private boolean onChangeModelLoadingState(androidx.lifecycle.LiveData<java.lang.Boolean> ModelLoadingState, int fieldId) {
    // LiveData changes arrive with BR._all, which sets this slot's bit; any other field id is
    // ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
        return true;
    }
    return false;
  }
  private boolean onChangeModelContentState(androidx.lifecycle.LiveData<java.lang.Boolean> ModelContentState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
        return true;
    }
    return false;
  }
  private boolean onChangeModelItems(androidx.lifecycle.LiveData<java.util.List> ModelItems, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
        return true;
    }
    return false;
  }
  private boolean onChangeModelRefreshingState(androidx.lifecycle.LiveData<java.lang.Boolean> ModelRefreshingState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Whatever the variable id, the value is cast to ContentScreenState and stored as the model.
    setModel((ContentScreenState) variable);
    return true;
  }

  @Override
  public final void setModel(ContentScreenState Model) {
    // Marks 0x10, so the next pass re-registers all four slots with the new model's LiveData,
    // which replaces the observers on the old ones.
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // Notifies property id 7 before scheduling the rebind.
    notifyPropertyChanged(7);
    requestRebind();
  }
}
