/*
 * Abstract data-binding holder for a screen with a ViewPager, a TitleBar and a RecyclerView, bound
 * to a DialogState model through the abstract setViewModel. The static inflate builds the layout
 * and returns a ProductListBinding4 over it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.contract.DialogState;
import show.grip.R;
import show.grip.presentation.shared.view.TitleBar;

public abstract class ListScreenBinding5 extends ViewDataBinding {
  /**
   * The Default id.
   */
  public static final int DEFAULT_ID = 0;

  @NonNull
  public final ViewPager viewSwitcher;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  public DialogState model;

  public ListScreenBinding5(Object _bindingComponent, View _root,
      RecyclerView recyclerView_, TitleBar titleBar_,
      ViewPager viewSwitcher_) {
    super(_bindingComponent, _root, 3);
    viewSwitcher = viewSwitcher_;
    titleBar = titleBar_;
    recyclerView = recyclerView_;
  }

  /**
   * Sets view model.
   *
   * @param viewModel the view model
   */
  public abstract void setViewModel(DialogState viewModel);

  /** The notice category screen (ActivityNavDestFragment): ProductListBinding4 on layout activity_view. */
  @NonNull
  public static ListScreenBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToRoot false still lets root supply layout parameters, and the view is
    // then added by hand below. If attachToRoot is true, root must be non-null or addView throws a
    // NullPointerException.
    View view = inflater.inflate(R.layout.activity_view, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ProductListBinding4(null, view);
  }
}
