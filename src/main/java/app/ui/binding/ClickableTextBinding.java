/*
 * Binds a ContentClickModel to a ConstraintLayout that holds one TextView. The model's text is
 * shown in the TextView, and a click on the layout calls the model's onClick. Setting the model
 * sets bit 0x1 and full invalidation sets bit 0x2. executeBindings reads and clears these flags
 * under the lock, rewrites the text when either bit is set, and attaches the click listener only
 * on full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.OnItemClickListener;
import app.model4.ContentClickModel;

public final class ClickableTextBinding extends TextBinding implements OnItemClickListener.Callback {

  /**
   * Passed to mapBindings so the view with this id is placed at index 2 of the returned array; the
   * constructor reads indices 0 and 1.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    ClickableTextBinding.sViewsWithIds.put(2131364744, 2);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2, so the
   * first pass binds both the text and the listener.
   */
  public long dirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout rootLayout;
  public final OnItemClickListener clickListener;

  public ClickableTextBinding(final DataBindingComponent bindingComponent, @NonNull final View rootView) {
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(
        bindingComponent,
        rootView,
        3,
        null,
        ClickableTextBinding.sViewsWithIds
    ));
  }

  private ClickableTextBinding(final DataBindingComponent bindingComponent, final View rootView, final Object[] inflateResult) {
    super(bindingComponent, rootView, (TextView) inflateResult[1]);
    this.rootLayout = ((ConstraintLayout) inflateResult[0]);
    this.rootLayout.setTag(null);
    this.textView.setTag(null);
    this.setRootTag(rootView);
    // The forwarder calls back onItemClick with id 1; it must exist before invalidateAll schedules
    // the pass that attaches it to rootLayout.
    this.clickListener = new OnItemClickListener(this, 1);
    this.invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, final Object model) {
    // Only variable id 7 is accepted; any other id returns false so the caller knows this binding
    // has no such variable.
    if (variableId != 7) {
      return false;
    }
    this.setTextModel((ContentClickModel) model);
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
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void setTextModel(final ContentClickModel textModel) {
    this.textModel = textModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it, so several model changes
    // before the next frame collapse into one pass.
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void onItemClick(final int position, final View v) {
    // Copying the field to a local means the reference checked for null is the same one that is
    // called.
    final ContentClickModel textModel = this.textModel;
    if (textModel != null) {
      textModel.onClick();
    }
  }

  @Override
  public final void executeBindings() {
    final long dirtyFlags;
    String text = null;
    // Copy and clear under the lock so a flag set by setTextModel during this pass is kept for the
    // next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final ContentClickModel textModel = this.textModel;
    // Mask 0x3 covers both a model change and full invalidation; with a null model text stays
    // null, and that null is passed to the TextView below.
    if ((dirtyFlags & 0x3L) != 0L && textModel != null) {
      text = textModel.getText();
    }
    if ((dirtyFlags & 0x2L) != 0x0L) {
      this.rootLayout.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x3L) != 0x0L) {
      TextViewBindingAdapter.setText(this.textView, text);
    }
  }
}
