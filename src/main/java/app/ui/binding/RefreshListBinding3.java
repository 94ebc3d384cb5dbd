/*
 * Binds a RefreshListViewModel to a swipe-refresh layout that wraps a RecyclerView, a progress bar
 * and an empty-state TextView. Six LiveData values from the model are observed in slots 0–5, and
 * each change sets its own bit. executeBindings then updates only the views that depend on that
 * bit, together with the model bit and the full-invalidation bit. Three listener objects route
 * user actions back into the model: swipe refresh, item scroll and visible-range events. The
 * listeners are wired to the views only on full invalidation, while data values are pushed on
 * every relevant change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import app.lifecycle3.ActionDispatcher;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding6.SwipeRefreshBindings;
import app.binding6.ViewBindingAdapter;
import app.binding6.VisibilityBindingAdapter;
import kotlin.ranges.IntProgression;
import app.listeners.ItemEventForwarder;
import app.listeners.RefreshAdapter;
import app.listeners.ScrollPositionForwarder;
import app.ui.contract.RefreshListViewModel;
import recyclerbinding.RecyclerViewBindingsKt;

import java.util.List;

public final class RefreshListBinding3 extends ListBinding implements ItemEventForwarder.ItemEventCallback, RefreshAdapter.Callback, ScrollPositionForwarder.ScrollPositionCallback {

  /**
   * Bits 0x1–0x20 map to LiveData slots 0–5 in onFieldChange order. 0x40 is the model and 0x80 is full
   * invalidation. Every per-field mask is that field's bit | 0xc0.
   */
  public long dirtyFlags = -1L;
  @NonNull
  public final NestedSwipeRefreshLayout refreshLayout;
  /**
   * The three forwarders carry ids 3, 1 and 2 and call back onItemEvent, onRefreshRequested and
   * onScrollPosition respectively.
   */
  public final ItemEventForwarder refreshListener;
  public final RefreshAdapter retryListener;
  public final ScrollPositionForwarder itemListener;

  public RefreshListBinding3(final DataBindingComponent bindingComponent, @NonNull final View rootView) {
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(
        bindingComponent,
        rootView,
        4,
        null,
        null
    ));
  }

  private RefreshListBinding3(final DataBindingComponent bindingComponent, final View rootView, final Object[] inflateResult) {
    // The superclass gets slot 3 as the empty text, slot 2 as the progress bar and slot 1 as the
    // list; slot 0 is the refresh layout kept here.
    super(rootView, (TextView) inflateResult[3], (ContentLoadingProgressBar) inflateResult[2], (RecyclerView) inflateResult[1], bindingComponent);
    super.progressBar.setTag(null);
    super.emptyText.setTag(null);
    this.refreshLayout = ((NestedSwipeRefreshLayout) inflateResult[0]);
    this.refreshLayout.setTag(null);
    super.recyclerView.setTag(null);
    this.setRootTag(rootView);
    // Listeners are built before invalidateAll so the first full pass has them to attach.
    this.refreshListener = new ItemEventForwarder(this, 3);
    this.retryListener = new RefreshAdapter(this, 1);
    this.itemListener = new ScrollPositionForwarder(this, 2);
    this.invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, final Object model) {
    // Any variable id is accepted and treated as the list model.
    this.setListModel((RefreshListViewModel) model);
    return true;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Each slot index equals the one passed to updateLiveDataRegistration for that LiveData, and
    // its handler sets bit 1 << slot; for example, slot 3 sets 0x8.
    switch (localFieldId) {
      case 0:
        return this.onChangeListModelPageCommand((LiveData) object, fieldId);
      case 1:
        return this.onChangeListModelBusyFlag((LiveData<Boolean>) object, fieldId);
      case 2:
        return this.onChangeListModelItemsLiveData((LiveData<List>) object, fieldId);
      case 3:
        return this.onChangeListModelListLiveData((LiveData<CharSequence>) object, fieldId);
      case 4:
        return this.onChangeListModelSelectCommand((LiveData<Boolean>) object, fieldId);
      case 5:
        return this.onChangeListModelRefreshFlag((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeListModelPageCommand(final LiveData LiveData, final int fieldId) {
    // Only whole-value notifications (BR._all) dirty the field; returning true tells the framework
    // to schedule a rebind.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeListModelBusyFlag(final LiveData<Boolean> LiveData, final int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeListModelItemsLiveData(final LiveData<List> LiveData,
      final int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeListModelListLiveData(final LiveData<CharSequence> LiveData,
      final int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeListModelSelectCommand(final LiveData<Boolean> LiveData, final int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeListModelRefreshFlag(final LiveData<Boolean> LiveData, final int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setListModel(final RefreshListViewModel listModelModel) {
    // Setting a model sets 0x40, which lies in every per-field mask, so on the next pass all six
    // LiveData are registered again against the new model.
    this.listModel = listModelModel;
    synchronized (this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final void onRefreshRequested() {
    final RefreshListViewModel listModel = this.listModel;
    if (listModel != null) {
      // The swipe-refresh callback calls dismissAction on the model; nothing happens without a
      // model.
      listModel.dismissAction();
    }
  }

  @Override
  public final void onItemEvent(final int position, final IntProgression event) {
    final RefreshListViewModel listModel = this.listModel;
    if (listModel != null) {
      // The event is pushed into the model's event flow through ActionDispatcher; the position is
      // not used.
      ActionDispatcher.dispatchValue(listModel.eventFlow(), event);
    }
  }

  @Override
  public final void onScrollPosition(final int oldValue, final int newValue) {
    final RefreshListViewModel listModel = this.listModel;
    if (listModel != null) {
      // Both scroll positions are ignored; any callback triggers reloadAction.
      listModel.reloadAction();
    }
  }

  @Override
  public final void executeBindings() {
    final long n;
    synchronized (this) {
      // Snapshot and clear under the lock so flags set by observers during this pass survive for
      // the next one.
      n = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final RefreshListViewModel listModel = this.listModel;
    List items;
    CharSequence listModelListLiveData;
    boolean refreshing;
    boolean emptyTextVisible;
    boolean loading;
    boolean listVisible;
    // 0xff covers all eight bits; when none is set, every value keeps its default and no setter
    // below runs.
    if ((n & 0xffL) != 0x0L) {
      // 0xc1: the page-command LiveData (0x1), the model (0x40) or full invalidation (0x80).
      if ((n & 0xc1L) != 0L) {
        LiveData pageCommand;
        if (listModel != null) {
          pageCommand = listModel.pageCommand();
        } else {
          pageCommand = null;
        }
        updateLiveDataRegistration(0, pageCommand);
        // safeUnbox maps a null value to false, so a missing model or an unset LiveData gives
        // loading = false.
        loading = ViewDataBinding.safeUnbox(pageCommand != null ? (Boolean) pageCommand.getValue() : null);
      } else {
        loading = false;
      }
      if ((n & 0xc2L) != 0x0L) {
        LiveData<Boolean> busyFlag;
        if (listModel != null) {
          busyFlag = listModel.busyFlag();
        } else {
          busyFlag = null;
        }
        updateLiveDataRegistration(1, busyFlag);
        // This value decides whether the RecyclerView is visible.
        listVisible = ViewDataBinding.safeUnbox(busyFlag != null ? busyFlag.getValue() : null);
      } else {
        listVisible = false;
      }
      if ((n & 0xc4L) != 0x0L) {
        LiveData<List> itemsLiveData;
        if (listModel != null) {
          itemsLiveData = listModel.itemsLiveData();
        } else {
          itemsLiveData = null;
        }
        updateLiveDataRegistration(2, itemsLiveData);
        // Items stay null when there is no LiveData, and setupList then receives null.
        if (itemsLiveData != null) {
          items = itemsLiveData.getValue();
        } else {
          items = null;
        }
      } else {
        items = null;
      }
      if ((n & 0xc8L) != 0x0L) {
        LiveData listLiveData;
        if (listModel != null) {
          listLiveData = listModel.listLiveData();
        } else {
          listLiveData = null;
        }
        updateLiveDataRegistration(3, listLiveData);
        if (listLiveData != null) {
          // The raw LiveData value is cast to CharSequence and becomes the empty-state text.
          listModelListLiveData = (CharSequence) listLiveData.getValue();
        } else {
          listModelListLiveData = null;
        }
      } else {
        listModelListLiveData = null;
      }
      if ((n & 0xd0L) != 0x0L) {
        LiveData selectCommand;
        if (listModel != null) {
          selectCommand = listModel.selectCommand();
        } else {
          selectCommand = null;
        }
        updateLiveDataRegistration(4, selectCommand);
        refreshing = ViewDataBinding.safeUnbox(selectCommand != null ? (Boolean) selectCommand.getValue() : null);
      } else {
        refreshing = false;
      }
      if ((n & 0xe0L) != 0x0L) {
        LiveData<Boolean> refreshFlag;
        if (listModel != null) {
          refreshFlag = listModel.refreshFlag();
        } else {
          refreshFlag = null;
        }
        updateLiveDataRegistration(5, refreshFlag);
        // This value decides whether the empty-state TextView is visible.
        emptyTextVisible = ViewDataBinding.safeUnbox(refreshFlag != null ? refreshFlag.getValue() : null);
      } else {
        emptyTextVisible = false;
      }
    }
    else {
      items = null;
      listModelListLiveData = null;
      emptyTextVisible = false;
      listVisible = false;
      loading = false;
      refreshing = false;
    }

    // Each setter uses the same mask as the value it reads, so a value left at its default because
    // its bit was clear is never written; for example, with n = 0x10 only setSwipeRefreshing runs.
    if ((n & 0xc1L) != 0x0L) {
      VisibilityBindingAdapter.setProgressVisible(super.progressBar, loading);
    }
    if ((n & 0xc8L) != 0x0L) {
      TextViewBindingAdapter.setText(super.emptyText, listModelListLiveData);
    }
    if ((n & 0xe0L) != 0x0L) {
      ViewBindingAdapter.setVisibleFlag(super.emptyText, emptyTextVisible);
    }
    // Listener wiring and the fixed-size setup happen only on full invalidation, so a model or
    // LiveData change does not add them again.
    if ((n & 0x80L) != 0x0L) {
      SwipeRefreshBindings.setSwipeRefreshListener(this.refreshLayout, this.retryListener);
      RecyclerViewBindingsKt.hasFixedSize(super.recyclerView);
      RecyclerViewBindingsKt.addItemScrollCallback(super.recyclerView, this.itemListener);
      RecyclerViewBindingsKt.addVisibleRangeCallback(super.recyclerView, this.refreshListener, null);
    }
    if ((n & 0xd0L) != 0x0L) {
      SwipeRefreshBindings.setSwipeRefreshing(this.refreshLayout, refreshing);
    }
    if ((n & 0xc4L) != 0x0L) {
      // setupList receives the whole current list each time slot 2 fires or the model changes.
      RecyclerViewBindingsKt.setupList(super.recyclerView, items);
    }
    if ((n & 0xc2L) != 0x0L) {
      ViewBindingAdapter.setVisibleFlag(super.recyclerView, listVisible);
    }
  }
}
