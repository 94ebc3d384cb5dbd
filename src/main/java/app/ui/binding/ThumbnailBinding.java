/*
 * Binds a rounded thumbnail image to a ContentFormatModel: the model's image URL is loaded into
 * the image view, and a click dispatches the model's click action. setModel and setVariable both
 * end by setting the 0x1 dirty bit and requesting a rebind. executeBindings clears the bits under
 * the lock, attaches the click adapter on a full rebind and reloads the image when either bit is
 * set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding6.ImageViewBindings;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.model4.ContentFormatModel;

import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public final class ThumbnailBinding extends ImageBinding3 implements ClickAdapter.Callback {
  /**
   * Bit 0x1 marks a new model and 0x2 a full rebind; the constructor replaces the initial all-bits
   * value with 0x2.
   */
  public long dirtyFlags = -1;

  public final ClickAdapter androidViewViewOnClickListener;

  public ThumbnailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns two tagged views: the rounded root at index 0 and the image at index 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private ThumbnailBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] mapBindings) {
    super(bindingComponent, root, (ImageView) mapBindings[1]);
    ((RoundedConstraintLayout) mapBindings[0]).setTag(null);
    this.imageView.setTag(null);
    setRootTag(root);
      this.androidViewViewOnClickListener = new ClickAdapter(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags  = 0x2L;
    }
    requestRebind();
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
  public final boolean onFieldChange(int level, Object data, int index) {
    return false;
  }

  @Override
  public final void setModel(ContentFormatModel model) {
    // This goes through setVariable, which ignores the id, so both entry points do the same work.
    setVariable(7, model);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any value that is not a ContentFormatModel makes this cast throw ClassCastException.
    model = (ContentFormatModel) variable;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    requestRebind();
    return true;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ContentFormatModel model = this.model;
    String contentImageUrl = null;
    String modelAssetUrl = null;
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        // read model.getImageUrl()
        modelAssetUrl = model.getImageUrl();
      }
      // When the model is null, the URL stays null, and loadImage is still called with it.
      contentImageUrl = modelAssetUrl;
    }

    if ((dirtyFlags & 0x2L) != 0) {
      // The listener object never changes, so it is attached only on a full rebind.
      this.imageView.setOnClickListener(this.androidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ImageViewBindings.loadImage(this.imageView, contentImageUrl, ImageType.NONE, false, false);
    }
  }
  @Override
  public final void onItemClick(int sourceId, View view) {
    ContentFormatModel modelOnImageClick = this.model;

    if (modelOnImageClick != null) {
      // The model is read at click time, so a click made while no model is set dispatches nothing.
      ActionDispatcher.dispatch(modelOnImageClick.getClickAction());
    }
  }
}
