/*
 * Abstract binding with a single title view and a TitledScreenState slot, plus static inflate
 * helpers that build it from a layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.TitledScreenState;
import show.grip.R;

public abstract class SingleTextBinding4 extends ViewDataBinding {
  public static final int bindingIndex = 0;

  @NonNull
  public final TextView titleView;

  public TitledScreenState mViewModel;

  public SingleTextBinding4(Object _bindingComponent, View _root, TextView titleView) {
    // Two local field ids are reserved for a subclass to observe.
    super(_bindingComponent, _root, 2);
    this.titleView = titleView;
  }

  /**
   * Inflates layout unfollow_dialog_view (the unfollow sheet, SwitchRowBinding2); the data binding
   * mapper picks the implementation by the layout's tag.
   */
  @NonNull
  public static SingleTextBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Without a component argument, DataBindingUtil's app-wide default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleTextBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and casts the result, so the layout's binding class must
    // extend this type or a ClassCastException follows.
    return ViewDataBinding.<SingleTextBinding4>inflateInternal(inflater, R.layout.unfollow_dialog_view, root,
        attachToRoot, component);
  }

  public abstract void setViewModel(@Nullable TitledScreenState viewModel);
}
