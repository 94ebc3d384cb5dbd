/*
 * Abstract binding for a layout with a title AppCompatTextView, a RecyclerView and a root
 * ConstraintLayout, plus a ContentBannerModel field for subclasses to bind. The super call
 * reserves one observable slot, which lets a subclass watch one LiveData or observable through
 * onFieldChange.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.ContentBannerModel;

public abstract class TitledListBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public ContentBannerModel viewModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public TitledListBinding2(Object _bindingComponent, View _root, RecyclerView recyclerView,
      AppCompatTextView titleText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }
}
