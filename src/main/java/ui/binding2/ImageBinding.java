/*
 * Data binding base for a layout with one ImageView and a MediaItemInfo variable. Subclasses
 * implement setData to store the item and schedule a rebind, and inflate builds an instance from
 * the layout.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.media.info.MediaItemInfo;

public abstract class ImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  public MediaItemInfo data;
  public static final int defaultValue=0;

  public ImageBinding(Object _bindingComponent, View _root, ImageView image) {
    // The 0 tells ViewDataBinding that this binding observes no local fields.
    super(_bindingComponent, _root, 0);
    this.image = image;
  }

  public abstract void setData(MediaItemInfo data);

  /**
   * Inflates layout share_item_view (one share target: icon and title); its implementation is
   * TitledImageBinding.
   */
  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is false, the inflated view is not
    // added to root.
    return ViewDataBinding.<ImageBinding>inflateInternal(inflater, co.dalleno.share.R.layout.share_item_view,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
