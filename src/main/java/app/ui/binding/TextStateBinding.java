/*
 * Writes a ContentIdentifierModel's id into titleView. setData records the model and sets bit 1,
 * and invalidateAll sets bit 2. executeBindings writes the text whenever either bit is pending,
 * and writes null when the model is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model4.ContentIdentifierModel;

public final class TextStateBinding
    extends TextHeaderBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags;

  static {
    // Maps two layout view ids to binding view indices 2 and 3. executeBindings writes to neither
    // of these views.
    sViewsWithIds.put(2131365352, 2);
    sViewsWithIds.put(2131363189, 3);
  }

  @Override
  public final void executeBindings() {
    long dirty;
    synchronized(this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    ContentIdentifierModel data = this.mData;
    // Mask 3 covers bit 1 from setData and bit 2 from invalidateAll. For example, a bare
    // invalidateAll gives 2 & 3 = 2, so the text is rewritten from the current model.
    long dataDirty = dirty & 3L;
    String identifier = dataDirty != 0L && data != null ? data.getId() : null;
    if(dataDirty != 0L) {
      TextViewBindingAdapter.setText(this.titleView, identifier);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 2L;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so change notifications never mark anything dirty.
    return false;
  }

  @Override
  public final void setData(ContentIdentifierModel data) {
    this.mData = data;
    synchronized(this) {
      this.dirtyFlags |= 1L;
    }

    this.notifyPropertyChanged(7);
    this.requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object object) {
    // Only variable id 7, the id setData announces, is accepted; any other id gets false.
    if(variableId != 7) {
      return false;
    }
    this.setData(((ContentIdentifierModel)object));
    return true;
  }

  public TextStateBinding(Object bindingComponent, View root, TextView titleView) {
    super(bindingComponent, root, titleView);
  }
}
