/*
 * Binds a ListPageState view model to a titled list panel: a RecyclerView whose items, saved
 * layout state and callbacks come from the model, and a title that responds to taps. The model is
 * set through setVariable. Its payload LiveData is observed through local field 0, and each change
 * marks bit 0 and rebinds. executeBindings re-reads the payload on any change but sets up list
 * items only for a model change or the first bind, and it attaches scroll, visible-range and click
 * listeners once. The three callbacks route title taps, visible-range events and saved scroll
 * state back to the model's events, alert and result targets.
 */
package app.ui.binding;

import show.grip.R;
import android.os.Parcelable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.ranges.IntProgression;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.ItemEventForwarder;
import app.listeners.StateRestoreAdapter;
import app.model4.ListPageState;
import recyclerbinding.RecyclerViewBindingsKt;

import java.util.List;

public final class RecyclerItemBinding extends ListHeaderBinding implements ClickAdapter.Callback, ItemEventForwarder.ItemEventCallback, StateRestoreAdapter.Callback {
  /**
   * Three header views are mapped to slots 3 to 5 so mapBindings fills them; no binding expression
   * uses them.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.panelHeaderView, 3);
    sViewsWithIds.put(R.id.panelBackIcon, 4);
    sViewsWithIds.put(R.id.panelIcon, 5);
  }


  /**
   * Id 1, for title taps.
   */
  public final ClickAdapter clickCallback;

  /**
   * Id 2, passed to the RecyclerView as its visible-range callback.
   */
  public final ItemEventForwarder playCallback;

  // bit 0: payload LiveData changed, bit 1: view model changed, bit 2: initial bind
  public long dirtyFlags = -1;

  /**
   * Id 3; it is built with this binding as callback and given to bindSaveStateOnScroll.
   */
  public final StateRestoreAdapter removeCallback;

  public RecyclerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 to 2 for the bound root, list and title, and 3 to 5 for the mapped header
    // views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private RecyclerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.recyclerView.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    this.clickCallback = new ClickAdapter(this, 1);
    this.playCallback = new ItemEventForwarder(this, 2);
    this.removeCallback = new StateRestoreAdapter(this, 3);
    // Marks the one-time initial bind as pending, so the first executeBindings() attaches all listeners.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning, not OR-ing, leaves only bit 2; executeBindings() still rebinds everything because every
        // mask it tests includes bit 2.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Only variable id 7 is accepted; any other id returns false and changes nothing.
    if (7 != variableId) {
        return false;
    }
    this.viewModel = (ListPageState) variable;
    synchronized(this) {
        // Bit 1 drives both the payload re-read and the items setup in executeBindings.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    requestRebind();
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the payload LiveData that executeBindings() registers through updateLiveDataRegistration(0, ...).
            return onChangeViewModelItemsPayload((LiveData<Parcelable>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItemsPayload(LiveData<Parcelable> viewModelItemsPayload, int fieldId) {
    // Only a whole-object change (BR._all) marks bit 0; other field ids return false and cause no
    // rebind.
    if (fieldId == BR._all) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Taking and clearing the flags under the lock lets a payload change during this pass schedule
    // a new one.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        List viewModelItems = null;
        LiveData<Parcelable> viewModelItemsPayload = null;
        Parcelable viewModelItemsPayloadGetValue = null;
        ListPageState viewModel = this.viewModel;

        // 0x7 makes any cause re-read the payload, so a new model's LiveData replaces the old one
        // in slot 0.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.payload
                    viewModelItemsPayload = viewModel.getPayload();
                }
                // Passing null when there is no model drops any earlier observer, so an old
                // payload no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelItemsPayload);

                if (viewModelItemsPayload != null) {
                    // read viewModel.payload.getValue()
                    viewModelItemsPayloadGetValue = viewModelItemsPayload.getValue();
                }

                // Items are read only for a model change or the first bind, and a payload-only
                // change skips this read.
                if((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.items
                            viewModelItems = viewModel.getItems();
                        }
                }
        }

        // One-time setup: fixed size, save-on-scroll, the visible-range callback and the title
        // listener are attached only on the first bind.
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerViewBindingsKt.hasFixedSize(this.recyclerView);
            RecyclerViewBindingsKt.bindSaveStateOnScroll(this.recyclerView, this.removeCallback);
            RecyclerViewBindingsKt.addVisibleRangeCallback(this.recyclerView, this.playCallback, null);
            this.titleText.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: flags 0x1 (payload change only) skip this call, so the list keeps its items
            // and only the layout state below is applied.
            RecyclerViewBindingsKt.setupList(this.recyclerView, viewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every pass, using the payload's current value, which is null when there is
            // no model or payload.
            RecyclerViewBindingsKt.restoreLayoutState(this.recyclerView, viewModelItemsPayloadGetValue);
        }
  }

  @Override
  public final void onItemEvent(int position, IntProgression event) {
    // Forwards the range event to the model's alert target; position is ignored, and nothing
    // happens without a model.
    ListPageState viewModel = this.viewModel;
    if (viewModel != null) {
        ActionDispatcher.send(viewModel.getAlert(), event);
    }
  }

  @Override
  public final void onItemClick(int position, View view) {
    // Title taps go to the model's events, and a null model makes the tap a no-op.
    ListPageState viewModel = this.viewModel;
    if (viewModel != null) {
        ActionDispatcher.call(viewModel.getEvents());
    }
  }

  @Override
  public final void onStateRestored(Parcelable state) {
    // Sends the restored or saved Parcelable to the model's result target, provided a model is
    // set.
    ListPageState viewModel = this.viewModel;
    if (viewModel != null) {
        ActionDispatcher.send(viewModel.getResult(), state);
    }
  }
}
