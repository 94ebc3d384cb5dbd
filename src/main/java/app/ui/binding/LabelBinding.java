/*
 * Abstract base for a label row binding: it holds the label TextView and the ClickableTextState
 * model, and leaves setItemModel to the subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model4.ClickableTextState;
import show.grip.R;

public abstract class LabelBinding extends ViewDataBinding {
  public static final int LAYOUT_FLAG = 0;

  @NonNull
  public final TextView labelText;

  public ClickableTextState itemModel;

  public LabelBinding(Object _bindingComponent, View _root, TextView labelText) {
    // 0 reserves no observable slots for this binding.
    super(_bindingComponent, _root, 0);
    this.labelText = labelText;
  }

  public abstract void setItemModel(ClickableTextState itemModel);

  /** The label row: ActionRowBinding on layout notice_category_item_view. */
  @NonNull
  public static LabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.notice_category_item_view, root, false);
    // attachToRoot true needs a non-null root, because the view is added by hand here.
    if (attachToRoot) {
      root.addView(view);
    }
    return new ActionRowBinding(null, view);
  }
}
