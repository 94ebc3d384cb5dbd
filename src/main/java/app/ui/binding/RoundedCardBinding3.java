/*
 * Binds a rounded card row to a CallState item. An image is driven by the call-status value, and
 * four text views show the speaker, hold, mute and transfer values, each from its own LiveData.
 * Setting the item, or a LiveData change, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings rereads only the sources whose masks match and re-registers their observers. Two
 * click listeners are created once and attached on the full rebind; they route through onItemClick
 * to dispatch the item's video flow or call flow.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding6.ImageViewBindings;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.ui.contract.CallState;
import co.dalleno.common.ui.model.ImageType;

public final class RoundedCardBinding3 extends PutInCartBinding implements ClickAdapter.Callback {

  /**
   * Ids of views with no binding expressions, mapped to slots 8 to 13 after the bound views in
   * slots 0 to 7.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /* flag mapping
      flag 0 (0x1L): item.callStatusLiveData
      flag 1 (0x2L): item.speakerLiveData
      flag 2 (0x4L): item.holdLiveData
      flag 3 (0x8L): item.muteLiveData
      flag 4 (0x10L): item.transferLiveData
      flag 5 (0x20L): item
      flag 6 (0x40L): null
    flag mapping end*/
  public long mDirtyFlags = -1L;

  @Nullable
  public final ClickAdapter mCallback155;

  @Nullable
  public final ClickAdapter mCallback157;

  static {
    sViewsWithIds.put(R.id.mute_button, 8);
    sViewsWithIds.put(R.id.videoTitleLeft, 9);
    sViewsWithIds.put(R.id.why_this_movie, 10);
    sViewsWithIds.put(R.id.startsMessageLayout, 11);
    sViewsWithIds.put(R.id.roundedCard, 12);
    sViewsWithIds.put(R.id.hDivider, 13);
  }
  public RoundedCardBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots: 0 to 7 for views with bindings and 8 to 13 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private RoundedCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order: the image comes from slot 3 and the text views from
    // slots 6, 5, 4, 1, 2 and 7, while the root layout in slot 0 is not passed up.
    super(root
      , (ImageView) bindings[3]
      , (TextView) bindings[6]
      , (TextView) bindings[5]
      , (TextView) bindings[4]
      , (TextView) bindings[1]
      , (TextView) bindings[2]
      , (TextView) bindings[7]
      , bindingComponent
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.firstActionView.setTag(null);
    this.holdView.setTag(null);
    this.imageView.setTag(null);
    this.muteView.setTag(null);
    this.speakerView.setTag(null);
    this.transferView.setTag(null);
    this.videoTitleView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback155 = new ClickAdapter(this, 1);
    mCallback157 = new ClickAdapter(this, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x40 is the full-rebind bit and is part of every mask in executeBindings.
        mDirtyFlags = 0x40L;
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
    // variableId is not checked; the object is cast to CallState, and an object of another type
    // throws ClassCastException.
    setItem((CallState) variable);
    return true;
  }

  @Override
  public final void setItem(@Nullable CallState item) {
    this.mItem = item;
    synchronized(this) {
        // 0x20 marks a new item; the masks 0x61, 0x62, 0x64, 0x68 and 0x70 all include it, so each
        // LiveData getter runs again on the new item.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0 to 4 match the registration slots: 0 is status, 1 speaker, 2 hold, 3 mute and 4
    // transfer; other ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeItemCallStatusLiveData((LiveData) object, fieldId);
      case 1 :
        return onChangeItemSpeakerLiveData((LiveData) object, fieldId);
      case 2 :
        return onChangeItemHoldLiveData((LiveData) object, fieldId);
      case 3 :
        return onChangeItemMuteLiveData((LiveData) object, fieldId);
      case 4 :
        return onChangeItemTransferLiveData((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemCallStatusLiveData(LiveData ItemCallStatusLiveData, int fieldId) {
    // Only field id 0, a new LiveData value, sets the bit and returns true to request a rebind;
    // the four handlers below follow the same rule.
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
  private boolean onChangeItemSpeakerLiveData(LiveData ItemSpeakerLiveData, int fieldId) {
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
  private boolean onChangeItemHoldLiveData(LiveData ItemHoldLiveData, int fieldId) {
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
  private boolean onChangeItemMuteLiveData(LiveData ItemMuteLiveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onChangeItemTransferLiveData(LiveData ItemTransferLiveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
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
    String itemCallStatusValue = null;
    CharSequence itemHoldValue = null;
    CallState item = mItem;
    String itemSpeakerValue = null;
    LiveData itemCallStatusLiveData = null;
    String itemMuteValue = null;
    String itemTransferValue = null;
    LiveData itemHoldLiveData = null;
    LiveData itemSpeakerLiveData = null;
    LiveData itemTransferLiveData = null;
    LiveData itemMuteLiveData = null;

    // 0x7f covers bits 0 to 6, so this passes whenever anything is dirty.
    if ((dirtyFlags & 0x7fL) != 0) {

        // 0x61 is 0x40 | 0x20 | 0x01. For example, a new mute value sets only 0x08; since 0x08 &
        // 0x61 is 0, the status LiveData is not read and the image is not reloaded, while 0x08 &
        // 0x68 is nonzero, so only the mute text updates.
        if ((dirtyFlags & 0x61L) != 0) {

                if (item != null) {
                    // read item.callStatusLiveData
                    itemCallStatusLiveData = item.getCallStatusLiveData();
                }
                // Moves slot 0's observer to the current LiveData; null, as with a null item,
                // removes the previous observer.
                updateLiveDataRegistration(0, itemCallStatusLiveData);

                if (itemCallStatusLiveData != null) {
                    // read item.callStatusLiveData.getValue()
                    itemCallStatusValue = (String) itemCallStatusLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (item != null) {
                    // read item.speakerLiveData
                    itemSpeakerLiveData = item.getSpeakerLiveData();
                }
                updateLiveDataRegistration(1, itemSpeakerLiveData);

                if (itemSpeakerLiveData != null) {
                    // read item.speakerLiveData.getValue()
                    itemSpeakerValue = (String) itemSpeakerLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (item != null) {
                    // read item.holdLiveData
                    itemHoldLiveData = item.getHoldLiveData();
                }
                updateLiveDataRegistration(2, itemHoldLiveData);

                // The hold value is cast to CharSequence while the others are cast to String; a
                // LiveData holding another type throws ClassCastException at these casts.
                if (itemHoldLiveData != null) {
                    // read item.holdLiveData.getValue()
                    itemHoldValue = (CharSequence) itemHoldLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (item != null) {
                    // read item.muteLiveData
                    itemMuteLiveData = item.getMuteLiveData();
                }
                updateLiveDataRegistration(3, itemMuteLiveData);

                if (itemMuteLiveData != null) {
                    // read item.muteLiveData.getValue()
                    itemMuteValue = (String) itemMuteLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (item != null) {
                    // read item.transferLiveData
                    itemTransferLiveData = item.getTransferLiveData();
                }
                updateLiveDataRegistration(4, itemTransferLiveData);

                if (itemTransferLiveData != null) {
                    // read item.transferLiveData.getValue()
                    itemTransferValue = (String) itemTransferLiveData.getValue();
                }
        }
    }
    if ((dirtyFlags & 0x40L) != 0) {
        // Click listeners are attached only on a full rebind; they read mItem when clicked, so a
        // later setItem needs no reattach.
        this.firstActionView.setOnClickListener(this.mCallback155);
        this.videoTitleView.setOnClickListener(this.mCallback157);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        TextViewBindingAdapter.setText(this.holdView, itemHoldValue);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        // The call-status string is the image source passed to loadImage; a null item or value
        // passes null.
        ImageViewBindings.loadImage(this.imageView, itemCallStatusValue, ImageType.NONE, false, false);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        TextViewBindingAdapter.setText(this.muteView, itemMuteValue);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        TextViewBindingAdapter.setText(this.speakerView, itemSpeakerValue);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        TextViewBindingAdapter.setText(this.transferView, itemTransferValue);
    }
  }

  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item
    CallState item = mItem;

    // Id 1 belongs to firstActionView's listener and id 2 to videoTitleView's; any other id does
    // nothing, and a null item skips the dispatch.
    switch(sourceId) {
      case 1: {
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            ActionDispatcher.dispatchClick(item.getVideoFlow());
        }
        break;
      }
      case 2: {
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            ActionDispatcher.dispatchClick(item.getCallFlow());
        }
        break;
      }
    }
  }
}
