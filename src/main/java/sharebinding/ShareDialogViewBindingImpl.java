/*
 * Binds the share_dialog_view layout. Setting shareItems, or a change of that LiveData's value,
 * marks dirty flags and requests a rebind. executeBindings then clears the flags, observes the
 * current LiveData and submits its list to the RecyclerView's ItemListAdapter.
 */
package sharebinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.media.info.MediaItemInfo;
import app.ui.binding.BR;
import databinding.ShareDialogBinding;
import recycler.ItemListAdapter;

/**
 * Layout share_dialog_view's binding: the root is the share list; slot 0 observes the
 * items LiveData and each change is handed to the list's adapter.
 */
public final class ShareDialogViewBindingImpl extends ShareDialogBinding {
  /** 0x1: the items LiveData changed, 0x2: shareItems was replaced, 0x4: full invalidation. */
  public long dirtyFlags = -1L;

  public ShareDialogViewBindingImpl(DataBindingComponent _bindingComponent, View root) {
    // mapBindings collects the layout's one bound view, the root, into bindings[0], which the
    // super constructor takes as the RecyclerView.
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 1, null, null));
  }

  private ShareDialogViewBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
    super(_bindingComponent, root, 1, (RecyclerView) bindings[0]);
    this.shareList.setTag(null);
    setRootTag(root);
    // Setting the full-invalidation flag makes the first bind push whatever list is set by then.
    invalidateAll();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void executeBindings() {
    long _flags;
    synchronized (this) {
      // The flags are taken and cleared under the lock, so changes made during this bind stay
      // pending for the next one.
      _flags = dirtyFlags;
      dirtyFlags = 0;
    }
    LiveData<List<MediaItemInfo>> items = shareItems;
    List<MediaItemInfo> itemsValue = null;
    // 7 covers all three flags, so any change reruns the block; a null shareItems submits a null
    // list.
    if ((_flags & 7) != 0) {
      // Re-registering slot 0 moves the observer to the current LiveData, so a replaced one no
      // longer triggers onFieldChange.
      updateLiveDataRegistration(0, items);
      if (items != null) {
        itemsValue = items.getValue();
      }
      // The sheet's adapter (ShareAdapter) is set by the dialog before the first bind.
      if (this.shareList.getAdapter() instanceof ItemListAdapter) {
        ((ItemListAdapter) this.shareList.getAdapter()).submitList(itemsValue);
      }
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-value change of slot 0 counts; anything else leaves the flags alone and returns
    // false.
    if (localFieldId != 0 || fieldId != BR._all) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final boolean setVariable(int variableId, @Nullable Object variableValue) {
    // Every variable id is taken as shareItems and accepted.
    setShareItems((LiveData<List<MediaItemInfo>>) variableValue);
    return true;
  }

  @Override
  public final void setShareItems(@Nullable LiveData<List<MediaItemInfo>> shareItems) {
    this.shareItems = shareItems;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    requestRebind();
  }
}
