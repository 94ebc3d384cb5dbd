/*
 * Binds a SpannedClickState model to a user card. Headline, subtitle and primary text fill three
 * TextViews, and an empty headline or subtitle gives its view a false visibility flag. The index
 * becomes the root's background colour, the key loads the icon image, and clicks on the root and
 * the icon call the model's onClick and dismiss. setVariable stores the model directly and
 * schedules a pass; executeBindings reads every field on any bit and installs listeners only on
 * full invalidation.
 */
package app.ui.binding;

import show.grip.R;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import app.listeners.ClickAdapter;
import app.model4.SpannedClickState;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.CircleFrameLayout;

/**
 * Binding for a user card. Bit 0x1 means the model is set and 0x2 means full invalidate. The model
 * is a plain object with no LiveData, so onFieldChange never requests a rebind.
 */
public final class UserCardBinding extends InfoTextBinding implements ClickAdapter.Callback {
  /**
   * photoFrame has an id but no binding expression, and it takes slot 5.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.photoFrame, 5);
  }

  /**
   * Every bit is set until the constructor's invalidateAll replaces the value with 2.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  public final ClickAdapter imageClickListener;

  public final ClickAdapter rootClickListener;

  public UserCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots are used: 0 root layout, 1 icon image, 2 to 4 TextViews and 5 photoFrame.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private UserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The three TextView slots are passed in the order 4, 3, 2; a swap would still compile but
    // would send texts to the wrong views.
    super(bindingComponent, root, (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    // view that is only type-checked, not bound
    CircleFrameLayout photoFrame = (CircleFrameLayout) bindings[5];
    this.titleText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconImage.setTag(null);
    this.subtitleText.setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    // listeners
    imageClickListener = new ClickAdapter(this, 2);
    // Source ids 1 and 2 select the branch in onItemClick: 1 for the root layout, 2 for the icon
    // image.
    rootClickListener = new ClickAdapter(this, 1);
    // invalidate all to complete binding
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns 2 and drops any pending 0x1, which the full pass covers because it reads every
      // model field.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The model is stored before the flag is set and the pass is scheduled, and executeBindings
    // reads this.model after taking the flags, so the pass sees this model.
    this.model = (SpannedClickState) variable;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    requestRebind();
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed; the model's fields are read only during a pass.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int modelIndex = 0;
    java.lang.String modelKey = null;
    Spanned modelPrimaryText = null;
    java.lang.CharSequence modelHeadline = null;
    java.lang.CharSequence modelSubtitle = null;
    boolean hasHeadline = false;
    boolean hasSubtitle = false;
    SpannedClickState model = this.model;

    // With a null model every value keeps its default: null texts, index 0 and a null key. As a
    // result, both visibility flags come out false.
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        // read model.subtitle
        modelSubtitle = model.getSubtitle();
        // read model.primaryText
        modelPrimaryText = model.getPrimaryText();
        // read model.headline
        modelHeadline = model.getHeadline();
        // read model.index
        modelIndex = model.getIndex();
        // read model.key
        modelKey = model.getKey();
      }

      // read !TextUtils.isEmpty(model.subtitle)
      hasSubtitle = !TextUtils.isEmpty(modelSubtitle);
      // read !TextUtils.isEmpty(model.headline)
      hasHeadline = !TextUtils.isEmpty(modelHeadline);
    }
    // Listeners are set only on full invalidation. They read this.model when clicked, so a new
    // model needs no reinstall.
    if ((dirtyFlags & 0x2L) != 0) {
      this.rootLayout.setOnClickListener(rootClickListener);
      this.iconImage.setOnClickListener(imageClickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // TextUtils.isEmpty is true for both null and "", so a headline of "" is set as the text but
      // gives titleText a false flag.
      TextViewBindingAdapter.setText(this.titleText, modelHeadline);
      ViewBindingAdapter.setVisibleFlag(this.titleText, hasHeadline);
      // The index is used as an ARGB colour int: a null model gives 0, a fully transparent
      // background, and each pass creates a new ColorDrawable.
      this.rootLayout.setBackground(new ColorDrawable(modelIndex));
      ImageViewBindings.loadImage(this.iconImage, modelKey, ImageType.F_W130_H130, false, false);
      TextViewBindingAdapter.setText(this.subtitleText, modelSubtitle);
      ViewBindingAdapter.setVisibleFlag(this.subtitleText, hasSubtitle);
      TextViewBindingAdapter.setText(this.valueText, modelPrimaryText);
    }
  }

  // callback impls
  @Override
  public final void onItemClick(int callbackArg_0, View callbackArg_1) {
    // callbackArg_0 is the ClickAdapter source id: 1 (root) calls model.onClick and 2 (icon) calls
    // model.dismiss. Any other id, or a null model, does nothing.
    switch (callbackArg_0) {
      case 1: {
        // localize variables for thread safety
        // model
        SpannedClickState model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
          model.onClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // model
        SpannedClickState model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
          model.dismiss();
        }
        break;
      }
    }
  }
}
