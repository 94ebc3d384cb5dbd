/*
 * Fills one card from an IndexedLabelState item whenever the item is set. executeBindings puts the
 * primary text into two text views and the secondary text and footer into two more. It also uses
 * the item's index as a text color, loads its key as an image, and shows or hides two views from
 * its enabled and selected flags. Setting the item marks 0x1 and invalidateAll marks 0x2; both lie
 * inside the 0x3 mask that guards the view writes, but only 0x2 attaches the root click listener,
 * which sends clicks to the item's event stream. Nothing inside the item is observed, so changes
 * to it appear only after the item is set again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding6.ImageViewBindings;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.model4.IndexedLabelState;

import co.dalleno.common.ui.model.ImageType;

public final class ImageCardBinding4 extends ImageCardBaseBinding implements ClickAdapter.Callback {
  /**
   * Maps one view id to slot 7 of the eight-slot bindings array; the constructor reads slots 0 to
   * 6.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set until invalidateAll narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  public final ClickAdapter mCallback1;

  static {
    sViewsWithIds.put(2131364266, 7);
  }

  public ImageCardBinding4(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  /**
   * Tags read by mapBindings are cleared on each bound view. invalidateAll runs last so that the
   * rebind it requests finds mCallback1 already built.
   */
  private ImageCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2],
        (TextView) bindings[5], (ImageView) bindings[1], (TextView) bindings[4]);
    this.mIndirectBinding.setTag(null);
    this.mMainBinding.setTag(null);
    this.mMenuBinding.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mOptionsBinding.setTag(null);
    this.mVersionBinding.setTag(null);
    this.mWebViewBinding.setTag(null);
    this.setRootTag(root);
    this.mCallback1 = new ClickAdapter(this, 1);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    IndexedLabelState indexedLabelState = this.item;
    // This is non-zero both for a newly set item (0x1) and for a full rebind (0x2).
    long itemChanged = dirtyFlags & 3L;
    String indexedLabelStateImageUrl = null;
    CharSequence indexedLabelStatePrimaryText = null;
    CharSequence indexedLabelStateSecondaryText;
    CharSequence indexedLabelStateFooter;
    int indexedLabelStateHide;
    int indexedLabelStateHideGone;
    int indexedLabelStateColor;

    if (itemChanged != 0L) {
      boolean indexedLabelStateHideBoolean;
      boolean indexedLabelStateEnabled;
      if (indexedLabelState != null) {
        // The key is what loadImage later receives as the image address.
        indexedLabelStateImageUrl = indexedLabelState.getKey();
        indexedLabelStatePrimaryText = indexedLabelStateImageUrl;
        // The index goes to setTextColor(int), so it is used as a packed color value.
        indexedLabelStateColor = indexedLabelState.getIndex();
        indexedLabelStatePrimaryText = indexedLabelState.getPrimaryText();
        indexedLabelStateHideBoolean = indexedLabelState.isSelected();
        indexedLabelStateSecondaryText = indexedLabelState.getSecondaryText();
        indexedLabelStateEnabled = indexedLabelState.isEnabledFlag();
        indexedLabelStateFooter = indexedLabelState.getFooter();
      } else {
        indexedLabelStateFooter = null;
        indexedLabelStatePrimaryText = null;
        indexedLabelStateSecondaryText = null;
        indexedLabelStateColor = 0;
        indexedLabelStateHideBoolean = false;
        indexedLabelStateEnabled = false;
      }

      if (itemChanged != 0L) {
        dirtyFlags |= indexedLabelStateHideBoolean ? 0x20L : 0x10L;
      }

      if ((dirtyFlags & 0x3L) != 0L) {
        dirtyFlags |= indexedLabelStateEnabled ? 0x8L : 0x4L;
      }

      // mMainBinding shows only when the item is enabled,
      // and mMenuBinding only when it is selected. A null item hides both and clears every text.
      indexedLabelStateHide = View.GONE;
      // Example: for an item that is enabled but not selected, mMainBinding gets VISIBLE and
      // mMenuBinding gets GONE.
      indexedLabelStateHideGone = indexedLabelStateHideBoolean ? View.VISIBLE : View.GONE;
      if (indexedLabelStateEnabled) {
        indexedLabelStateHide = View.VISIBLE;
      }
    } else {
      indexedLabelStateFooter = null;
      indexedLabelStateImageUrl = null;
      indexedLabelStateSecondaryText = null;
      indexedLabelStateHide = 0;
      indexedLabelStateColor = 0;
      indexedLabelStateHideGone = 0;
    }

    // With a null item, every text view and loadImage receive null, and the text color becomes 0,
    // which is fully transparent.
    if ((dirtyFlags & 0x3L) != 0L) {
      TextViewBindingAdapter.setText(this.mIndirectBinding, indexedLabelStatePrimaryText);
      TextViewBindingAdapter.setText(this.mMainBinding, indexedLabelStatePrimaryText);
      this.mMainBinding.setTextColor(indexedLabelStateColor);
      this.mMainBinding.setVisibility(indexedLabelStateHide);
      this.mMenuBinding.setVisibility(indexedLabelStateHideGone);
      TextViewBindingAdapter.setText(this.mOptionsBinding, indexedLabelStateFooter);
      ImageViewBindings.loadImage(this.mVersionBinding, indexedLabelStateImageUrl, ImageType.F_W250_H250, false, false);
      TextViewBindingAdapter.setText(this.mWebViewBinding, indexedLabelStateSecondaryText);
    }

    if ((dirtyFlags & 0x2L) != 0L) {
      this.mboundView0.setOnClickListener(this.mCallback1);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object object) {
    this.item = (IndexedLabelState) object;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(7);
    this.requestRebind();
    return true;
  }

  @Override
  public final void onItemClick(int value, View view) {
    IndexedLabelState item = this.item;
    if (item != null) {
      ActionDispatcher.trigger(item.getEvents());
    }
  }
}
