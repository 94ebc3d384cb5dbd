/*
 * Binds a ProfileHomeListener, stored in the inherited item field, to a title text, an icon and a
 * RecyclerView. The listener supplies two LiveData sources, header text and item list.
 * executeBindings registers these as local fields 0 and 1, so their changes come back through
 * onFieldChange as dirty bits. Clicks on the title and icon, and item events from the list, are
 * routed through three callback objects back to the listener. invalidateAll starts with bit 8
 * only, which wires the listeners and forces both LiveData reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.ranges.IntProgression;
import app.listeners.ClickAdapter;
import app.listeners.ItemEventForwarder;
import app.shopping.model.ProfileHomeListBinder;

import java.util.List;

import recyclerbinding.RecyclerViewBindingsKt;

public final class ProductDetailBinding6 extends ImageRecyclerBinding implements ClickAdapter.Callback,
    ItemEventForwarder.ItemEventCallback {
  public final ClickAdapter mCallback25;

  public final ClickAdapter mCallback23;

  public final ItemEventForwarder mCallback24;

  // Bit 1: header data, bit 2: items data, bit 4: item variable, bit 8: initial bind.
  public long mDirtyFlags = -1L;

  public ProductDetailBinding6(DataBindingComponent bindings, @NonNull View root) {
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, null, null));
  }

  private ProductDetailBinding6(DataBindingComponent bindings, View root, Object[] views) {
    super(bindings, root, (AppCompatImageView) views[2], (RecyclerView) views[3], (TextView) views[1]);
    ((ConstraintLayout) views[0]).setTag(null);
    this.icon.setTag(null);
    this.list.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    this.mCallback25 = new ClickAdapter(this, 2);
    // onItemClick uses ids 1 and 2 to tell the title click, which refreshes, from the icon click,
    // which retries.
    this.mCallback23 = new ClickAdapter(this, 1);
    this.mCallback24 = new ItemEventForwarder(this, 3);
    invalidateAll();
  }

  @Override
  public final void onItemEvent(int id, IntProgression event) {
    ProfileHomeListBinder.ProfileHomeListener listener = this.item;
    // The id is ignored. Any event from the list is forwarded unchanged, and it is dropped while
    // no listener is set.
    if (listener != null) {
      listener.onAction(event);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the header LiveData and slot 1 the items LiveData, matching the updateLiveDataRegistration registrations
    // in W. Any other field change is ignored.
    switch (localFieldId) {
      case 0:
        // Only a change reported with the _all field id marks the slot dirty. Returning true tells
        // the base class to schedule a rebind.
        if (fieldId == BR._all) {
          synchronized (this) {
            this.mDirtyFlags |= 1L;
          }
          return true;
        }
        return false;
      case 1:
        if (fieldId == BR._all) {
          synchronized (this) {
            this.mDirtyFlags |= 2L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public final void onItemClick(int id, View view) {
    // Example: the title carries mCallback23 with id 1, so tapping it calls refresh. The icon
    // carries mCallback25 with id 2 and calls onRetry. Any other id does nothing.
    if (id != 1) {
      if (id == 2) {
        ProfileHomeListBinder.ProfileHomeListener listener = this.item;
        if (listener != null) {
          listener.onRetry();
        }
      }
    } else {
      ProfileHomeListBinder.ProfileHomeListener listener = this.item;
      if (listener != null) {
        listener.refresh();
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ProfileHomeListBinder.ProfileHomeListener listener = this.item;
    String header;
    List items;
    // Mask 0xf covers every bit. The header uses 0xd (bits 1, 4, 8) and the items use 0xe (bits 2,
    // 4, 8). Example: a header LiveData change alone gives flags 1, so only the header is re-read
    // and set, while 1 & 0xe = 0 leaves the list untouched.
    if ((dirtyFlags & 0xfL) != 0L) {
      if ((dirtyFlags & 0xdL) != 0L) {
        LiveData headerData;
        if (listener != null) {
          headerData = listener.getHeader();
        } else {
          headerData = null;
        }
        // Re-registers slot 0 on the listener's current header LiveData, dropping the observer on
        // any earlier one. A null listener or null LiveData leaves nothing observed, and the title
        // gets null.
        updateLiveDataRegistration(0, headerData);
        if (headerData != null) {
          // The value must be a String, or this cast throws.
          header = (String) headerData.getValue();
        } else {
          header = null;
        }
      } else {
        header = null;
      }
      if ((dirtyFlags & 0xeL) != 0L) {
        LiveData itemsData;
        if (listener != null) {
          itemsData = listener.getItems();
        } else {
          itemsData = null;
        }
        // Same re-registration for the items LiveData in slot 1. Its value is passed on as a raw
        // List.
        updateLiveDataRegistration(1, itemsData);
        if (itemsData != null) {
          items = (List) itemsData.getValue();
        } else {
          items = null;
        }
      } else {
        items = null;
      }
    } else {
      items = null;
      header = null;
    }
    if ((dirtyFlags & 8L) != 0L) {
      // Only invalidateAll sets bit 8, so these listeners and the list setup run once per full
      // invalidation.
      this.icon.setOnClickListener(this.mCallback25);
      RecyclerViewBindingsKt.hasFixedSize(this.list);
      RecyclerViewBindingsKt.addVisibleRangeCallback(this.list, this.mCallback24, null);
      this.title.setOnClickListener(this.mCallback23);
    }
    if ((dirtyFlags & 0xeL) != 0L) {
      RecyclerViewBindingsKt.setupList(this.list, items);
    }
    if ((dirtyFlags & 0xdL) != 0L) {
      TextViewBindingAdapter.setText(this.title, header);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object object) {
    if (variableId != 7) {
      return false;
    }
    this.item = (ProfileHomeListBinder.ProfileHomeListener) object;
    synchronized (this) {
      // Bit 4 falls in both masks 0xd and 0xe. A new listener therefore makes the next pass
      // re-register and re-read both LiveData sources.
      this.mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(7);
    requestRebind();
    return true;
  }
}
