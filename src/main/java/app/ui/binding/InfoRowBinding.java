/*
 * Binds a ContentSpannedCountModel to a row made of an icon, a label, a title and a subtitle
 * inside a ConstraintLayout. The model supplies label visibility, optional top and bottom padding,
 * a background, an icon resource and both texts. executeBindings reads all of them in one pass
 * whenever the model is set (bit 0x1) or the binding is fully invalidated (bit 0x2). The
 * superclass holds the icon and label views; this class holds the root, title and subtitle. With
 * no model, every value falls back to zero, false or null before it is applied.
 */
package app.ui.binding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import app.model4.ContentSpannedCountModel;

public final class InfoRowBinding extends IconTextBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    InfoRowBinding.sViewsWithIds.put(2131364558, 5);
  }

  /**
   * -1 sets every bit until the constructor's invalidateAll narrows it to 0x2.
   */
  public long dirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView subTitle;

  public InfoRowBinding(final DataBindingComponent bindingComponent, @NonNull final View rootView) {
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(
        bindingComponent,
        rootView,
        6,
        null,
        InfoRowBinding.sViewsWithIds
    ));
  }

  private InfoRowBinding(final DataBindingComponent bindingComponent, final View rootView, final Object[] inflateResult) {
    // The superclass receives slot 2 as the label and slot 1 as the icon; slots 0, 3 and 4 are the
    // root, title and subtitle assigned below.
    super(bindingComponent, rootView, (AppCompatTextView) inflateResult[2], (ImageView) inflateResult[1]);
    this.rootLayout = ((ConstraintLayout) inflateResult[0]);
    this.rootLayout.setTag(null);
    this.title = ((TextView) inflateResult[3]);
    this.title.setTag(null);
    this.subTitle = ((TextView) inflateResult[4]);
    this.subTitle.setTag(null);
    // Tags are cleared on every mapped view once mapBindings has used them to find the views.
    super.label.setTag(null);
    super.icon.setTag(null);
    this.setRootTag(rootView);
    this.invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, final Object model) {
    // Only variable id 7 is handled; any other id returns false.
    if (variableId != 7) {
      return false;
    }
    this.setIconModel((ContentSpannedCountModel) model);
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
  public final void setIconModel(final ContentSpannedCountModel iconModelModel) {
    this.iconModel = iconModelModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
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
  public final void executeBindings() {
    long dirtyFlags;
    // Take and reset the flags together so a change that arrives mid-pass triggers another rebind
    // instead of being dropped.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final ContentSpannedCountModel iconModel = this.iconModel;
    final long n3 = dirtyFlags & 0x3L;
    CharSequence titleText = null;
    CharSequence spanned = null;
    // These defaults are what gets applied when the model is null: zero padding, background 0,
    // icon 0, label not visible and null texts.
    float paddingTop = 0.0f;
    float paddingBottom = 0.0f;
    int background = 0;
    int iconResource = 0;
    boolean labelVisible = false;
    if (n3 != 0x0L) {
      boolean topPadding;
      boolean bottomPadding;
      if (iconModel != null) {
        labelVisible = iconModel.isLabelVisible();
        topPadding = iconModel.hasTopPadding();
        bottomPadding = iconModel.hasBottomPadding();
        background = iconModel.getBackground();
        iconResource = iconModel.getIconResource();
        final SpannableStringBuilder builder = iconModel.getSubtitle();
        titleText = iconModel.getTitle();
        spanned = builder;
      } else {
        topPadding = false;
        bottomPadding = false;
      }
      if (n3 != 0x0L) {
        dirtyFlags |= topPadding ? 0x20L : 0x10L;
      }
      if ((dirtyFlags & 0x3L) != 0x0L) {
        dirtyFlags |= bottomPadding ? 0x8L : 0x4L;
      }
      // Both paddings read the same dimension resource, so a row with both flags gets equal space
      // above and below; a false flag leaves that side at 0.
      if (topPadding) {
        paddingTop = this.rootLayout.getResources().getDimension(2131165499);
      }
      if (bottomPadding) {
        paddingBottom = this.rootLayout.getResources().getDimension(2131165499);
      }
    }
    // All seven setters run together because every value comes only from the model; for example,
    // flags 0x1 update padding, background, both texts, label and icon in one go.
    if ((dirtyFlags & 0x3L) != 0x0L) {
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rootLayout, paddingTop);
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.rootLayout, paddingBottom);
      ViewBindingAdapter.bindBackground(this.rootLayout, background);
      TextViewBindingAdapter.setText(this.title, titleText);
      TextViewBindingAdapter.setText(this.subTitle, spanned);
      ViewBindingAdapter.setVisibleFlag(super.label, labelVisible);
      // Receives 0 when there is no model.
      ImageViewBindings.setImageResourceOrClear(super.icon, iconResource);
    }
  }
}
