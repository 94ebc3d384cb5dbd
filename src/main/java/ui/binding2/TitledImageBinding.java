/*
 * Concrete binding that shows a MediaItemInfo's title and icon and routes root-layout clicks
 * through a ButtonClickForwarder. setData and invalidateAll set dirty bits and request a rebind.
 * executeBindings then copies the title and icon into the views, and it sets the click listener
 * only after a full invalidate.
 */
package ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.media.info.MediaItemInfo;

import ui.button.ButtonClickForwarder;

public final class TitledImageBinding extends ImageBinding implements ButtonClickForwarder.Owner {
  /**
   * Bit 0x1 marks new data and 0x2 a full invalidate; the constructor's invalidateAll replaces the
   * initial -1 with 0x2.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView titleView;

  // OnClickListener
  public final ButtonClickForwarder clickHandler;

  public TitledImageBinding(DataBindingComponent _bindingComponent, @NonNull View root) {
    // Collects three views from the layout: index 0 is the root layout, 1 the image and 2 the
    // title.
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 3, null, null));
  }

  private TitledImageBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
    super(_bindingComponent, root, (ImageView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.image.setTag(null);
    setRootTag(root);
    // listeners
    this.clickHandler = new ButtonClickForwarder(this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long _flags;
    synchronized (this) {
      _flags = dirtyFlags;
        dirtyFlags = 0;
    }
    MediaItemInfo dataViewValue = data;
    // Mask 3 means new data or a full invalidate; when data is null, the title and image are set
    // to null, which clears them.
    long dirtyFlagsOrDataExists = (_flags & 3);
    Drawable dataIcon= null;
    CharSequence dataTitle = null;
    if (dirtyFlagsOrDataExists != 0) {
      if (dataViewValue != null) {
        dataIcon = dataViewValue.getIcon();
        dataTitle = dataViewValue.getTitle();
      }
    }
    // A later setData leaves the flags at 0x1, so the listener is set only on the first bind or a
    // forced one.
    if ((_flags & 2) != 0) {
      rootLayout.setOnClickListener(this.clickHandler);
    }
    if (dirtyFlagsOrDataExists != 0) {
      TextViewBindingAdapter.setText(this.titleView, dataTitle);
      this.image.setImageDrawable(dataIcon);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever marks this binding dirty.
    return false;
  }

  @Override
  public final void setData(MediaItemInfo data) {
    this.data = data;
    synchronized (this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variableValue) {
    if (variableId != 7) {
      return false;
    }
    setData((MediaItemInfo) variableValue);
    return true;
  }
}
