/*
 * Abstract data binding that holds one RecyclerView and a ListStateHolder model field. Its static
 * inflate does not go through DataBindingUtil. It inflates the layout itself, attaches it when
 * asked, and builds the concrete subclass directly with a null binding component.
 */
package app.ui.binding;

import show.grip.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model4.ListStateHolder;

public abstract class SimpleListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull public final RecyclerView itemList;

  public ListStateHolder model;

  public SimpleListBinding(Object _bindingComponent, View _root,
      RecyclerView itemList) {
    super(_bindingComponent, _root, 1);
    this.itemList = itemList;
  }

    /**
     * Inflates card_item_horizontal_banners_view; its binding is FrameRecyclerBinding.
     */
    @NonNull
    public static SimpleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with the parent as a layout-params source but not attached, and
        // attachToParent decides on addView below. parent must be non-null when attachToParent is
        // true.
        View view = inflater.inflate(R.layout.card_item_horizontal_banners_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The binding component is null here.
        return new FrameRecyclerBinding(null, view);
    }
}
