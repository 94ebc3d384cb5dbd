/*
 * Abstract data binding that pairs a title TextView with a ViewPager2 and holds an ArrayListState
 * model for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.model4.ArrayListState;

public abstract class ViewPagerBinding
    extends ViewDataBinding {

  public static final int sIncludeSlot = 0;

  public ArrayListState model;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView title;

  public ViewPagerBinding(Object bindingComponent, View root, TextView title,
      ViewPager2 pager) {
    // Tells ViewDataBinding to track two observable local fields for this layout.
    super(bindingComponent, root, 2);
    this.title = title;
    this.pager = pager;
  }
}
